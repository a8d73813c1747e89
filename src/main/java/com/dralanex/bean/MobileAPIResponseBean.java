package com.dralanex.bean;

import com.google.gson.JsonElement;
import java.io.Serializable;

/**
 * Answer of the payment-gateway callback. data is kept as parsed JSON so that callers can read it
 * again as the bean of the operation; it is not Serializable.
 */
public class MobileAPIResponseBean extends BaseResponseBean implements Serializable {
    private boolean done;
    private boolean ok;
    private String ret_code;
    private JsonElement data;

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public boolean isok() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public String getRet_code() {
        return ret_code;
    }

    public void setRet_code(String ret_code) {
        this.ret_code = ret_code;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
