// Stand-in for the Tencent QQ open SDK (com.tencent.tauth / com.tencent.open): no package registry
// here serves it, and the real one hands shares to the QQ app and its maker's servers, which no run
// here may use. Holds only what the app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.open.utils.ThreadManager;

import org.json.JSONObject;

/**
 * Local QQ client: a share is recorded in lastQQShare or lastQzoneShare and answered as completed
 * (an empty JSONObject) on the main thread. No result arrives through onActivityResult.
 */
public class Tencent {

    public static Bundle lastQQShare;
    public static Bundle lastQzoneShare;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        lastQQShare = params;
        complete(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        lastQzoneShare = params;
        complete(listener);
    }

    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
    }

    private static void complete(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(new JSONObject());
            }
        });
    }
}
