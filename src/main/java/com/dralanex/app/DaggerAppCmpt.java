/*
 * Builds and holds the app's object graph and fills the injected fields of its screens, fragments,
 * adapter and application object. The nested Builder collects four module instances, and the
 * private constructor passes them to initialize. initialize turns each module method into a
 * provider and each injectable type into a members injector that holds those providers. Context,
 * shared preferences, location manager and every service are wrapped in ScopedProvider, so each is
 * made once per component on first use and then shared; Gson, the cookie container and the
 * RestAdapter are not cached. Each inject overload forwards its argument to the matching injector,
 * and types with nothing to inject get a no-op injector.
 */
package com.dralanex.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.dralanex.RuiApplication;
import com.dralanex.RuiApplication_MembersInjector;
import com.dralanex.adapter.IndexPagerAdapter;
import com.dralanex.adapter.IndexPagerAdapter_MembersInjector;
import com.dralanex.ext.retrofit.CookieContainer;
import com.dralanex.fragment.AllProjectIFrag;
import com.dralanex.fragment.AllProjectIFrag_MembersInjector;
import com.dralanex.fragment.IndexFrag;
import com.dralanex.fragment.IndexFrag_MembersInjector;
import com.dralanex.fragment.InvestmentRecordPaidFrag;
import com.dralanex.fragment.InvestmentRecordPaidFrag_MembersInjector;
import com.dralanex.fragment.InvestmentRecordProjectFrag;
import com.dralanex.fragment.InvestmentRecordProjectFrag_MembersInjector;
import com.dralanex.fragment.JDRechargeLimitFrag;
import com.dralanex.fragment.JDRechargeLimitFrag_MembersInjector;
import com.dralanex.fragment.LongFragment;
import com.dralanex.fragment.LongFragment_MembersInjector;
import com.dralanex.fragment.MiddleFragment;
import com.dralanex.fragment.MiddleFragment_MembersInjector;
import com.dralanex.fragment.MyAccountFrag;
import com.dralanex.fragment.MyAccountFrag_MembersInjector;
import com.dralanex.fragment.RepresentCashFrag;
import com.dralanex.fragment.RepresentCashFrag_MembersInjector;
import com.dralanex.fragment.RepresentCashOutDataFrag;
import com.dralanex.fragment.RepresentCashOutDataFrag_MembersInjector;
import com.dralanex.fragment.RepresentCashUsedFrag;
import com.dralanex.fragment.RepresentCashUsedFrag_MembersInjector;
import com.dralanex.fragment.RepresentInterestFrag;
import com.dralanex.fragment.RepresentInterestFrag_MembersInjector;
import com.dralanex.fragment.RepresentInterestOutDataFrag;
import com.dralanex.fragment.RepresentInterestOutDataFrag_MembersInjector;
import com.dralanex.fragment.RepresentInterestUsedFrag;
import com.dralanex.fragment.RepresentInterestUsedFrag_MembersInjector;
import com.dralanex.fragment.SettingFrag;
import com.dralanex.fragment.SettingFrag_MembersInjector;
import com.dralanex.fragment.ShortFragment;
import com.dralanex.fragment.ShortFragment_MembersInjector;
import com.dralanex.fragment.UmbpayRechargeLimitFrag;
import com.dralanex.fragment.UmbpayRechargeLimitFrag_MembersInjector;
import com.dralanex.fragment.UseCouponTicketFrag;
import com.dralanex.fragment.UseCouponTicketFrag_MembersInjector;
import com.dralanex.fragment.UseRewardTicketFrag;
import com.dralanex.fragment.UseRewardTicketFrag_MembersInjector;
import com.dralanex.fragment.VipFragment;
import com.dralanex.fragment.VipFragment_MembersInjector;
import com.dralanex.service.AuthService;
import com.dralanex.service.HomeService;
import com.dralanex.service.InvestService;
import com.dralanex.service.ListPageService;
import com.dralanex.service.MsgService;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.PaymentService;
import com.dralanex.service.PrizeService;
import com.dralanex.service.SessionService;
import com.dralanex.ui.AboutActivity;
import com.dralanex.ui.AboutActivity_MembersInjector;
import com.dralanex.ui.AboutUsActivity;
import com.dralanex.ui.ActiveActivity;
import com.dralanex.ui.ActiveActivity_MembersInjector;
import com.dralanex.ui.AddBankCard;
import com.dralanex.ui.AddBankCard2Activity;
import com.dralanex.ui.AddBankCardActivity;
import com.dralanex.ui.AddBankCard_MembersInjector;
import com.dralanex.ui.AddJDPayCardActivity;
import com.dralanex.ui.AddJDPayCardActivity_MembersInjector;
import com.dralanex.ui.AddRewardAddressActivity;
import com.dralanex.ui.AddRewardAddressActivity_MembersInjector;
import com.dralanex.ui.AgreementBigPicActivity;
import com.dralanex.ui.BankListActivity;
import com.dralanex.ui.BankListActivity_MembersInjector;
import com.dralanex.ui.CertificationNewPhone;
import com.dralanex.ui.CertificationOldPhone;
import com.dralanex.ui.CertificationPhoneActivity;
import com.dralanex.ui.ChangeBankCardTipsActivity;
import com.dralanex.ui.ConfirmInvestDialogActivity;
import com.dralanex.ui.ConfirmInvestDialogActivity_MembersInjector;
import com.dralanex.ui.ConfirmRechargeDialogActivity;
import com.dralanex.ui.ConfirmRechargeDialogActivity_MembersInjector;
import com.dralanex.ui.CouponTicketInstructActivity;
import com.dralanex.ui.CreateGesturePasswordActivity;
import com.dralanex.ui.CreateGesturePasswordActivity_MembersInjector;
import com.dralanex.ui.EnterpriseRegisterActivity;
import com.dralanex.ui.EnterpriseRegisterActivity_MembersInjector;
import com.dralanex.ui.FundTrusAccountOpen;
import com.dralanex.ui.FundTrusAccountOpen_MembersInjector;
import com.dralanex.ui.FundTrusteeshipAccountActivity;
import com.dralanex.ui.GesturePasswordActivity;
import com.dralanex.ui.GesturePasswordActivity_MembersInjector;
import com.dralanex.ui.GestureToLoginDialogActivity;
import com.dralanex.ui.GestureToLoginDialogActivity_MembersInjector;
import com.dralanex.ui.GuideActivity;
import com.dralanex.ui.IndexActivity;
import com.dralanex.ui.IndexActivity_MembersInjector;
import com.dralanex.ui.IndexBannerActivity;
import com.dralanex.ui.InvestActivity;
import com.dralanex.ui.InvestActivity_MembersInjector;
import com.dralanex.ui.InvestAgreementActivity;
import com.dralanex.ui.InvestAgreementActivity_MembersInjector;
import com.dralanex.ui.InvestConfirm1Activity;
import com.dralanex.ui.InvestConfirm1Activity_MembersInjector;
import com.dralanex.ui.InvestConfirm2Activity;
import com.dralanex.ui.InvestConfirm2Activity_MembersInjector;
import com.dralanex.ui.InvestInfoConfirmActivity;
import com.dralanex.ui.InvestInfoConfirmActivity_MembersInjector;
import com.dralanex.ui.InvestRecordProjectDetailsActivity;
import com.dralanex.ui.InvestResultActivity;
import com.dralanex.ui.InvestResultActivity_MembersInjector;
import com.dralanex.ui.InvestResultFailureActivity;
import com.dralanex.ui.InvestResultSuccessActivity;
import com.dralanex.ui.InvestResultSuccessActivity_MembersInjector;
import com.dralanex.ui.InvestmentRecordActivity;
import com.dralanex.ui.InviteFriendActivity;
import com.dralanex.ui.InviteFriendActivity_MembersInjector;
import com.dralanex.ui.JDPayWebViewActivity;
import com.dralanex.ui.LaunchPageActivity;
import com.dralanex.ui.LaunchPageActivity_MembersInjector;
import com.dralanex.ui.LimitAmountActivity;
import com.dralanex.ui.LimitAmountActivity_MembersInjector;
import com.dralanex.ui.LoanDetailsActivity;
import com.dralanex.ui.LoanDetailsActivity_MembersInjector;
import com.dralanex.ui.LoanMoreDetailsActivity;
import com.dralanex.ui.LoanMoreDetailsActivity_MembersInjector;
import com.dralanex.ui.LoanPublishTipsDialog;
import com.dralanex.ui.LoginActivity;
import com.dralanex.ui.LoginActivity_MembersInjector;
import com.dralanex.ui.LoginPasswordResetActivity;
import com.dralanex.ui.LoginPasswordResetActivity2;
import com.dralanex.ui.LoginPasswordResetActivity2_MembersInjector;
import com.dralanex.ui.LoginPasswordResetActivity_MembersInjector;
import com.dralanex.ui.MainActivity;
import com.dralanex.ui.MainActivity_MembersInjector;
import com.dralanex.ui.ManageRewardAddressActivity;
import com.dralanex.ui.ManageRewardAddressActivity_MembersInjector;
import com.dralanex.ui.MsgCenterActivity;
import com.dralanex.ui.MsgCenterActivity_MembersInjector;
import com.dralanex.ui.MsgListInfoActivity;
import com.dralanex.ui.MsgListInfoActivity_MembersInjector;
import com.dralanex.ui.MyAccountActivity;
import com.dralanex.ui.MyAwardActivity;
import com.dralanex.ui.MyAwardActivity_MembersInjector;
import com.dralanex.ui.MyBankCardActivity;
import com.dralanex.ui.MyBankCardActivity_MembersInjector;
import com.dralanex.ui.MyBankCardHelpActivity;
import com.dralanex.ui.MyExperienceFundActivity;
import com.dralanex.ui.MyExperienceFundActivity_MembersInjector;
import com.dralanex.ui.MyExperienceInvestSuccessActivity;
import com.dralanex.ui.OfflineDialogActivity;
import com.dralanex.ui.OfflineDialogActivity_MembersInjector;
import com.dralanex.ui.OffsetCashInstructActivity;
import com.dralanex.ui.OpenFundAccountActivity;
import com.dralanex.ui.PayPasswordSettingActivity;
import com.dralanex.ui.PrivacyAgreementActivity;
import com.dralanex.ui.PrivacyAgreementActivity_MembersInjector;
import com.dralanex.ui.RechargeActivity;
import com.dralanex.ui.RechargeActivity_MembersInjector;
import com.dralanex.ui.RechargeConfirmActivity2;
import com.dralanex.ui.RechargeConfirmActivity2_MembersInjector;
import com.dralanex.ui.RechargeOrderDealingActivity;
import com.dralanex.ui.RegisterActivity;
import com.dralanex.ui.RegisterActivity_MembersInjector;
import com.dralanex.ui.RepresentCashActivity;
import com.dralanex.ui.RepresentInterestActivity;
import com.dralanex.ui.ResetPaymentPasswordActivity;
import com.dralanex.ui.ResetPaymentPasswordActivity_MembersInjector;
import com.dralanex.ui.RewardAddressListActivity;
import com.dralanex.ui.RewardAddressListActivity_MembersInjector;
import com.dralanex.ui.RewardAddressSelectListActivity;
import com.dralanex.ui.RewardAddressSelectListActivity_MembersInjector;
import com.dralanex.ui.RewardListActivity;
import com.dralanex.ui.RewardListActivity_MembersInjector;
import com.dralanex.ui.SafetyVerificationActivity;
import com.dralanex.ui.SafetyVerificationActivity2;
import com.dralanex.ui.SafetyVerificationActivity2_MembersInjector;
import com.dralanex.ui.SafetyVerificationActivity_MembersInjector;
import com.dralanex.ui.SafetyVerifyActivity;
import com.dralanex.ui.SafetyVerifyActivity_MembersInjector;
import com.dralanex.ui.SinaAddCardActivity;
import com.dralanex.ui.SinaAddCardActivity_MembersInjector;
import com.dralanex.ui.SinaAddCardConfirmActivity;
import com.dralanex.ui.SinaAddCardConfirmActivity_MembersInjector;
import com.dralanex.ui.SinaFundAccountOpenActivity;
import com.dralanex.ui.SinaFundAccountOpenActivity_MembersInjector;
import com.dralanex.ui.SinaIDCardConfirmActivity;
import com.dralanex.ui.SinaIDCardConfirmActivity_MembersInjector;
import com.dralanex.ui.SinaInvestActivity;
import com.dralanex.ui.SinaInvestActivity_MembersInjector;
import com.dralanex.ui.SinaRechargeActivity;
import com.dralanex.ui.SinaResetPayPasswordActivity;
import com.dralanex.ui.SinaWithdrawActivity;
import com.dralanex.ui.TradeDetailsActivity;
import com.dralanex.ui.TradeDetailsActivity_MembersInjector;
import com.dralanex.ui.UnlockGestureActivity;
import com.dralanex.ui.UnlockGestureActivity_MembersInjector;
import com.dralanex.ui.UseInvestTicketActivity;
import com.dralanex.ui.UseInvestTicketActivity_MembersInjector;
import com.dralanex.ui.VerifyIdCardActivity;
import com.dralanex.ui.VerifyIdCardActivity2;
import com.dralanex.ui.VerifyIdCardActivity2_MembersInjector;
import com.dralanex.ui.VerifyIdCardActivity_MembersInjector;
import com.dralanex.ui.WithdrawActivity;
import com.dralanex.ui.WithdrawActivity_MembersInjector;
import com.dralanex.ui.WithdrawConfirmActivity;
import com.dralanex.ui.WithdrawConfirmActivity2;
import com.dralanex.ui.WithdrawConfirmActivity2_MembersInjector;
import com.dralanex.ui.WithdrawConfirmActivity_MembersInjector;
import com.dralanex.ui.WithdrawConfirmBindCardActivity;
import com.dralanex.ui.WithdrawConfirmBindCardActivity_MembersInjector;
import com.dralanex.ui.WithdrawStatusActivity;
import com.dralanex.ui.WithdrawStatusActivity_MembersInjector;
import com.dralanex.wxapi.WXEntryActivity;
import com.dralanex.wxapi.WXEntryActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * Implements every inject overload declared by AppCmpt. All the fields below are assigned exactly
 * once, inside initialize, and are only read afterwards. Because the fields hold providers rather
 * than objects, building the component creates no services. Services appear only when an inject
 * call, or a service being built, first calls get() on a provider.
 */
public final class DaggerAppCmpt implements AppCmpt {
  /**
   * Scoped: caches the Context that AppModule returns on the first get(). The shared preferences
   * provider and the RestAdapter provider receive this provider itself, not a Context, so the
   * module is asked for the Context only when one of them is first resolved.
   */
  private Provider<Context> provideApplicationContextProvider;
  /**
   * Injects only the session service into the application object. Its supertype injector is the
   * no-op one, so nothing declared above RuiApplication is touched.
   */
  private MembersInjector<RuiApplication> ruiApplicationMembersInjector;
  /**
   * Scoped shared preferences built from the cached Context. The session service, the cookie
   * container and the injectors of MainActivity and GestureToLoginDialogActivity all take this
   * provider. Inside one component they therefore all read and write the same SharedPreferences
   * object.
   */
  private Provider<SharedPreferences> ProvideSharedPreferencesProvider;
  /**
   * Scoped session service whose only input is shared preferences, so creating it involves no
   * network objects. Most injectors below take this provider, so every screen injected by one
   * component sees the same SessionService instance.
   */
  private Provider<SessionService> provideSessionServiceProvider;
  /**
   * Scoped LocationManager taken from AppModule. Only MainActivity's injector receives it, so it
   * is first created when a MainActivity is injected.
   */
  private Provider<LocationManager> provideLocationManagerProvider;
  /**
   * Unscoped: this component keeps no Gson instance. Each get() goes back to the NetworkModule
   * method.
   */
  private Provider<Gson> provideGsonProvider;
  /**
   * Unscoped cookie container built from the shared preferences provider. The component does not
   * cache it between get() calls.
   */
  private Provider<CookieContainer> provideCookieContainerProvider;
  /**
   * Unscoped RestAdapter that combines Gson, the cookie container and the Context. Each scoped
   * service factory below calls it when that service is first built.
   */
  private Provider<RestAdapter> provideRestAdapterProvider;
  /**
   * Scoped home service built from a RestAdapter. The RestAdapter is obtained once, at the first
   * get(), and the resulting service is kept for the life of the component.
   */
  private Provider<HomeService> provideHomeServiceProvider;
  /**
   * Each MembersInjector field fills the injected fields of one type. It keeps providers, not
   * instances, so it resolves its services only when injectMembers runs, and it resolves them
   * again on every call. Scoped providers then return their cached objects.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  private Provider<AuthService> provideAuthServiceProvider;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private MembersInjector<PrivacyAgreementActivity> privacyAgreementActivityMembersInjector;
  private MembersInjector<RegisterActivity> registerActivityMembersInjector;
  private MembersInjector<IndexActivity> indexActivityMembersInjector;
  private Provider<MsgService> provideMsgServiceProvider;
  private MembersInjector<MsgCenterActivity> msgCenterActivityMembersInjector;
  private MembersInjector<MsgListInfoActivity> msgListInfoActivityMembersInjector;
  /**
   * Scoped invest service. Besides the invest screens, the withdraw-confirm, bank-card,
   * safety-verify and payment-password injectors use it.
   */
  private Provider<InvestService> provideInvestServiceProvider;
  private MembersInjector<InvestResultActivity> investResultActivityMembersInjector;
  /**
   * Scoped account service, used by account, record, recharge-limit and bank-card screens.
   */
  private Provider<MyAccountService> provideMyAccountServiceProvider;
  /**
   * Scoped list-page service, used by the project list fragments and the loan and invest screens.
   */
  private Provider<ListPageService> provideListPageServiceProvider;
  private MembersInjector<InvestInfoConfirmActivity> investInfoConfirmActivityMembersInjector;
  private MembersInjector<LoanMoreDetailsActivity> loanMoreDetailsActivityMembersInjector;
  private MembersInjector<LoanDetailsActivity> loanDetailsActivityMembersInjector;
  /**
   * Scoped payment service. It must be assigned in initialize before InvestActivity's injector,
   * which is the first to consume it.
   */
  private Provider<PaymentService> providePaymentServiceProvider;
  private MembersInjector<InvestActivity> investActivityMembersInjector;
  private MembersInjector<InvestResultSuccessActivity>
      investResultSuccessActivityMembersInjector;
  private MembersInjector<UseCouponTicketFrag> useCouponTicketFragMembersInjector;
  private MembersInjector<UseRewardTicketFrag> useRewardTicketFragMembersInjector;
  private MembersInjector<UseInvestTicketActivity> useInvestTicketActivityMembersInjector;
  private MembersInjector<MyAwardActivity> myAwardActivityMembersInjector;
  private MembersInjector<TradeDetailsActivity> tradeDetailsActivityMembersInjector;
  private MembersInjector<WithdrawStatusActivity> withdrawStatusActivityMembersInjector;
  private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;
  private MembersInjector<ConfirmRechargeDialogActivity>
      confirmRechargeDialogActivityMembersInjector;
  private MembersInjector<LimitAmountActivity> limitAmountActivityMembersInjector;
  private MembersInjector<WithdrawActivity> withdrawActivityMembersInjector;
  private MembersInjector<MyBankCardActivity> myBankCardActivityMembersInjector;
  private MembersInjector<LoginPasswordResetActivity> loginPasswordResetActivityMembersInjector;
  private MembersInjector<LoginPasswordResetActivity2>
      loginPasswordResetActivity2MembersInjector;
  private MembersInjector<VerifyIdCardActivity> verifyIdCardActivityMembersInjector;
  private MembersInjector<VerifyIdCardActivity2> verifyIdCardActivity2MembersInjector;
  private MembersInjector<SafetyVerificationActivity> safetyVerificationActivityMembersInjector;
  private MembersInjector<SafetyVerificationActivity2>
      safetyVerificationActivity2MembersInjector;
  private MembersInjector<BankListActivity> bankListActivityMembersInjector;
  private MembersInjector<InviteFriendActivity> inviteFriendActivityMembersInjector;
  private MembersInjector<GesturePasswordActivity> gesturePasswordActivityMembersInjector;
  private MembersInjector<AboutActivity> aboutActivityMembersInjector;
  private MembersInjector<ConfirmInvestDialogActivity> confirmInvestDialogActivityMembersInjector;
  private MembersInjector<InvestAgreementActivity> investAgreementActivityMembersInjector;
  private MembersInjector<IndexFrag> indexFragMembersInjector;
  private MembersInjector<AllProjectIFrag> allProjectIFragMembersInjector;
  private MembersInjector<MyAccountFrag> myAccountFragMembersInjector;
  private MembersInjector<SettingFrag> settingFragMembersInjector;
  private MembersInjector<ShortFragment> shortFragmentMembersInjector;
  private MembersInjector<LongFragment> longFragmentMembersInjector;
  private MembersInjector<MiddleFragment> middleFragmentMembersInjector;
  private MembersInjector<VipFragment> vipFragmentMembersInjector;
  private MembersInjector<InvestmentRecordProjectFrag>
      investmentRecordProjectFragMembersInjector;
  private MembersInjector<InvestmentRecordPaidFrag> investmentRecordPaidFragMembersInjector;
  private MembersInjector<RepresentCashFrag> representCashFragMembersInjector;
  private MembersInjector<RepresentCashUsedFrag> representCashUsedFragMembersInjector;
  private MembersInjector<RepresentCashOutDataFrag>
      representCashOutDataFragMembersInjector;
  private MembersInjector<RepresentInterestFrag> representInterestFragMembersInjector;
  private MembersInjector<RepresentInterestUsedFrag>
      representInterestUsedFragMembersInjector;
  private MembersInjector<RepresentInterestOutDataFrag>
      representInterestOutDataFragMembersInjector;
  private MembersInjector<FundTrusAccountOpen> fundTrusAccountOpenMembersInjector;
  private MembersInjector<WithdrawConfirmActivity> withdrawConfirmActivityMembersInjector;
  private MembersInjector<WithdrawConfirmActivity2>
      withdrawConfirmActivity2MembersInjector;
  private MembersInjector<WithdrawConfirmBindCardActivity>
      withdrawConfirmBindCardActivityMembersInjector;
  private MembersInjector<SinaAddCardConfirmActivity> sinaAddCardConfirmActivityMembersInjector;
  private MembersInjector<RechargeConfirmActivity2> rechargeConfirmActivity2MembersInjector;
  private MembersInjector<SafetyVerifyActivity> safetyVerifyActivityMembersInjector;
  private MembersInjector<ResetPaymentPasswordActivity>
      resetPaymentPasswordActivityMembersInjector;
  private MembersInjector<AddBankCard> addBankCardMembersInjector;
  private MembersInjector<InvestConfirm1Activity> investConfirm1ActivityMembersInjector;
  private MembersInjector<InvestConfirm2Activity> investConfirm2ActivityMembersInjector;
  private MembersInjector<CreateGesturePasswordActivity>
      createGesturePasswordActivityMembersInjector;
  private MembersInjector<UnlockGestureActivity> unlockGestureActivityMembersInjector;
  private MembersInjector<OfflineDialogActivity> offlineDialogActivityMembersInjector;
  private MembersInjector<GestureToLoginDialogActivity>
      gestureToLoginDialogActivityMembersInjector;
  private MembersInjector<LaunchPageActivity> launchPageActivityMembersInjector;
  private MembersInjector<ActiveActivity> activeActivityMembersInjector;
  private MembersInjector<WXEntryActivity> wXEntryActivityMembersInjector;
  private MembersInjector<SinaAddCardActivity> sinaAddCardActivityMembersInjector;
  private MembersInjector<UmbpayRechargeLimitFrag>
      umbpayRechargeLimitFragMembersInjector;
  private MembersInjector<JDRechargeLimitFrag> jDRechargeLimitFragMembersInjector;
  private MembersInjector<AddJDPayCardActivity> addJDPayCardActivityMembersInjector;
  private MembersInjector<MyExperienceFundActivity>
      myExperienceFundActivityMembersInjector;
  /**
   * Prize service. It is assigned near the end of initialize, just before the reward-address and
   * reward-list injectors, which are its only consumers.
   */
  private Provider<PrizeService> providePrizeServiceProvider;
  private MembersInjector<AddRewardAddressActivity>
      addRewardAddressActivityMembersInjector;
  private MembersInjector<RewardAddressListActivity>
      rewardAddressListActivityMembersInjector;
  private MembersInjector<ManageRewardAddressActivity>
      manageRewardAddressActivityMembersInjector;
  private MembersInjector<RewardListActivity> rewardListActivityMembersInjector;
  private MembersInjector<RewardAddressSelectListActivity>
      rewardAddressSelectListActivityMembersInjector;
  private MembersInjector<SinaInvestActivity> sinaInvestActivityMembersInjector;
  private MembersInjector<SinaFundAccountOpenActivity>
      sinaFundAccountOpenActivityMembersInjector;
  private MembersInjector<EnterpriseRegisterActivity>
      enterpriseRegisterActivityMembersInjector;
  private MembersInjector<SinaIDCardConfirmActivity> sinaIDCardConfirmActivityMembersInjector;
  /**
   * Injector for an adapter rather than a screen. It supplies only the session service.
   */
  private MembersInjector<IndexPagerAdapter> indexPagerAdapterMembersInjector;

  /**
   * Reached only through Builder.build, which guarantees that all four module fields are non-null
   * before initialize reads them.
   */
  private DaggerAppCmpt(Builder builder) {  
    // Checked only when assertions are enabled. Otherwise a null builder would fail with a
    // NullPointerException at the first builder field read in initialize.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for callers. It returns a fresh Builder with no modules set, so appModule must be
   * supplied before build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The no-op injector is cast to the raw MembersInjector type so that one generic object can
   * stand in for any supertype injector. Those raw casts are what this annotation silences.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Order matters throughout this method. Each create call captures the current value of the
    // provider fields passed to it, so a provider must be assigned above every line that passes it
    // on. Moving an assignment below its first use would hand null to that factory, and the
    // failure would appear only when the provider is later resolved.
    this.provideApplicationContextProvider =
        ScopedProvider.create(
            AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    // Depends on the Context provider assigned just above, which is why this assignment follows
    // it.
    this.ProvideSharedPreferencesProvider =
        ScopedProvider.create(
            SharedPreferencesModule_ProvideSharedPreferencesFactory.create(
                builder.sharedPreferencesModule, provideApplicationContextProvider));
    // Built from shared preferences only. It therefore has to come after the preferences provider,
    // but it can come before any network piece.
    this.provideSessionServiceProvider =
        ScopedProvider.create(
            ServiceModule_ProvideSessionServiceFactory.create(
                builder.serviceModule, ProvideSharedPreferencesProvider));
    // The first argument of every X_MembersInjector.create is the injector for the superclass's
    // members. Passing noOp() means nothing declared above the injected class is filled; only the
    // class's own fields get values.
    this.ruiApplicationMembersInjector =
        RuiApplication_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideSessionServiceProvider);
    // Scoped, so the same LocationManager is returned to every later MainActivity injection in
    // this component.
    this.provideLocationManagerProvider =
        ScopedProvider.create(
            AppModule_ProvideLocationManagerFactory.create(builder.appModule));
    // Not wrapped in ScopedProvider. The RestAdapter factory therefore gets whatever the module
    // method returns on each call.
    this.provideGsonProvider =
        NetworkModule_ProvideGsonFactory.create(builder.networkModule);
    // Needs the shared preferences provider, assigned earlier, so it must stay below that line.
    this.provideCookieContainerProvider =
        NetworkModule_ProvideCookieContainerFactory.create(
            builder.networkModule, ProvideSharedPreferencesProvider);
    // Needs Gson, the cookie container and the Context, so it must come after all three. It is
    // left unscoped, so the component asks NetworkModule for a RestAdapter separately for each
    // scoped service that uses it. For example, building HomeService and then AuthService calls
    // this factory twice.
    this.provideRestAdapterProvider =
        NetworkModule_ProvideRestAdapterFactory.create(
            builder.networkModule,
            provideGsonProvider,
            provideCookieContainerProvider,
            provideApplicationContextProvider);
    // The first service built on the RestAdapter. Every service below that takes the RestAdapter
    // must be assigned after this block's dependency at 386.
    this.provideHomeServiceProvider =
        ScopedProvider.create(
            ServiceModule_ProvideHomeServiceFactory.create(
                builder.serviceModule, provideRestAdapterProvider));
    // The argument order follows the parameter order of MainActivity_MembersInjector.create:
    // location, session, home, then shared preferences. Injecting a MainActivity is the first
    // point at which LocationManager is created.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideLocationManagerProvider,
            provideSessionServiceProvider,
            provideHomeServiceProvider,
            ProvideSharedPreferencesProvider);
    // Scoped auth service. It is needed by the login, register, password-reset, ID-card, gesture
    // and list fragment injectors further down.
    this.provideAuthServiceProvider =
        ScopedProvider.create(
            ServiceModule_ProvideAuthServiceFactory.create(
                builder.serviceModule, provideRestAdapterProvider));
    // The login screen gets the auth service for requests and the session service for local state.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideAuthServiceProvider,
            provideSessionServiceProvider);
    // The privacy screen reads only the session service and needs no network service.
    this.privacyAgreementActivityMembersInjector =
        PrivacyAgreementActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideSessionServiceProvider);
    // Same pair as the login injector, auth then session.
    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideAuthServiceProvider,
            provideSessionServiceProvider);
    // The index screen takes home, session and auth, in the order that
    // IndexActivity_MembersInjector.create declares.
    this.indexActivityMembersInjector =
        IndexActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideHomeServiceProvider,
            provideSessionServiceProvider,
            provideAuthServiceProvider);
    // Scoped message service. Besides the two message screens, MyBankCardActivity also receives
    // it.
    this.provideMsgServiceProvider =
        ScopedProvider.create(
            ServiceModule_ProvideMsgServiceFactory.create(
                builder.serviceModule, provideRestAdapterProvider));
    // Session first, then messages, matching the parameter order of the create method.
    this.msgCenterActivityMembersInjector =
        MsgCenterActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            provideMsgServiceProvider);
    // Identical dependencies and order to the message center injector.
    this.msgListInfoActivityMembersInjector =
        MsgListInfoActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            provideMsgServiceProvider);
    // The invest service must be assigned before 444, its first consumer.
    this.provideInvestServiceProvider =
        ScopedProvider.create(
            ServiceModule_ProvideInvestServiceFactory.create(
                builder.serviceModule, provideRestAdapterProvider));
    // Gets only the invest service, so injecting an InvestResultActivity never resolves the
    // session service.
    this.investResultActivityMembersInjector =
        InvestResultActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideInvestServiceProvider);
    // Assigned ahead of 455, where both this provider and the list-page provider are first
    // consumed.
    this.provideMyAccountServiceProvider =
        ScopedProvider.create(
            ServiceModule_ProvideMyAccountServiceFactory.create(
                builder.serviceModule, provideRestAdapterProvider));
    this.provideListPageServiceProvider =
        ScopedProvider.create(
            ServiceModule_ProvideListPageServiceFactory.create(
                builder.serviceModule, provideRestAdapterProvider));
    // Four services, in the order session, account, invest, list page, as the create method
    // declares them.
    this.investInfoConfirmActivityMembersInjector =
        InvestInfoConfirmActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            provideMyAccountServiceProvider,
            provideInvestServiceProvider,
            provideListPageServiceProvider);
    // The loan extra-details screen takes list page, session and auth.
    this.loanMoreDetailsActivityMembersInjector =
        LoanMoreDetailsActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideListPageServiceProvider,
            provideSessionServiceProvider,
            provideAuthServiceProvider);
    // The loan details screen takes five services. Its first injection builds any of account,
    // invest, list page, session or auth that no earlier injection created.
    this.loanDetailsActivityMembersInjector =
        LoanDetailsActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideMyAccountServiceProvider,
            provideInvestServiceProvider,
            provideListPageServiceProvider,
            provideSessionServiceProvider,
            provideAuthServiceProvider);
    // Assigned just before InvestActivity's injector, the first one that passes it on.
    this.providePaymentServiceProvider =
        ScopedProvider.create(
            ServiceModule_ProvidePaymentServiceFactory.create(
                builder.serviceModule, provideRestAdapterProvider));
    // The invest screen takes session, account, invest, list page and payment.
    this.investActivityMembersInjector =
        InvestActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            provideMyAccountServiceProvider,
            provideInvestServiceProvider,
            provideListPageServiceProvider,
            providePaymentServiceProvider);
    // Payment before session here. The order follows this type's create method, not a shared
    // convention.
    this.investResultSuccessActivityMembersInjector =
        InvestResultSuccessActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            providePaymentServiceProvider,
            provideSessionServiceProvider);
    // The coupon-ticket fragment takes invest then session.
    this.useCouponTicketFragMembersInjector =
        UseCouponTicketFrag_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideInvestServiceProvider,
            provideSessionServiceProvider);
    // The reward-ticket fragment takes the same pair in the same order as the coupon fragment.
    this.useRewardTicketFragMembersInjector =
        UseRewardTicketFrag_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideInvestServiceProvider,
            provideSessionServiceProvider);
    // Session comes before invest here, the reverse of the two ticket fragments above.
    this.useInvestTicketActivityMembersInjector =
        UseInvestTicketActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            provideInvestServiceProvider);
    // Only the session service.
    this.myAwardActivityMembersInjector =
        MyAwardActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideSessionServiceProvider);
    // Account then session. Injecting a TradeDetailsActivity resolves both.
    this.tradeDetailsActivityMembersInjector =
        TradeDetailsActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideMyAccountServiceProvider,
            provideSessionServiceProvider);
    // Same pair and order as the trade details injector.
    this.withdrawStatusActivityMembersInjector =
        WithdrawStatusActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideMyAccountServiceProvider,
            provideSessionServiceProvider);
    // The recharge screen takes account, session, invest and payment.
    this.rechargeActivityMembersInjector =
        RechargeActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideMyAccountServiceProvider,
            provideSessionServiceProvider,
            provideInvestServiceProvider,
            providePaymentServiceProvider);
    // Only the invest service, with no session.
    this.confirmRechargeDialogActivityMembersInjector =
        ConfirmRechargeDialogActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideInvestServiceProvider);
    // Only the account service.
    this.limitAmountActivityMembersInjector =
        LimitAmountActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideMyAccountServiceProvider);
    // The withdraw screen takes account, payment and session.
    this.withdrawActivityMembersInjector =
        WithdrawActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideMyAccountServiceProvider,
            providePaymentServiceProvider,
            provideSessionServiceProvider);
    // The bank card screen takes the message service as well as account and session.
    this.myBankCardActivityMembersInjector =
        MyBankCardActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideMyAccountServiceProvider,
            provideSessionServiceProvider,
            provideMsgServiceProvider);
    // The password-reset screens take auth then session.
    this.loginPasswordResetActivityMembersInjector =
        LoginPasswordResetActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideAuthServiceProvider,
            provideSessionServiceProvider);
    // Same dependencies as the first password-reset screen.
    this.loginPasswordResetActivity2MembersInjector =
        LoginPasswordResetActivity2_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideAuthServiceProvider,
            provideSessionServiceProvider);
    // Only auth, so injecting either ID-card screen never builds the session service.
    this.verifyIdCardActivityMembersInjector =
        VerifyIdCardActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideAuthServiceProvider);
    // Same single dependency as the first ID-card screen.
    this.verifyIdCardActivity2MembersInjector =
        VerifyIdCardActivity2_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideAuthServiceProvider);
    // Both safety-verification screens take auth then session.
    this.safetyVerificationActivityMembersInjector =
        SafetyVerificationActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideAuthServiceProvider,
            provideSessionServiceProvider);
    // Mirrors the injector above.
    this.safetyVerificationActivity2MembersInjector =
        SafetyVerificationActivity2_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideAuthServiceProvider,
            provideSessionServiceProvider);
    // Only the account service.
    this.bankListActivityMembersInjector =
        BankListActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideMyAccountServiceProvider);
    // The invite screen takes account then session.
    this.inviteFriendActivityMembersInjector =
        InviteFriendActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideMyAccountServiceProvider,
            provideSessionServiceProvider);
    // The gesture password screen needs only the session service.
    this.gesturePasswordActivityMembersInjector =
        GesturePasswordActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideSessionServiceProvider);
    // Auth then session.
    this.aboutActivityMembersInjector =
        AboutActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideAuthServiceProvider,
            provideSessionServiceProvider);
    // Only the session service.
    this.confirmInvestDialogActivityMembersInjector =
        ConfirmInvestDialogActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideSessionServiceProvider);
    // Session then list page.
    this.investAgreementActivityMembersInjector =
        InvestAgreementActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideSessionServiceProvider,
            provideListPageServiceProvider);
    // The index fragment takes home, session and account services.
    this.indexFragMembersInjector =
        IndexFrag_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideHomeServiceProvider,
            provideSessionServiceProvider,
            provideMyAccountServiceProvider);
    // The all-projects fragment and the four list fragments below each take list page, auth and
    // session, in that order. A change to one of these create signatures means updating each call
    // separately.
    this.allProjectIFragMembersInjector =
        AllProjectIFrag_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideListPageServiceProvider,
            provideAuthServiceProvider,
            provideSessionServiceProvider);
    // Account then session.
    this.myAccountFragMembersInjector =
        MyAccountFrag_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideMyAccountServiceProvider,
            provideSessionServiceProvider);
    // The settings fragment takes session, payment and auth.
    this.settingFragMembersInjector =
        SettingFrag_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            providePaymentServiceProvider,
            provideAuthServiceProvider);
    // Same trio and order as the all-projects fragment.
    this.shortFragmentMembersInjector =
        ShortFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideListPageServiceProvider,
            provideAuthServiceProvider,
            provideSessionServiceProvider);
    // Same trio as the short fragment.
    this.longFragmentMembersInjector =
        LongFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideListPageServiceProvider,
            provideAuthServiceProvider,
            provideSessionServiceProvider);
    // Same trio as the short fragment.
    this.middleFragmentMembersInjector =
        MiddleFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideListPageServiceProvider,
            provideAuthServiceProvider,
            provideSessionServiceProvider);
    // Same trio as the short fragment.
    this.vipFragmentMembersInjector =
        VipFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideListPageServiceProvider,
            provideAuthServiceProvider,
            provideSessionServiceProvider);
    // The record fragments here and the six cash and interest fragments below all take account
    // then session.
    this.investmentRecordProjectFragMembersInjector =
        InvestmentRecordProjectFrag_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideMyAccountServiceProvider,
            provideSessionServiceProvider);
    // Same pair as the project record fragment.
    this.investmentRecordPaidFragMembersInjector =
        InvestmentRecordPaidFrag_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideMyAccountServiceProvider,
            provideSessionServiceProvider);
    // Same account-then-session pair.
    this.representCashFragMembersInjector =
        RepresentCashFrag_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideMyAccountServiceProvider,
            provideSessionServiceProvider);
    // Same account-then-session pair.
    this.representCashUsedFragMembersInjector =
        RepresentCashUsedFrag_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideMyAccountServiceProvider,
            provideSessionServiceProvider);
    // Same account-then-session pair.
    this.representCashOutDataFragMembersInjector =
        RepresentCashOutDataFrag_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideMyAccountServiceProvider,
            provideSessionServiceProvider);
    // Same account-then-session pair.
    this.representInterestFragMembersInjector =
        RepresentInterestFrag_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideMyAccountServiceProvider,
            provideSessionServiceProvider);
    // Same account-then-session pair.
    this.representInterestUsedFragMembersInjector =
        RepresentInterestUsedFrag_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideMyAccountServiceProvider,
            provideSessionServiceProvider);
    // Same account-then-session pair.
    this.representInterestOutDataFragMembersInjector =
        RepresentInterestOutDataFrag_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideMyAccountServiceProvider,
            provideSessionServiceProvider);
    // Takes invest, auth, payment and session, so its first injection can build up to four
    // services.
    this.fundTrusAccountOpenMembersInjector =
        FundTrusAccountOpen_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideInvestServiceProvider,
            provideAuthServiceProvider,
            providePaymentServiceProvider,
            provideSessionServiceProvider);
    // The three withdraw-confirm injectors each take session then invest, not the payment service.
    this.withdrawConfirmActivityMembersInjector =
        WithdrawConfirmActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            provideInvestServiceProvider);
    // Same as the injector above.
    this.withdrawConfirmActivity2MembersInjector =
        WithdrawConfirmActivity2_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            provideInvestServiceProvider);
    // Same as the injector above.
    this.withdrawConfirmBindCardActivityMembersInjector =
        WithdrawConfirmBindCardActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            provideInvestServiceProvider);
    // Session, invest, payment, then account.
    this.sinaAddCardConfirmActivityMembersInjector =
        SinaAddCardConfirmActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            provideInvestServiceProvider,
            providePaymentServiceProvider,
            provideMyAccountServiceProvider);
    // Session, invest, then account.
    this.rechargeConfirmActivity2MembersInjector =
        RechargeConfirmActivity2_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            provideInvestServiceProvider,
            provideMyAccountServiceProvider);
    // Session then invest.
    this.safetyVerifyActivityMembersInjector =
        SafetyVerifyActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            provideInvestServiceProvider);
    // Invest before session here.
    this.resetPaymentPasswordActivityMembersInjector =
        ResetPaymentPasswordActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideInvestServiceProvider,
            provideSessionServiceProvider);
    // Serves AddBankCard. AddBankCardActivity and AddBankCard2Activity are separate types that use
    // no-op injection.
    this.addBankCardMembersInjector =
        AddBankCard_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            provideInvestServiceProvider);
    // Session, invest, then account.
    this.investConfirm1ActivityMembersInjector =
        InvestConfirm1Activity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            provideInvestServiceProvider,
            provideMyAccountServiceProvider);
    // Account comes before invest here, unlike InvestConfirm1. Each create method's own parameter
    // order decides.
    this.investConfirm2ActivityMembersInjector =
        InvestConfirm2Activity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            provideMyAccountServiceProvider,
            provideInvestServiceProvider);
    // The gesture creation and unlock screens both take session then auth.
    this.createGesturePasswordActivityMembersInjector =
        CreateGesturePasswordActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            provideAuthServiceProvider);
    // Same pair as the gesture creation injector.
    this.unlockGestureActivityMembersInjector =
        UnlockGestureActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            provideAuthServiceProvider);
    // Only the session service.
    this.offlineDialogActivityMembersInjector =
        OfflineDialogActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideSessionServiceProvider);
    // Also takes shared preferences directly, besides the session service that already wraps them.
    // Both resolve to the same cached SharedPreferences.
    this.gestureToLoginDialogActivityMembersInjector =
        GestureToLoginDialogActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            ProvideSharedPreferencesProvider);
    // The launch page takes auth then session, so the first launch injection can build the
    // RestAdapter chain for AuthService.
    this.launchPageActivityMembersInjector =
        LaunchPageActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideAuthServiceProvider,
            provideSessionServiceProvider);
    // Home then session.
    this.activeActivityMembersInjector =
        ActiveActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideHomeServiceProvider,
            provideSessionServiceProvider);
    // Session then home, the reverse of ActiveActivity.
    this.wXEntryActivityMembersInjector =
        WXEntryActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            provideHomeServiceProvider);
    // Session, account, then payment.
    this.sinaAddCardActivityMembersInjector =
        SinaAddCardActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            provideMyAccountServiceProvider,
            providePaymentServiceProvider);
    // The two recharge-limit fragments take only the account service.
    this.umbpayRechargeLimitFragMembersInjector =
        UmbpayRechargeLimitFrag_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideMyAccountServiceProvider);
    // Same single dependency as the fragment above.
    this.jDRechargeLimitFragMembersInjector =
        JDRechargeLimitFrag_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideMyAccountServiceProvider);
    // Session then account.
    this.addJDPayCardActivityMembersInjector =
        AddJDPayCardActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            provideMyAccountServiceProvider);
    // Account then session.
    this.myExperienceFundActivityMembersInjector =
        MyExperienceFundActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideMyAccountServiceProvider,
            provideSessionServiceProvider);
    // Assigned after all earlier injectors, none of which use it, and before 803, its first
    // consumer. Moving it below any of the five reward injectors would hand them null.
    this.providePrizeServiceProvider =
        ScopedProvider.create(
            ServiceModule_ProvidePrizeServiceFactory.create(
                builder.serviceModule, provideRestAdapterProvider));
    // Prize then session, the reverse of the four reward injectors that follow.
    this.addRewardAddressActivityMembersInjector =
        AddRewardAddressActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            providePrizeServiceProvider,
            provideSessionServiceProvider);
    // Session then prize.
    this.rewardAddressListActivityMembersInjector =
        RewardAddressListActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            providePrizeServiceProvider);
    // Session then prize.
    this.manageRewardAddressActivityMembersInjector =
        ManageRewardAddressActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            providePrizeServiceProvider);
    // Session then prize.
    this.rewardListActivityMembersInjector =
        RewardListActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            providePrizeServiceProvider);
    // Session then prize.
    this.rewardAddressSelectListActivityMembersInjector =
        RewardAddressSelectListActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            providePrizeServiceProvider);
    // Payment then session.
    this.sinaInvestActivityMembersInjector =
        SinaInvestActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            providePaymentServiceProvider,
            provideSessionServiceProvider);
    // Only the session service.
    this.sinaFundAccountOpenActivityMembersInjector =
        SinaFundAccountOpenActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideSessionServiceProvider);
    // Auth then session.
    this.enterpriseRegisterActivityMembersInjector =
        EnterpriseRegisterActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideAuthServiceProvider,
            provideSessionServiceProvider);
    // Session then payment.
    this.sinaIDCardConfirmActivityMembersInjector =
        SinaIDCardConfirmActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideSessionServiceProvider,
            providePaymentServiceProvider);
    // The last assignment. Every provider it uses was set earlier, so no field is still null when
    // initialize returns.
    this.indexPagerAdapterMembersInjector =
        IndexPagerAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideSessionServiceProvider);
  }

  /**
   * Java picks each inject overload by the argument's declared type. A screen passed through a
   * variable of a broader type would not reach its own injector.
   */
  @Override
  public void inject(RuiApplication ruiApplication) {  
    // Resolving the session service here builds SharedPreferences and the Context first, if no
    // earlier call did.
    ruiApplicationMembersInjector.injectMembers(ruiApplication);
  }

  @Override
  public void inject(MainActivity mainActivity) {  
    // If this is the first injection in the component, it builds LocationManager, shared
    // preferences, SessionService, and HomeService, which in turn makes a RestAdapter with its own
    // Gson and cookie container.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {  
    // Builds AuthService on first use. Later calls reuse it and the cached session service.
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(PrivacyAgreementActivity privacyAgreementActivity) {  
    privacyAgreementActivityMembersInjector.injectMembers(privacyAgreementActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {  
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(OpenFundAccountActivity openFundAccountActivity) {  
    // The no-op injector sets nothing, so the object is returned unchanged. The overload exists so
    // that callers can inject every screen the same way.
    MembersInjectors.<OpenFundAccountActivity>noOp().injectMembers(openFundAccountActivity);
  }

  @Override
  public void inject(IndexActivity indexActivity) {  
    // Reuses any home, session or auth service already created by MainActivity or the login
    // screen.
    indexActivityMembersInjector.injectMembers(indexActivity);
  }

  @Override
  public void inject(MsgCenterActivity msgCenterActivity) {  
    msgCenterActivityMembersInjector.injectMembers(msgCenterActivity);
  }

  @Override
  public void inject(MsgListInfoActivity msgListInfoActivity) {  
    msgListInfoActivityMembersInjector.injectMembers(msgListInfoActivity);
  }

  @Override
  public void inject(InvestResultActivity investResultActivity) {  
    // Only the invest service is resolved.
    investResultActivityMembersInjector.injectMembers(investResultActivity);
  }

  @Override
  public void inject(InvestInfoConfirmActivity investInfoConfirmActivity) {  
    investInfoConfirmActivityMembersInjector.injectMembers(investInfoConfirmActivity);
  }

  @Override
  public void inject(LoanMoreDetailsActivity loanMoreDetailsActivity) {  
    loanMoreDetailsActivityMembersInjector.injectMembers(loanMoreDetailsActivity);
  }

  @Override
  public void inject(LoanDetailsActivity loanDetailsActivity) {  
    loanDetailsActivityMembersInjector.injectMembers(loanDetailsActivity);
  }

  @Override
  public void inject(InvestActivity investActivity) {  
    investActivityMembersInjector.injectMembers(investActivity);
  }

  @Override
  public void inject(InvestResultFailureActivity investResultFailureActivity) {  
    // No injected members; the call leaves the object unchanged.
    MembersInjectors.<InvestResultFailureActivity>noOp().injectMembers(investResultFailureActivity);
  }

  @Override
  public void inject(InvestResultSuccessActivity investResultSuccessActivity) {  
    // Resolves payment and session.
    investResultSuccessActivityMembersInjector.injectMembers(investResultSuccessActivity);
  }

  @Override
  public void inject(UseCouponTicketFrag useCouponTicketFrag) {  
    // Fills the invest and session fields of the coupon-ticket fragment.
    useCouponTicketFragMembersInjector.injectMembers(useCouponTicketFrag);
  }

  @Override
  public void inject(UseRewardTicketFrag useRewardTicketFrag) {  
    useRewardTicketFragMembersInjector.injectMembers(useRewardTicketFrag);
  }

  @Override
  public void inject(UseInvestTicketActivity useInvestTicketActivity) {  
    useInvestTicketActivityMembersInjector.injectMembers(useInvestTicketActivity);
  }

  @Override
  public void inject(MyAccountActivity myAccountActivity) {  
    // Nothing is injected into MyAccountActivity; the account fragments receive the services
    // instead.
    MembersInjectors.<MyAccountActivity>noOp().injectMembers(myAccountActivity);
  }

  @Override
  public void inject(MyAwardActivity myAwardActivity) {  
    myAwardActivityMembersInjector.injectMembers(myAwardActivity);
  }

  @Override
  public void inject(RepresentCashActivity representCashActivity) {  
    // Both represent screens are no-ops; their cash and interest fragments are injected
    // separately.
    MembersInjectors.<RepresentCashActivity>noOp().injectMembers(representCashActivity);
  }

  @Override
  public void inject(RepresentInterestActivity representInterestActivity) {  
    MembersInjectors.<RepresentInterestActivity>noOp().injectMembers(representInterestActivity);
  }

  @Override
  public void inject(InvestmentRecordActivity investmentRecordActivity) {  
    // No-op; the record fragments inject their own account and session services.
    MembersInjectors.<InvestmentRecordActivity>noOp().injectMembers(investmentRecordActivity);
  }

  @Override
  public void inject(InvestRecordProjectDetailsActivity investRecordProjectDetailsActivity) {  
    // No injected members.
    MembersInjectors.<InvestRecordProjectDetailsActivity>noOp()
        .injectMembers(investRecordProjectDetailsActivity);
  }

  @Override
  public void inject(TradeDetailsActivity tradeDetailsActivity) {  
    tradeDetailsActivityMembersInjector.injectMembers(tradeDetailsActivity);
  }

  @Override
  public void inject(OffsetCashInstructActivity offsetCashInstructActivity) {  
    // No injected members.
    MembersInjectors.<OffsetCashInstructActivity>noOp().injectMembers(offsetCashInstructActivity);
  }

  @Override
  public void inject(CouponTicketInstructActivity couponTicketInstructActivity) {  
    // No injected members.
    MembersInjectors.<CouponTicketInstructActivity>noOp()
        .injectMembers(couponTicketInstructActivity);
  }

  @Override
  public void inject(WithdrawStatusActivity withdrawStatusActivity) {  
    withdrawStatusActivityMembersInjector.injectMembers(withdrawStatusActivity);
  }

  @Override
  public void inject(RechargeActivity rechargeActivity) {  
    // Resolves account, session, invest and payment for the recharge screen.
    rechargeActivityMembersInjector.injectMembers(rechargeActivity);
  }

  @Override
  public void inject(ConfirmRechargeDialogActivity confirmRechargeDialogActivity) {  
    confirmRechargeDialogActivityMembersInjector.injectMembers(confirmRechargeDialogActivity);
  }

  @Override
  public void inject(LimitAmountActivity limitAmountActivity) {  
    limitAmountActivityMembersInjector.injectMembers(limitAmountActivity);
  }

  @Override
  public void inject(WithdrawActivity withdrawActivity) {  
    withdrawActivityMembersInjector.injectMembers(withdrawActivity);
  }

  @Override
  public void inject(AddBankCardActivity addBankCardActivity) {  
    // No-op, unlike AddBankCard, which has an injector.
    MembersInjectors.<AddBankCardActivity>noOp().injectMembers(addBankCardActivity);
  }

  @Override
  public void inject(AddBankCard2Activity addBankCard2Activity) {  
    // No injected members.
    MembersInjectors.<AddBankCard2Activity>noOp().injectMembers(addBankCard2Activity);
  }

  @Override
  public void inject(PayPasswordSettingActivity payPasswordSettingActivity) {  
    // No injected members.
    MembersInjectors.<PayPasswordSettingActivity>noOp().injectMembers(payPasswordSettingActivity);
  }

  @Override
  public void inject(MyBankCardActivity myBankCardActivity) {  
    // Resolves the message service along with account and session.
    myBankCardActivityMembersInjector.injectMembers(myBankCardActivity);
  }

  @Override
  public void inject(MyBankCardHelpActivity myBankCardHelpActivity) {  
    // No injected members.
    MembersInjectors.<MyBankCardHelpActivity>noOp().injectMembers(myBankCardHelpActivity);
  }

  @Override
  public void inject(ChangeBankCardTipsActivity changeBankCardTipsActivity) {  
    // No injected members.
    MembersInjectors.<ChangeBankCardTipsActivity>noOp().injectMembers(changeBankCardTipsActivity);
  }

  @Override
  public void inject(LoginPasswordResetActivity loginPasswordResetActivity) {  
    loginPasswordResetActivityMembersInjector.injectMembers(loginPasswordResetActivity);
  }

  @Override
  public void inject(LoginPasswordResetActivity2 loginPasswordResetActivity2) {  
    loginPasswordResetActivity2MembersInjector.injectMembers(loginPasswordResetActivity2);
  }

  @Override
  public void inject(VerifyIdCardActivity verifyIdCardActivity) {  
    // Resolves only AuthService.
    verifyIdCardActivityMembersInjector.injectMembers(verifyIdCardActivity);
  }

  @Override
  public void inject(VerifyIdCardActivity2 verifyIdCardActivity2) {  
    verifyIdCardActivity2MembersInjector.injectMembers(verifyIdCardActivity2);
  }

  @Override
  public void inject(SafetyVerificationActivity safetyVerificationActivity) {  
    safetyVerificationActivityMembersInjector.injectMembers(safetyVerificationActivity);
  }

  @Override
  public void inject(SafetyVerificationActivity2 safetyVerificationActivity2) {  
    safetyVerificationActivity2MembersInjector.injectMembers(safetyVerificationActivity2);
  }

  @Override
  public void inject(BankListActivity bankListActivity) {  
    bankListActivityMembersInjector.injectMembers(bankListActivity);
  }

  @Override
  public void inject(InviteFriendActivity inviteFriendActivity) {  
    inviteFriendActivityMembersInjector.injectMembers(inviteFriendActivity);
  }

  @Override
  public void inject(CertificationPhoneActivity certificationPhoneActivity) {  
    // The three certification screens are all no-ops.
    MembersInjectors.<CertificationPhoneActivity>noOp().injectMembers(certificationPhoneActivity);
  }

  @Override
  public void inject(CertificationOldPhone certificationOldPhone) {  
    MembersInjectors.<CertificationOldPhone>noOp().injectMembers(certificationOldPhone);
  }

  @Override
  public void inject(CertificationNewPhone certificationNewPhone) {  
    MembersInjectors.<CertificationNewPhone>noOp().injectMembers(certificationNewPhone);
  }

  @Override
  public void inject(GesturePasswordActivity gesturePasswordActivity) {  
    gesturePasswordActivityMembersInjector.injectMembers(gesturePasswordActivity);
  }

  @Override
  public void inject(AboutActivity aboutActivity) {  
    aboutActivityMembersInjector.injectMembers(aboutActivity);
  }

  @Override
  public void inject(AboutUsActivity aboutUsActivity) {  
    // No-op, unlike AboutActivity, which receives auth and session.
    MembersInjectors.<AboutUsActivity>noOp().injectMembers(aboutUsActivity);
  }

  @Override
  public void inject(FundTrusteeshipAccountActivity fundTrusteeshipAccountActivity) {  
    // No injected members.
    MembersInjectors.<FundTrusteeshipAccountActivity>noOp()
        .injectMembers(fundTrusteeshipAccountActivity);
  }

  @Override
  public void inject(ConfirmInvestDialogActivity confirmInvestDialogActivity) {  
    confirmInvestDialogActivityMembersInjector.injectMembers(confirmInvestDialogActivity);
  }

  @Override
  public void inject(InvestAgreementActivity investAgreementActivity) {  
    investAgreementActivityMembersInjector.injectMembers(investAgreementActivity);
  }

  @Override
  public void inject(IndexFrag indexFrag) {  
    // Resolves home, session and account for the index fragment.
    indexFragMembersInjector.injectMembers(indexFrag);
  }

  @Override
  public void inject(AllProjectIFrag allProjectIFrag) {  
    // Resolves list page, auth and session.
    allProjectIFragMembersInjector.injectMembers(allProjectIFrag);
  }

  @Override
  public void inject(MyAccountFrag myAccountFrag) {  
    myAccountFragMembersInjector.injectMembers(myAccountFrag);
  }

  @Override
  public void inject(SettingFrag settingFrag) {  
    settingFragMembersInjector.injectMembers(settingFrag);
  }

  @Override
  public void inject(ShortFragment shortFragment) {  
    // Same services as the all-projects fragment.
    shortFragmentMembersInjector.injectMembers(shortFragment);
  }

  @Override
  public void inject(LongFragment longFragment) {  
    longFragmentMembersInjector.injectMembers(longFragment);
  }

  @Override
  public void inject(MiddleFragment middleFragment) {  
    middleFragmentMembersInjector.injectMembers(middleFragment);
  }

  @Override
  public void inject(VipFragment vipFragment) {  
    vipFragmentMembersInjector.injectMembers(vipFragment);
  }

  @Override
  public void inject(AgreementBigPicActivity agreementBigPicActivity) {  
    // No injected members.
    MembersInjectors.<AgreementBigPicActivity>noOp().injectMembers(agreementBigPicActivity);
  }

  @Override
  public void inject(IndexBannerActivity indexBannerActivity) {  
    // No injected members.
    MembersInjectors.<IndexBannerActivity>noOp().injectMembers(indexBannerActivity);
  }

  @Override
  public void inject(InvestmentRecordProjectFrag investmentRecordProjectFrag) {  
    // Resolves account and session.
    investmentRecordProjectFragMembersInjector.injectMembers(investmentRecordProjectFrag);
  }

  @Override
  public void inject(InvestmentRecordPaidFrag investmentRecordPaidFrag) {  
    investmentRecordPaidFragMembersInjector.injectMembers(investmentRecordPaidFrag);
  }

  @Override
  public void inject(RepresentCashFrag representCashFrag) {  
    representCashFragMembersInjector.injectMembers(representCashFrag);
  }

  @Override
  public void inject(RepresentCashUsedFrag representCashUsedFrag) {  
    representCashUsedFragMembersInjector.injectMembers(representCashUsedFrag);
  }

  @Override
  public void inject(RepresentCashOutDataFrag representCashOutDataFragFrag) {  
    // Forwards to the out-data cash injector despite the parameter's name.
    representCashOutDataFragMembersInjector.injectMembers(representCashOutDataFragFrag);
  }

  @Override
  public void inject(RepresentInterestFrag representInterestFrag) {  
    representInterestFragMembersInjector.injectMembers(representInterestFrag);
  }

  @Override
  public void inject(RepresentInterestUsedFrag representInterestUsedFrag) {  
    representInterestUsedFragMembersInjector.injectMembers(representInterestUsedFrag);
  }

  @Override
  public void inject(RepresentInterestOutDataFrag representInterestOutDataFrag) {  
    representInterestOutDataFragMembersInjector.injectMembers(representInterestOutDataFrag);
  }

  @Override
  public void inject(FundTrusAccountOpen fundTrusAccountOpen) {  
    // Can build invest, auth, payment and session on first call.
    fundTrusAccountOpenMembersInjector.injectMembers(fundTrusAccountOpen);
  }

  @Override
  public void inject(WithdrawConfirmActivity withdrawConfirmActivity) {  
    // Resolves session and invest.
    withdrawConfirmActivityMembersInjector.injectMembers(withdrawConfirmActivity);
  }

  @Override
  public void inject(WithdrawConfirmActivity2 withdrawConfirmActivity2) {  
    withdrawConfirmActivity2MembersInjector.injectMembers(withdrawConfirmActivity2);
  }

  @Override
  public void inject(WithdrawConfirmBindCardActivity withdrawConfirmBindCardActivity) {  
    withdrawConfirmBindCardActivityMembersInjector.injectMembers(withdrawConfirmBindCardActivity);
  }

  @Override
  public void inject(SinaAddCardConfirmActivity sinaAddCardConfirmActivity) {  
    sinaAddCardConfirmActivityMembersInjector.injectMembers(sinaAddCardConfirmActivity);
  }

  @Override
  public void inject(RechargeConfirmActivity2 rechargeConfirmActivity2) {  
    rechargeConfirmActivity2MembersInjector.injectMembers(rechargeConfirmActivity2);
  }

  @Override
  public void inject(SafetyVerifyActivity safetyVerifyActivity) {  
    safetyVerifyActivityMembersInjector.injectMembers(safetyVerifyActivity);
  }

  @Override
  public void inject(ResetPaymentPasswordActivity resetPaymentPasswordActivity) {  
    resetPaymentPasswordActivityMembersInjector.injectMembers(resetPaymentPasswordActivity);
  }

  @Override
  public void inject(AddBankCard addBankCard) {  
    // Resolves session and invest for AddBankCard.
    addBankCardMembersInjector.injectMembers(addBankCard);
  }

  @Override
  public void inject(InvestConfirm1Activity investConfirm1Activity) {  
    investConfirm1ActivityMembersInjector.injectMembers(investConfirm1Activity);
  }

  @Override
  public void inject(InvestConfirm2Activity investConfirm2Activity) {  
    investConfirm2ActivityMembersInjector.injectMembers(investConfirm2Activity);
  }

  @Override
  public void inject(GuideActivity guideActivity) {  
    // No injected members.
    MembersInjectors.<GuideActivity>noOp().injectMembers(guideActivity);
  }

  @Override
  public void inject(CreateGesturePasswordActivity createGesturePasswordActivity) {  
    createGesturePasswordActivityMembersInjector.injectMembers(createGesturePasswordActivity);
  }

  @Override
  public void inject(UnlockGestureActivity unlockGestureActivity) {  
    unlockGestureActivityMembersInjector.injectMembers(unlockGestureActivity);
  }

  @Override
  public void inject(OfflineDialogActivity offlineDialogActivity) {  
    // Resolves only the session service.
    offlineDialogActivityMembersInjector.injectMembers(offlineDialogActivity);
  }

  @Override
  public void inject(GestureToLoginDialogActivity gestureToLoginDialogActivity) {  
    // Resolves session and shared preferences.
    gestureToLoginDialogActivityMembersInjector.injectMembers(gestureToLoginDialogActivity);
  }

  @Override
  public void inject(LaunchPageActivity launchPageActivity) {  
    launchPageActivityMembersInjector.injectMembers(launchPageActivity);
  }

  @Override
  public void inject(LoanPublishTipsDialog loanPublishTipsDialog) {  
    // No injected members.
    MembersInjectors.<LoanPublishTipsDialog>noOp().injectMembers(loanPublishTipsDialog);
  }

  @Override
  public void inject(ActiveActivity activeActivity) {  
    activeActivityMembersInjector.injectMembers(activeActivity);
  }

  @Override
  public void inject(WXEntryActivity wXEntryActivity) {  
    // Resolves session and home services.
    wXEntryActivityMembersInjector.injectMembers(wXEntryActivity);
  }

  @Override
  public void inject(SinaAddCardActivity sinaAddCardActivity) {  
    sinaAddCardActivityMembersInjector.injectMembers(sinaAddCardActivity);
  }

  @Override
  public void inject(UmbpayRechargeLimitFrag umbpayRechargeLimitFrag) {  
    // Resolves only the account service.
    umbpayRechargeLimitFragMembersInjector.injectMembers(umbpayRechargeLimitFrag);
  }

  @Override
  public void inject(JDRechargeLimitFrag jdRechargeLimitFrag) {  
    jDRechargeLimitFragMembersInjector.injectMembers(jdRechargeLimitFrag);
  }

  @Override
  public void inject(AddJDPayCardActivity addJDPayCardActivity) {  
    addJDPayCardActivityMembersInjector.injectMembers(addJDPayCardActivity);
  }

  @Override
  public void inject(JDPayWebViewActivity jdPayWebViewActivity) {  
    // No injected members.
    MembersInjectors.<JDPayWebViewActivity>noOp().injectMembers(jdPayWebViewActivity);
  }

  @Override
  public void inject(MyExperienceFundActivity myExperienceFundActivity) {  
    myExperienceFundActivityMembersInjector.injectMembers(myExperienceFundActivity);
  }

  @Override
  public void inject(MyExperienceInvestSuccessActivity myExperienceInvestSuccessActivity) {  
    // No injected members, unlike MyExperienceFundActivity.
    MembersInjectors.<MyExperienceInvestSuccessActivity>noOp()
        .injectMembers(myExperienceInvestSuccessActivity);
  }

  @Override
  public void inject(AddRewardAddressActivity addRewardAddressActivity) {  
    // The first injection of any of the five reward screens builds PrizeService, and with it one
    // more RestAdapter call.
    addRewardAddressActivityMembersInjector.injectMembers(addRewardAddressActivity);
  }

  @Override
  public void inject(RewardAddressListActivity rewardAddressListActivity) {  
    rewardAddressListActivityMembersInjector.injectMembers(rewardAddressListActivity);
  }

  @Override
  public void inject(ManageRewardAddressActivity manageRewardAddressActivity) {  
    manageRewardAddressActivityMembersInjector.injectMembers(manageRewardAddressActivity);
  }

  @Override
  public void inject(RewardListActivity rewardListActivity) {  
    rewardListActivityMembersInjector.injectMembers(rewardListActivity);
  }

  @Override
  public void inject(RewardAddressSelectListActivity rewardAddressSelectListActivity) {  
    rewardAddressSelectListActivityMembersInjector.injectMembers(rewardAddressSelectListActivity);
  }

  @Override
  public void inject(SinaRechargeActivity sinaRechargeActivity) {  
    // The Sina recharge and withdraw screens are no-ops.
    MembersInjectors.<SinaRechargeActivity>noOp().injectMembers(sinaRechargeActivity);
  }

  @Override
  public void inject(SinaWithdrawActivity sinaWithdrawActivity) {  
    MembersInjectors.<SinaWithdrawActivity>noOp().injectMembers(sinaWithdrawActivity);
  }

  @Override
  public void inject(SinaInvestActivity sinaInvestActivity) {  
    // Resolves payment and session.
    sinaInvestActivityMembersInjector.injectMembers(sinaInvestActivity);
  }

  @Override
  public void inject(SinaFundAccountOpenActivity sinaFundAccountOpenActivity) {  
    sinaFundAccountOpenActivityMembersInjector.injectMembers(sinaFundAccountOpenActivity);
  }

  @Override
  public void inject(SinaResetPayPasswordActivity sinaResetPayPasswordActivity) {  
    // No injected members.
    MembersInjectors.<SinaResetPayPasswordActivity>noOp().injectMembers(sinaResetPayPasswordActivity);
  }

  @Override
  public void inject(EnterpriseRegisterActivity enterpriseRegisterActivity) {  
    enterpriseRegisterActivityMembersInjector.injectMembers(enterpriseRegisterActivity);
  }

  @Override
  public void inject(SinaIDCardConfirmActivity sinaIDCardConfirmActivity) {  
    // Resolves session and payment.
    sinaIDCardConfirmActivityMembersInjector.injectMembers(sinaIDCardConfirmActivity);
  }

  @Override
  public void inject(RechargeOrderDealingActivity rechargeOrderDealingActivity) {  
    // No injected members.
    MembersInjectors.<RechargeOrderDealingActivity>noOp().injectMembers(rechargeOrderDealingActivity);
  }

  @Override
  public void inject(IndexPagerAdapter indexPagerAdapter) {  
    // Gives the adapter the same session service the screens share.
    indexPagerAdapterMembersInjector.injectMembers(indexPagerAdapter);
  }

  /**
   * Collects the four modules before the component exists. Only appModule has no default, because
   * the Context and LocationManager come from it.
   */
  public static final class Builder {
    /**
     * Required. build() fails if it is still null.
     */
    private AppModule appModule;
    /**
     * Optional. build() fills it with a new NetworkModule when it is absent.
     */
    private NetworkModule networkModule;
    private ServiceModule serviceModule;
    private SharedPreferencesModule sharedPreferencesModule;
    
    /**
     * Private, so a Builder is only obtained through DaggerAppCmpt.builder().
     */
    private Builder() {  
    }
    
    /**
     * Validates and fills the module fields, then creates a new component. The defaults are
     * written into this builder, so a second build() reuses them, yet it yields a separate
     * component with separate scoped objects. For example, two builds give two SessionService
     * instances.
     */
    public AppCmpt build() {  
      // Failing here means a missing appModule surfaces at startup, not at the first Context
      // lookup.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      // A default module is made only when none was set, so a caller's own instance is never
      // replaced.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      // The constructor reads the fields of this builder, which are now all non-null.
      return new DaggerAppCmpt(this);
    }
    
    /**
     * Rejects null at once, with a NullPointerException that names the module. A second call
     * replaces the earlier module, and returning this allows chained calls.
     */
    public Builder appModule(AppModule appModule) {  
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
    
    /**
     * Same null check as appModule. A module set here overrides the default that build() would
     * otherwise create.
     */
    public Builder networkModule(NetworkModule networkModule) {  
      if (networkModule == null) {
        throw new NullPointerException("networkModule");
      }
      this.networkModule = networkModule;
      return this;
    }
    
    /**
     * Same rule: null is rejected and the last module set wins.
     */
    public Builder serviceModule(ServiceModule serviceModule) {  
      if (serviceModule == null) {
        throw new NullPointerException("serviceModule");
      }
      this.serviceModule = serviceModule;
      return this;
    }
    
    /**
     * Same rule: null is rejected and the last module set wins.
     */
    public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModule) {  
      if (sharedPreferencesModule == null) {
        throw new NullPointerException("sharedPreferencesModule");
      }
      this.sharedPreferencesModule = sharedPreferencesModule;
      return this;
    }
  }
}
