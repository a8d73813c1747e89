/*
 * Pairs an AsyncForm with a payload object of any type. Both are fixed at construction since there
 * are no setters, and either may be null.
 */
package com.dralanex.bean;

import com.dralanex.service.pay.AsyncForm;

public class AsyncFormEvent {
    private AsyncForm asyncForm;
    private Object object;

    public AsyncFormEvent(AsyncForm asyncForm, Object object) {
        this.asyncForm = asyncForm;
        this.object = object;
    }

    public AsyncForm getAsyncForm() {
        return asyncForm;
    }

    public Object getObject() {
        return object;
    }
}
