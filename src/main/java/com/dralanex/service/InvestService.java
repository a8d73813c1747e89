/*
 * Declares the asynchronous Retrofit 1 calls used around an investment: loading the confirmation
 * data and usable coupons for a loan, looking up a bank from a card number, forwarding a mobileapi
 * xml and mac pair, fetching result banners, cancelling an investment and checking whether a card
 * supports deduction. All are form-encoded POSTs whose parsed reply goes to the Callback.
 */
package com.dralanex.service;

import com.dralanex.bean.BankInfoBean;
import com.dralanex.bean.BannerResponseBean;
import com.dralanex.bean.CancelInvestResult;
import com.dralanex.bean.CheckDeductCardBean;
import com.dralanex.bean.FirstInvestResultBanner;
import com.dralanex.bean.InvestInfoResponseBean;
import com.dralanex.bean.MobileAPIResponseBean;
import com.dralanex.bean.UseRewardResponse;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * cancelInvest takes its id as a long, which Retrofit writes as decimal text, so id 1234 is sent
 * as id=1234. Every other identifier here, such as loan_id, cardno or card, is a String that the
 * caller formats. getBankInfoByCardNum, checkDeductCard and both banner calls send no token.
 */
public interface InvestService {
    /**
     * 借款项目投资
     */
    @FormUrlEncoded
    @POST("/invest-confirm")
    void getInvestInfo(@Field("device") String device,
                       @Field("stoken") String stoken,
                       @Field("loan_id") String loan_id,
                       Callback<InvestInfoResponseBean> cb);

    /**
     * 投资中，选择代金券信息接口
     */
    @FormUrlEncoded
    @POST("/invest-coupon/list")
    void getInvestCoupons(@Field("device") String device
            , @Field("stoken") String stoken, @Field("loan_id") String loan_id, Callback<UseRewardResponse> cb);

    /**
     * 根据卡号获取银行卡信息接口
     */
    @FormUrlEncoded
    @POST("/bankinfo")
    void getBankInfoByCardNum(@Field("device") String device, @Field("cardno") String cardno, Callback<BankInfoBean> cb);

    /**
     * mobileapi 回调接口
     */
    @FormUrlEncoded
    @POST("/mobileapi/callback")
    void mobileApi(@Field("device") String device, @Field("token") String token, @Field("xml") String xml, @Field("mac") String mac, Callback<MobileAPIResponseBean> cb);

    // 获取投资成功运营页Banner
    @FormUrlEncoded
    @POST("/banner/invest-finish")
    void getInvestSuccessBanner(@Field("device") String device,
                                Callback<BannerResponseBean> cb);

    // 获取首次投资成功banner
    @FormUrlEncoded
    @POST("/banner/new-user-invest-finish")
    void getFirstInvestSuccessBanner(@Field("device") String device,
                                     Callback<FirstInvestResultBanner> cb);

    //取消订单投资接口
    @FormUrlEncoded
    @POST("/invest/cancel")
    void cancelInvest(@Field("device") String device
            , @Field("token") String token, @Field("id") long id, Callback<CancelInvestResult> cv);

    //检查银行卡是否支持代扣
    @FormUrlEncoded
    @POST("/check-deduct-card")
    void checkDeductCard(@Field("device") String device, @Field("card") String card, Callback<CheckDeductCardBean> cv);
}
