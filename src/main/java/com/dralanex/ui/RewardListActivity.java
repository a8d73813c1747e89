/*
 * Shows the signed-in user's physical prize list from PrizeService, with a loading animation while
 * it waits and an empty-state layout when there are no prizes. onCreate binds the views and
 * injects the services, then initData sets up the list and builds the tips dialog and the
 * add-address header. getDataByNet then starts the animation and calls getPrizeList. The response
 * decides whether the list or the empty layout is shown, and whether a default address came back
 * decides the header and question-mark button. A missing token or an "stoken" error opens
 * LoginActivity, and delivered address-change events rerun getPrizeList.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.adapter.PrizeListAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.AddressBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.PrizeBean;
import com.dralanex.bean.PrizeListResponseBean;
import com.dralanex.domain.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.PrizeService;
import com.dralanex.service.SessionService;
import com.dralanex.util.DensityUtil;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 实物奖励列表页
 */
public class RewardListActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    LinearLayout back;

    @InjectView(R.id.current_activity_name)
    TextView currentActivityName;

    @InjectView(R.id.right_image_button)
    ImageView rightImageButton;

    @InjectView(R.id.reward_list)
    PullToRefreshListView rewardList;

    /**
     * 加载转圈
     */
    @InjectView(R.id.loading_data_progress)
    ImageView loadingDataProgress;

    /**
     * 加载提示文字
     */
    @InjectView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;

    /**
     * 加载提示布局
     */
    @InjectView(R.id.loading_data_progress_layout)
    LinearLayout loadingDataProgressLayout;

    /**
     * 无奖励布局
     */
    @InjectView(R.id.reward_list_no_reward_layout)
    LinearLayout rewardListNoRewardLayout;

    /**
     * The single list handed to every adapter; each successful load clears and refills it rather
     * than replacing it.
     */
    private ArrayList<PrizeBean> prizes;
    private PrizeListAdapter adapter;
    private User user;
    /**
     * Read again from sessionService before every request; null means there is no session and
     * leads to LoginActivity.
     */
    private String token;
    /**
     * Assigned only when getDataByNet finds the network on, so it can still be null when a
     * response arrives; that is why every stop is guarded.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Built once in initData, shown by the right image button in click and dismissed by its
     * confirm button through onClick.
     */
    private Dialog tipsDialog;
    private TextView tipsConfirm;
    //从接口获取的默认收货地址
    private AddressBean defaultAddress;
    private TextView addAddressButton;

    /**
     * Add-address header inflated once in initData and attached to the list only while the
     * response has no default address.
     */
    View headerView;

    @Inject
    SessionService sessionService;

    @Inject
    PrizeService prizeService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_list_activity);
        // Both injections must come before initData, which reads the bound views and
        // sessionService.
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
    }

    /**
     * 初始化相关资源
     */
    private void initData() {

        currentActivityName.setText("实物奖励");
        // Starts hidden; only a non-empty response with no default address makes it visible.
        rightImageButton.setVisibility(View.GONE);
        rightImageButton.setImageResource(R.mipmap.question_mark);
        token = sessionService.getToken();
        prizes = new ArrayList<>();

        // Converts 10 dp to pixels for the current screen density and uses that as the gap between
        // prize rows.
        rewardList.getRefreshableView().setDividerHeight(DensityUtil.dip2px(this, 10));
        /**
         * 禁用下拉刷新header滚动效果
         */
        View refreshHeadView = rewardList.getChildAt(0);
        // Child 0 is taken to be the pull header; hiding its inner frame means a pull shows no
        // header animation.
        refreshHeadView.findViewById(R.id.fl_inner).setVisibility(View.INVISIBLE);

        // Both pull directions are enabled, which is why a footer at child 2 can exist and is
        // hidden next.
        rewardList.setMode(PullToRefreshBase.Mode.BOTH);
        /**
         * 禁用上拉刷新footer滚动效果
         */
        View refreshFooterView = rewardList.getChildAt(2);
        // The footer may not be present at index 2, so it is hidden only when found.
        if (refreshFooterView != null) {
            refreshFooterView.findViewById(R.id.fl_inner).setVisibility(View.INVISIBLE);
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.common_dialog_with_one_button, null);
        tipsConfirm = (TextView)dialogView.findViewById(R.id.dialog_button);
        tipsConfirm.setText("我知道了");
        ((TextView)dialogView.findViewById(R.id.dialog_title)).setText("提示");
        ((TextView)dialogView.findViewById(R.id.dialog_content)).setText("若活动结束后一周内您仍未填写联系地址，活动奖品将会过期，请您及时填写收货地址");
        // The activity is the confirm button's listener, so a tap dismisses the dialog through
        // onClick.
        tipsDialog = DialogUtil.getDialog(this, dialogView);
        tipsConfirm.setOnClickListener(this);

        // Not attached here; getPrizeList adds or removes it after each response.
        headerView = inflater.inflate(R.layout.add_address_button_layout, null);
        addAddressButton = (TextView) headerView.findViewById(R.id.add_address_button);
        addAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RewardListActivity.this, AddRewardAddressActivity.class);
                // The FROM_WHERE extra passes this screen's name to AddRewardAddressActivity.
                intent.putExtra("FROM_WHERE", "RewardListActivity");
                startActivity(intent);
            }
        });

        // The first load runs as soon as setup is done.
        getDataByNet();
    }

    /**
     * 从网络获取数据
     */
    private void getDataByNet() {
        // When offline only a toast appears: no animation starts and no request is sent.
        if (NetWorkUtil.isNetOn(this)) {
            loadingDataProgress.setImageResource(R.mipmap.loading_one);
            loadingDataProgressText.setImageResource(R.mipmap.loading_text);
            // The cast requires loading_one to resolve to an AnimationDrawable.
            animationDrawable = (AnimationDrawable)loadingDataProgress.getDrawable();
            animationDrawable.start();
            getPrizeList();
        } else {
            ToastUtil.showToast(this, "网络断开，请检查网络连接", false);
        }
    }

    /**
     * 获取实物列表
     */
    private void getPrizeList() {
        // Reading the token again means a reload triggered by an event uses the current session.
        token = sessionService.getToken();
        if (null != token) {
            prizeService.getPrizeList("android", token,
                    OnResult.on(this, new OnResult.Success<PrizeListResponseBean>() {
                        @Override
                        public void success(PrizeListResponseBean prizeListResponseBean, Response response) {
                            // A null error means success; otherwise error.name chooses between a
                            // login redirect and the failure images.
                            if (prizeListResponseBean.error == null) {
                                defaultAddress = prizeListResponseBean.getAddress();
                                prizes.clear();
                                prizes.addAll(prizeListResponseBean.getPrizes());

                                // For example, zero prizes shows the empty layout and hides both
                                // the list and the question-mark button, whatever the address is.
                                if (prizes.size() == 0) {
                                    rewardListNoRewardLayout.setVisibility(View.VISIBLE);
                                    rewardList.setVisibility(View.GONE);
                                    rightImageButton.setVisibility(View.GONE);
                                } else {
                                    rewardList.setVisibility(View.VISIBLE);
                                    rewardListNoRewardLayout.setVisibility(View.GONE);
                                    // With no default address, the header is removed and then
                                    // added again so that repeated loads keep exactly one copy at
                                    // the top of the list.
                                    if (defaultAddress == null) {
                                        rightImageButton.setVisibility(View.VISIBLE);
                                        rewardList.getRefreshableView().removeHeaderView(headerView);
                                        rewardList.getRefreshableView().addHeaderView(headerView);
                                    } else {
                                        rightImageButton.setVisibility(View.GONE);
                                        rewardList.getRefreshableView().removeHeaderView(headerView);
                                    }
                                    // Each load creates a new adapter and gives it the response's
                                    // address along with the shared prize list.
                                    adapter = new PrizeListAdapter(prizes, RewardListActivity.this, prizeListResponseBean.getAddress());
                                    rewardList.setAdapter(adapter);
                                }

                                if (animationDrawable != null && animationDrawable.isRunning()) {
                                    animationDrawable.stop();
                                }
                                // The loading layout is hidden only on this success path; errors
                                // leave it showing the failure images.
                                loadingDataProgressLayout.setVisibility(View.GONE);
                            } else {
                                // An "stoken" error opens login without stopping the animation or
                                // changing the loading images.
                                if ("stoken".equals(prizeListResponseBean.error.name)) {
                                    Intent intent = new Intent();
                                    intent.setClass(RewardListActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                } else {
                                    if (animationDrawable != null && animationDrawable.isRunning()) {
                                        animationDrawable.stop();
                                    }
                                    loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                                    loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
                                    // Shows the server's own error message.
                                    ToastUtil.showToast(RewardListActivity.this, prizeListResponseBean.error.msg, false);
                                }
                            }
                        }
                    }, new OnResult.Failure() {
                        @Override
                        public void failure(Context context, RetrofitError error) {
                            // On a transport or parse failure the animation stops and the failure
                            // images replace it, with no toast.
                            if (animationDrawable != null && animationDrawable.isRunning()) {
                                animationDrawable.stop();
                            }
                            loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                            loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
                        }
                    })
            );
        } else {
            // With no token there is no request; LoginActivity is opened instead.
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick({R.id.back, R.id.right_image_button})
    void click(View v) {
        // Both back and right_image_button arrive here through the view binding; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_image_button:
                tipsDialog.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page tracking under this screen's name; onPause ends it with the same name.
        MobclickAgent.onPageStart("RewardListActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RewardListActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        // Only the tips dialog's button uses this listener.
        switch (v.getId()) {
            case R.id.dialog_button:
                tipsDialog.dismiss();
                break;
        }
    }

    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {
        // Each of the three address-change strings triggers a reload, and any other string is
        // ignored; comparing against the literal also handles a null str.
        String str = objectEvent.getStr();
        if("ADD_ADDRESS_SUCCESS".equals(str)) {
            getPrizeList();
        } else if("MODIFY_PRIZE_POST_ADDRESS_SUCCESS".equals(str)) {
            getPrizeList();
        } else if("BIND_NEW_ADDRESS_SUCCESS".equals(str)) {
            getPrizeList();
        }
    }
}
