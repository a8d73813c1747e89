/*
 * Shows a recharge-limit list through a LimitAmountAdapter built over a local list, with a loading
 * area that animates while loading and shows failure images when there is no network. onCreateView
 * binds the views and injects myAccountService, builds the adapter, then starts a load. A tap on
 * the loading layout runs the same load again, and onDestroyView drops the view references.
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

public class JDRechargeLimitFrag extends BaseFragment {


    @InjectView(R.id.jd_recharge_limit_list)
    ListView jdRechargeLimitList;
    @InjectView(R.id.loading_data_progress)
    ImageView loadingDataProgress;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;
    @InjectView(R.id.loading_data_progress_layout)
    LinearLayout loadingDataProgressLayout;
    @Inject
    MyAccountService myAccountService;

    private AnimationDrawable animationDrawable;//页面加载进度
    private ArrayList<BankCardLimitBean> limitAmountbeans;
    private LimitAmountAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jd_recharge_limit_layout, container, false);
        ButterKnife.inject(this, view);
        // Both injections must come before initData, which configures jdRechargeLimitList.
        App.cmpt(getActivity()).inject(this);
        initData();
        getDataByNet();
        return view;
    }

    private void initData()
    {
        limitAmountbeans = new ArrayList<>();
        adapter = new LimitAmountAdapter(limitAmountbeans, getActivity());
        jdRechargeLimitList.setDividerHeight(1);
        jdRechargeLimitList.setDivider(getResources().getDrawable(R.drawable.limit_amount_list_divider));
        jdRechargeLimitList.setAdapter(adapter);
    }

    /**
     * The cast to AnimationDrawable holds only if loading_animation is an animation-list drawable;
     * when offline, any running animation is stopped before the failure images replace it.
     */
    private void getDataByNet() {
        if (NetWorkUtil.isNetOn(getActivity())) {
            loadingDataProgress.setImageResource(R.drawable.loading_animation);
            loadingDataProgressText.setImageResource(R.mipmap.loading_text);
            animationDrawable = (AnimationDrawable) loadingDataProgress.getDrawable();
            animationDrawable.start();
            getData();
        } else {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
            loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    private void getData() {
    }

    /**
     * Retry entry point, bound to the loading layout that holds the failure images.
     */
    @OnClick(R.id.loading_data_progress_layout)
    void click(View view) {
        getDataByNet();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("JDRechargeLimitFrag");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("JDRechargeLimitFrag");
    }

    /**
     * reset clears the view fields once the layout is torn down, so the fragment keeps no stale
     * views until onCreateView binds new ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
