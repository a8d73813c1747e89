// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk): no package registry here serves it,
// and the real one hands requests to the WeChat app, which no run here has. Holds only what the app
// calls.
package com.tencent.mm.sdk.modelbase;

/**
 * WeChat's answer to a request, delivered to IWXAPIEventHandler.onResp.
 */
public abstract class BaseResp {

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();

    public abstract boolean checkArgs();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
