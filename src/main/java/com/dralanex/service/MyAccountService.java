/*
 * Declares the asynchronous Retrofit 1 calls for the account area: summaries and overviews,
 * cash-off and interest rewards, invest records, and bank cards for withdrawal, binding and
 * recharge. It also covers recharge limits, withdrawal status, bind-card error details, experience
 * funds, invite sharing and the transaction journal. Every method is a form-encoded POST whose
 * parsed reply goes to the Callback. The session value goes out as stoken on some routes and as
 * token on others, and the Java parameter name does not always match the key; accountSummary's
 * stoken parameter, for example, is sent as token. account sends only stoken, while
 * getBankCardLimit and getExperienceAmount send only device.
 */
package com.dralanex.service;

import com.dralanex.bean.AccountResponse;
import com.dralanex.bean.AccountResponseBean;
import com.dralanex.bean.AccountSummaryResponseBean;
import com.dralanex.bean.BankCardLimitResponseBean;
import com.dralanex.bean.BaseResponseBean;
import com.dralanex.bean.ChangeCardMessageBean;
import com.dralanex.bean.CouponResponseBean;
import com.dralanex.bean.InvestListResultBean;
import com.dralanex.bean.MyBankCardResultBean;
import com.dralanex.bean.MyExperienceAmountBean;
import com.dralanex.bean.MyExperienceFundResponseBean;
import com.dralanex.bean.MyExperienceInvestResponseBean;
import com.dralanex.bean.RewardResponseBean;
import com.dralanex.bean.ShareBean;
import com.dralanex.bean.TradeResultBean;
import com.dralanex.bean.WithdrawStatusResultBean;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * The two bindCardErrorInfo overloads differ in arity, so Java picks between them by argument
 * count. The version taking device, token and phone posts to
 * /mobileapi/check-bindcard-phone-error-info. The six-string version, which adds cardno, province
 * and city, posts to /mobileapi/bindcard-error-info. Paged calls send page as decimal text, and
 * getInvestList sends is_repay as true or false. getWithdrawBankCardInfo, getBankCardInfo and
 * getRechargeBankCardInfo all parse into MyBankCardResultBean.
 */
public interface MyAccountService {
	// 账户页面数据
	@FormUrlEncoded
	@POST("/account")
	void account(@Field("stoken") String stoken, Callback<AccountResponse> cb);

	// 账户中心首页展示数据
	@FormUrlEncoded
	@POST("/account/summary")
	void accountSummary(@Field("device") String device,
			@Field("token") String stoken,
			Callback<AccountSummaryResponseBean> cb);

	// 我的账户--代金券
	@FormUrlEncoded
	@POST("/reward/cashoff")
	void getReward(@Field("device") String device,
				   @Field("stoken") String stoken,
				   @Field("type") String type,
				   @Field("page") int page,
				   Callback<RewardResponseBean> cb);

	// 我的账户--加息券
	@FormUrlEncoded
	@POST("/reward/interest")
	void getCoupon(@Field("device") String device,
				   @Field("stoken") String stoken,
				   @Field("type") String type,
				   @Field("page") int page,
				   Callback<CouponResponseBean> cb);

	// 加载投资列表
	@FormUrlEncoded
	@POST("/account/invest-record")
	void getInvestList(@Field("device") String device,
					   @Field("stoken") String stoken,
					   @Field("is_repay") boolean is_repay,
					   @Field("page") int page,
					   Callback<InvestListResultBean> cb);

	// 获取用户账户信息
	@FormUrlEncoded
	@POST("/account/overview")
	void getAccountData(@Field("device") String device,
						@Field("token") String token,
						Callback<AccountResponseBean> cb);

	// 获取提现银行卡信息
	@FormUrlEncoded
	@POST("/account/withdraw")
	void getWithdrawBankCardInfo(@Field("device") String device,
								@Field("stoken") String stoken,
								Callback<MyBankCardResultBean> cb);

	// 获取绑定银行卡信息
	@FormUrlEncoded
	@POST("/account/bankinfo")
	void getBankCardInfo(@Field("device") String device,
			                     @Field("stoken") String stoken,
			                     Callback<MyBankCardResultBean> cb);

	// 获取充值方式，银行部分
	@FormUrlEncoded
	@POST("/account/recharge")
	void getRechargeBankCardInfo(@Field("device") String device,
			@Field("stoken") String stoken,
			Callback<MyBankCardResultBean> cb);

	// 充值限额说明页面数据
	@FormUrlEncoded
	@POST("/payment/bankintroduce")
	void getBankCardLimit(@Field("device") String device,
						  Callback<BankCardLimitResponseBean> cb);

	// 获取提现状态
	@FormUrlEncoded
	@POST("/account/withdraw/status")
	void getWithdrawStatus(@Field("device") String device,
						   @Field("stoken") String stoken,
						   @Field("id") String id,
						   Callback<WithdrawStatusResultBean> cb);

	/**
	 * 查询绑卡是否失败,如果失败,获取原因
	 *
	 * @param token
	 * @param cb
	 */
	@FormUrlEncoded
	@POST("/mobileapi/check-bindcard-phone-error-info")
	void bindCardErrorInfo(@Field("device") String device,
						   @Field("token") String token, @Field("phone") String phone,
						   Callback<BaseResponseBean> cb);

	/**
	 * 查询绑卡是否失败,如果失败,获取原因
	 *
	 * @param token
	 * @param cb
	 */
	@FormUrlEncoded
	@POST("/mobileapi/bindcard-error-info")
	void bindCardErrorInfo(@Field("device") String device,
						   @Field("token") String token, @Field("cardno") String cardno,
						   @Field("province") String province, @Field("city") String city,
						   @Field("phone") String phone,
						   Callback<BaseResponseBean> cb);

	/**
	 * 获取用户修改银行卡信息
	 *
	 * @param device
	 * @param token
	 * @param cb
	 */
	@FormUrlEncoded
	@POST("/account/message/getUserChangeCardMessage")
	void getUserChangeCardMessage(@Field("device") String device,
								  @Field("token") String token,
								  Callback<ChangeCardMessageBean> cb);

	/**
	 * 我的体验基金
	 * @param device
	 * @param token
	 * @param cb
	 */
	@FormUrlEncoded
	@POST("/em/loan")
	void experienceIntroduction(@Field("device") String device,
								@Field("stoken") String token,
								Callback<MyExperienceFundResponseBean> cb);

	/**
	 * Sends the same device and stoken fields as experienceIntroduction but to /em/invest, and
	 * parses MyExperienceInvestResponseBean. In both methods the parameter named token is sent
	 * under the key stoken.
	 */
	@FormUrlEncoded
	@POST("/em/invest")
	void experienceInvest(@Field("device") String device,
						  @Field("stoken") String token,
						  Callback<MyExperienceInvestResponseBean> cb);

	// 获取邀请好友分享信息
	@FormUrlEncoded
	@POST("/invite-friend")
	void getShareInfo(@Field("device") String device,
                      @Field("stoken") String stoken,
                      Callback<ShareBean> cb);

	/**
	 * 获取用户体验金余额
	 * @param device
	 * @param cb
	 */
	@FormUrlEncoded
	@POST("/account/getExperienceMoney")
	void getExperienceAmount(@Field("device") String device,
						  Callback<MyExperienceAmountBean> cb);


	/**
	 * 通过类型和页面获取交易列表
	 * @param device
	 * @param stoken
	 * @param type
	 * @param page
	 * @param cv
	 */
	@FormUrlEncoded
	@POST("/account/journal")
	void getJournalsList(@Field("device") String device,
						 @Field("stoken") String stoken,
						 @Field("type") String type,
						 @Field("page") int page,
						 Callback<TradeResultBean> cv);
}
