// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk): no package registry here serves it,
// and the real one hands requests to the WeChat app, which no run here has. Holds only what the app
// calls.
package com.tencent.mm.sdk.modelbase;

/**
 * A request the app sends to WeChat; transaction identifies it in the matching response.
 */
public abstract class BaseReq {

    public String transaction;
}
