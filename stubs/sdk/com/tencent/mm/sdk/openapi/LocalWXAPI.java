// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk): no package registry here serves it,
// and the real one hands requests to the WeChat app, which no run here has. Holds only what the app
// calls.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/**
 * Plays the WeChat app's part on the device. sendReq records the request in lastReq and answers a
 * SendMessageToWX.Req at once with a successful SendMessageToWX.Resp: it starts the app's
 * &lt;package&gt;.wxapi.WXEntryActivity with the response in the EXTRA_* extras, and handleIntent
 * on that side reads them back into onResp. A test can start that activity with other extras
 * (for example errCode ERR_USER_CANCEL) to drive the other branches.
 */
public class LocalWXAPI implements IWXAPI {

    public static final String EXTRA_ERR_CODE = "com.tencent.mm.sdk.resp.errCode";
    public static final String EXTRA_ERR_STR = "com.tencent.mm.sdk.resp.errStr";
    public static final String EXTRA_TRANSACTION = "com.tencent.mm.sdk.resp.transaction";
    public static final String EXTRA_OPEN_ID = "com.tencent.mm.sdk.resp.openId";

    /** The last request passed to sendReq by any instance. */
    public static BaseReq lastReq;

    private final Context context;

    LocalWXAPI(Context context) {
        this.context = context;
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        lastReq = req;
        if (!(req instanceof SendMessageToWX.Req)) {
            return false;
        }
        String pkg = context.getPackageName();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkg, pkg + ".wxapi.WXEntryActivity"));
        intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
        intent.putExtra(EXTRA_TRANSACTION, req.transaction);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
            return false;
        }
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
        resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        resp.openId = intent.getStringExtra(EXTRA_OPEN_ID);
        handler.onResp(resp);
        return true;
    }
}
