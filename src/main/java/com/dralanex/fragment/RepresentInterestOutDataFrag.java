/*
 * Shows coupons of one type as a paged pull-to-refresh list loaded through MyAccountService.
 * onCreateView binds views, injects services, reads the token and the TYPE argument, starts a
 * first load through getDataByNet and then installs the pull listeners. Pull down reloads page 1
 * and replaces the list, while pull up asks for the next page and appends to it. Both paths go
 * through getCouponTicket, whose callbacks share couponList, page, isPullToLoadMore and
 * animationDrawable with the rest of the fragment.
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
public class RepresentInterestOutDataFrag extends Fragment{
    /**
     * Both services are filled by the injection call in onCreateView, which runs before initData
     * reads sessionService.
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
    /**
     * Built in initData over couponList; the callbacks change couponList and then call
     * notifyDataSetChanged on this adapter.
     */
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
     * 请求失败时点击的视图布局
     */
    @InjectView(R.id.loading_data_progress_layout)View loading_data_progress_layout;
    /**
     * 加载失败与成功显示的图片
     */
    @InjectView(R.id.loading_data_progress)ImageView loading_data_progress;
    /**
     * 显示图片底部的文字提示
     */
    @InjectView(R.id.loading_data_progress_text)ImageView loading_data_progress_text;
    /**
     * Null until getDataByNet first takes its online branch, which is why every stop is guarded by
     * a null check.
     */
    private AnimationDrawable animationDrawable;

    /**
     * Order matters: views must be bound and services injected before initData uses
     * pullToRefreshListView and sessionService, and initData must set page, couponList and the
     * adapter before getDataByNet may start a request.
     */
    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        // The fragment must be created with an arguments bundle holding TYPE; without one
        // getArguments() returns null and this line throws.
        type = getArguments().getString("TYPE");
        page=1;
        couponList=new ArrayList<>();
        // BOTH enables the pull-down and pull-up gestures that map to the two callbacks of the
        // listener set in setListener.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        couponTicketAdapter=new CouponTicketAdapter(couponList,getActivity());
        pullToRefreshListView.setAdapter(couponTicketAdapter);
    }

    private void setListener() {
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;
                getCouponTicket(page);
                // The flag is assigned after the request is issued; the callback reads whatever
                // value it holds when the response arrives.
                isPullToLoadMore=false;
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page advances before the request, so from page 2 a pull-up asks for page 3; an
                // error result or failure rolls it back to 2, so the next pull-up asks for 3
                // again.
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
            // The loading_animation drawable set just above must be an AnimationDrawable, or this
            // cast throws.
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

    /**
     * 点击屏幕再判断一次有网或者无网状态
     */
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
        account.getCoupon(from,token,type,pages,OnResult.on(getActivity(),new OnResult.Success<CouponResponseBean>(){
            @Override public void success(CouponResponseBean couponResponseBean, Response response) {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                // Any success callback hides the retry layout and shows the list, including one
                // whose body carries an error.
                RepresentInterestOutDataFrag.this.loading_data_progress_layout.setVisibility(View.GONE);
                RepresentInterestOutDataFrag.this.pullToRefreshListView.setVisibility(View.VISIBLE);
                    if (couponResponseBean.error == null) {
                        CouponResultBean result = couponResponseBean.getResult();
                        // A first load or pull-down drops the old items; a pull-up appends, so a
                        // page of 5 items added to 10 shown gives 15 rows.
                        if(!isPullToLoadMore){
                            couponList.clear();
                        }
                        if(result.getList() != null)
                            couponList.addAll(result.getList());
                        couponTicketAdapter.notifyDataSetChanged();
                        // When the list is still empty after merging, the list is hidden and the
                        // empty-state layout, image and text are shown instead.
                        if(couponList == null || couponList.size() == 0){
                            pullToRefreshListView.setVisibility(View.GONE);
                            has_no_interest_layout.setVisibility(View.VISIBLE);
                            has_no_interest_pic.setImageResource(R.mipmap.has_no_add_interest);
                            has_no_interest_text.setText("暂时没有加息券");
                        }
                    } else if (isPullToLoadMore) {
                        page--;
                    }
                // Ends the pull indicator only when the list is in its refreshing state.
                if (pullToRefreshListView.isRefreshing()) pullToRefreshListView.onRefreshComplete();
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                if (isPullToLoadMore) page--;
                if (pullToRefreshListView.isRefreshing()) pullToRefreshListView.onRefreshComplete();
            }
        }));

    }

    @Override public void onResume() {
        super.onResume();
        // Page start and end are reported in pairs under the same name, so the analytics can time
        // how long this page is shown.
        MobclickAgent.onPageStart("RepresentInterestOutDataFrag"); //统计页面
    }
    @Override public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RepresentInterestOutDataFrag");
    }
}
