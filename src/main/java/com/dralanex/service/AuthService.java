/*
 * Declares the Retrofit 1 client for signing in, registering, resetting passwords, checking
 * identity cards and tokens, logging out, binding push ids, checking for updates, managing gesture
 * passwords and managing loan notifications. Retrofit builds the implementation at runtime from
 * the annotations. Each method returns void and is asynchronous: the parsed response body, or the
 * failure, goes to the Callback passed last and is never returned. All but one endpoint are
 * @FormUrlEncoded POSTs, so each @Field becomes a key in a form body, while getLoginBanner is a
 * GET that puts device in the query string. The methods share no state; every call sends its own
 * device value, and those that act for an account also take a token or stoken from the caller.
 */
package com.dralanex.service;

import com.dralanex.bean.AuthCodeResponse;
import com.dralanex.bean.AuthCodeResponseBean;
import com.dralanex.bean.BannerResponseBean;
import com.dralanex.bean.BindAppNotifyResultBean;
import com.dralanex.bean.CheckIdCardNum;
import com.dralanex.bean.CheckIdCardNumResultBean;
import com.dralanex.bean.CreateGesturePwdResultBean;
import com.dralanex.bean.DeleteGesturePasswordBean;
import com.dralanex.bean.EnterpriseRegisterBean;
import com.dralanex.bean.LoginBean;
import com.dralanex.bean.LogoutResultBean;
import com.dralanex.bean.RegisterResultBean;
import com.dralanex.bean.TokenValidBean;
import com.dralanex.bean.UpdateUserInfoResponse;
import com.dralanex.bean.VerifyAuthCodeResponse;
import com.dralanex.bean.VersionUpdateBean;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * Each path starts with a slash and is resolved against the endpoint of the RestAdapter that
 * creates this interface. The /login path appears twice: login posts credentials there and
 * getLoginBanner reads from it by GET, so only the HTTP method tells them apart. login,
 * settingNewPassword and loginWithGesturePassword all parse into LoginBean, so a change to that
 * bean touches all three flows.
 */
public interface AuthService {
    // 登陆
    @FormUrlEncoded
    @POST("/login")
    void login(@Field("device") String device, @Field("phone") String phone,
               @Field("password") String password, @Field("device_id") String deviceId,
               @Field("device_name") String deviceName,
               Callback<LoginBean> cb);

    // 获取登陆页Banner
    @GET("/login")
    void getLoginBanner(@Query("device") String device,
                        Callback<BannerResponseBean> cb);


    // 注册
    @FormUrlEncoded
    @POST("/register")
    void register(@Field("device") String device, @Field("phone") String phone,
                  @Field("stoken") String stoken, @Field("verify_code") String verify_code,
                  @Field("password") String password, @Field("refer_phone") String refer_phone,
                  @Field("channel") String channel,
                  Callback<RegisterResultBean> cb);

    // 注册页面发送验证码
    @FormUrlEncoded
    @POST("/register-send-verify")
    void getAuthCode(@Field("device") String device, @Field("phone") String phone,
                     Callback<AuthCodeResponseBean> cb);

    // 忘记密码页面发送验证码
    @FormUrlEncoded
    @POST("/reset-password-send-verify")
    void getChangePasswordAuthCode(@Field("device") String device, @Field("phone") String phone,
                                   Callback<AuthCodeResponse> cb);

    // 忘记密码页面验证验证码
    @FormUrlEncoded
    @POST("/reset-password-verify")
    void verifyAuthCode(@Field("device") String device, @Field("phone") String phone,
                        @Field("stoken") String stoken, @Field("verify_code") String verify_code,
                        Callback<VerifyAuthCodeResponse> cb);

    // 忘记密码，设置新密码
    @FormUrlEncoded
    @POST("/reset-password")
    void settingNewPassword(@Field("device") String device, @Field("phone") String phone,
                            @Field("stoken") String stoken, @Field("password") String password,
                            Callback<LoginBean> cb);

    /**
     * Posts device, token and idcard_number and parses the reply as CheckIdCardNum.
     * checkIdCardNumber below sends the same three field names to /user/check-idcard-number
     * instead of /user/check-idcard-number-exist, and it parses CheckIdCardNumResultBean. Swapping
     * the two calls therefore changes both the route and the response type the callback expects.
     */
    @FormUrlEncoded
    @POST("/user/check-idcard-number-exist")
    void checkIdCard(@Field("device") String device, @Field("token") String token,@Field("idcard_number")String idCardNum, Callback<CheckIdCardNum> cb);

    /*
 * 验证用户身份证号和姓名
 * **/
    @FormUrlEncoded
    @POST("/user/check-idcard-number")
    void checkIdCardNumber(@Field("device") String device, @Field("token") String token,
                           @Field("idcard_number") String idcard_number,
                           Callback<CheckIdCardNumResultBean> cb);

    // 企业用户注册
    @FormUrlEncoded
    @POST("/company-register")
    void enterpriseRegister(@Field("device") String device, @Field("phone") String phone,
                            @Field("user_name") String user_name, @Field("email") String email,
                            @Field("password") String password, @Field("verify_code") String verify_code,
                            @Field("stoken") String stoken,
                            Callback<EnterpriseRegisterBean> cb);

    // 检测token是否有效
    @FormUrlEncoded
    @POST("/valid-token")
    void validToken(@Field("device") String device, @Field("token") String token,
                    Callback<TokenValidBean> cb);

    // 退出登陆
    @FormUrlEncoded
    @POST("/logout")
    void logout(@Field("device") String device, @Field("token") String token,
                Callback<LogoutResultBean> cb);

    // 绑定推送设备id
    @FormUrlEncoded
    @POST("/user/bind-app-notify")
    void bindAppNotify(@Field("device") String device, @Field("token") String token,
                       @Field("register_id") String register_id,
                       Callback<BindAppNotifyResultBean> cb);

    // 检查更新
    @FormUrlEncoded
    @POST("/app/version-info")
    void updateVersion(@Field("device") String device,
                       Callback<VersionUpdateBean> cb);

    // 创建手势密码
    @FormUrlEncoded
    @POST("/gesture-password/save")
    void createGesturePassword(@Field("device") String device, @Field("device_id") String device_id,
                               @Field("stoken") String stoken, @Field("password") String password,
                               Callback<CreateGesturePwdResultBean> cb);

    // 更新用户信息
    @FormUrlEncoded
    @POST("/payment/account/status")
    void updateUserInfo(@Field("device") String device, @Field("stoken") String stoken,
                        Callback<UpdateUserInfoResponse> cb);

    // 根据设备ID和手势密码登陆
    @FormUrlEncoded
    @POST("/gesture-password-login")
    void loginWithGesturePassword(@Field("device") String device, @Field("device_id") String device_id,
                                  @Field("phone") String phone, @Field("gesture_password") String gesture_password,
                                  Callback<LoginBean> cb);

    // 删除手势密码
    @FormUrlEncoded
    @POST("/user/delete-gesture-password")
    void deleteGesturePassword(@Field("device") String device, @Field("token") String token, @Field("device_id") String device_id,
                               Callback<DeleteGesturePasswordBean> cb);
    // 添加债权信息的通知
    @FormUrlEncoded
    @POST("/user/loan-notify/add")
    void registerLoanNotify(@Field("device") String device, @Field("token") String token,
                                     @Field("id") String id, Callback<BindAppNotifyResultBean> cb);

    // 删除某个债权品的通知
    @FormUrlEncoded
    @POST("/user/loan-notify/remove")
    void removeSingleLoanNotify(@Field("device") String device, @Field("token") String token,@Field("id") String loan_id,
                                Callback<BindAppNotifyResultBean> cb);
}
