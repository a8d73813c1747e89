package com.dralanex.bean;

/**
 * The Otto event posted on the app's bus: str names the event, obj is its payload (often null).
 */
public class ObjectEvent {
    private String str;
    private Object obj;

    public ObjectEvent(String str, Object obj) {
        this.str = str;
        this.obj = obj;
    }

    public String getStr() {
        return str;
    }

    public Object getObj() {
        return obj;
    }
}
