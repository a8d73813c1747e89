/*
 * Shows the user's cash-off coupons for one loan in a pull-to-refresh list and lets the user pick
 * one. onCreateView binds the views, injects the services, reads the loan, the amount and any
 * preselected ticket from the arguments, starts a load and installs the listeners. Each load calls
 * InvestService.getInvestCoupons and switches between the loading layout, the empty layout and the
 * list, depending on network state, the response error and the list size. Selection lives in the
 * shared rewardBeans list: a tap marks one item, stores it on the host activity and posts an
 * event, and an interest-ticket event clears all marks.
 */
package com.dralanex.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.BaseFragment;
import com.dralanex.R;
import com.dralanex.adapter.UseRewardTicketAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.RewardBean;
import com.dralanex.bean.UseRewardResponse;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.InvestService;
import com.dralanex.service.SessionService;
import com.dralanex.ui.UseInvestTicketActivity;
import com.dralanex.util.ErrorUtil;
import com.dralanex.util.NetWorkUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class UseRewardTicketFrag extends BaseFragment {
    public static final String TAG = "UseRewardTicketFrag";
    public static final int RESULT_CODE = 2001;
    /**
     * Text placed in no_record_text when the response carries no coupons.
     */
    public static final String HAS_NO_RECORD = "暂时没有抵现券";
    @InjectView(R.id.use_invest_ticket_list)
    PullToRefreshListView pullToRefreshListView;
    @InjectView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;
    @InjectView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;

    @InjectView(R.id.no_record_layout)
    View no_record_layout;
    @InjectView(R.id.no_record_content)
    View no_record_content;
    @InjectView(R.id.no_record_image)
    ImageView no_record_image;
    @InjectView(R.id.no_record_text)
    TextView no_record_text;
    @Inject
    SessionService sessionService;
    @Inject
    InvestService investService;
    private View contentView;

    private String token;
    private UseRewardTicketAdapter adapter;
    private ArrayList<RewardBean> rewardBeans;
    private AnimationDrawable animationDrawable;
    /**
     * These four values come from the fragment arguments and stay null when no arguments are
     * given; ticket_type and ticket_id name the ticket already chosen, so it can be pre-marked.
     */
    private String loan_id;
    private String ticket_id;
    private String ticket_type;
    private String investAmount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters. Views must be bound and the services injected before initData reads
        // sessionService and gives the list view its adapter, and the adapter must exist before
        // getDataByNet starts a request whose callback fills it.
        contentView = inflater.inflate(R.layout.use_reward_frag, container, false);
        ButterKnife.inject(this, contentView);
        App.cmpt(getActivity()).inject(this);
        initData();
        getDataByNet();
        setListener();
        return contentView;
    }

    private void initData() {
        token = sessionService.getToken();
        Bundle args = getArguments();
        if (args != null) {
            loan_id = args.getString("LOAN_ID");
            investAmount = args.getString("INVEST_AMOUNT");
            ticket_type = args.getString("TICKET_TYPE");
            ticket_id = args.getString("TICKET_ID");
        }
        // The adapter keeps this same list, so the later clear and addAll calls, followed by
        // notifyDataSetChanged, are what refresh the rows.
        rewardBeans = new ArrayList<RewardBean>();
        adapter = new UseRewardTicketAdapter(getActivity(), rewardBeans, investAmount);
        pullToRefreshListView.setAdapter(adapter);
    }

    /**
     * When the network is on, starts the loading animation and a request. Otherwise it stops any
     * running animation and shows the failure pictures, leaving the loading layout in place so a
     * tap can retry.
     */
    private void getDataByNet() {
        if (NetWorkUtil.isNetOn(getActivity())) {
            loading_data_progress.setImageResource(R.drawable.loading_animation);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            // The drawable is kept so the failure paths can stop the animation later.
            animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
            animationDrawable.start();
            getUserRewardsData();
        } else {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    private void getUserRewardsData() {
        // Read again on every call so that each request, including one from pull-down refresh,
        // sends the current token rather than the one read in initData.
        token = sessionService.getToken();
        investService.getInvestCoupons("android", token,loan_id, OnResult.on(getActivity(), new OnResult.Success<UseRewardResponse>() {
            @Override
            public void success(UseRewardResponse useRewardResponse, Response response) {
                if (useRewardResponse.error == null) {
                    loading_data_progress_layout.setVisibility(View.GONE);
                    // A null or empty coupon list shows the empty layout with the no-coupon
                    // picture and hides the list.
                    if(useRewardResponse.getCashoff_coupon_list() == null || useRewardResponse.getCashoff_coupon_list().size() == 0){
                        no_record_layout.setVisibility(View.VISIBLE);
                        pullToRefreshListView.setVisibility(View.GONE);
                        no_record_image.setImageResource(R.mipmap.has_no_offset_cash);
                        no_record_text.setText(HAS_NO_RECORD);
                    }
                    else{
                        pullToRefreshListView.setVisibility(View.VISIBLE);
                        // Clearing first keeps a refresh from appending duplicates. The
                        // preselected ticket is marked on the incoming items before they are
                        // copied in: for example, ticket_type REWARD with ticket_id 12 sets the
                        // flag on the coupon whose id is 12.
                        rewardBeans.clear();
                        if("REWARD".equals(ticket_type)){
                            setRewardSelected(useRewardResponse.getCashoff_coupon_list(),ticket_id);
                        }
                        rewardBeans.addAll(useRewardResponse.getCashoff_coupon_list());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // An error named stoken is passed to ErrorUtil.tokenOut; any other error shows
                    // the loading layout with the failure pictures in place of the list.
                    if ("stoken".equals(useRewardResponse.error.name)) {
                        ErrorUtil.tokenOut(useRewardResponse.error, getActivity(), sessionService);
                    } else {
                        loading_data_progress_layout.setVisibility(View.VISIBLE);
                        pullToRefreshListView.setVisibility(View.GONE);
                        loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                        loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                    }
                }
                if (pullToRefreshListView.isRefreshing()) {
                    pullToRefreshListView.onRefreshComplete();
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                // A transport failure ends any refresh, stops the animation and shows the failure
                // pictures; it does not change which layouts are visible.
                if (pullToRefreshListView.isRefreshing()) {
                    pullToRefreshListView.onRefreshComplete();
                }
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
            }
        }));

    }

    private void setListener() {
        pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // the pull-to-refresh list counts its header as position 0
                RewardBean rewardBean = rewardBeans.get(i - 1);
                // Clearing every flag before setting the tapped one keeps at most one reward
                // coupon marked.
                setRewardUnSelected(rewardBeans);
                rewardBean.setSelected(true);
                adapter.notifyDataSetChanged();

                ((UseInvestTicketActivity) getActivity()).setType("reward");
                ((UseInvestTicketActivity) getActivity()).setObj(rewardBean);
                // The casts above require the host to be a UseInvestTicketActivity. The coupon is
                // stored there first, so the event carries only its tag and a null payload.
                bus.post(new ObjectEvent("SELECT_INVEST_REWARD_TICKET", null));
            }
        });

        // Pull-down reloads the whole list; pull-up is accepted but does nothing.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getUserRewardsData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }

    private void setRewardUnSelected(ArrayList<RewardBean> rewardBeans) {
        for (int i = 0; i < rewardBeans.size(); i++) {
            rewardBeans.get(i).setSelected(false);
        }
    }

    /**
     * Marks every item whose id equals reward_id, so duplicate ids are all marked; a null
     * reward_id matches nothing.
     */
    private void setRewardSelected(ArrayList<RewardBean> rewardBeans, String reward_id){
        for (int i = 0; i < rewardBeans.size(); i++) {
            if(rewardBeans.get(i).getId().equals(reward_id)){
                rewardBeans.get(i).setSelected(true);
            }
        }
    }

    /**
     * When an interest ticket is chosen, every reward mark is cleared, so no reward coupon stays
     * marked in this list.
     */
    @Subscribe
    public void getOtto(ObjectEvent objectEvent) {
        String eventTag = objectEvent.getStr();
        if ("SELECT_INVEST_INTEREST_TICKET".equals(eventTag)) {
            setRewardUnSelected(rewardBeans);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Tapping the loading layout retries the whole load, including the network check.
     */
    @OnClick({R.id.loading_data_progress_layout})
    void click(View v) {
        switch (v.getId()) {
            case R.id.loading_data_progress_layout:
                getDataByNet();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end are reported under the same TAG so the analytics library can
        // pair them.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
