/*
 * Shows the signed-in user's account amounts and a grid of account menu cells, and routes taps to
 * other screens. onCreateView binds views and injected services, and initData wires
 * pull-to-refresh and grid clicks. getDataByNet then either starts the loading animation and
 * requests data, or shows failure images when offline. getMyAccountData sends the session token to
 * MyAccountService: its success callback writes the amounts, rebuilds the grid list and reveals
 * the account scroll view, while its failure callback shows the failure images. The token field is
 * re-read from SessionService before most uses, and an empty token opens LoginActivity instead.
 * Posted ObjectEvents and showing the fragment again both trigger a reload.
 */
package com.dralanex.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dralanex.BaseFragment;
import com.dralanex.R;
import com.dralanex.RuiApplication;
import com.dralanex.adapter.MyAccountFragGridViewAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.Account;
import com.dralanex.bean.AccountResponse;
import com.dralanex.bean.Asset;
import com.dralanex.bean.BankCardBean;
import com.dralanex.bean.MyAccountFragItemBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.RewardBean;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;
import com.dralanex.ui.InvestmentRecordActivity;
import com.dralanex.ui.InviteFriendActivity;
import com.dralanex.ui.LoginActivity;
import com.dralanex.ui.MyAccountActivity;
import com.dralanex.ui.MyAwardActivity;
import com.dralanex.ui.MyBankCardActivity;
import com.dralanex.ui.MyExperienceFundActivity;
import com.dralanex.ui.RechargeActivity;
import com.dralanex.ui.TradeDetailsActivity;
import com.dralanex.ui.WithdrawActivity;
import com.dralanex.util.CustomGridView;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.NetWorkUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The fragment is itself the grid's item listener, set in initData.
 */
public class MyAccountFrag extends BaseFragment implements AdapterView.OnItemClickListener {
    public static final String TAG = "MyAccountFrag";

    /**
     * Request code used when launching the login screen in gotoLoginActivity.
     */
    public static final int REQUEST_CODE = 1000; // requestCode
    public static final int RESULT_CODE = 1001; // resultCode


    /**
     * Each grid item carries one of these as its list id, and onItemClick switches on it. DEFAULT
     * marks blank cells that do nothing when tapped.
     */
    public static final int DEFAULT = 0;//GridView点击监听条目的值，默认值
    public static final int TRADE_DETAIL = 1;//GridView点击监听条目的值，交易明细
    public static final int INVEST_RECORD = 2; //GridView点击监听条目的值，投资记录
    public static final int MY_BANK_CARD = 3; //GridView点击监听条目的值，我的银行卡
    public static final int MY_REWARD = 4; //GridView点击监听条目的值，我的奖励
    public static final int MY_EXPERIENCE_FUND = 5; //GridView点击监听条目的值，我的体验金
    public static final int SHARE = 6;//GridView点击监听条目的值，分享


    //总资产
    @InjectView(R.id.my_account_my_asset)
    TextView my_account_my_asset;

    //gridview
    @InjectView(R.id.my_account_frag_gridview)
    CustomGridView my_account_frag_gridview;

    //动画
    @InjectView(R.id.loading_data_progress)
    ImageView loading_data_progress;

    @InjectView(R.id.my_account_accumulate_interest)
        //累计利息
    TextView my_account_accumulate_interest;
    //待收利息
    @InjectView(R.id.my_account_receivable_interest)
    TextView my_account_receivable_interest;
    //可用金额
    @InjectView(R.id.my_account_available_money)
    TextView my_account_available_money;
    /**
     * Pull-to-refresh wrapper around the account figures. Pulling calls getMyAccountData, and a
     * successful response sets it visible.
     */
    @InjectView(R.id.my_account_layout)
    PullToRefreshScrollView my_account_layout;

    //刷新的FrameLayout
    @InjectView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;

    //刷新文字
    @InjectView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;


    /**
     * Filled by App.cmpt(...).inject in onCreateView, so these are null until then.
     */
    @Inject
    MyAccountService accountService;
    @Inject
    SessionService sessionService;

    @InjectView(R.id.my_account_fragment_layout)
    FrameLayout my_account_fragment_layout;

    //总资产
    private double balance_total;
    //可用金额
    private double available_money;
    //冻结金额
    private double frozen_money;
    //待收利息
    private double receivable_interest;
    //待收本金
    private double receivable_principal;
    //累计收益
    private double accumulate_interest;

    //判断操作动画是否在执行
    private AnimationDrawable animationDrawable;
    private SharedPreferences sp;
    /**
     * Cached session token. Most methods re-read it from sessionService, but onItemClick uses
     * whatever was stored last.
     */
    private String token;

    /**
     * Parts of the last successful response. Opening the asset details needs all three to be
     * non-null.
     */
    private Account account;
    private Asset asset;
    private RewardBean reward;
    /**
     * Null until the first successful response, which onItemClick checks before indexing it.
     */
    private ArrayList<MyAccountFragItemBean> dataList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.my_account_frag, container, false);
        // View binding must come before initData, which sets listeners on the bound
        // pull-to-refresh view and grid.
        ButterKnife.inject(this, v);

        // Fills the @Inject services. This must also precede initData and getDataByNet, both of
        // which reach sessionService.
        App.cmpt(getActivity()).inject(this);


        ((RuiApplication) getActivity().getApplication()).setIsShowAccountOrSetting(true);

        // initData sets the refresh and grid listeners before getDataByNet may start the first
        // request.
        initData();


        getDataByNet();


        Log.v(TAG, "onCreateView==hasToken==" + !TextUtils.isEmpty(token));
        return v;
    }


    //初始化数据
    private void initData() {
        // Read here so that the login check below and the log line in onCreateView see the current
        // token.
        token = sessionService.getToken();

        // A missing token opens login (here when offline, otherwise from getDataByNet) without
        // returning early; the refresh listener and the grid click listener are still set.
        if ((token == null || "".equals(token)) && !NetWorkUtil.isNetOn(getActivity())) {
            gotoLoginActivity();
        }


        // index_title_layout is in the host activity's layout. This screen hides it while shown,
        // and onHiddenChanged shows it again when the fragment is hidden.
        getActivity().findViewById(R.id.index_title_layout).setVisibility(View.GONE);

        //重新加载
        my_account_layout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getMyAccountData();
            }
        });

        sp = getActivity().getSharedPreferences("dralanex", Context.MODE_PRIVATE);
        my_account_frag_gridview.setOnItemClickListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //有网络时加载数据，没有网络时显示加载失败
    private void getDataByNet() {
        // Online, this shows and runs the loading animation, then requests data. Offline, it stops
        // any running animation and shows the failure images; tapping the loading layout calls
        // this method again through onClick.
        if (NetWorkUtil.isNetOn(getActivity())) {
            //设置图片
            loading_data_progress.setImageResource(R.drawable.loading_animation);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            //转为AnimationDrawable对象
            animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
            //执行
            animationDrawable.start();
            //获取数据

            getMyAccountData();
        } else {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            loading_data_progress.clearAnimation();
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    /**
     * Runs when the fragment is shown or hidden. When shown with a token it reloads the data, and
     * when shown without one it opens login. When hidden it restores the activity title bar.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        ((RuiApplication) getActivity().getApplication()).setIsShowAccountOrSetting(true);


        token = sessionService.getToken();

        Log.v(TAG, "onHiddenChanged==hasToken==" + !TextUtils.isEmpty(token));
        if (hidden) {
            getActivity().findViewById(R.id.index_title_layout).setVisibility(View.VISIBLE);
        } else {
            getActivity().findViewById(R.id.index_title_layout).setVisibility(View.GONE);

            if (token != null && !"".equals(token)) {
                getMyAccountData();
            } else {
                gotoLoginActivity();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * One handler serves four views, told apart by id. With no token, every click, including the
     * retry layout, opens login instead.
     */
    @OnClick({R.id.loading_data_progress_layout, R.id.my_account_my_asset_layout, R.id.my_account_withdraw_button, R.id.my_account_recharge_button})
    void onClick(View v) {
        int i = v.getId();

        // A single Intent is filled by whichever case runs; cases that start no activity leave it
        // unused.
        Intent intent = new Intent();


        token = sessionService.getToken();

        if (TextUtils.isEmpty(token)) {
            gotoLoginActivity();
        } else {

            switch (i) {
                //重新加载
                case R.id.loading_data_progress_layout:
                    getDataByNet();
                    break;
                //我的资产
                case R.id.my_account_my_asset_layout:
                    // Returns silently until a successful response has set account, asset and
                    // reward, so a response without a reward leaves this entry inactive.
                    if (account == null || asset == null || reward == null) {
                        return;
                    } else {
                        intent.putExtra("MyAccountBean", account);
                        intent.putExtra("MY_ASSET", asset);
                        intent.putExtra("REWARD", reward);


                        intent.setClass(getActivity(), MyAccountActivity.class);
                        startActivity(intent);
                    }
                    break;

                //提现
                case R.id.my_account_withdraw_button:
                    intent.setClass(getActivity(), WithdrawActivity.class);
                    startActivity(intent);
                    break;
                //充值
                case R.id.my_account_recharge_button:
                    intent.setClass(getActivity(), RechargeActivity.class);
                    startActivity(intent);
                    break;

            }
        }

    }


    /**
     * Launches the login screen for a result under REQUEST_CODE and tells it the request came from
     * this fragment. getEventBus reloads the data when a LOGIN_SUCCESS event arrives.
     */
    private void gotoLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), LoginActivity.class);
        intent.putExtra("FROM_WHERE", "MyAccountFrag");
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 我的账户界面的数据
     */
    private void getMyAccountData() {

        // Re-read so that a login or logout since the last call is seen. Without a token, no
        // request is sent.
        token = sessionService.getToken();

        if (TextUtils.isEmpty(token)) {
            gotoLoginActivity();
            return;
        }

        // Both callbacks run after the request returns and write to the bound views and the cached
        // fields.
        accountService.account(token, OnResult.on(getActivity(), new OnResult.Success<AccountResponse>() {
            @Override
            public void success(AccountResponse accountResponse, Response response) {
                // A null error means a normal response. An error named stoken opens login. Any
                // other error changes nothing on screen except ending a pull-to-refresh.
                if (accountResponse.error == null) {

                    // The card only decides whether the bank card cell is added to the grid.
                    BankCardBean card = accountResponse.getCard();
                    account = accountResponse.getAccount();
                    asset = accountResponse.getAsset();
                    reward = accountResponse.getReward();

                    // A fresh list is built for each response, so cells from an earlier response
                    // do not pile up.
                    dataList = new ArrayList<MyAccountFragItemBean>();


                    //可用金额
                    if (account != null) {

                        balance_total = account.getBalance();
                        available_money = account.getAvailable();
                        frozen_money = account.getFrozen();

                        my_account_available_money.setText(DisplayUtil.getAssetTotalAmount(available_money));
                    }

                    //接收
                    if (asset != null) {


                        // The accumulated figure is received interest plus due-in interest, summed
                        // as BigDecimal and rounded half up to two places. For example, 10.5
                        // received and 2.25 due-in pass 12.75 to getAssetTotalAmount.
                        receivable_interest = asset.getDuein_interest();
                        receivable_principal = asset.getDuein_principal();
                        accumulate_interest = asset.getReceived_interest();

                        //累计收益 receivable_interest accumulate_interest
                        my_account_accumulate_interest.setText(DisplayUtil.getAssetTotalAmount(new BigDecimal(receivable_interest).add(new BigDecimal(accumulate_interest)).setScale(2, RoundingMode.HALF_UP).doubleValue()));


                        my_account_receivable_interest.setText(DisplayUtil.getAssetTotalAmount(receivable_interest));
                    }


                    // The total needs both parts; otherwise it shows zero rather than a partial
                    // sum.
                    if (account != null && asset != null) {

                        if (reward == null) {

                            // Total = balance + due-in interest + due-in principal, rounded half
                            // up to two places. For example, 1000 + 12.5 + 500 passes 1512.5 to
                            // getAssetTotalAmount.
                            my_account_my_asset.setText(DisplayUtil.getAssetTotalAmount(new BigDecimal(balance_total).add(new BigDecimal(receivable_interest).add(new BigDecimal(receivable_principal))).setScale(2, RoundingMode.HALF_UP).doubleValue()));
                        } else {
                            // This is the same sum plus the reward amount; with a reward of 20,
                            // the example above becomes 1532.5.
                            my_account_my_asset.setText(DisplayUtil.getAssetTotalAmount(new BigDecimal(balance_total).add(new BigDecimal(receivable_interest).add(new BigDecimal(receivable_principal))).add(new BigDecimal(reward.getAmount())).setScale(2, RoundingMode.HALF_UP).doubleValue()));
                        }
                    } else {

                        my_account_my_asset.setText(DisplayUtil.getAssetTotalAmount(new BigDecimal(0).setScale(2, RoundingMode.HALF_UP).doubleValue()));
                    }


                    //GridView
                    MyAccountFragItemBean investmentRecord = new MyAccountFragItemBean(R.mipmap.investment_record, "投资记录", INVEST_RECORD);
                    // Cell order is investment record, trade details, bank card only if a card
                    // exists, rewards, experience fund only if the response allows it, then the
                    // share cell.
                    MyAccountFragItemBean tradeDetail = new MyAccountFragItemBean(R.mipmap.deal_particulars, "交易明细", TRADE_DETAIL);
                    MyAccountFragItemBean my_bank_card = new MyAccountFragItemBean(R.mipmap.my_bank_card, "我的银行卡", MY_BANK_CARD);
                    MyAccountFragItemBean my_redEnvelopeBean = new MyAccountFragItemBean(R.mipmap.my_award, "我的奖励", MY_REWARD);
                    MyAccountFragItemBean my_experience_fund = new MyAccountFragItemBean(R.mipmap.my_experience_fund, "我的体验金", MY_EXPERIENCE_FUND);
                    MyAccountFragItemBean init = new MyAccountFragItemBean(DEFAULT, "", DEFAULT);//默认值
                    // share is built with DEFAULT, so it appears as an inactive blank cell like
                    // the fillers.
                    MyAccountFragItemBean share = new MyAccountFragItemBean(DEFAULT, "", DEFAULT);//默认值

                    dataList.add(investmentRecord);
                    dataList.add(tradeDetail);

                    if (card != null) {
                        dataList.add(my_bank_card);
                    }

                    dataList.add(my_redEnvelopeBean);


                    //体验金显示
                    if (accountResponse.isShowExperienceMenu()) {
                        dataList.add(my_experience_fund);

                    }
                    dataList.add(share);

                    // Size is read before padding so that the loop bound does not move as fillers
                    // are added.
                    int currentDataListSize = dataList.size();

                    //补足6个条目
                    for (int i = 0; i < 6 - currentDataListSize; i++) {
                        // Pads the grid to six cells. With neither optional cell there are 4 items
                        // and 2 fillers; with both there are 6 items and no fillers. One filler
                        // object is added repeatedly.
                        dataList.add(init);
                    }

                    // A new adapter replaces the old one, so grid positions match the new dataList
                    // indexes that onItemClick reads.
                    MyAccountFragGridViewAdapter myAccountFragGridViewAdapter = new MyAccountFragGridViewAdapter(getActivity(), dataList);
                    my_account_frag_gridview.setAdapter(myAccountFragGridViewAdapter);

                    //loading隐藏
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }


                    // Hidden only on success. The failure path leaves this layout as it is, so a
                    // visible layout can still be tapped to retry.
                    loading_data_progress_layout.setVisibility(View.GONE);//重新加载按钮
                    my_account_layout.setVisibility(View.VISIBLE);//账户数据ScrollView


                } else if ("stoken".equals(accountResponse.error.name)) {

                    gotoLoginActivity();
                }
                // Call onRefreshComplete when the list has been refreshed.
                if (my_account_layout.isRefreshing()) {
                    my_account_layout.onRefreshComplete();
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {

                // Ends a pull-to-refresh so the spinner does not hang, then swaps in the failure
                // images. The loading layout's visibility is not changed here.
                if (my_account_layout.isRefreshing()) {
                    my_account_layout.onRefreshComplete();
                }


                //失败隐藏loading
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }

                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
            }
        }));
    }


    /**
     * Otto calls this for each ObjectEvent posted on a bus this fragment is registered with. Every
     * listed string except LOGIN_SUCCESS reloads the account data, and unknown strings are
     * ignored.
     */
    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {

        String str = objectEvent.getStr();
        objectEvent.getObj();

        ((RuiApplication) getActivity().getApplication()).setIsShowAccountOrSetting(true);

        if ("INVEST_RESULT_ACTIVITY_TO_INVEST_RECORD".equals(str)) {
            getMyAccountData();

        } else if ("RECHARGE_SUCCESS".equals(str)) {
            //刷新我的账户界面数据
            getMyAccountData();

        } else if ("WITHDRAW_SUCCESS".equals(str)) {
            //刷新我的账户界面数据
            getMyAccountData();

        } else if ("RECHARGE_BY_JDPAY_SUCCESS".equals(str)) {
            Log.v(TAG, "RECHARGE_BY_JDPAY_SUCCESS-====");
            //刷新我的账户界面数据
            getMyAccountData();

        } else if ("FUND_ACCOUNT_OPEN_SUCCESS".equals(str)) {
            //刷新我的账户界面数据
            getMyAccountData();

        } else if ("LOGIN_SUCCESS".equals(str)) {
            // After login the token is re-read. If it is still empty, only the animation is
            // stopped; otherwise the data reloads.
            token = sessionService.getToken();

            Log.v(TAG, "hasToken ==== --- " + !TextUtils.isEmpty(token));
            if (token == null || "".equals(token)) {

                //关闭重新加载
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();

                }
            } else {
                getMyAccountData();
            }
        } else if ("RechargeSuccess".equals(str)) {
            //刷新我的账户界面数据
            getMyAccountData();

        } else if ("RECHARGE_WEB_BACK".equals(str)) {
            //刷新我的账户界面数据
            getMyAccountData();
        } else if ("WITHDRAW_WEB_BACK".equals(str)) {
            //刷新我的账户界面数据
            getMyAccountData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng pairs page start and end by name, and TAG holds the same value as the literal in
        // onPause.
        MobclickAgent.onPageStart(TAG); //统计页面

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyAccountFrag");
    }


    /**
     * Guards against taps before the first successful response has filled dataList.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dataList == null || dataList.size() == 0) {

            return;
        }

        // Uses the cached token without re-reading it from sessionService.
        if (TextUtils.isEmpty(token)) {
            gotoLoginActivity();
        } else {


            // position indexes dataList directly, which lines up because the adapter was built
            // from this same list.
            MyAccountFragItemBean myAccountFragItemBean = dataList.get(position);
            Intent intent = new Intent();

            switch (myAccountFragItemBean.getAccountListId()) {
                // Filler and blank cells do nothing.
                case DEFAULT:
                    return;
                case TRADE_DETAIL:
                    intent.setClass(getActivity(), TradeDetailsActivity.class);
                    startActivity(intent);
                    break;

                case INVEST_RECORD:
                    intent.setClass(getActivity(), InvestmentRecordActivity.class);
                    startActivity(intent);
                    break;

                case MY_BANK_CARD:
                    intent.setClass(getActivity(), MyBankCardActivity.class);
                    startActivity(intent);
                    break;

                case MY_REWARD:
                    intent.setClass(getActivity(), MyAwardActivity.class);
                    startActivity(intent);
                    break;
                case MY_EXPERIENCE_FUND:
                    intent.setClass(getActivity(), MyExperienceFundActivity.class);
                    startActivity(intent);
                    break;

                case SHARE:
                    intent.setClass(getActivity(), InviteFriendActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }
}
