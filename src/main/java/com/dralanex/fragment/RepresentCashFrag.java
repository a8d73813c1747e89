/*
 * Shows a paged, pull-to-refresh list of reward tickets of one type, taken from the TYPE argument.
 * onCreateView binds the views and injects the services. It then runs initData before
 * getDataByNet, because the latter reads the token and page that initData sets, and finally
 * setListener wires the pull gestures. Every load goes through getRewardTicket. Its success
 * callback replaces or extends rewardList and switches between the list, the empty view and the
 * loading/failure layout; its failure callback undoes a failed page advance. page, token and
 * isPullToLoadMore are shared by the gestures and those callbacks.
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

/**
 * @类: RepresentCashFrag
 * @包: com.dralanex.fragment
 * @描述:抵现券列表
 */
public class RepresentCashFrag extends Fragment {
    private static final String TAG = RepresentCashFrag.class.getName();

    /**
     * Backing list held by rewardAdapter; it is cleared and refilled in place, never replaced,
     * because the adapter keeps this same reference.
     */
    private ArrayList<RewardBean> rewardList;
    private OffsetCashTicketAdapter rewardAdapter;
    private AnimationDrawable animationDrawable;

    private String token;
    private String type;

    /**
     * True when the latest request came from a pull-up, which tells the success callback to append
     * rather than replace.
     */
    private boolean isPullToLoadMore;
    /**
     * Page number of the latest request, starting at 1; pull-down resets it to 1 and pull-up adds
     * 1.
     */
    private int page;

    @Inject
    MyAccountService account;
    @Inject
    SessionService sessionService;


    @InjectView(R.id.offset_cash_ticket) PullToRefreshListView pullToRefreshListView;
    @InjectView(R.id.has_no_offset_layout) View has_no_offset_layout;
    @InjectView(R.id.has_no_offset_pic) ImageView has_no_offset_pic;
    @InjectView(R.id.has_no_offset_text) TextView has_no_offset_text;
    // 数据加载及失败布局
    @InjectView(R.id.loading_data_progress_layout) View loading_data_progress_layout;
    @InjectView(R.id.loading_data_progress) ImageView loading_data_progress;
    @InjectView(R.id.loading_data_progress_text) ImageView loading_data_progress_text;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.represent_cash_ticket_frag, container, false);
        ButterKnife.inject(this, view);
        App.cmpt(getActivity()).inject(this);
        initData();
        getDataByNet();
        setListener();
        return view;
    }
    /**
     * getArguments must carry a TYPE entry; without any arguments the getString call throws a
     * NullPointerException.
     */
    private void initData(){
        isPullToLoadMore = false;
        token = sessionService.getToken();
        page = 1;
        type = getArguments().getString("TYPE");
        rewardList = new ArrayList<>();
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        rewardAdapter = new OffsetCashTicketAdapter(rewardList,getActivity());
        pullToRefreshListView.setAdapter(rewardAdapter);
    }
    //访问网络获取数据
    private void getDataByNet(){
        //若有网络,显示正在加载的动画,获取数据
        if(NetWorkUtil.isNetOn(getActivity())){
            loading_data_progress.setImageResource(R.drawable.loading_animation);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            // The animation keeps running until a callback or the no-token branch below stops it.
            animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
            animationDrawable.start();

            // Without a token no request is made, and the failure pictures replace the animation
            // at once.
            if (token != null &&!"".equals(token)) {
                getRewardTicket(page);
            } else {
                animationDrawable.stop();
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
            }
        }
        else{
            // animationDrawable is still null if the network has never been on, hence the null
            // check.
            if(animationDrawable != null && animationDrawable.isRunning()){
                animationDrawable.stop();
            }
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }

    }
    //为视图设置监听器
    private void setListener(){
        //刷新监听器
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getRewardTicket(page);
                // The flag is set after the request is issued, but the success callback runs later
                // and reads it to decide whether to replace the list.
                isPullToLoadMore = false;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with pages 1 and 2 shown, a pull-up requests page 3, and its items are
                // appended.
                page+=1;
                getRewardTicket(page);
                isPullToLoadMore = true;
            }
        });
    }

    //从账号服务获取数据并将数据展示
    void getRewardTicket(final int page){
        // The page parameter shadows the field; the failure callback compares the two to tell
        // whether the field still points at this request's page.
        account.getReward("android", token, type, page, OnResult.on(getActivity(), new OnResult.Success<RewardResponseBean>() {
            @Override
            public void success(RewardResponseBean rewardResponseBean, Response response) {
                if(animationDrawable != null && animationDrawable.isRunning()){
                    animationDrawable.stop();
                }
                if(rewardResponseBean.error == null){
                    RewardResultBean rewardResultBean = rewardResponseBean.getResult();
                    loading_data_progress_layout.setVisibility(View.GONE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);

                    // A first load or a pull-down drops the old items before adding new ones; a
                    // pull-up keeps them.
                    if(!isPullToLoadMore){
                        rewardList.clear();
                    }
                    if(rewardResultBean.getList() != null){
                        rewardList.addAll(rewardResultBean.getList());
                    }

                    rewardAdapter.notifyDataSetChanged();

                    // If the merged list is empty, the list is hidden and the empty view is shown
                    // with its own picture and message.
                    if(rewardList==null||rewardList.size()==0){
                        pullToRefreshListView.setVisibility(View.GONE);
                        has_no_offset_layout.setVisibility(View.VISIBLE);
                        has_no_offset_pic.setImageResource(R.mipmap.has_no_offset_cash);
                        has_no_offset_text.setText("暂时没有抵现券");
                    }
                }
                else{
                    // A response with an error shows the failure layout, which also acts as the
                    // retry button through click.
                    loading_data_progress_layout.setVisibility(View.VISIBLE);
                    pullToRefreshListView.setVisibility(View.GONE);
                    loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                    loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                }
                //刷新操作结束,则恢复原状态
                if(pullToRefreshListView.isRefreshing())
                {
                    pullToRefreshListView.onRefreshComplete();
                }
            }
        },new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError e) {
                // Undoes a failed pull-up. With page 3 requested, the field still at 3 and the
                // list refreshing, the field drops back to 2, so the next pull-up asks for page 3
                // again. A failed page 1, or a request whose page no longer matches the field, is
                // left alone.
                if (page > 1 && RepresentCashFrag.this.page == page && pullToRefreshListView.isRefreshing()) {
                    RepresentCashFrag.this.page = page - 1;
                }
                if(animationDrawable != null && animationDrawable.isRunning()){
                    animationDrawable.stop();
                }
                // Only the pictures change here; the visibility of the list and the loading layout
                // stays as it was.
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                //刷新操作结束,则恢复原状态
                if(pullToRefreshListView.isRefreshing())
                {
                    pullToRefreshListView.onRefreshComplete();
                }
            }
        }));
    }
    @OnClick(R.id.loading_data_progress_layout)
    void click(View view){
        getDataByNet();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the analytics agent records this page between
        // resume and pause.
        MobclickAgent.onPageStart("RepresentCashFrag");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RepresentCashFrag");
    }
}
