/*
 * Shows a paged, pull-to-refresh coupon list fetched from MyAccountService with the session token
 * and the TYPE argument. onCreateView binds views and injects services, then initData sets up the
 * list and adapter, getDataByNet starts a loading animation and requests the first page, and
 * setListener wires the pull gestures. The shared page counter and isPullToLoadMore flag tell the
 * response callbacks whether to replace or append items and whether to roll the page back. Tapping
 * the loading area retries.
 */
package com.dralanex.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;
import com.dralanex.adapter.CouponTicketAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.CouponBean;
import com.dralanex.bean.CouponResponseBean;
import com.dralanex.bean.CouponResultBean;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;
import com.dralanex.util.NetWorkUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * use to show interest ticket
 */
public class RepresentInterestFrag extends Fragment {

    private CouponTicketAdapter couponTicketAdapter;
    @InjectView(R.id.offset_interest_ticket)
    PullToRefreshListView pullToRefreshListView;
    @InjectView(R.id.has_no_interest_layout)
    View has_no_interest_layout;
    @InjectView(R.id.has_no_interest_pic)
    ImageView has_no_interest_pic;
    @InjectView(R.id.has_no_interest_text)
    TextView has_no_interest_text;
    private ArrayList<CouponBean> couponList;


    /**
     * Next page to request, starting at 1; a pull-up increments it before the request, and a
     * failed or rejected pull-up decrements it back.
     */
    private int page;
    private String token;
    /**
     * True when the latest gesture was a pull-up, telling the callbacks to append instead of
     * clearing.
     */
    private boolean isPullToLoadMore;

    @Inject
    MyAccountService account;

    @Inject
    SessionService sessionService;


    private static final String TAG = "com.dralanex.fragment.RepresentCashFrag";
    private String type;


    @InjectView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;
    @InjectView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;
    private AnimationDrawable animationDrawable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.represent_interest_ticket_frag, container, false);
        // The view bindings must exist before initData and getDataByNet touch them, and inject
        // must set sessionService before initData reads the token from it.
        ButterKnife.inject(this, v);
        App.cmpt(getActivity()).inject(this);
        initData();
        getDataByNet();
        setListener();
        return v;
    }

    private void initData() {
        isPullToLoadMore = false;
        token = sessionService.getToken();
        page = 1;
        // getArguments() is null when the fragment was created without arguments, which would
        // throw here; a missing TYPE key yields a null type.
        type = getArguments().getString("TYPE");
        couponList = new ArrayList<>();
        // BOTH enables the pull-down and pull-up gestures that drive the two callbacks in
        // setListener.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        couponTicketAdapter = new CouponTicketAdapter(couponList, getActivity());
        pullToRefreshListView.setAdapter(couponTicketAdapter);
    }

    private void getDataByNet() {
        if (NetWorkUtil.isNetOn(getActivity())) {
            loading_data_progress.setImageResource(R.drawable.loading_animation);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
            animationDrawable.start();
            // With no token the request is skipped and the failure images are shown.
            if (token != null && !"".equals(token)) {
                getCouponTicket(page);
            } else {
                animationDrawable.stop();
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
            }
        } else {
            // The animation may not exist yet, since it is only obtained on the online path.
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }


    private void setListener() {
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down restarts from page 1 and clears isPullToLoadMore so the success
                // callback replaces the list.
                page = 1;
                getCouponTicket(page);
                isPullToLoadMore = false;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, from page 2 a pull-up requests page 3; if it fails, the callbacks
                // set page back to 2 so the next pull-up asks for page 3 again.
                page ++;
                getCouponTicket(page);
                isPullToLoadMore = true;
            }
        });

    }

    private void getCouponTicket(int page) {
        // Sends the literal platform string, the token read once in initData, the type and the
        // page; both handlers below are passed through OnResult.on.
        account.getCoupon("android", token, type, page, OnResult.on(getActivity(), new OnResult.Success<CouponResponseBean>() {
            @Override
            public void success(CouponResponseBean couponResponseBean, Response response) {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                // Any response, even one carrying an error, hides the loading area and shows the
                // list.
                loading_data_progress_layout.setVisibility(View.GONE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                if (couponResponseBean.error == null) {
                    CouponResultBean couponResultBean = couponResponseBean.getResult();
                    // On a refresh or first load the old items are dropped; on a pull-up the new
                    // page is appended after them.
                    if (!isPullToLoadMore) {
                        couponList.clear();
                    }
                    if (couponResultBean.getList() != null) {
                        couponList.addAll(couponResultBean.getList());
                    }
                    couponTicketAdapter.notifyDataSetChanged();
                    // An empty result after a replace swaps the list for the no-coupons layout,
                    // while an empty appended page leaves the existing items shown.
                    if (couponList == null || couponList.size() == 0) {
                        pullToRefreshListView.setVisibility(View.GONE);
                        has_no_interest_layout.setVisibility(View.VISIBLE);
                        has_no_interest_pic.setImageResource(R.mipmap.has_no_add_interest);
                        has_no_interest_text.setText("暂时没有加息券");
                    }
                } else if (isPullToLoadMore) {
                    RepresentInterestFrag.this.page--;
                }
                // Ends the pull indicator only when one is showing.
                if (pullToRefreshListView.isRefreshing()) {
                    pullToRefreshListView.onRefreshComplete();
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                // On failure the failure images are shown in the loading area, and the list and
                // its items stay as they were.
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                if (isPullToLoadMore) {
                    RepresentInterestFrag.this.page--;
                }
                if (pullToRefreshListView.isRefreshing()) {
                    pullToRefreshListView.onRefreshComplete();
                }
            }
        }));
    }

    @OnClick(R.id.loading_data_progress_layout)
    void click(View v) {
        getDataByNet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the same name so the analytics can pair them into
        // one page view.
        MobclickAgent.onPageStart("RepresentInterestFrag");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RepresentInterestFrag");
    }
}
