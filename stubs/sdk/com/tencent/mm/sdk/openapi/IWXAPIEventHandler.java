// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk): no package registry here serves it,
// and the real one hands requests to the WeChat app, which no run here has. Holds only what the app
// calls.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Receives what IWXAPI.handleIntent finds in an intent from WeChat.
 */
public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
