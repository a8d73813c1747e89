/*
 * Home screen fragment that shows a swipeable pager of loans with a dot indicator, an action
 * button whose label follows the selected loan's status, and a rotating banner strip. onCreateView
 * binds views and injected services, and initData prepares the lists and the pager's page
 * listener. getDataByNet then checks connectivity, starts a loading animation and fires the
 * home-data and experience-amount requests. getHomeData is the shared refresh path for
 * pull-to-refresh, re-showing, bus events and the adapter's update callback; its success handler
 * rebuilds the loan list, dots, pager adapter and banners. loans, currentLoan and mPosition are
 * shared by the page listener, the button and that handler.
 */
package com.dralanex.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dralanex.BaseFragment;
import com.dralanex.R;
import com.dralanex.RuiApplication;
import com.dralanex.adapter.ImagePagerAdapter;
import com.dralanex.adapter.IndexPagerAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.BannerBean;
import com.dralanex.bean.HomeDataBean;
import com.dralanex.bean.LoansBean;
import com.dralanex.bean.MyExperienceAmountBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.HomeService;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;
import com.dralanex.ui.InvestActivity;
import com.dralanex.ui.LoanDetailsActivity;
import com.dralanex.ui.LoginActivity;
import com.dralanex.util.DensityUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.widgets.CircleFlowIndicator;
import com.dralanex.widgets.ViewFlow;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * class_name：IndexFrag
 * class_description：首页,投资列表
 */
public class IndexFrag extends BaseFragment implements IndexPagerAdapter.UpdateDataCallBack{

    //底部的点
    @InjectView(R.id.index_bottom_indicate_point)
    RadioGroup index_bottom_indicate_point;

    /**
     * Pager over loans; its page listener maps pager positions back to indexes in loans.
     */
    @InjectView(R.id.index_loan_view_pager)
    ViewPager index_loan_view_pager;

    @InjectView(R.id.loan_button)
    TextView loan_button;

    /**
     *主页的内容页面
     */
    @InjectView(R.id.index_frag_content_layout)
    View index_frag_content_layout;

    /**
     * Overlay shown while loading and after a failure; tapping it retries through click.
     */
    @InjectView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;

    @InjectView(R.id.loading_data_progress)
    ImageView loading_data_progress;

    /**
     * Holds an image rather than text, swapped between the loading and failure pictures.
     */
    @InjectView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;

    /**
     * Frame animation taken from loading_data_progress; it stays null until the first connected
     * load, so every stop is null-checked.
     */
    private AnimationDrawable animationDrawable;
    /**
     *  滑动界面
     */
    @InjectView(R.id.viewflow)
    ViewFlow mViewFlow;

    @InjectView(R.id.index_scrollView)
    PullToRefreshScrollView scrollView;

    private final static String TAG = "IndexFrag===";

    /**
     * Replaced by a new instance on each successful load with loans.
     */
    private  IndexPagerAdapter  adapter;

    /**
     * Pager item showing the first loan when there are more than two loans, with item 0 used as
     * the page the listener wraps from.
     */
    private static final int FIRST_ITEM_INDEX = 1;

    private User user;

    /**
     * Cached session token; it is re-read from sessionService before requests and before the
     * button decides on login.
     */
    private String token;

    private SharedPreferences sp;

    private boolean  isFirstLoading =true;

    @Inject SessionService sessionService;

    @Inject HomeService home;

    @Inject
    MyAccountService myAccountService;

    //顶部的轮播图
    @InjectView(R.id.viewflowindic)
    CircleFlowIndicator mFlowIndicator;

    /**
     * Banner index advanced by moveNext on each timer tick, kept within the bounds of banners.
     */
    private int mCurrPos;

    //投资列表的数据
    private  ArrayList<LoansBean>  loans ;

    private   ArrayList<Integer> imageViews;

    /**
     * Starts with three empty placeholders and is replaced only when the server sends a non-empty
     * banner list.
     */
    private ArrayList<BannerBean> banners;
    /**
     * Index into loans of the selected page, derived from the pager position.
     */
    private int mPosition;
    /**
     * Loan the action button acts on; null until the first load or page selection.
     */
    private LoansBean currentLoan;
    private String registrationId;

    private ArrayList<String> images = new ArrayList<>();

    /**
     * At most one timer is live: initRollNotice cancels the previous one before creating another,
     * and onDestroy cancels and clears it.
     */
    private Timer rollTimer;

    ArrayList<String> imageUrls = new ArrayList<>();

    private View imageviewParent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.index_frag,container,false);
        ButterKnife.inject(this,view);

        // Injection supplies sessionService, home and myAccountService, which initData and
        // getDataByNet read, so it must run before both.
        App.cmpt(getActivity()).inject(this);
        ((RuiApplication)getActivity().getApplication()).setIsShowAccountOrSetting(false);
        initData();
        getDataByNet();
        return view;
    }

    /**
     * Offline, no request is made: the animation is stopped and the failure pictures shown, and
     * the overlay stays so a tap can call this again. Online, the refresh and button listeners are
     * attached here, so they exist only after a connected attempt.
     */
    private void getDataByNet() {
        if(NetWorkUtil.isNetOn(getActivity())){
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            loading_data_progress.setImageResource(R.drawable.loading_animation);
            // The cast assumes the loading_animation resource is a frame animation; its instance
            // is kept so later callbacks can stop it.
            animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
            animationDrawable.start();
            getHomeData();
            getExperienceAmount();
            setListener(scrollView);
        }else {
            if(animationDrawable!=null&&animationDrawable.isRunning()){
                animationDrawable.stop();
            }
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    /**
     * Sets up state before any data arrives: empty loans, three placeholder banners, the
     * preferences handle, the token and the page listener that reads loans on every page change.
     */
    private void initData(){
        scrollView.getRefreshableView().
                requestChildFocus(index_frag_content_layout, null);
        loans=new ArrayList<LoansBean>();
        banners=new ArrayList<BannerBean>();
        banners.add(new BannerBean());
        banners.add(new BannerBean());
        banners.add(new BannerBean());
        registrationId = JPushInterface.getRegistrationID(getActivity());
        Log.v(TAG, "registrationId=" + registrationId);
        sp=getActivity().getSharedPreferences("dralanex", Context.MODE_PRIVATE);
        token=sessionService.getToken();
        index_loan_view_pager.setCurrentItem(FIRST_ITEM_INDEX);
        index_loan_view_pager.setPageMargin(20);
        adapter=new IndexPagerAdapter(loans, getActivity());
        index_loan_view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // With more than two loans positions are treated as shifted by one, with an extra
                // item at each end. For 4 loans, item 0 jumps without animation to item 4 and
                // selects loan 3, item 5 jumps to item 1 and loan 0, and item 2 selects loan 1.
                // With one or two loans the position is the loan index.
                if (loans.size() > 2) {
                    if (position == 0) {
                        index_loan_view_pager.setCurrentItem(loans.size(), false);
                        mPosition = loans.size() - 1;
                    } else if (position == loans.size() + 1) {
                        index_loan_view_pager.setCurrentItem(1, false);
                        mPosition = 0;
                    } else {
                        mPosition = position - 1;
                    }
                }else {
                    mPosition = position;
                }
                currentLoan = loans.get(mPosition);
                setButtonStatus();
                // A single loan gets no dots, so there is no child to check; otherwise the dot at
                // mPosition is marked.
                if(loans.size()!=1){
                    ((RadioButton)(index_bottom_indicate_point.getChildAt(mPosition))).setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * CAN_INVEST gets the filled background with white text; REPAY, FINISH, WAIT_INVEST_FINISH and
     * PRE_RELEASE get the outlined background with orange text. Any other status leaves the button
     * as it was last set.
     */
    private void setButtonStatus() {
        if(currentLoan!=null) {
            if ("REPAY".equals(currentLoan.getStatus())) {
                loan_button.setText("查看详情");
                loan_button.setBackgroundResource(R.drawable.orange_red_edge_with_circle_corner_bg);
                loan_button.setTextColor(Color.rgb(255, 114, 19));
            } else if ("FINISH".equals(currentLoan.getStatus())) {
                loan_button.setText("查看详情");
                loan_button.setBackgroundResource(R.drawable.orange_red_edge_with_circle_corner_bg);
                loan_button.setTextColor(Color.rgb(255, 114, 19));
            } else if ("CAN_INVEST".equals(currentLoan.getStatus())) {
                loan_button.setText("立即投资");
                loan_button.setBackgroundResource(R.drawable.orange_red_bg_with_circle_corner_bg);
                loan_button.setTextColor(Color.WHITE);
            } else if ("WAIT_INVEST_FINISH".equals(currentLoan.getStatus())) {
                loan_button.setText("查看详情");
                loan_button.setBackgroundResource(R.drawable.orange_red_edge_with_circle_corner_bg);
                loan_button.setTextColor(Color.rgb(255, 114, 19));
            } else if ("PRE_RELEASE".equals(currentLoan.getStatus())) {
                loan_button.setText("查看详情");
                loan_button.setBackgroundResource(R.drawable.orange_red_edge_with_circle_corner_bg);
                loan_button.setTextColor(Color.rgb(255, 114, 19));
            }
        }
    }

    /**
     * Builds a new looping banner adapter on each call, with a side buffer equal to the banner
     * count and auto flow every 4500 ms. The start selection is count × 1000, e.g. 3000 for three
     * banners, a multiple of the count far from position zero.
     */
    private void initBanner(ArrayList<BannerBean> bannerBeans) {
        Log.v("IndexFragment", "======");
        mViewFlow.setAdapter(new ImagePagerAdapter(getActivity(), bannerBeans,sessionService)
                .setInfiniteLoop(true));
        mViewFlow.setmSideBuffer(bannerBeans.size());
        mViewFlow.setFlowIndicator(mFlowIndicator);
        mViewFlow.setTimeSpan(4500);
        mViewFlow.setSelection(bannerBeans.size() * 1000);
    }

    private void moveNext() {
        setView(mCurrPos, mCurrPos + 1);
    }

    /**
     * Keeps next within 0..banners.size()-1: with three banners, 2 to 3 becomes 0 and 0 to -1
     * becomes 2; equal values are stored unchanged.
     */
    private void setView(int curr, int next) {
        if (curr < next) {
            if (next > banners.size() - 1) {
                next = 0;
            }
        } else if (curr > next) {
            if (next < 0) {
                next = banners.size() - 1;
            }
        }
        mCurrPos = next;
    }

    /**
     * Schedules moveNext at once and then every 4000 ms on a new Timer each call, cancelling the
     * previous one. The work runs on the UI thread.
     */
    private void initRollNotice() {
        // Starts the ViewFlow's own auto flow in addition to the index timer scheduled below.
        mViewFlow.startAutoFlowTimer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's background thread; getActivity is null once the
                // fragment is detached, so ticks after that do nothing, and moveNext is posted to
                // the UI thread.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            moveNext();
                            Log.d("Task", "下一个");
                        }
                    });
                }
            }
        };
        if (rollTimer != null) {
            rollTimer.cancel();
        }
        rollTimer = new Timer();
        rollTimer.schedule(task, 0, 4000);
    }


    /**
     * Runs when a transaction shows or hides this fragment; the token is refreshed either way, and
     * the home data is reloaded each time it becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        token=sessionService.getToken();
        ((RuiApplication)getActivity()
                .getApplication()).setIsShowAccountOrSetting(false);
        Log.v(TAG, "hidden="+hidden);
       if(!hidden){
           isFirstLoading=false;
           getHomeData();
       }
    }

    /**
     * Each connected getDataByNet calls this again, setting both listeners anew.
     */
    private void setListener(final PullToRefreshScrollView scrollView){

        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                        getHomeData();
            }
        });

        loan_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an investable loan leads to investing, and that needs a token; without one
                // the login screen opens instead. Any other status opens the details screen with
                // the loan id, and with no loan yet a tap does nothing.
                if(currentLoan!=null&&"CAN_INVEST".equals(currentLoan.getStatus())){
                    Intent intent=new Intent();
                    // Re-read because a login may have happened since the token was cached.
                    token=sessionService.getToken();
                    if(TextUtils.isEmpty(token)){
                        intent.setClass(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }else{
                        intent.setClass(getActivity(), InvestActivity.class);
                        intent.putExtra("LOAN_ID", currentLoan.getId());
                        startActivity(intent);
                    }
                }else if(currentLoan!=null){
                    Intent intent=new Intent(getActivity(), LoanDetailsActivity.class);
                    intent.putExtra("LOAN_ID", currentLoan.getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Reloads home data on the invest success and failure, refresh, login and offline events; the
     * login event first refreshes the cached token and user. REGISTER_SUCCESS_FUND_OPEN only
     * clears isFirstLoading, and other names are ignored.
     */
    @Subscribe
    public void getEventBus(ObjectEvent objectEvent){
        String eventName=objectEvent.getStr();
        objectEvent.getObj();
        if("INVEST_ACTIVITY_INVEST_SUCCESS".equals(eventName)){
            getHomeData();
        }else if("INVEST_ACTIVITY_INVEST_FAILURE".equals(eventName)){
            getHomeData();
        }else if("refresh_index".equals(eventName)){
            getHomeData();
        }else if("NEWS_GUIDE_USER_LOGIN".equals(eventName)){
            token=sessionService.getToken();
            user=sessionService.getUser();
            getHomeData();
        }else if("OFFLINE".equals(eventName)){
            getHomeData();
        }else if ("REGISTER_SUCCESS_FUND_OPEN".equals(eventName) ) {
            isFirstLoading = false;
        }
    }

    /**
     * Retry entry for the loading overlay: reruns the connectivity check and the whole load.
     */
    @OnClick({R.id.loading_data_progress_layout})
    void click(View view){
        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.loading_data_progress_layout:
                getDataByNet();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Asynchronous; results arrive through OnResult bound to the activity, and the token sent is
     * read fresh from the session.
     */
    void getHomeData() {
        token=sessionService.getToken();
        user=sessionService.getUser();
        home.getHomeData("android", token, OnResult.on(getActivity(), new OnResult.Success<HomeDataBean>() {
            @Override
            public void success(HomeDataBean homeDataBean, Response response) {
                if(animationDrawable!=null&&animationDrawable.isRunning()){
                    animationDrawable.stop();
                }
                // A response carrying an error is treated as an invalid session: the saved token
                // and user are cleared, the content hidden and the failure overlay shown.
                if(homeDataBean.error!=null){
                    token="";
                    sessionService.saveTokenAndUser(token, null);
                    index_frag_content_layout.setVisibility(View.GONE);
                    loading_data_progress_layout.setVisibility(View.VISIBLE);
                    loading_data_progress.clearAnimation();
                    loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                    loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                }else{
                ArrayList<LoansBean> loansBeans=homeDataBean.getList();
                // A missing or empty loan list keeps the previous loans, dots and adapter, yet the
                // overlay is still hidden below.
                if(loansBeans!=null&&loansBeans.size()!=0){
                    loans.clear();
                    loans.addAll(loansBeans);
                    // Dots are rebuilt from scratch so there is one per loan, and none for a
                    // single loan.
                    if(index_bottom_indicate_point.getChildCount()!=0){
                        index_bottom_indicate_point.removeAllViews();
                    }
                    // Selection returns to the first loan on every reload.
                    mPosition = 0;
                    currentLoan = loans.get(mPosition);
                    setButtonStatus();
                    if(loans.size()==1){
                        index_bottom_indicate_point.setVisibility(View.INVISIBLE);
                    }else{
                        index_bottom_indicate_point.setVisibility(View.VISIBLE);
                        for (int i = 0; i < loans.size(); i++) {
                            RadioButton rb = new RadioButton(getActivity());
                            rb.setBackgroundDrawable(null);
                            rb.setButtonDrawable(R.drawable.index_banner_dot_bg);
                            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                                    RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(DensityUtil.dip2px(getActivity(), 5), 0, DensityUtil.dip2px(getActivity(), 5), 0);
                            rb.setLayoutParams(layoutParams);
                            index_bottom_indicate_point.addView(rb);
                        }
                    }
                    // A new adapter is set on each load so the pager shows the new list.
                    adapter=new IndexPagerAdapter(loans, getActivity());
                    index_loan_view_pager.setAdapter(adapter);
                    // More than two loans start at item 1, leaving item 0 as the wrap page; one or
                    // two loans start at item 0, and with two the first dot is checked here.
                    if(loans.size()>2) {
                        index_loan_view_pager.setCurrentItem(FIRST_ITEM_INDEX);
                    }else{
                        index_loan_view_pager.setCurrentItem(0);
                        if(loans.size()==2){
                            ((RadioButton) index_bottom_indicate_point.getChildAt(0)).setChecked(true);
                        }
                    }
                    // The limit counts pages on each side of the current one, so with 5 loans all
                    // pages stay alive.
                    index_loan_view_pager.setOffscreenPageLimit(loans.size());
                    // The adapter calls update on this fragment, which reloads through
                    // getHomeData.
                    adapter.setUpdateDataCallBack(IndexFrag.this);


                    // Banners change only when the server sends some: several enable scrolling and
                    // start the index timer, while a single one stops auto flow and hides the
                    // indicator.
                    if(homeDataBean.getBanner().size()!=0) {
                        banners.clear();
                        banners.addAll(homeDataBean.getBanner());
                        initBanner(banners);
                        if (banners.size() != 1) {
                            mFlowIndicator.setVisibility(View.VISIBLE);
                            mViewFlow.setCanScroll(true);
                            initRollNotice();
                        } else {
                            mViewFlow.stopAutoFlowTimer();
                            mFlowIndicator.setVisibility(View.INVISIBLE);
                            mViewFlow.setCanScroll(false);
                        }
                    }
                    if(homeDataBean.getBanner().size()!=1){
                    }

                }
                loading_data_progress_layout.setVisibility(View.GONE);
                index_frag_content_layout.setVisibility(View.VISIBLE);
            }
                // Runs after both success branches so a pull-to-refresh always completes, and the
                // progress view inside the header is hidden as well.
                if (scrollView.isRefreshing()) {
                    scrollView.onRefreshComplete();
                    scrollView.getChildAt(0)
                            .findViewById(R.id.pull_to_refresh_progress)
                            .setVisibility(View.INVISIBLE);
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                // Ends the refresh and shows the failure pictures but leaves the visibility of the
                // overlay and content as it was.
                if (scrollView.isRefreshing()) {
                    scrollView.onRefreshComplete();
                    scrollView.getChildAt(0)
                            .findViewById(R.id.pull_to_refresh_progress)
                            .setVisibility(View.INVISIBLE);
                }
                if(animationDrawable!=null&&animationDrawable.isRunning()){
                    animationDrawable.stop();
                }
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
            }
        }));
    }

    /**
     * Stores the experience amount as a string under EXPERIENCE_AMOUNT in the "dralanex"
     * preferences. A zero amount, an error or a failed request leaves the stored value unchanged.
     */
    private void getExperienceAmount() {
        myAccountService.getExperienceAmount(
                "android",
                OnResult.on(getActivity(),
                        new OnResult.Success<MyExperienceAmountBean>() {
                            @Override
                            public void success(MyExperienceAmountBean myExperienceAmountBean, Response response) {
                                if(myExperienceAmountBean.error==null){
                                    if(myExperienceAmountBean.getEm_money()!=0){
                                        sp.edit().putString("EXPERIENCE_AMOUNT",
                                                String.valueOf(myExperienceAmountBean.getEm_money())).commit();
                                    }
                                }
                            }
                        },
                        new OnResult.Failure() {
                            @Override
                            public void failure(Context context, RetrofitError error) {
                            }
                        }));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Callback from IndexPagerAdapter; reloads the home data.
     */
    @Override
    public void update() {
        getHomeData();
    }

    /**
     * Page timing through MobclickAgent; the start here pairs with onPageEnd in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("IndexFrag");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("IndexFrag");
    }

    /**
     * Cancels the index timer so no further tasks are scheduled after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rollTimer != null) {
            rollTimer.cancel();
            rollTimer = null;
        }
    }
}
