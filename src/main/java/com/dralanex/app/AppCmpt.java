/*
 * Declares the application-wide Dagger component: the generated implementation builds its object
 * graph from the four listed modules and fills the @Inject fields and methods of whatever object
 * is passed to one of the inject overloads. Screens obtain it through App.cmpt or App.cmptAdapter,
 * which return RuiApplication.component(), and then call inject(this) to receive services,
 * preferences and network objects. Each inject method is members injection only; it fills an
 * object the caller already owns and creates no screen itself.
 */
package com.dralanex.app;

import com.dralanex.RuiApplication;
import com.dralanex.adapter.IndexPagerAdapter;
import com.dralanex.fragment.AllProjectIFrag;
import com.dralanex.fragment.IndexFrag;
import com.dralanex.fragment.InvestmentRecordPaidFrag;
import com.dralanex.fragment.InvestmentRecordProjectFrag;
import com.dralanex.fragment.JDRechargeLimitFrag;
import com.dralanex.fragment.LongFragment;
import com.dralanex.fragment.MiddleFragment;
import com.dralanex.fragment.MyAccountFrag;
import com.dralanex.fragment.RepresentCashFrag;
import com.dralanex.fragment.RepresentCashOutDataFrag;
import com.dralanex.fragment.RepresentCashUsedFrag;
import com.dralanex.fragment.RepresentInterestFrag;
import com.dralanex.fragment.RepresentInterestOutDataFrag;
import com.dralanex.fragment.RepresentInterestUsedFrag;
import com.dralanex.fragment.SettingFrag;
import com.dralanex.fragment.ShortFragment;
import com.dralanex.fragment.UmbpayRechargeLimitFrag;
import com.dralanex.fragment.UseCouponTicketFrag;
import com.dralanex.fragment.UseRewardTicketFrag;
import com.dralanex.fragment.VipFragment;
import com.dralanex.ui.AboutActivity;
import com.dralanex.ui.AboutUsActivity;
import com.dralanex.ui.ActiveActivity;
import com.dralanex.ui.AddBankCard;
import com.dralanex.ui.AddBankCard2Activity;
import com.dralanex.ui.AddBankCardActivity;
import com.dralanex.ui.AddJDPayCardActivity;
import com.dralanex.ui.AddRewardAddressActivity;
import com.dralanex.ui.AgreementBigPicActivity;
import com.dralanex.ui.BankListActivity;
import com.dralanex.ui.CertificationNewPhone;
import com.dralanex.ui.CertificationOldPhone;
import com.dralanex.ui.CertificationPhoneActivity;
import com.dralanex.ui.ChangeBankCardTipsActivity;
import com.dralanex.ui.ConfirmInvestDialogActivity;
import com.dralanex.ui.ConfirmRechargeDialogActivity;
import com.dralanex.ui.CouponTicketInstructActivity;
import com.dralanex.ui.CreateGesturePasswordActivity;
import com.dralanex.ui.EnterpriseRegisterActivity;
import com.dralanex.ui.FundTrusAccountOpen;
import com.dralanex.ui.FundTrusteeshipAccountActivity;
import com.dralanex.ui.GesturePasswordActivity;
import com.dralanex.ui.GestureToLoginDialogActivity;
import com.dralanex.ui.GuideActivity;
import com.dralanex.ui.IndexActivity;
import com.dralanex.ui.IndexBannerActivity;
import com.dralanex.ui.InvestActivity;
import com.dralanex.ui.InvestAgreementActivity;
import com.dralanex.ui.InvestConfirm1Activity;
import com.dralanex.ui.InvestConfirm2Activity;
import com.dralanex.ui.InvestInfoConfirmActivity;
import com.dralanex.ui.InvestRecordProjectDetailsActivity;
import com.dralanex.ui.InvestResultActivity;
import com.dralanex.ui.InvestResultFailureActivity;
import com.dralanex.ui.InvestResultSuccessActivity;
import com.dralanex.ui.InvestmentRecordActivity;
import com.dralanex.ui.InviteFriendActivity;
import com.dralanex.ui.JDPayWebViewActivity;
import com.dralanex.ui.LaunchPageActivity;
import com.dralanex.ui.LimitAmountActivity;
import com.dralanex.ui.LoanDetailsActivity;
import com.dralanex.ui.LoanMoreDetailsActivity;
import com.dralanex.ui.LoanPublishTipsDialog;
import com.dralanex.ui.LoginActivity;
import com.dralanex.ui.LoginPasswordResetActivity;
import com.dralanex.ui.LoginPasswordResetActivity2;
import com.dralanex.ui.MainActivity;
import com.dralanex.ui.ManageRewardAddressActivity;
import com.dralanex.ui.MsgCenterActivity;
import com.dralanex.ui.MsgListInfoActivity;
import com.dralanex.ui.MyAccountActivity;
import com.dralanex.ui.MyAwardActivity;
import com.dralanex.ui.MyBankCardActivity;
import com.dralanex.ui.MyBankCardHelpActivity;
import com.dralanex.ui.MyExperienceFundActivity;
import com.dralanex.ui.MyExperienceInvestSuccessActivity;
import com.dralanex.ui.OfflineDialogActivity;
import com.dralanex.ui.OffsetCashInstructActivity;
import com.dralanex.ui.OpenFundAccountActivity;
import com.dralanex.ui.PayPasswordSettingActivity;
import com.dralanex.ui.PrivacyAgreementActivity;
import com.dralanex.ui.RechargeActivity;
import com.dralanex.ui.RechargeConfirmActivity2;
import com.dralanex.ui.RechargeOrderDealingActivity;
import com.dralanex.ui.RegisterActivity;
import com.dralanex.ui.RepresentCashActivity;
import com.dralanex.ui.RepresentInterestActivity;
import com.dralanex.ui.ResetPaymentPasswordActivity;
import com.dralanex.ui.RewardAddressListActivity;
import com.dralanex.ui.RewardAddressSelectListActivity;
import com.dralanex.ui.RewardListActivity;
import com.dralanex.ui.SafetyVerificationActivity;
import com.dralanex.ui.SafetyVerificationActivity2;
import com.dralanex.ui.SafetyVerifyActivity;
import com.dralanex.ui.SinaAddCardActivity;
import com.dralanex.ui.SinaAddCardConfirmActivity;
import com.dralanex.ui.SinaFundAccountOpenActivity;
import com.dralanex.ui.SinaIDCardConfirmActivity;
import com.dralanex.ui.SinaInvestActivity;
import com.dralanex.ui.SinaRechargeActivity;
import com.dralanex.ui.SinaResetPayPasswordActivity;
import com.dralanex.ui.SinaWithdrawActivity;
import com.dralanex.ui.TradeDetailsActivity;
import com.dralanex.ui.UnlockGestureActivity;
import com.dralanex.ui.UseInvestTicketActivity;
import com.dralanex.ui.VerifyIdCardActivity;
import com.dralanex.ui.VerifyIdCardActivity2;
import com.dralanex.ui.WithdrawActivity;
import com.dralanex.ui.WithdrawConfirmActivity;
import com.dralanex.ui.WithdrawConfirmActivity2;
import com.dralanex.ui.WithdrawConfirmBindCardActivity;
import com.dralanex.ui.WithdrawStatusActivity;
import com.dralanex.wxapi.WXEntryActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, NetworkModule.class, ServiceModule.class, SharedPreferencesModule.class})
public interface AppCmpt {
    // Injecting the application itself lets RuiApplication receive the same singletons the screens
    // later get, as long as component() hands back the instance it was injected from.
    void inject(RuiApplication app);

    // Dagger picks the overload by the static type of the argument and injects only the members
    // visible from that type, so each concrete class with its own @Inject fields needs an exact
    // entry here; a class reached only through a supertype's entry would get just the supertype's
    // fields and leave its own null.
    void inject(IndexActivity activity);

    void inject(LoginActivity activity);

    void inject(InvestmentRecordActivity investmentRecordActivity);

    // Fragments go through the same component as their activities, so a fragment and its host that
    // ask for a @Singleton binding get the same object when both use the same component instance.
    void inject(InvestmentRecordProjectFrag investmentRecordProjectFrag);

    void inject(InvestmentRecordPaidFrag investmentRecordPaidFrag);

    void inject(IndexFrag indexFrag);

    void inject(IndexBannerActivity indexBannerActivity);

    void inject(MainActivity mainActivity);

    void inject(MyAccountFrag myAccountFrag);

    void inject(ShortFragment shortFragment);

    void inject(MiddleFragment middleFragment);

    void inject(LongFragment longFragment);

    void inject(MyAccountActivity myAccountActivity);

    void inject(FundTrusteeshipAccountActivity fundTrusteeshipAccountActivity);

    // Calling inject again on the same object just reassigns its fields: scoped bindings come back
    // as the same instances, while unscoped ones such as RestAdapter or Gson, if requested
    // directly, are rebuilt on each call.
    void inject(RechargeActivity rechargeActivity);

    void inject(AllProjectIFrag allProjectIFrag);

    void inject(AddJDPayCardActivity addJDPayCardActivity);

    void inject(WithdrawActivity withdrawActivity);

    void inject(GesturePasswordActivity gesturePasswordActivity);

    void inject(VipFragment vipFragment);

    void inject(RegisterActivity registerActivity);

    void inject(AgreementBigPicActivity agreementBigPicActivity);

    void inject(JDRechargeLimitFrag jdRechargeLimitFrag);

    void inject(UmbpayRechargeLimitFrag umbpayRechargeLimitFrag);

    void inject(SettingFrag settingFrag);

    void inject(TradeDetailsActivity tradeDetailsActivity);

    void inject(BankListActivity bankListActivity);

    void inject(WithdrawStatusActivity withdrawStatusActivity);

    void inject(LoanPublishTipsDialog loanPublishTipsDialog);

    void inject(LoginPasswordResetActivity loginPasswordResetActivity);

    void inject(RechargeOrderDealingActivity rechargeOrderDealingActivity);

    // IndexPagerAdapter reaches this method through App.cmptAdapter, whose Context argument has to
    // be an Activity or the cast there throws ClassCastException.
    void inject(IndexPagerAdapter indexPagerAdapter);

    void inject(PrivacyAgreementActivity privacyAgreementActivity);

    void inject(GuideActivity guideActivity);

    void inject(AboutActivity aboutActivity);

    void inject(AboutUsActivity aboutUsActivity);

    void inject(InviteFriendActivity inviteFriendActivity);

    void inject(JDPayWebViewActivity jdPayWebViewActivity);

    // WXEntryActivity sits in a different package from the other screens but is injected the same
    // way; only the parameter's class matters, not its package.
    void inject(WXEntryActivity wxEntryActivity);

    void inject(ChangeBankCardTipsActivity changeBankCardTipsActivity);

    void inject(MyBankCardActivity myBankCardActivity);

    void inject(AddBankCard2Activity addBankCard2Activity);

    void inject(MsgCenterActivity msgCenterActivity);

    void inject(MsgListInfoActivity msgListInfoActivity);


    // Each overload is resolved at compile time, so two methods taking the same parameter type
    // would clash as duplicate signatures, and deleting a listed class breaks compilation of this
    // interface until its entry is removed too.
    void inject(CertificationPhoneActivity certificationPhoneActivity);

    void inject(CertificationNewPhone certificationNewPhone);

    void inject(CertificationOldPhone certificationOldPhone);

    void inject(CreateGesturePasswordActivity createGesturePasswordActivity);

    void inject(ConfirmRechargeDialogActivity confirmRechargeDialogActivity);

    void inject(LoginPasswordResetActivity2 loginPasswordResetActivity2);

    void inject(InvestInfoConfirmActivity investInfoConfirmActivity);

    void inject(UseInvestTicketActivity useInvestTicketActivity);

    void inject(ConfirmInvestDialogActivity confirmInvestDialogActivity);

    void inject(GestureToLoginDialogActivity gestureToLoginDialogActivity);

    void inject(SafetyVerificationActivity safetyVerificationActivity);

    // Injected fields stay null until inject runs, so each target must call it before reading any
    // of them; code that touches a service earlier throws NullPointerException.
    void inject(VerifyIdCardActivity verifyIdCardActivity);

    void inject(UseCouponTicketFrag useCouponTicketFrag);

    void inject(CouponTicketInstructActivity couponTicketInstructActivity);

    void inject(UseRewardTicketFrag useRewardTicketFrag);

    void inject(InvestAgreementActivity investAgreementActivity);

    void inject(UnlockGestureActivity  unlockGestureActivity);

    void inject(RewardListActivity rewardListActivity);

    void inject(MyAwardActivity myAwardActivity);

    void inject(OffsetCashInstructActivity offsetCashInstructActivity);



    void inject(LoanDetailsActivity loanDetailsActivity);

    void inject(AddRewardAddressActivity addRewardAddressActivity);

    void inject(ManageRewardAddressActivity manageRewardAddressActivity);

    void inject(RewardAddressListActivity rewardAddressListActivity);

    void inject(RewardAddressSelectListActivity rewardAddressSelectListActivity);

    void inject(WithdrawConfirmActivity withdrawConfirmActivity);

    void inject(SafetyVerificationActivity2 safetyVerificationActivity2);

    void inject(VerifyIdCardActivity2 verifyIdCardActivity2);

    void inject(OfflineDialogActivity offlineDialogActivity);

    void inject(AddBankCardActivity addBankCardActivity);

    // AddBankCard and AddBankCardActivity are distinct parameter types, so each call binds to the
    // entry matching its argument's declared class.
    void inject(AddBankCard addBankCard);

    void inject(MyBankCardHelpActivity myBankCardHelpActivity);

    void inject(RechargeConfirmActivity2 rechargeConfirmActivity2);

    void inject(LoanMoreDetailsActivity loanMoreDetailsActivity);

    void inject(LaunchPageActivity launchPageActivity);

    void inject(PayPasswordSettingActivity payPasswordSettingActivity);

    void inject(SafetyVerifyActivity safetyVerifyActivity);

    void inject(InvestActivity investActivity);

    void inject(InvestConfirm1Activity investConfirm1Activity);

    void inject(RepresentInterestActivity representInterestActivity);

    // The interest and cash coupon fragments each get their own entry; if one of these classes
    // extends another, the subclass still needs its own overload to have its added fields filled.
    void inject(RepresentInterestFrag representInterestFrag);

    void inject(RepresentInterestUsedFrag representInterestUsedFrag);

    void inject(RepresentInterestOutDataFrag representInterestOutDataFrag);

    void inject(RepresentCashActivity representCashActivity);

    void inject(RepresentCashFrag representCashFrag);

    void inject(RepresentCashUsedFrag representCashUsedFrag);

    void inject(RepresentCashOutDataFrag representCashOutDataFrag);

    // Numbered variants such as WithdrawConfirmActivity2 are distinct classes with their own
    // entries; sharing a name prefix gives them nothing in common for injection.
    void inject(WithdrawConfirmActivity2 withdrawConfirmActivity2);

    void inject(InvestResultActivity investResultActivity);

    void inject(ResetPaymentPasswordActivity resetPaymentPasswordActivity);

    void inject(InvestResultFailureActivity investResultFailureActivity);

    void inject(InvestResultSuccessActivity investResultSuccessActivity);

    void inject(InvestConfirm2Activity investConfirm2Activity);

    void inject(ActiveActivity activeActivity);

    void inject(LimitAmountActivity limitAmountActivity);

    void inject(MyExperienceInvestSuccessActivity myExperienceInvestSuccessActivity);

    void inject(MyExperienceFundActivity myExperienceFundActivity);

    void inject(WithdrawConfirmBindCardActivity withdrawConfirmBindCardActivity);

    void inject(InvestRecordProjectDetailsActivity investRecordProjectDetailsActivity);


    // Like every other target, these screens draw from the single component-wide graph; no
    // narrower scope is declared in this interface, so nothing injected here is tied to one
    // activity's lifetime.
    void inject(SinaFundAccountOpenActivity sinaFundAccountOpenActivity);

    void inject(SinaInvestActivity sinaInvestActivity);

    void inject(SinaRechargeActivity sinaRechargeActivity);

    void inject(SinaWithdrawActivity sinaWithdrawActivity);

    void inject(SinaAddCardConfirmActivity sinaAddCardConfirmActivity);

    void inject(SinaResetPayPasswordActivity sinaResetPayPasswordActivity);

    void inject(FundTrusAccountOpen fundTrusAccountOpen);

    void inject(SinaIDCardConfirmActivity sinaIDCardConfirmActivity);

    void inject(SinaAddCardActivity sinaAddCardActivity);

    void inject(EnterpriseRegisterActivity enterpriseRegisterActivity);

    void inject(OpenFundAccountActivity openFundAccountActivity);
}
