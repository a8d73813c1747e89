/*
 * Shows a list of bank-card recharge limits above a loading indicator that doubles as a retry
 * button. onCreateView inflates the layout, binds the views, injects services through the app
 * component, builds an empty list and adapter, then makes one load attempt. getDataByNet either
 * starts the loading animation and calls getData, or, with no network, shows the failure images,
 * and a tap on the loading layout calls it again. onResume and onPause report page start and end
 * to analytics, and onDestroyView clears the bound views.
 */
package com.dralanex.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseFragment;
import com.dralanex.R;
import com.dralanex.adapter.LimitAmountAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.BankCardLimitBean;
import com.dralanex.service.MyAccountService;
import com.dralanex.util.NetWorkUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 联动优势的充值限额
 */

public class UmbpayRechargeLimitFrag extends BaseFragment{

    private ArrayList<BankCardLimitBean> limitAmountbeans;
    private LimitAmountAdapter adapter;
    @InjectView(R.id.umbpay_recharge_limit_list)
    ListView umbpayRechargeLimitList;
    @Inject
    MyAccountService myAccountService;
    @InjectView(R.id.loading_data_progress)
    ImageView loadingDataProgress;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;
    @InjectView(R.id.loading_data_progress_layout)
    LinearLayout loadingDataProgressLayout;
    /**
     * Taken from the progress image each time loading starts, and kept so a later offline attempt
     * can stop it.
     */
    private AnimationDrawable animationDrawable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.umbpay_recharge_limit_layout,container,false);
        // Binding must come before initData and getDataByNet, because both dereference the bound
        // views.
        ButterKnife.inject(this,view);
        // Fills the @Inject field myAccountService from the application's component for the
        // hosting activity.
        App.cmpt(getActivity()).inject(this);
        initData();
        getDataByNet();
        return view;
    }

    private void initData() {
        limitAmountbeans = new ArrayList<>();
        adapter = new LimitAmountAdapter(limitAmountbeans,getActivity());
        umbpayRechargeLimitList.setDividerHeight(1);
        umbpayRechargeLimitList.setDivider(getResources().getDrawable(R.drawable.limit_amount_list_divider));
        umbpayRechargeLimitList.setAdapter(adapter);
    }

    private void getDataByNet() {
        if (NetWorkUtil.isNetOn(getActivity())){
            loadingDataProgress.setImageResource(R.drawable.loading_animation);
            loadingDataProgressText.setImageResource(R.mipmap.loading_text);
            // The cast holds only if loading_animation resolves to an AnimationDrawable, since
            // getDrawable returns the drawable just set by setImageResource; any other drawable
            // throws ClassCastException.
            animationDrawable = (AnimationDrawable) loadingDataProgress.getDrawable();
            animationDrawable.start();
            getData();
        }else {
            // On a first attempt made while offline no animation has been created yet, hence the
            // null check.
            if (animationDrawable!=null&&animationDrawable.isRunning()){
                animationDrawable.stop();
            }
            loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
            loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    private void getData() {
    }

    @OnClick(R.id.loading_data_progress_layout)
    void click(View view){
        getDataByNet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name goes to onPageStart and onPageEnd so that analytics can pair the two
        // calls.
        MobclickAgent.onPageStart("UmbpayRechargeLimitFrag");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UmbpayRechargeLimitFrag");
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, because the views belong to the destroyed view hierarchy.
        ButterKnife.reset(this);
    }
}
