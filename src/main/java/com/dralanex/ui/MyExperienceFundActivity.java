/*
 * Shows the user's experience fund: one network fetch picks either the not-yet-used panel or the
 * used panel from the returned status and fills it. The main button then either invests the fund
 * through a second call or sends the user to open a fund custody account. Views come from the view
 * injector and services from App.cmpt, both bound in onCreate before initData builds the share
 * popup, tips dialog and loading dialog and starts the fetch. The fetch leaves amount, rate,
 * cycle, status and coupon in fields that click, onClick and the share code read later. Bus events
 * reload, close or refetch the screen.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.MyExperienceFundResponseBean;
import com.dralanex.bean.MyExperienceInvestResponseBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.RewardBean;
import com.dralanex.bean.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.ErrorUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.PopupWindowUtil;
import com.dralanex.util.ToastUtil;
import com.dralanex.util.WXUtil;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * View.OnClickListener is implemented only for the share popup's four items; the layout's views go
 * through click instead, so the two switches handle separate sets of ids.
 */
public class MyExperienceFundActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by App.cmpt(this).inject in onCreate, so both services are null until that call
     * returns.
     */
    @Inject
    MyAccountService myAccountService;
    @Inject
    SessionService sessionService;
    @InjectView(R.id.current_activity_name)
    TextView currentActivityName;
    @InjectView(R.id.right_image_button)
    ImageView shareButton;

    @InjectView(R.id.my_experience_fund_has_not_used_scrollview)
    ScrollView myExperienceFundHasNotUsedScrollview;//未使用体验金的scrollview
    @InjectView(R.id.my_experience_fund_has_not_used_popup_button)
    ImageView myExperienceFundHasNotUsedPopupButton;//弹出框按钮
    @InjectView(R.id.my_experience_fund_has_not_used_fund)
    TextView myExperienceFundHasNotUsedFund;//可用金额
    @InjectView(R.id.my_experience_fund_has_not_used_expect_income)
    TextView myExperienceFundHasNotUsedExpectIncome;//预期收益
    @InjectView(R.id.my_experience_fund_has_not_used_yield)
    TextView myExperienceFundHasNotUsedYield;//年化收益
    @InjectView(R.id.my_experience_fund_has_not_used_period)
    TextView myExperienceFundHasNotUsedPeriod;//期限
    @InjectView(R.id.my_experience_fund_has_not_used_remain_validity_days)
    TextView myExperienceFundHasNotUsedRemainValidityDays;//距有效期还剩
    @InjectView(R.id.my_experience_fund_has_not_used_usage_rule_one)
    TextView myExperienceFundHasNotUsedUsageRuleOne;//使用规则1
    @InjectView(R.id.my_experience_fund_has_not_used_usage_rule_two)
    TextView myExperienceFundHasNotUsedUsageRuleTwo;//使用规则2
    @InjectView(R.id.my_experience_fund_has_not_used_usage_rule_three)
    TextView myExperienceFundHasNotUsedUsageRuleThree;//使用规则3
    @InjectView(R.id.my_experience_fund_has_not_used_usage_instrument_title)
    TextView myExperienceFundHasNotUsedUsageInstrumentTitle;//适用标的
    @InjectView(R.id.my_experience_fund_has_not_used_usage_instrument_content1)
    TextView my_experience_fund_has_not_used_usage_instrument_content1;//适用标的1
    @InjectView(R.id.my_experience_fund_has_not_used_bottom_button)
    Button myExperienceFundHasNotUsedBottomButton;//底部按钮
    /**
     * Assigned only in the two invested status branches, which also set
     * has_invest_experience_loan; click checks that flag before reading reward.
     */
    private RewardBean reward;//奖励

    @InjectView(R.id.my_experience_fund_has_not_used_layout)
    RelativeLayout myExperienceFundHasNotUsedLayout;//未使用体验金的布局

    @InjectView(R.id.my_experience_fund_has_used_scrollview)
    ScrollView myExperienceFundHasUsedScrollview;//使用过体验金scrollview
    @InjectView(R.id.my_experience_fund_has_used_popup_button)
    ImageView myExperienceFundHasUsedPopupButton;//弹出框按钮
    @InjectView(R.id.my_experience_fund_has_used_income_title)
    TextView myExperienceFundHasUsedIncomeTitle;//收益金额标题
    @InjectView(R.id.my_experience_fund_has_used_income)
    TextView myExperienceFundHasUsedIncome;//收益金额
    @InjectView(R.id.my_experience_fund_has_used_income_state)
    TextView myExperienceFundHasUsedIncomeState;//收益状态
    @InjectView(R.id.my_experience_fund_has_used_income_right_arrow)
    ImageView myExperienceFundHasUsedIncomeRightArrow;//收益右箭头
    @InjectView(R.id.my_experience_fund_has_used_income_layout)
    LinearLayout myExperienceFundHasUsedIncomeLayout;//收益布局
    @InjectView(R.id.my_experience_fund_has_used_deadline_layou)
    View myExperienceFundHasUsedDeadlineLayout;//收益使用期限布局
    @InjectView(R.id.my_experience_fund_has_used_validity_deadline_title)
    TextView myExperienceFundHasUsedValidityDeadlineTitle;//有效期标题
    @InjectView(R.id.my_experience_fund_has_used_validity_deadline)
    TextView myExperienceFundHasUsedValidityDeadline;//收益有效期限
    @InjectView(R.id.my_experience_fund_has_used_use_limit_title)
    TextView myExperienceFundHasUsedUseLimitTitle;//使用限制标题
    @InjectView(R.id.my_experience_fund_has_used_use_limit)
    TextView myExperienceFundHasUsedUseLimit;//使用限制
    @InjectView(R.id.my_experience_fund_has_used_min_invest_amount)
    TextView myExperienceFundHasUsedMinInvestAmount;//最低投资金额
    @InjectView(R.id.my_experience_fund_has_used_invest_period)
    TextView myExperienceFundHasUsedInvestPeriod;//投资期限
    @InjectView(R.id.my_experience_fund_has_used_yield)
    TextView myExperienceFundHasUsedYield;//年化收益
    @InjectView(R.id.my_experience_fund_has_used_bottom_button)
    TextView myExperienceFundHasUsedBottomButton;//底部按钮
    @InjectView(R.id.my_experience_fund_has_used_layout)
    LinearLayout myExperienceFundHasUsedLayout;//使用过体验金布局

    @InjectView(R.id.loading_data_progress)
    ImageView loadingDataProgress;//加载数据的进度条
    @InjectView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;//加载数据的提示信息
    @InjectView(R.id.loading_data_progress_layout)
    LinearLayout loadingDataProgressLayout;//加载数据的布局
    @InjectView(R.id.my_experience_fund_has_not_used_bottom_button_above_line)
    View my_experience_fund_has_not_used_bottom_button_above_line;
    @InjectView(R.id.alpha_bg)
    View alpha_bg;
    private PopupWindow popupwindow;
    private View popupwindow_view;
    /**
     * These share views live in popupwindow_view, not in the activity layout, so initData finds
     * them on that view instead of injecting them.
     */
    private View loan_share_micro_msg;//微信好友分享区
    private View loan_share_friend_circle;//微信朋友圈分享区
    private View loan_share_qq;//qq分享区
    private View loan_share_qq_qzone;//qq空间分享
    private Button cancel_share;//取消分享区
    public Tencent mTencent;//腾讯类实例
    /**
     * Read from the FROM_WHERE extra; the value "JPush" makes both the back button and the back
     * key start LaunchPageActivity before this screen finishes.
     */
    private String from_where;//来自哪里的请求
    public static final int THUMB_SIZE = 20;
    /**
     * These three numbers hold 0 until a fetch succeeds; the share handlers wait for
     * myExperienceFundResponseBean, but the what-is tip in click reads offer_experience_amount
     * without that check.
     */
    private int days_of_loan;//项目借款周期
    private double annualized_rate;//年化收益率
    private double offer_experience_amount;//发放的体验金金额
    private User user;
    private Dialog tips_dialog;
    private TextView tips_title;
    private TextView tips_content;
    private TextView dialog_positive_button;
    private String wx_app_id;//微信appid
    private IWXAPI api;
    private View loadingView;
    private Dialog loadingDialog;
    /**
     * One of no_account, login_no_invest, expired, login_invest_no_back or login_invest_back
     * selects what the panels show; any other value changes neither panel.
     */
    private String status;//体验金的状态
    /**
     * Nothing in this class sets it back to false, and while it is true the not-used bottom button
     * does nothing.
     */
    private boolean has_invest_experience_loan = false;//投资过体验金标
    private TextView loadingText;
    private boolean has_pay_back;//是否已还款
    /**
     * Null until the first online load, which is why every stop call is guarded by a null check.
     */
    private AnimationDrawable animationDrawable;//帧动画
    /**
     * The last error-free response; the share handlers treat null as not loaded yet, and the used
     * panel's tip reads its coupon.
     */
    private MyExperienceFundResponseBean myExperienceFundResponseBean;
    private String token;
    SharedPreferences sp;
    private LinearInterpolator lin;

    /**
     * Needs wx_app_id to be read first, which initData does on the line just before calling it;
     * the resulting api is what shareWebToWx sends through.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, wx_app_id, true);
        // 将应用的appId注册到微信
        api.registerApp(wx_app_id);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.inject, whose required lookups fail on views
        // that do not exist yet, and both injections must finish before initData touches the views
        // and sessionService.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_experience_fund_activity);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        currentActivityName.setText("我的体验金");
        // sp is opened here but the code below this line does not read from or write to it.
        sp = getSharedPreferences("dralanex", Context.MODE_PRIVATE);
        user = sessionService.getUser();
        from_where = getIntent().getStringExtra("FROM_WHERE");//得到来自哪个界面的请求
        shareButton.setVisibility(View.GONE);
        // The QQ app id from resources creates the Tencent instance used later by doShareToQQ and
        // onActivityResult.
        mTencent = Tencent.createInstance(getResources().getString(R.string.tencent_app_id), this);//创建腾讯实例
        wx_app_id = getResources().getString(R.string.wx_app_id);//微信appid
        regToWx();
        // Inflated with a null parent because this view goes into a PopupWindow rather than into
        // the activity's own hierarchy.
        popupwindow_view = LayoutInflater.from(this).inflate(R.layout.loan_share_layout, null);//布局填充器，分享弹出框
        loan_share_micro_msg = popupwindow_view.findViewById(R.id.loan_share_micro_msg);
        loan_share_friend_circle = popupwindow_view.findViewById(R.id.loan_share_friend_circle);
        loan_share_qq = popupwindow_view.findViewById(R.id.loan_share_qq);
        cancel_share = (Button) popupwindow_view.findViewById(R.id.cancel_share);

        //弹出框设置
        popupwindow = PopupWindowUtil.showCamerPopupWindow(popupwindow_view);
        // However the popup closes, including an outside tap, this hides the dim layer again, so
        // the share handlers' own setBackgroundAlpha(false) calls repeat work that dismiss already
        // triggers.
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(false);
            }
        });
        //给各区域加点击事件
        loan_share_micro_msg.setOnClickListener(this);
        loan_share_friend_circle.setOnClickListener(this);
        loan_share_qq.setOnClickListener(this);
        cancel_share.setOnClickListener(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        // One tips dialog serves both info buttons; click overwrites its title and content before
        // each show, so the title set here is only a default.
        View view = inflater.inflate(R.layout.invest_failure_dialog, null);//提示dialog
        tips_content = (TextView) view.findViewById(R.id.invest_failure_reason);
        tips_title = (TextView) view.findViewById(R.id.dialog_failure_title);
        tips_title.setText("温馨提示");
        dialog_positive_button = (TextView) view.findViewById(R.id.invest_failure_dialog_button);
        dialog_positive_button.setText("我知道了");
        // The confirm text is drawn in a red tone, rgb 255, 107, 103, and its click only dismisses
        // the dialog.
        dialog_positive_button.setTextColor(Color.rgb(255, 107, 103));
        tips_dialog = DialogUtil.getDialog(this, view);
        dialog_positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tips_dialog.dismiss();
            }
        });

        // The loading dialog is built once here and reused for every invest attempt; click only
        // changes its text and shows it.
        loadingView = inflater.inflate(R.layout.loading_layout, null);//投资中的dialog
        loadingDialog = DialogUtil.getResultDialog(this, loadingView);//得到加载进度条dialog
        // loadingText is looked up on the dialog, not on loadingView directly, so it finds the
        // view through whatever content DialogUtil placed in the dialog.
        loadingText = (TextView) loadingDialog.findViewById(R.id.loading_text);
        // Started last so the dialogs, popup and listeners all exist before any response can
        // arrive.
        getDataByNet();
    }

    /**
     * 根据当前网络状况加载数据
     */
    private void getDataByNet() {
        // Online: swap in the animation, start it and fetch. Offline: stop any running animation
        // and show the failure pictures; the loading layout stays visible, and a tap on it comes
        // back here through click.
        if (NetWorkUtil.isNetOn(this)) {
            loadingDataProgress.setImageResource(R.drawable.loading_animation);
            loadingDataProgressText.setImageResource(R.mipmap.loading_text);
            // getDrawable returns the drawable just set, so loading_animation must be an
            // animation-list for this cast to succeed.
            animationDrawable = (AnimationDrawable) loadingDataProgress.getDrawable();
            animationDrawable.start();
            getMyExperienceFundInfo();
        } else {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
            loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    /**
     * 当弹出分享区，activity的背景透明度
     */
    public void setBackgroundAlpha(boolean alpha) {
        // Toggles alpha_bg's visibility rather than setting an alpha value: true shows the dim
        // layer behind the popup, false hides it.
        if (alpha) {
            alpha_bg.setVisibility(View.VISIBLE);
        } else {
            alpha_bg.setVisibility(View.GONE);
        }
    }

    /**
     * 获取我的体验金的信息
     */
    private void getMyExperienceFundInfo() {
        // The token is reread on every fetch, so a refetch after a new login uses the current
        // session.
        token = sessionService.getToken();
        myAccountService.experienceIntroduction("android", token, OnResult.on(this, new OnResult.Success<MyExperienceFundResponseBean>() {
            @Override
            public void success(final MyExperienceFundResponseBean myExperienceFundResponseBean, Response response) {
                // A null error field marks success; anything else falls through to the error
                // handling at the else below.
                if (myExperienceFundResponseBean.error == null) {
                    MyExperienceFundActivity.this.myExperienceFundResponseBean = myExperienceFundResponseBean;
                    // These four values are cached for the tips and share text as well as for the
                    // branches below, which all read them.
                    offer_experience_amount = myExperienceFundResponseBean.getUser_experience_amount();
                    status = myExperienceFundResponseBean.getStatus();
                    // getEmproject() is dereferenced before the status is checked, so the response
                    // must carry a project in every status, invested ones included.
                    days_of_loan = myExperienceFundResponseBean.getEmproject().getProject_cycle();
                    annualized_rate = myExperienceFundResponseBean.getRate();
                    // no_account: not-used panel with the amount in white at alpha 75 of 255,
                    // about 29 percent opacity, to look inactive; the button text asks to open the
                    // custody account, and click routes there.
                    if ("no_account".equals(status)) {
                        myExperienceFundHasNotUsedLayout.setVisibility(View.VISIBLE);
                        myExperienceFundHasUsedLayout.setVisibility(View.GONE);
                        myExperienceFundHasNotUsedBottomButton.setVisibility(View.VISIBLE);
                        my_experience_fund_has_not_used_bottom_button_above_line.setVisibility(View.VISIBLE);
                        myExperienceFundHasNotUsedBottomButton.setText("开通资金托管账户");
                        myExperienceFundHasNotUsedFund.setText(DisplayUtil.getAssetTotalAmount(offer_experience_amount));
                        myExperienceFundHasNotUsedFund.setTextColor(Color.argb(75, 255, 255, 255));
                        myExperienceFundHasNotUsedExpectIncome.setText("（未生效：开通资金托管账户立即生效）");
                        myExperienceFundHasNotUsedYield.setText(DisplayUtil.shortDisplayRate(annualized_rate) + "%");
                        // Worked example: days_of_loan 7 shows "7天" here, and rule three below
                        // reads "第三步：投资7天后获得收益：" followed by the formatted interest.
                        myExperienceFundHasNotUsedPeriod.setText(days_of_loan + "天");
                        myExperienceFundHasNotUsedUsageRuleOne.setText("第一步：开通资金托管账户，领取" + DisplayUtil.numberFormater(offer_experience_amount) + "元体验金。");
                        myExperienceFundHasNotUsedUsageRuleTwo.setText("第二步：使用体验金，年化收益" + DisplayUtil.shortDisplayRate(annualized_rate)  + "%，投资当天开始计息。");
                        myExperienceFundHasNotUsedUsageRuleThree.setText("第三步：投资" + days_of_loan + "天后获得收益：" + DisplayUtil.numberFormater(myExperienceFundResponseBean.getExperience_interest()) + "元抵现券（可用于投资）。");
                        // Only the first tag's value is shown, rendered as HTML; the tag list must
                        // hold at least one entry for get(0) to succeed.
                        my_experience_fund_has_not_used_usage_instrument_content1.setText(
                                Html.fromHtml(myExperienceFundResponseBean.getEmproject().getTag_list_json().get(0).getValue()));
                    } else if ("login_no_invest".equals(status)) {
                        myExperienceFundHasNotUsedLayout.setVisibility(View.VISIBLE);
                        myExperienceFundHasUsedLayout.setVisibility(View.GONE);
                        myExperienceFundHasNotUsedBottomButton.setVisibility(View.VISIBLE);
                        my_experience_fund_has_not_used_bottom_button_above_line.setVisibility(View.VISIBLE);
                        myExperienceFundHasNotUsedBottomButton.setText("立即使用体验金投资");
                        myExperienceFundHasNotUsedRemainValidityDays.setText(myExperienceFundResponseBean.getBetween_datetime() + "天");
                        myExperienceFundHasNotUsedFund.setText(DisplayUtil.getAssetTotalAmount(offer_experience_amount));
                        myExperienceFundHasNotUsedFund.setTextColor(Color.WHITE);
                        myExperienceFundHasNotUsedExpectIncome.setText("预期收益：" + DisplayUtil.getAssetTotalAmount(myExperienceFundResponseBean.getExperience_interest()) + "元");
                        myExperienceFundHasNotUsedYield.setText(DisplayUtil.shortDisplayRate(annualized_rate)  + "%");
                        myExperienceFundHasNotUsedPeriod.setText(days_of_loan + "天");
                        myExperienceFundHasNotUsedUsageRuleOne.setText("第一步：开通资金托管账户，领取" + DisplayUtil.numberFormater(offer_experience_amount) + "元体验金。");
                        myExperienceFundHasNotUsedUsageRuleTwo.setText("第二步：使用体验金，年化收益" + DisplayUtil.shortDisplayRate(annualized_rate) + "%，投资当天开始计息。");
                        myExperienceFundHasNotUsedUsageRuleThree.setText("第三步：投资" + days_of_loan + "天后获得收益：" + DisplayUtil.numberFormater(myExperienceFundResponseBean.getExperience_interest()) + "元抵现券（可用于投资）。");
                        my_experience_fund_has_not_used_usage_instrument_content1.setText(
                                Html.fromHtml(myExperienceFundResponseBean.getEmproject().getTag_list_json().get(0).getValue()));
                    } else if ("expired".equals(status)) {
                        myExperienceFundHasNotUsedLayout.setVisibility(View.VISIBLE);
                        myExperienceFundHasUsedLayout.setVisibility(View.GONE);
                        myExperienceFundHasNotUsedBottomButton.setVisibility(View.GONE);
                        my_experience_fund_has_not_used_bottom_button_above_line.setVisibility(View.GONE);
                        myExperienceFundHasNotUsedFund.setText(DisplayUtil.getAssetTotalAmount(offer_experience_amount));
                        myExperienceFundHasNotUsedFund.setTextColor(Color.rgb(243, 132, 131));
                        myExperienceFundHasNotUsedExpectIncome.setText("（已失效）");
                        myExperienceFundHasNotUsedYield.setText(DisplayUtil.shortDisplayRate(annualized_rate)  + "%");
                        myExperienceFundHasNotUsedPeriod.setText(days_of_loan + "天");
                        myExperienceFundHasNotUsedRemainValidityDays.setText("已失效");
                        myExperienceFundHasNotUsedUsageRuleOne.setText("第一步：开通资金托管账户，领取" + DisplayUtil.numberFormater(offer_experience_amount) + "元体验金。");
                        myExperienceFundHasNotUsedUsageRuleTwo.setText("第二步：使用体验金，年化收益" + DisplayUtil.shortDisplayRate(annualized_rate)  + "%，投资当天开始计息。");
                        myExperienceFundHasNotUsedUsageRuleThree.setText("第三步：投资" + days_of_loan + "天后获得收益：" + DisplayUtil.numberFormater(myExperienceFundResponseBean.getExperience_interest()) + "元抵现券（可用于投资）。");
                        my_experience_fund_has_not_used_usage_instrument_content1.setText(
                                Html.fromHtml(myExperienceFundResponseBean.getEmproject().getTag_list_json().get(0).getValue()));
                    } else if ("login_invest_no_back".equals(status)) {
                        has_invest_experience_loan = true;
                        myExperienceFundHasUsedLayout.setVisibility(View.VISIBLE);
                        myExperienceFundHasNotUsedLayout.setVisibility(View.GONE);
                        reward = myExperienceFundResponseBean.getCoupon();
                        myExperienceFundHasUsedIncome.setText(DisplayUtil.getAssetTotalAmount(reward.getAmount()));
                        myExperienceFundHasUsedIncomeRightArrow.setVisibility(View.VISIBLE);
                        myExperienceFundHasUsedIncomeTitle.setText("预期收益(元)");
                        myExperienceFundHasUsedUseLimitTitle.setText("还款日");
                        // Only a non-null, non-empty repay time is cut to its first ten
                        // characters; otherwise the use-limit text keeps whatever it already
                        // showed.
                        if (myExperienceFundResponseBean.getRepay_time() != null && !"".equals(myExperienceFundResponseBean.getRepay_time())) {
                            myExperienceFundHasUsedUseLimit.setText(myExperienceFundResponseBean.getRepay_time().substring(0, 10));
                        }
                        myExperienceFundHasUsedValidityDeadlineTitle.setText("距还款还剩");
                        myExperienceFundHasUsedValidityDeadline.setText(myExperienceFundResponseBean.getRepay_days() + "天");
                        has_pay_back = false;
                        myExperienceFundHasUsedIncomeState.setVisibility(View.INVISIBLE);
                        myExperienceFundHasUsedMinInvestAmount.setText(myExperienceFundResponseBean.getPlatform_min_amount_text());
                        myExperienceFundHasUsedInvestPeriod.setText(myExperienceFundResponseBean.getPlatform_cycle_text());
                        myExperienceFundHasUsedYield.setText(myExperienceFundResponseBean.getPlatform_rate_text());
                    } else if ("login_invest_back".equals(status)) {
                        has_invest_experience_loan = true;
                        myExperienceFundHasUsedLayout.setVisibility(View.VISIBLE);
                        myExperienceFundHasNotUsedLayout.setVisibility(View.GONE);
                        reward = myExperienceFundResponseBean.getCoupon();
                        if ("CREATED".equals(reward.getStatus())) {
                            myExperienceFundHasUsedIncome.setText(DisplayUtil.getAssetTotalAmount(reward.getAmount()));
                            myExperienceFundHasUsedIncomeRightArrow.setVisibility(View.VISIBLE);
                            myExperienceFundHasUsedIncomeTitle.setText("预期收益(元)");
                            myExperienceFundHasUsedUseLimitTitle.setText("还款日");
                            // Unlike the not-repaid branch, the repay time here is shown whole
                            // rather than cut to ten characters.
                            myExperienceFundHasUsedUseLimit.setText(myExperienceFundResponseBean.getRepay_time());
                            myExperienceFundHasUsedValidityDeadlineTitle.setText("距还款还剩");
                            myExperienceFundHasUsedValidityDeadline.setText(myExperienceFundResponseBean.getRepay_days() + "天");
                            has_pay_back = false;
                            myExperienceFundHasUsedIncomeState.setVisibility(View.INVISIBLE);
                        } else if ("ACTIVE".equals(reward.getStatus())) {
                            myExperienceFundHasUsedIncome.setText(DisplayUtil.getAssetTotalAmount(reward.getAmount()));
                            myExperienceFundHasUsedIncomeRightArrow.setVisibility(View.VISIBLE);
                            myExperienceFundHasUsedIncomeTitle.setText("已收收益(元)");
                            myExperienceFundHasUsedUseLimitTitle.setText("使用限制");
                            myExperienceFundHasUsedUseLimit.setText(reward.getRule_display());
                            myExperienceFundHasUsedValidityDeadlineTitle.setText("有效期至");
                            myExperienceFundHasUsedValidityDeadline.setText(reward.getEnd_date());
                            has_pay_back = true;
                            myExperienceFundHasUsedIncomeState.setVisibility(View.INVISIBLE);
                        } else if ("USED".equals(reward.getStatus())) {
                            myExperienceFundHasUsedIncome.setText(DisplayUtil.getAssetTotalAmount(reward.getAmount()));
                            myExperienceFundHasUsedIncomeRightArrow.setVisibility(View.GONE);
                            myExperienceFundHasUsedIncomeTitle.setText("已收收益(元)");
                            myExperienceFundHasUsedIncomeState.setVisibility(View.VISIBLE);
                            myExperienceFundHasUsedIncomeState.setText("（已使用）");
                            myExperienceFundHasUsedDeadlineLayout.setVisibility(View.GONE);
                        } else {//已过期
                            myExperienceFundHasUsedIncome.setText(DisplayUtil.getAssetTotalAmount(reward.getAmount()));
                            myExperienceFundHasUsedIncomeRightArrow.setVisibility(View.GONE);
                            myExperienceFundHasUsedIncomeTitle.setText("已收收益(元)");
                            myExperienceFundHasUsedIncomeState.setVisibility(View.VISIBLE);
                            myExperienceFundHasUsedIncomeState.setText("（已过期）");
                            myExperienceFundHasUsedDeadlineLayout.setVisibility(View.GONE);
                        }
                        // The three platform texts are filled after the inner branch, so every
                        // coupon status gets them.
                        myExperienceFundHasUsedMinInvestAmount.setText(myExperienceFundResponseBean.getPlatform_min_amount_text());
                        myExperienceFundHasUsedInvestPeriod.setText(myExperienceFundResponseBean.getPlatform_cycle_text());
                        myExperienceFundHasUsedYield.setText(myExperienceFundResponseBean.getPlatform_rate_text());
                    }
                    // Runs for every error-free response, including a status that matched no
                    // branch, so the loading overlay is removed in each such case.
                    loadingDataProgressLayout.setVisibility(View.GONE);
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                } else {
                    // "stoken" opens the login screen without finishing this one; the overlay and
                    // its animation are left as they are.
                    if ("stoken".equals(myExperienceFundResponseBean.error.name)) {
                        Intent intent = new Intent(MyExperienceFundActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        if (animationDrawable != null && animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                        // Any other named error shows the failure pictures and a toast; the
                        // overlay stays, so a tap on it retries through click.
                        loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                        loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
                        ToastUtil.showToast(MyExperienceFundActivity.this, "网络异常，请稍后重试", false);
                    }
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                // Transport failures show the same failure pictures as a named error, but without
                // the toast.
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
            }
        }));
    }

    /**
     * 点击
     */
    @OnClick({R.id.my_experience_fund_has_not_used_popup_button, R.id.my_experience_fund_has_not_used_bottom_button,
            R.id.loading_data_progress_layout, R.id.my_experience_fund_has_used_income_layout,
            R.id.my_experience_fund_has_used_bottom_button, R.id.my_experience_fund_has_used_popup_button, R.id.back})
    void click(View view) {
        // Reread on every tap so the bottom button sees has_payment after the user has opened an
        // account on another screen.
        user = sessionService.getUser();
        // One intent per tap; the invest callback captures it and gives it a target only on
        // success.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                // When opened with FROM_WHERE "JPush", back first starts the launch page; finish
                // runs in both cases.
                if ("JPush".equals(from_where)) {
                    intent.setClass(this, LaunchPageActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.loading_data_progress_layout:
                getDataByNet();
                break;
            case R.id.my_experience_fund_has_not_used_popup_button:
                tips_title.setText("什么是体验金");
                // The amount comes from the last fetch and reads 0 if none has succeeded yet.
                tips_content.setText("体验金是示例金融为新用户准备的体验型理财产品，开通资金托管账户即可激活" + DisplayUtil.numberFormater(offer_experience_amount) + "元体验金，体验金不可提现，不可用于投资其他理财产品");
                tips_dialog.show();
                break;
            case R.id.my_experience_fund_has_not_used_bottom_button:
                // Once an invested status has been seen, this button does nothing at all.
                if (!has_invest_experience_loan) {
                    if (user.isHas_payment()) {//已开通资金托管账户
                        // Network state is checked before the loading dialog is shown, so an
                        // offline tap only gets a toast.
                        if (NetWorkUtil.isNetOn(this)) {
                            loadingText.setText("投资中，请稍后");
                            loadingDialog.show();
                            token = sessionService.getToken();
                            myAccountService.experienceInvest("android", token, OnResult.on(this, new OnResult.Success<MyExperienceInvestResponseBean>() {
                                        @Override
                                        public void success(final MyExperienceInvestResponseBean myExperienceInvestResponseBean, Response response) {
                                            // Dismissed before the result is examined, so every
                                            // success path closes the dialog.
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();
                                            }
                                            if (myExperienceInvestResponseBean.error == null) {
                                                // On success the loan cycle and the whole response
                                                // go to the success screen; this screen stays open
                                                // behind it and closes only through back, its own
                                                // buttons or the
                                                // EXPERIENCE_INVEST_SUCCESS_OTHER_LOAN event.
                                                intent.setClass(MyExperienceFundActivity.this, MyExperienceInvestSuccessActivity.class);
                                                intent.putExtra("DAYS_OF_LOAN", days_of_loan);
                                                intent.putExtra("EXPERIENCE_INVEST_RESULT", myExperienceInvestResponseBean);
                                                startActivity(intent);
                                            } else {
                                                // SESSIONINVALID is handed to ErrorUtil.tokenOut
                                                // together with the session service; any other named
                                                // error gets the generic toast.
                                                if ("SESSIONINVALID".equals(myExperienceInvestResponseBean.error.name)) {
                                                    ErrorUtil.tokenOut(myExperienceInvestResponseBean.error, MyExperienceFundActivity.this, sessionService);
                                                } else {
                                                    ToastUtil.showToast(MyExperienceFundActivity.this, "网络异常，请稍后重试", false);
                                                }
                                            }
                                        }
                                    }, new OnResult.Failure() {
                                        @Override
                                        public void failure(Context context, RetrofitError error) {
                                            // The dialog is closed and a connection toast shown;
                                            // no retry is scheduled, so the user has to tap again.
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                            }
                                            ToastUtil.showToast(MyExperienceFundActivity.this, "网络连接异常，请检查网络连接", false);
                                        }
                                    })
                            );
                        } else {
                            ToastUtil.showToast(MyExperienceFundActivity.this, "网络断开，请检查网络连接", false);
                        }
                    } else {//未开通资金托管账户
                        // Without a custody account, a user whose getStatue() is SET_PASSWORD goes
                        // to SinaIDCardConfirmActivity and every other user to
                        // FundTrusAccountOpen.
                        if ("SET_PASSWORD".equals(user.getStatue())) {
                            intent.setClass(this, SinaIDCardConfirmActivity.class);
                            startActivity(intent);
                        } else {
                            intent.setClass(this, FundTrusAccountOpen.class);
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.my_experience_fund_has_used_popup_button:
                tips_title.setText("体验金收益");
                // Reads the coupon of the last response, so this tip needs a completed fetch that
                // carried a coupon; its active-day count is appended as a number of days.
                tips_content.setText("体验金收益将以抵现券形式发放到您的个人账户（我的账户－我的奖励－抵现券），项目到期后即生效，有效期自发放之日起"
                + myExperienceFundResponseBean.getCoupon().getActive_day() + "天");
                tips_dialog.show();
                break;
            case R.id.my_experience_fund_has_used_income_layout:
                // has_invest_experience_loan guarantees reward was assigned, since both are set in
                // the same branches; a coupon in any status other than these three opens nothing.
                if (has_invest_experience_loan &&
                        ("ACTIVE".equals(reward.getStatus()) || "CREATED".equals(reward.getStatus()) || "USED".equals(reward.getStatus()))) {
                    intent.setClass(this, RepresentCashActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.my_experience_fund_has_used_bottom_button:
                // Posts the event before finishing so a subscriber elsewhere can react; this
                // activity's own handler does not match this event name.
                bus.post(new ObjectEvent("EXPERIENCE_FUND_OTHER_LOAN", null));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the back key. The default handling afterwards still finishes the screen
        // on back.
        if (keyCode == KeyEvent.KEYCODE_BACK && "JPush".equals(from_where)) {
            // A fresh intent is used here because this runs outside click.
            Intent intent = new Intent();
            intent.setClass(this, LaunchPageActivity.class);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {
        String event_name = objectEvent.getStr();
        if ("REFRESH_MY_EXPERIENCE".equals(event_name)) {
            getDataByNet();
        } else if ("EXPERIENCE_INVEST_SUCCESS_OTHER_LOAN".equals(event_name)) {
            finish();
        } else if ("FUND_ACCOUNT_OPEN_SUCCESS".equals(event_name)) {
            // Calls the fetch directly, so the loading animation is not restarted and the current
            // panel stays in view until the response replaces it.
            getMyExperienceFundInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is paired: onPageStart here with onPageEnd in onPause under the same page
        // name, each next to the matching session call.
        MobclickAgent.onPageStart("MyExperienceFundActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyExperienceFundActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loan_share_micro_msg://微信好友
                if (isWeixinAvilible(this)) {
                    if (myExperienceFundResponseBean != null) {
                        shareWebToWx(getResources().getString(R.string.site_url) + "/app-experience-guide",
                                "示例金融注册就送" + DisplayUtil.numberFormater(offer_experience_amount) + "元体验金，零门槛使用，收益全归你！",
                                "体验金投资周期"+days_of_loan + "天，年化收益" + DisplayUtil.shortDisplayRate(annualized_rate) + "%，投资当日立即计息！",
                                R.mipmap.ic_launcher, 0);
                        popupwindow.dismiss();
                        setBackgroundAlpha(false);
                    }
                } else {
                    ToastUtil.showToast(this, "未安装微信客户端", false);
                }
                break;
            case R.id.loan_share_friend_circle://朋友圈
                if (isWeixinAvilible(this)) {
                    if (myExperienceFundResponseBean != null) {
                        shareWebToWx(getResources().getString(R.string.site_url) + "/app-experience-guide",
                                "示例金融注册就送"+ DisplayUtil.numberFormater(offer_experience_amount) +"元体验金，零门槛使用，收益全归你！",
                                "体验金投资周期" + days_of_loan + "天，年化收益" + DisplayUtil.shortDisplayRate(annualized_rate) + "%，投资当日立即计息！",
                                R.mipmap.ic_launcher, 1);
                        popupwindow.dismiss();
                        setBackgroundAlpha(false);
                    }
                } else {
                    ToastUtil.showToast(this, "未安装微信客户端", false);
                }
                break;
            case R.id.loan_share_qq://qq好友
                // QQ sharing skips the installed-app check and only waits for the fetched data.
                if (myExperienceFundResponseBean != null) {
                    Bundle params = new Bundle();
                    params.putString("imageUrl", "https://m.demo-app.example/public/images/m/icon_64.png");
                    params.putString("appName", "示例金融");
                    params.putInt("req_type", 1);
                    params.putString("targetUrl",
                            getResources().getString(R.string.site_url) + "/app-experience-guide");
                    params.putString("title",
                            "示例金融注册就送"+ DisplayUtil.numberFormater(offer_experience_amount) + "元体验金，零门槛使用，收益全归你！");
                    params.putString("summary",
                            "体验金投资周期" + days_of_loan + "天，年化收益" + DisplayUtil.shortDisplayRate(annualized_rate) + "%，投资当日立即计息！");
                    // The popup is dismissed right away; the outcome arrives later through
                    // iUiListener.
                    doShareToQQ(params);
                    popupwindow.dismiss();
                    setBackgroundAlpha(false);
                }
                break;
            case R.id.cancel_share://取消分享
                // Cancel only closes the popup and hides the dim layer, which the dismiss listener
                // also does.
                popupwindow.dismiss();
                setBackgroundAlpha(false);
                break;
            default:
                break;
        }
    }

    /**
     * 分享到微信
     */
    private void shareWebToWx(String weburl, String title, String description, int pic_id, int icon_position) {
        // Builds a webpage message for the WeChat SDK: link, title, description and a thumbnail,
        // then sends it to the scene given by icon_position through the api registered in regToWx.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = weburl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The thumbnail is decoded from the resource id passed in and converted without any
        // scaling here.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), pic_id);
        msg.thumbData = WXUtil.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string is the current time in milliseconds, so two requests in the same
        // millisecond would share it.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = icon_position;
        api.sendReq(req);
    }

    /**
     * Shared by doShareToQQ and onActivityResult, so results that come back through this activity
     * reach the same toasts; a cancel shows nothing.
     */
    private IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtil.showToast(MyExperienceFundActivity.this, "分享成功", false);
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showToast(MyExperienceFundActivity.this, uiError.errorDetail, false);
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * 分享到QQ
     */
    private void doShareToQQ(final Bundle params) {
        // The share call is posted to the main thread's handler and runs on a later pass of its
        // loop, when mTencent is checked for null before use.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != mTencent) {
                    mTencent.shareToQQ(MyExperienceFundActivity.this, params, iUiListener);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every activity result to the Tencent SDK with the shared listener;
        // super.onActivityResult is not called.
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
    }

    /**
     * 判断微信是否可用
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
