/*
 * Shows a paged, pull-to-refresh list of RewardBean items, fetched through
 * MyAccountService.getReward with the token from SessionService and the TYPE argument.
 * onCreateView binds views and services, initData sets up state and the adapter, getDataByNet runs
 * the first load behind a loading animation, and setListener hooks pull-down (reload page 1) and
 * pull-up (next page). Every request ends in getRewardTicket's callbacks, which stop the
 * animation, switch between the loading, list and empty-state views, and end the refresh gesture.
 * page and isPullToLoadMore are shared between the pull handlers and those callbacks, which use
 * the flag to choose between replacing and appending items.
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
import com.dralanex.adapter.OffsetCashTicketAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.RewardBean;
import com.dralanex.bean.RewardResponseBean;
import com.dralanex.bean.RewardResultBean;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;
import com.dralanex.util.NetWorkUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class RepresentCashOutDataFrag extends Fragment {

    @InjectView(R.id.offset_cash_ticket)
    PullToRefreshListView pullToRefreshListView;


    /** 判断是上拉加载更多还是下拉刷新  true为加载更多*/
    private boolean isPullToLoadMore;

    /** 请求参数： */
    //是用户凭证
    private String token;
    /**
     * Passed unchanged to every request; it is read once from the arguments in initData.
     */
    private String type;
    //是第几页
    private int page;

    /**
     * Holds every item shown so far; a reload empties it and a load more appends to it, always in
     * place rather than by replacing the list.
     */
    private ArrayList<RewardBean> rewardList;
    private OffsetCashTicketAdapter rewardAdapter;

    @Inject MyAccountService account;
    @Inject SessionService sessionService;

    // 没有数据
    @InjectView(R.id.has_no_offset_layout) View has_no_offset_layout;
    @InjectView(R.id.has_no_offset_pic) ImageView has_no_offset_pic;
    @InjectView(R.id.has_no_offset_text) TextView has_no_offset_text;
    //导入数据
    @InjectView(R.id.loading_data_progress_layout) View loading_data_progress_layout;
    @InjectView(R.id.loading_data_progress) ImageView loading_data_progress;
    @InjectView(R.id.loading_data_progress_text) ImageView loading_data_progress_text;

    /**
     * Assigned only when getDataByNet finds the network on, so it stays null until then; this is
     * why every stop is guarded by a null check.
     */
    private AnimationDrawable animationDrawable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.represent_cash_ticket_frag, container, false);
        // Views and services must both be in place before initData, which uses
        // pullToRefreshListView and sessionService; the first load starts before the pull
        // listeners are attached.
        ButterKnife.inject(this, view);
        App.cmpt(getActivity()).inject(this);

        initData();

        getDataByNet();

        setListener();

        return view;
    }

    private void initData() {
        /** 是否是上拉 */
        isPullToLoadMore = false;
        token = sessionService.getToken();
        // getArguments() must not be null here, so the fragment has to be created with a Bundle
        // holding TYPE.
        type = getArguments().getString("TYPE");
        page = 1;

        rewardList = new ArrayList<>();

        // BOTH turns on both gestures: pulling down reloads and pulling up fetches the next page.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        rewardAdapter = new OffsetCashTicketAdapter(rewardList, getActivity());
        pullToRefreshListView.setAdapter(rewardAdapter);
    }

    private void setListener() {
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A reload restarts at page 1 and clears the flag, so the success callback empties
                // the list before adding page 1.
                page = 1;

                getRewardTicket(page);

                isPullToLoadMore = false;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The counter moves ahead before the request is sent, and rollBackLoadMorePage
                // moves it back if the request fails; the flag set below is what the callbacks
                // read to append instead of replace.
                ++page;
                getRewardTicket(page);

                isPullToLoadMore = true;
            }
        });

    }

    private void getDataByNet() {

        if (NetWorkUtil.isNetOn(getActivity())) {
            loading_data_progress.setImageResource(R.drawable.loading_animation);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            // The cast holds only if loading_animation is an animation-list drawable; the
            // reference is kept so the callbacks and later calls can stop the animation.
            animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
            animationDrawable.start();

            // Without a token no request is sent and the failure images are shown.
            if(token != null && !"".equals(token)) {
                getRewardTicket(page);
            } else {
                animationDrawable.stop();
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
            }
        }
        else {
            // On a first call with no network animationDrawable is still null, hence the check
            // before stopping it.
            if(animationDrawable != null && animationDrawable.isRunning()){
                animationDrawable.stop();
            }
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    @OnClick(R.id.loading_data_progress_layout)
    void click(View view) {
        getDataByNet();
    }

    //获取红包数据
    void getRewardTicket(int page) {
        // Sends platform, token, TYPE and page; OnResult.on routes a response to the Success
        // handler and a RetrofitError to the Failure handler.
        account.getReward("android",token,type,page,
                OnResult.on(
                        getActivity(),
                        new OnResult.Success<RewardResponseBean>() {
                            @Override
                            public void success(RewardResponseBean rewardResponseBean, Response response) {
                                if(animationDrawable != null && animationDrawable.isRunning()){
                                    animationDrawable.stop();
                                }

                                // A response with error set keeps the current items, hides the
                                // list and shows the failure images in the loading layout.
                                if(rewardResponseBean.error == null){
                                    RewardResultBean rewardResultBean = rewardResponseBean.getResult();

                                    loading_data_progress_layout.setVisibility(View.GONE);
                                    pullToRefreshListView.setVisibility(View.VISIBLE);

                                    // Example: with 10 items shown, a pull-up success carrying 10
                                    // more leaves 20, while a pull-down success leaves only page
                                    // 1's items.
                                    if(!isPullToLoadMore){
                                        rewardList.clear();
                                    }

                                    if(rewardResultBean.getList() != null){

                                        rewardList.addAll(rewardResultBean.getList());
                                    }

                                    rewardAdapter.notifyDataSetChanged();

                                    // If nothing is left after the merge, the list is swapped for
                                    // the empty-state picture and text.
                                    if(rewardList == null || rewardList.size() == 0){
                                        pullToRefreshListView.setVisibility(View.GONE);
                                        has_no_offset_layout.setVisibility(View.VISIBLE);
                                        has_no_offset_pic.setImageResource(R.mipmap.has_no_offset_cash);
                                        has_no_offset_text.setText("暂时没有抵现券");
                                    }
                                }
                                else{
                                    loading_data_progress_layout.setVisibility(View.VISIBLE);
                                    pullToRefreshListView.setVisibility(View.GONE);
                                    loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                                    loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                                }

                                // The first load is not started by a gesture, so the refresh state
                                // is ended only while a pull is in progress.
                                if(pullToRefreshListView.isRefreshing()){
                                    pullToRefreshListView.onRefreshComplete();
                                }
                            }
                        },
                        new OnResult.Failure() {
                            @Override
                            public void failure(Context context, RetrofitError error) {
                                // Runs first because rollBackLoadMorePage checks isRefreshing,
                                // which onRefreshComplete below clears.
                                rollBackLoadMorePage();
                                if(animationDrawable != null && animationDrawable.isRunning()){
                                    animationDrawable.stop();
                                }
                                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);


                                if(pullToRefreshListView.isRefreshing()){
                                    pullToRefreshListView.onRefreshComplete();
                                }
                            }
                        }
                )
        );
    }

    /** 加载更多失败时退回页码，下次上拉重新请求同一页 */
    private void rollBackLoadMorePage() {
        // Only a pull-up that is still in progress is undone. Example: with pages 1 and 2 loaded,
        // a pull-up sets page to 3; when that request fails, page returns to 2 and the next
        // pull-up asks for page 3 again.
        if (isPullToLoadMore && pullToRefreshListView.isRefreshing()) {
            --page;
            isPullToLoadMore = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause bracket the time the fragment is shown, for
        // Umeng page analytics under a fixed page name.
        MobclickAgent.onPageStart("RepresentCashOutDataFrag");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RepresentCashOutDataFrag");
    }
}
