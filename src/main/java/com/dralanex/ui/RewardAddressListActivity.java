/*
 * Shows the user's prize mailing addresses in a pull-to-refresh list and lets them open one, add
 * one, or delete one with a long press. onCreate injects the services and views, then initData
 * builds the confirm, progress and result dialogs, wires the list, and starts the first load
 * through getDataByNet. The first load and the reload after a delete both go through
 * getAddressList, which uses the isDeleteAddress flag to choose between revealing the list and
 * showing the "deleted" result dialog. After a delete, a delayed handler message closes that
 * dialog; if the list has become empty, it also posts an event on the bus and closes the screen.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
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
import com.dralanex.adapter.RewardAddressAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.AddressBean;
import com.dralanex.bean.AddressListResponse;
import com.dralanex.bean.DelAddressResponse;
import com.dralanex.bean.ObjectEvent;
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
 * View.OnClickListener here serves only the two buttons of the delete confirmation dialog. The
 * header buttons use the click method bound by the view injector.
 */
public class RewardAddressListActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "RewardAddressListActivity";
    @InjectView(R.id.reward_address_list_content)
    LinearLayout rewardAddressListContent;
    private RewardAddressAdapter adapter;
    @InjectView(R.id.current_activity_name)
    TextView currentActivityName;
    @Inject
    SessionService sessionService;
    private String token;

    @InjectView(R.id.reward_address_list)
    PullToRefreshListView rewardAddressList;

    private Dialog deleteAddressDialog;
    private Dialog dealResultDialog;
    View progressDialogView;
    private Dialog progressDialog;

    private TextView confirmDelete;
    private TextView cancelDelete;

    @InjectView(R.id.reward_address_list_create_new_address)
    TextView rewardAddressListCreateNewAddress;

    /**
     * True between a successful delete request and the list reload it triggers. The success
     * callback in getAddressList reads it and resets it.
     */
    private boolean isDeleteAddress;

    /**
     * Position of the row last long-pressed. onClick reads it to pick which address to delete.
     */
    private int mPosition;

    private View dealResultTipsLayout;
    private TextView dealResultText;

    private User user;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place and never
     * replaced, so the adapter keeps seeing the same instance.
     */
    private ArrayList<AddressBean> addressBeans;
    @Inject PrizeService prizeService;
    @InjectView(R.id.loading_data_progress)
    ImageView loadingDataProgress;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;
    @InjectView(R.id.loading_data_progress_layout)
    LinearLayout loadingDataProgressLayout;

    /**
     * Assigned only when the network check passes, so it stays null if the first load starts
     * offline.
     */
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_address_list_activity);

        // Dependency injection fills sessionService and prizeService before ButterKnife binds the
        // views. Both must finish before initData, which uses the services and the bound views.
        App.cmpt(this).inject(this);
        ButterKnife.inject(this);

        initData();
    }

    /**
     * Handles a single message, what == 1, which is sent three seconds after a delete succeeds.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //关闭结果dialog
                    dealResultDialog.dismiss();
                    // An empty list means the last address was just removed. The event tells other
                    // screens, and this screen closes because there is nothing left to show.
                    if(addressBeans.size()==0){
                        if(user!=null) {
                            user.setHas_address(false);
                            sessionService.saveUser(null);
                        }
                        ObjectEvent objectEvent= new ObjectEvent("DELETE_LAST_ADDRESS_SUCCESS",null);
                        bus.post(objectEvent);
                        finish();
                    }
                    break;

            }
        }
    };

    private void initData() {

        currentActivityName.setText("奖品邮寄地址");
        token = sessionService.getToken();

        //初始化地址列表数据
        addressBeans = new ArrayList<AddressBean>();


        adapter = new RewardAddressAdapter(addressBeans, this);

        //初始化删除地址布局
        LayoutInflater inflater = LayoutInflater.from(this);
        // The confirmation dialog is built once here and reused for every long press.
        View dialogView=inflater.inflate(R.layout.common_dialog_with_two_button, null);
        cancelDelete = (TextView) dialogView.findViewById(R.id.dialog_left_button);
        confirmDelete = (TextView) dialogView.findViewById(R.id.dialog_right_button);
        TextView title = (TextView) dialogView.findViewById(R.id.dialog_title);
        title.setText("提示");
        TextView content = (TextView) dialogView.findViewById(R.id.dialog_content);
        //取消和确定按钮
        TextView right_text = (TextView) dialogView.findViewById(R.id.dialog_left_button);
        TextView left_text = (TextView) dialogView.findViewById(R.id.dialog_right_button);
        right_text.setText("确定");
        left_text.setText("取消");


        deleteAddressDialog = DialogUtil.getDialog(this,dialogView);
        content.setText("您确定要删除此地址吗？");

        progressDialogView=inflater.inflate(R.layout.dialog_content_view, null);
        // Shown while a delete request is in flight.
        progressDialog = DialogUtil.getLoginDialog(this, progressDialogView);

        //初始化处理结果dialog
        dealResultTipsLayout = inflater.inflate(R.layout.deal_result_layout, null);
        dealResultDialog = DialogUtil.getResultDialog(this, dealResultTipsLayout);
        dealResultText = (TextView) dealResultTipsLayout.findViewById(R.id.deal_result_text);


        cancelDelete.setOnClickListener(this);
        confirmDelete.setOnClickListener(this);
        // Sets 10 dp of spacing between rows, converted to pixels for the screen density.
        rewardAddressList.getRefreshableView().setDividerHeight(DensityUtil.dip2px(this, 10));

        // 设置上拉刷新或下拉刷新
        View refreshHeadView = rewardAddressList.getChildAt(0);
        refreshHeadView.findViewById(com.handmark.pulltorefresh.library.R.id.fl_inner).setVisibility(View.INVISIBLE);
        rewardAddressList.setMode(PullToRefreshBase.Mode.BOTH);
        View refreshFooterView = rewardAddressList.getChildAt(2);
        if (refreshFooterView != null) {
            refreshFooterView.findViewById(com.handmark.pulltorefresh.library.R.id.fl_inner).setVisibility(View.INVISIBLE);
        }
        rewardAddressList.setAdapter(adapter);


        // Returning true consumes the long press so it does not also fire the item click.
        rewardAddressList.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                deleteAddressDialog.show();
                // Stored for onClick, which only reads it after the user presses a dialog button.
                mPosition = position;
                return true;
            }
        });

        rewardAddressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {



                Intent intent = new Intent(RewardAddressListActivity.this, ManageRewardAddressActivity.class);
                // The tapped address is looked up in addressBeans by position and passed as the
                // "ADDRESS" extra.
                intent.putExtra("ADDRESS", addressBeans.get(position));
                startActivity(intent);
            }
        });

        // The initial load runs last, after the adapter and listeners are in place.
        getDataByNet();

    }


    /**
     * Bound by the view injector to both the create-address button and the back view.
     */
    @OnClick({R.id.reward_address_list_create_new_address, R.id.back})
    void click(View v) {
        switch (v.getId()) {
            case R.id.reward_address_list_create_new_address://新增地址
                Intent intent = new Intent(this, AddRewardAddressActivity.class);
                startActivity(intent);
                break;

            case R.id.back:
                finish();
                break;
        }
    }

    private void getDataByNet() {
        // When offline, no request is made and the loading area shows the failure images instead.
        if (NetWorkUtil.isNetOn(this)) {
            loadingDataProgress.setImageResource(R.drawable.loading_animation);
            loadingDataProgressText.setImageResource(R.mipmap.loading_text);
            // This cast relies on loading_animation being an animation-list drawable.
            animationDrawable = (AnimationDrawable) loadingDataProgress.getDrawable();
            animationDrawable.start();
            getAddressList();


        } else {

            if(animationDrawable!=null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
            loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    private void getAddressList() {
        // The token is reread for each request instead of reusing the one read in initData.
        token = sessionService.getToken();

        prizeService.getAddressList("android", token, OnResult.on(this, new OnResult.Success<AddressListResponse>() {
            @Override
            public void success(AddressListResponse addressListResponse, Response response) {
                // error == null marks a usable response. Otherwise, an error named "stoken" sends
                // the user to the login screen, and any other error shows error.msg.
                if (addressListResponse.error == null) {

                    // First load, or a reload after MODIFY_ADDRESS_SUCCESS: replace the rows, then
                    // hide the loading area and reveal the content.
                    if (!isDeleteAddress) {
                        addressBeans.clear();
                        addressBeans.addAll(addressListResponse.getAddresses());
                        adapter.notifyDataSetChanged();
                        loadingDataProgress.clearAnimation();
                        loadingDataProgressLayout.setVisibility(View.GONE);
                        rewardAddressListContent.setVisibility(View.VISIBLE);

                    } else {
                        // Delete path: the flag is cleared first so later reloads take the normal
                        // branch, then the rows are replaced and "地址已删除" (address deleted) is
                        // shown.
                        isDeleteAddress = false;
                        progressDialog.dismiss();
                        addressBeans.clear();
                        addressBeans.addAll(addressListResponse.getAddresses());
                        adapter.notifyDataSetChanged();
                        dealResultText.setText("地址已删除");
                        dealResultDialog.show();

                        Message msg = new Message();
                        msg.what = 1;

                        // 3 * 1000 ms keeps the result dialog on screen for three seconds before
                        // the handler closes it and checks for an empty list.
                        handler.sendMessageDelayed(msg, 3 * 1000);

                    }
                } else {
                    if("stoken".equals(addressListResponse.error.name)) {
                        Intent intent = new Intent();
                        intent.setClass(RewardAddressListActivity.this,LoginActivity.class);
                        startActivity(intent);
                    }else {
                        ToastUtil.showToast(RewardAddressListActivity.this, addressListResponse.error.msg, false);
                    }
                }

            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                // A failed request stops the animation and switches the loading area to the
                // failure images.
                ToastUtil.showToast(RewardAddressListActivity.this, "网络连接异常，请检查网络连接", false);
                loadingDataProgress.clearAnimation();
                loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);

            }
        }));
    }


    /**
     * Otto subscriber: a new address closes this screen, and an edited address reloads the list in
     * place.
     */
    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {

        String str = objectEvent.getStr();
        if ("ADD_ADDRESS_SUCCESS".equals(str)) {
            finish();
        }else if ("MODIFY_ADDRESS_SUCCESS".equals(str)) {
            getAddressList();
        }

    }


    /**
     * Page and session timing for the analytics SDK start here and end in onPause, keyed by TAG.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this) ;

    }

    @Override
    protected void onDestroy() {
        // Message 1 still posts DELETE_LAST_ADDRESS_SUCCESS; only its dialog is released here.
        dealResultDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Handles the confirmation dialog buttons set up in initData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_left_button:
                if (NetWorkUtil.isNetOn(this)) {
                    deleteAddressDialog.dismiss();
                    progressDialog.show();
                    token = sessionService.getToken();



                    // The id of the address to delete is read from addressBeans at mPosition when
                    // the confirm button is pressed.
                    prizeService.delAddress("android", token, addressBeans.get(mPosition).getId(),OnResult.on(this, new OnResult.Success<DelAddressResponse>() {
                                @Override
                                public void success(DelAddressResponse delAddressResponse, Response response) {
                                    //调用成功
                                    if (delAddressResponse.error == null) {
                                        progressDialog.dismiss();
                                        // On success the list is reloaded. isDeleteAddress is set
                                        // after that request starts, and the reload's success
                                        // callback reads it to show the result dialog instead of
                                        // the plain list.
                                        if (delAddressResponse.isSuccess()) {

                                            getAddressList();
                                            isDeleteAddress = true;
                                        } else {
                                            ToastUtil.showToast(RewardAddressListActivity.this, "删除失败，请重试", false);
                                        }

                                    } else {
                                        // The progress dialog is dismissed on every path: success,
                                        // error responses and network failures.
                                        progressDialog.dismiss();
                                        if ("stoken".equals(delAddressResponse.error.name)) {
                                            Intent intent = new Intent();
                                            intent.setClass(RewardAddressListActivity.this, LoginActivity.class);
                                            startActivity(intent);

                                        } else {
                                            ToastUtil.showToast(RewardAddressListActivity.this, delAddressResponse.error.msg, false);
                                        }
                                    }
                                }

                            }, new OnResult.Failure() {
                                @Override
                                public void failure(Context context, RetrofitError error) {
                                    progressDialog.dismiss();
                                    ToastUtil.showToast(RewardAddressListActivity.this, "网络连接异常，请检查您的网络连接", false);
                                }
                            })
                    );

                } else {
                    ToastUtil.showToast(this, "网络断开，请检查您的网络连接", false);
                }

                break;
            // The right button, labeled cancel in initData, only closes the dialog.
            case R.id.dialog_right_button:
                deleteAddressDialog.dismiss();

                break;
        }

    }
}
