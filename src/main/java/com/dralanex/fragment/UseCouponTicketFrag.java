/*
 * Lists the interest coupons a user can apply to an investment and records the one they pick.
 * onCreateView binds views, injects services, reads the loan id, amount, period and preselected
 * ticket type and id from the arguments, then loads coupons from InvestService and installs the
 * item-click and pull-down listeners. The success callback shows an empty state, a failure state
 * or the full list. couponFilter keeps the coupons whose minimum amount the investment reaches,
 * and only those can be selected. A pick is handed to the hosting UseInvestTicketActivity and
 * announced on the event bus, and a SELECT_INVEST_REWARD_TICKET event clears this list's
 * selection.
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
import com.dralanex.adapter.UseCouponTicketAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.CouponBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.UseRewardResponse;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.InvestService;
import com.dralanex.service.SessionService;
import com.dralanex.ui.UseInvestTicketActivity;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.ErrorUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class UseCouponTicketFrag extends BaseFragment {


    @InjectView(R.id.use_coupons_list)
    PullToRefreshListView pullToRefreshListView;
    private ArrayList<CouponBean> couponBeans;
    private UseCouponTicketAdapter adapter;
    @Inject
    InvestService investService;
    @Inject
    SessionService sessionService;
    @InjectView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;
    @InjectView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;
    private String token;
    private String ticket_id;
    private String loan_id;
    private String investAmount;
    private String investDay;
    private View contentView;
    private AnimationDrawable animationDrawable;
    private boolean allow_coupon;
    //无记录相关
    @InjectView(R.id.no_record_layout)
    View no_record_layout;
    @InjectView(R.id.no_record_content)
    View no_record_content;
    @InjectView(R.id.no_record_image)
    ImageView no_record_image;
    @InjectView(R.id.no_record_text)
    TextView no_record_text;
    /**
     * Coupons that are eligible for the current investAmount. It is null when investAmount is null
     * or empty, and in that case every tap shows the limit toast instead of selecting.
     */
    private ArrayList<CouponBean> couponBeansAfterFilter;
    private String ticket_type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.use_coupon_frag,container,false);
        ButterKnife.inject(this,contentView);
        App.cmpt(getActivity()).inject(this);
        initData();
        getDataByNet();
        setListener();
        return contentView;
    }

    private void initData() {
        token = sessionService.getToken();
        // The fragment must be created with an arguments Bundle, or this dereference throws
        // NullPointerException; a missing key yields a null string.
        Bundle bundle = getArguments();
        loan_id = bundle.getString("LOAN_ID");
        investAmount = bundle.getString("INVEST_AMOUNT");
        investDay = bundle.getString("INVEST_PERIOD");
        ticket_type = bundle.getString("TICKET_TYPE");
        ticket_id = bundle.getString("TICKET_ID");
        couponBeans = new ArrayList<>();
        adapter = new UseCouponTicketAdapter(couponBeans,getActivity(),investAmount,investDay);
        pullToRefreshListView.setAdapter(adapter);
    }

    /**
     * Offline, the animation is stopped and failure images are shown in the loading layout, which
     * stays clickable for a retry.
     */
    private void getDataByNet() {
        if (NetWorkUtil.isNetOn(getActivity())){
            loading_data_progress.setImageResource(R.drawable.loading_animation);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
            animationDrawable.start();
            getUserCouponsData();
        }else {
                if (animationDrawable!=null&&animationDrawable.isRunning()){
                    animationDrawable.stop();
                }
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }

    }


    private void getUserCouponsData() {
        // The token is re-read before every request, so a pull-down refresh after a session change
        // sends the current token.
        token = sessionService.getToken();
        investService.getInvestCoupons("android",token,loan_id,OnResult.on(getActivity(),new OnResult.Success<UseRewardResponse>() {

            @Override
            public void success(UseRewardResponse useRewardResponse, Response response) {
                if (animationDrawable!=null&&animationDrawable.isRunning()){
                    animationDrawable.stop();
                }
                // A null error marks a successful reply, and only then is the loading layout
                // hidden.
                if (useRewardResponse.error==null){
                    loading_data_progress_layout.setVisibility(View.GONE);
                    // A null or empty coupon list hides the list and shows the no-record
                    // placeholder with the "no interest coupons yet" text.
                    if (useRewardResponse.getInterest_coupon_list()==null||useRewardResponse.getInterest_coupon_list().size()==0){
                        no_record_layout.setVisibility(View.VISIBLE);
                        pullToRefreshListView.setVisibility(View.GONE);
                        no_record_image.setImageResource(R.mipmap.has_no_add_interest);
                        no_record_text.setText("暂时没有加息券");
                    }else {
                        pullToRefreshListView.setVisibility(View.VISIBLE);
                        // Clearing first makes a refresh replace the shown coupons rather than
                        // append to them.
                        couponBeans.clear();
                        // Filtering parses every coupon's minimum amount as a BigDecimal, so a
                        // value that will not parse throws NumberFormatException here.
                        couponBeansAfterFilter = couponFilter(useRewardResponse.getInterest_coupon_list());
                        // Preselection happens only when the caller passed TICKET_TYPE "COUPON".
                        // It flags the bean objects themselves, so the flag carries into
                        // couponBeans through addAll.
                        if ("COUPON".equals(ticket_type)){
                            setCouponSelected(useRewardResponse.getInterest_coupon_list(),ticket_id);
                        }
                        if (useRewardResponse.getInterest_coupon_list()!=null){
                            couponBeans.addAll(useRewardResponse.getInterest_coupon_list());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    // A "stoken" error goes to ErrorUtil.tokenOut. Any other error hides the list
                    // and shows the failure images in the loading layout, which can be tapped to
                    // retry.
                    if ("stoken".equals(useRewardResponse.error.name)){
                        ErrorUtil.tokenOut(useRewardResponse.error,getActivity(),sessionService);
                    }else {
                        loading_data_progress_layout.setVisibility(View.VISIBLE);
                        pullToRefreshListView.setVisibility(View.GONE);
                        loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                        loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                    }
                }
                // Both callbacks end a running pull-to-refresh, so the refresh header does not
                // stay spinning after a reply.
                if (pullToRefreshListView.isRefreshing()){
                    pullToRefreshListView.onRefreshComplete();
                }
            }
        },new OnResult.Failure() {

            @Override
            public void failure(Context context, RetrofitError error) {
                // Only the images change here and visibility is left as it was, so the failure
                // pictures show when the loading layout is still visible, as on a first load.
                if (pullToRefreshListView.isRefreshing()){
                    pullToRefreshListView.onRefreshComplete();
                }
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                if (animationDrawable!=null&&animationDrawable.isRunning()){
                    animationDrawable.stop();
                }
            }
        }));

    }

    private void setListener() {
        pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list places its refresh header before the items, so
                // positions are offset by one: a tap on the first coupon arrives as position 1 and
                // reads index 0.
                CouponBean coupon = couponBeans.get(position - 1);
                // Each tap first clears every selection flag, including when the tapped coupon
                // turns out to be ineligible.
                setCouponUnSelected(couponBeans);
                // contains compares against the same bean objects that couponFilter copied from
                // the server list. An ineligible coupon gets a toast with its formatted minimum
                // amount, with any commas removed.
                if (couponBeansAfterFilter == null || !couponBeansAfterFilter.contains(coupon)){
                    ToastUtil.showToast(getActivity(),"该加息券使用限额" + DisplayUtil.getAssetTotalAmount(coupon.getMinamount()).replace(",","") +"元", false);
                }else {
                    coupon.setIsSelected(true);
                    adapter.notifyDataSetChanged();
                    ((UseInvestTicketActivity) getActivity()).setObj(coupon);
                    ((UseInvestTicketActivity) getActivity()).setType("coupon");
                    // The event carries no payload; the chosen coupon reaches the activity through
                    // setObj, and the type is set to "coupon".
                    bus.post(new ObjectEvent("SELECT_INVEST_INTEREST_TICKET",null));
                }
            }
        });
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down skips the network check and the loading animation and calls the
                // service directly; the result goes through the same callbacks.
                getUserCouponsData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

    }

    /**
     * 选择加息券的时候使其他的变成未选中的状态
     * @param couponBeans
     */
    private void setCouponUnSelected(ArrayList<CouponBean> couponBeans) {
        // A null list is tolerated and nothing happens.
        if (couponBeans!=null){
            for (int i = 0; i < couponBeans.size(); i++) {
                couponBeans.get(i).setIsSelected(false);
            }
        }
    }

    /**
     * 根据id选择是否选中
     * @param couponBeans
     * @param interestTicketIdTemp
     */
    private void setCouponSelected(ArrayList<CouponBean> couponBeans, String interestTicketIdTemp) {
        if (couponBeans!=null){
            for (int i = 0; i < couponBeans.size(); i++) {
                // Every coupon id must be non-null. A null ticket id matches nothing, and every
                // coupon sharing the id gets selected.
                if (couponBeans.get(i).getId().equals(interestTicketIdTemp)){
                    couponBeans.get(i).setIsSelected(true);
                }
            }
        }
    }

    @Subscribe
    public void getOtto(ObjectEvent objectEvent) {
        String str = objectEvent.getStr();
        if ("SELECT_INVEST_REWARD_TICKET".equals(str)){
            setCouponUnSelected(couponBeans);
            adapter.notifyDataSetChanged();
        }
    }
    private ArrayList<CouponBean> couponFilter(ArrayList<CouponBean> couponBeans){
        ArrayList<CouponBean> resultList = new ArrayList<>();
        // With no amount known, the result is null rather than an empty list, and onItemClick
        // treats that as "nothing eligible".
        if (investAmount == null || "".equals(investAmount)){
            resultList = null;
        }else {
            // investAmount must parse as a decimal number, or this throws NumberFormatException.
            BigDecimal bigDecimalInvest = new BigDecimal(investAmount);
            for (int i = 0; i < couponBeans.size(); i++) {
                BigDecimal bigDecimalMinAmount = new BigDecimal(couponBeans.get(i).getMinamount());
                // compareTo ignores scale and returns -1, 0 or 1. For example, an investment of
                // "1000" against a minimum of "1000.00" gives 0 and is kept, while against "5000"
                // it gives -1 and is dropped.
                int result = bigDecimalInvest.compareTo(bigDecimalMinAmount);
                if (result == 1 || result == 0){
                    resultList.add(couponBeans.get(i));
                }
            }
        }

        return resultList;
    }

    @OnClick(R.id.loading_data_progress_layout)
    void click(View v){
        getDataByNet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name goes to onPageStart and onPageEnd so that analytics pairs the two
        // calls.
        MobclickAgent.onPageStart("UseCouponTicketFrag");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UseCouponTicketFrag");
    }
}
