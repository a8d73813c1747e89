/*
 * Declares the Retrofit endpoints for bank-card binding, payment-account creation and password
 * setup, recharge, withdrawal, pay-password reset, card lookup and the investment submit,
 * continue, finish and cancel calls. Each method posts its @Field arguments as a form-encoded body
 * to the path in its @POST. Each returns nothing and hands the parsed response to the trailing
 * Callback, so callers never block. Every method except checkBankCard sends an stoken field, and
 * six of them also send a device field.
 */
package com.dralanex.service;

import com.dralanex.bean.BindCardGetAuthCodeBean;
import com.dralanex.bean.BindCardResultBean;
import com.dralanex.bean.CancelInvestBean;
import com.dralanex.bean.CheckCardSupportSinaPayBean;
import com.dralanex.bean.CreateSyncUserBean;
import com.dralanex.bean.CreateSyncUserIdCardConfirmBean;
import com.dralanex.bean.InvestContinueBean;
import com.dralanex.bean.InvestFinishResultBean;
import com.dralanex.bean.InvestResultBean;
import com.dralanex.bean.RechargeResultBean;
import com.dralanex.bean.ResetPayPasswordBean;
import com.dralanex.bean.WithdrawResultBean;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * 支付相关处理接口
 */
public interface PaymentService {
	@FormUrlEncoded @POST("/payment/bindsinacard")
	public void bindCardGetAuthCode(
			@Field("stoken") String stoken,
			@Field("bank_no") String bankNo,
			@Field("bank_name") String bankName,
			@Field("bank_code") String bankCode,
			@Field("province") String province,
			@Field("city") String city,
			@Field("phone") String phone,
			Callback<BindCardGetAuthCodeBean> retBack
	);
	
	/**
	 * Posts to the /advanced variant of the binding path with valid_code and bid, and parses the
	 * reply as BindCardResultBean.
	 */
	@FormUrlEncoded @POST("/payment/bindsinacard/advanced")
	public void bindCard(
			@Field("stoken") String stoken,
			@Field("valid_code") String valid_code,
			@Field("bid") String bid,
			Callback<BindCardResultBean> retBack
	);

	/**
	 * The parameters idcardNo and name go out as idcard_number and idcard_name.
	 */
	@FormUrlEncoded @POST("/payment/account/create")
	public void paymentAccountCreate(
            @Field("device") String deviceToken,
            @Field("stoken") String stoken,
            @Field("idcard_number") String idcardNo,
            @Field("idcard_name") String name,
            Callback<CreateSyncUserIdCardConfirmBean> retBack
    );

    @FormUrlEncoded @POST("/payment/account/setpassword")
    public void paymentAccountSetPassword(
            @Field("device") String deviceToken,
            @Field("stoken") String stoken,
            Callback<CreateSyncUserBean> retBack
    );
    
    /**
     * amount is a String and is sent as given, so any decimal or unit formatting is the caller's
     * job.
     */
    @FormUrlEncoded @POST("/payment/recharge")
	public void recharge(
            @Field("stoken") String stoken,
            @Field("amount") String amount ,
            Callback<RechargeResultBean> retBack
    );
    
    @FormUrlEncoded @POST("/payment/withdraw")
   public void withdraw(
   		 @Field("stoken") String stoken,
       @Field("amount") String amount ,
       Callback<WithdrawResultBean> retBack
    );

    /**
     * Despite the method name, this posts to the reset/password path and parses the reply as
     * ResetPayPasswordBean.
     */
    @FormUrlEncoded @POST("/payment/reset/password")
    public void changePayPassword(
    		 @Field("device") String deviceToken,
    		 @Field("stoken") String stoken,
             Callback<ResetPayPasswordBean> retBack
    );

    @FormUrlEncoded @POST("/invest/continue-invest")
    public void investContinue(
                                @Field("device") String deviceToken,
                                @Field("stoken") String stoken,
                                @Field("invest_id") String invest_id,
                                Callback<InvestContinueBean> retBack
    );

    /**
     * The argument order differs from investContinue. Here invest_id is the second argument and
     * stoken the third, and since both are Strings, swapping them still compiles.
     */
    @FormUrlEncoded @POST("/invest/invest-finish")
    public void getInvestResultInfo(
                                  @Field("device") String deviceToken,
                                  @Field("invest_id") String invest_id,
                                  @Field("stoken") String stoken,
                                  Callback<InvestFinishResultBean> retBack
    );

    /**
     * Sends only card_no, with no stoken or device field.
     */
    @FormUrlEncoded @POST("/payment/getbankbycardno")
    public void checkBankCard(
            @Field("card_no") String cardNo,
            Callback<CheckCardSupportSinaPayBean> retBack
    );

    /**
     * forcing is a boolean, so it is written as the text true or false. The four id parameters
     * before it are all Strings, so a misordered call still compiles.
     */
    @FormUrlEncoded @POST("/invest/submit")
    public void invest(
            @Field("stoken") String stoken,
            @Field("cost") String cost ,
            @Field("loan_id") String loan_id,
            @Field("cashoff_coupon_id") String cashoff_coupon_id,
            @Field("interest_coupon_id") String interest_coupon_id,
            @Field("assignment_id") String assignment_id,
            @Field("forcing") boolean force,
            Callback<InvestResultBean> retBack
    );

    /**
     * The Java parameter is named loan_id, but it is sent as invest_id.
     */
    @FormUrlEncoded @POST("/invest/cancel")
    public void cancelInvest(
                            @Field("device") String deviceToken,
                            @Field("stoken") String stoken,
                            @Field("invest_id") String loan_id,
                            Callback<CancelInvestBean> retBack
    );
    
}
