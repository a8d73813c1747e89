// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk): no package registry here serves it,
// and the real one hands requests to the WeChat app, which no run here has. Holds only what the app
// calls.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * The app's handle to WeChat, obtained from WXAPIFactory.
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
