/*
 * Declares the asynchronous Retrofit 1 calls behind the home screen: loading its data, reporting a
 * finished WeChat share, reading the unread message count and posting a uuid to
 * /check-device-install. Each is a form-encoded POST whose parsed reply goes to its Callback.
 */
package com.dralanex.service;

import com.dralanex.bean.HomeDataBean;
import com.dralanex.bean.IsAppInstalledBean;
import com.dralanex.bean.ShareCallBack;
import com.dralanex.bean.UnReadMsgResponseBean;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * shareCallBack is the only call here with no device field; it sends token, type and share_type.
 */
public interface HomeService {
    // 首页数据加载
    @FormUrlEncoded
    @POST("/home")
    void getHomeData(@Field("device") String device, @Field("token") String token,
                     Callback<HomeDataBean> cb);
    /**
     * 微信分享完成回调
     *
     * @param token
     * @param type
     * @param share_type
     * @param cb
     */
    @FormUrlEncoded
    @POST("/wechat/share/callback")
    void shareCallBack(@Field("token") String token, @Field("type") String type, @Field("share_type") String share_type,
                       Callback<ShareCallBack> cb);

    /*
 * 获取用户未读消息数量
 * **/
    @FormUrlEncoded
    @POST("/account/message/info")
    void getUnreadMsgCount(@Field("device") String device, @Field("token") String token,
                           Callback<UnReadMsgResponseBean> cb);

    /**
     * Sends only device and uuid, with no token.
     */
    @FormUrlEncoded
    @POST("/check-device-install")
    void isAppInstalled(@Field("device") String device,
                        @Field("uuid") String uuid,
                        Callback<IsAppInstalledBean> cb);
}
