// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk): no package registry here serves it,
// and the real one hands requests to the WeChat app, which no run here has. Holds only what the app
// calls.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Sending a message to a WeChat chat or Moments: the request and its response.
 */
public class SendMessageToWX {

    /** Response type reported by Resp.getType(). */
    private static final int TYPE = 2;

    public static class Req extends BaseReq {
        public WXMediaMessage message;
        public int scene;
    }

    public static class Resp extends BaseResp {

        @Override
        public int getType() {
            return TYPE;
        }

        @Override
        public boolean checkArgs() {
            return true;
        }
    }
}
