/*
 * Lists coupons of the type given in the TYPE argument as a paged pull-to-refresh list backed by
 * MyAccountService. Setup binds views, injects services and builds the adapter, then getDataByNet
 * checks the network and the session token and starts the first request; pull gestures reset or
 * advance page and call getCouponTicket. When a response carries an error, the success callback
 * hides the list and shows the failure images; the failure callback only swaps in failure images,
 * and both end any running refresh. page, isPullToLoadMore, couponList and animationDrawable are
 * shared between the gestures and the callbacks.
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
 * 代表加息券数据Frag
 */
public class RepresentInterestUsedFrag extends Fragment {
    /**
     * Filled by the App.cmpt(...).inject call in onCreateView, before initData calls
     * sessionService.getToken().
     */
    @Inject MyAccountService account;
    @Inject SessionService sessionService;
    /**
     * 数据集合
     */
    private ArrayList<CouponBean> couponList;
    /**
     * 加息券列表下拉刷新控件
     */
    @InjectView(R.id.offset_interest_ticket) PullToRefreshListView pullToRefreshListView;
    private CouponTicketAdapter couponTicketAdapter;
    /**
     * 是否为加载更多
     */

    private boolean isPullToLoadMore;
    private String token;
    /**
     * 加息券状态类型
     */
    private String type;
    /**
     * 页数
     */
    private int page;
    /**
     * 没有加息券的视图布局
     */
    @InjectView(R.id.has_no_interest_layout) View has_no_interest_layout;
    /**
     * 没有加息券的图片
     */
    @InjectView(R.id.has_no_interest_pic) ImageView has_no_interest_pic;
    /**
     * 没有加息券的文字提示
     */
    @InjectView(R.id.has_no_interest_text) TextView has_no_interest_text;
    /**
     * 请求失败再刷新时点击的视图布局
     */
    @InjectView(R.id.loading_data_progress_layout)View loading_data_progress_layout;
    /**
     * 加载失败再刷新与成功显示的图片
     */
    @InjectView(R.id.loading_data_progress)ImageView loading_data_progress;
    /**
     * 失败再刷新与成功显示图片底部的文字提示
     */
    @InjectView(R.id.loading_data_progress_text)ImageView loading_data_progress_text;
    /**
     * Remains null when the first getDataByNet call finds no network, hence the null checks before
     * each stop.
     */
    private AnimationDrawable animationDrawable;

    /**
     * ButterKnife must bind the views and Dagger the services before initData touches them.
     * getDataByNet runs before setListener, so the first request may already be in flight when the
     * pull listener is attached.
     */
    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.represent_interest_ticket_frag, container, false);
        ButterKnife.inject(this, v);
        App.cmpt(getActivity()).inject(this);
        initData();
        getDataByNet();
        setListener();

        return v ;
    }

    private void initData() {
        isPullToLoadMore = false;
        token = sessionService.getToken();
        // Requires an arguments bundle with TYPE; getArguments() returns null for a fragment
        // created without one.
        type = getArguments().getString("TYPE");
        page=1;
        couponList=new ArrayList<>();
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        couponTicketAdapter=new CouponTicketAdapter(couponList,getActivity());
        pullToRefreshListView.setAdapter(couponTicketAdapter);
    }

    private void setListener() {
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always restarts at page 1, and with isPullToLoadMore false the list is
                // cleared before the first page is added back.
                page=1;
                getCouponTicket(page);
                isPullToLoadMore=false;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up raises page first, for example from 1 to 2, and requests that page; only
                // the failure callback can roll it back.
                page++;
                getCouponTicket(page);
                isPullToLoadMore=true;
            }
        });
    }

    /**
     * 请求网络加载数据
     */
    private void getDataByNet() {
        if (NetWorkUtil.isNetOn(getActivity())) {//有网状态
            loading_data_progress.setImageResource(R.drawable.loading_animation);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            // The drawable set two lines above must be an AnimationDrawable for this cast to
            // succeed.
            animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
            animationDrawable.start();
            // Without a non-empty token no request is sent, and the failure images are shown.
            if (token != null && !"".equals(token)) {
                getCouponTicket(page);
            } else {
                animationDrawable.stop();
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
            }
        }else{//无网状态
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    @OnClick(R.id.loading_data_progress_layout)
    void click(View v){
        getDataByNet();
    }

    /**
     * 异步请求加息券
     * @param pages 页码
     */
    private void getCouponTicket(int pages){
        String from = "android";
        account.getCoupon(from, token, type, pages, OnResult.on(getActivity(),new OnResult.Success<CouponResponseBean>() {
                @Override
                public void success(CouponResponseBean couponResponseBean, Response response) {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    // Only an error-free response hides the retry layout and shows the list. With
                    // an error the retry layout is shown and the list hidden instead, and page is
                    // left as it was.
                    if (couponResponseBean.error == null) {
                        CouponResultBean result = couponResponseBean.getResult();
                        loading_data_progress_layout.setVisibility(View.GONE);
                        pullToRefreshListView.setVisibility(View.VISIBLE);
                        // Example: after a pull-down with 8 items shown and 5 returned, the list
                        // holds 5; after a pull-up it holds 13.
                        if(!isPullToLoadMore){
                            couponList.clear();
                        }
                        if(result.getList() != null)
                            couponList.addAll(result.getList());
                        couponTicketAdapter.notifyDataSetChanged();
                        // An empty merged list swaps the list for the empty-state layout with its
                        // image and text.
                        if(couponList == null || couponList.size() == 0){
                            pullToRefreshListView.setVisibility(View.GONE);
                            has_no_interest_layout.setVisibility(View.VISIBLE);
                            has_no_interest_pic.setImageResource(R.mipmap.has_no_add_interest);
                            has_no_interest_text.setText("暂时没有加息券");
                        }
                    }else{
                        loading_data_progress_layout.setVisibility(View.VISIBLE);
                        pullToRefreshListView.setVisibility(View.GONE);
                        loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                        loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                    }
                    // Called on every success path, so the pull indicator does not stay visible
                    // after an error response either.
                    if (pullToRefreshListView.isRefreshing()) pullToRefreshListView.onRefreshComplete();
                }
            }, new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError error) {
                    // The rollback happens only while a pull-up refresh is still running, so from
                    // page 3 a failed pull-up returns page to 2.
                    if (isPullToLoadMore && pullToRefreshListView.isRefreshing()) page--;
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                    loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                    if (pullToRefreshListView.isRefreshing()) pullToRefreshListView.onRefreshComplete();
                }
            }));
    }

    @Override public void onResume() {
        super.onResume();
        // Paired with onPageEnd under the same name, so the analytics can measure how long this
        // page is visible.
        MobclickAgent.onPageStart("RepresentInterestUsedFrag"); //统计页面
    }
    @Override public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RepresentInterestUsedFrag");
    }
}
