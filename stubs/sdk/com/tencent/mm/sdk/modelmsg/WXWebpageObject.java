// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk): no package registry here serves it,
// and the real one hands requests to the WeChat app, which no run here has. Holds only what the app
// calls.
package com.tencent.mm.sdk.modelmsg;

/**
 * A web page link to share.
 */
public class WXWebpageObject {

    public String webpageUrl;
}
