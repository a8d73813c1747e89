/*
 * Lists the user's postal addresses and lets them choose which one a prize is mailed to. onCreate
 * binds the views and injects the services, and initData then reads ADDRESS_ID and PRIZE_ID from
 * the Intent, builds the dialogs and adapter, and starts the fetch. Fetched addresses fill
 * addressBeans, the list shared with the adapter, and the entry whose id equals selectedId is
 * marked. Tapping a different entry calls bindingAddress; on success the mark moves, a tip dialog
 * shows and a delayed Handler message closes the screen after three seconds. The create button
 * opens AddRewardAddressActivity, and a BIND_NEW_ADDRESS_SUCCESS event closes this screen.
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
import com.dralanex.adapter.RewardAddressSelectAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.AddressBean;
import com.dralanex.bean.AddressListResponse;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.PrizeBindingAddressResponse;
import com.dralanex.domain.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.PrizeService;
import com.dralanex.service.SessionService;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

//选择邮寄地址中的地址列表
public class RewardAddressSelectListActivity extends BaseActivity {

    public static final String TAG = "RewardAddressSelectListActivity";
    @InjectView(R.id.current_activity_name)
    TextView currentActivityName;
    @InjectView(R.id.loading_data_progress)
    ImageView loadingDataProgress;
    @InjectView(R.id.loading_data_progress_layout)
    LinearLayout loadingDataProgressLayout;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;
    @InjectView(R.id.reward_address_select_list)
    PullToRefreshListView rewardAddressSelectList;
    @InjectView(R.id.reward_address_select_list_content)
    LinearLayout rewardAddressSelectListContent;
    @InjectView(R.id.reward_address_select_list_create_new_address)
    TextView rewardAddressSelectListCreateNewAddress;
    @Inject
    PrizeService prizeService;
    @Inject
    SessionService sessionService;
    /**
     * Content view of progressDialog, inflated in initData.
     */
    View dialogView;
    private View dealResultTipsLayout;
    private Dialog dealResultDialog;
    private TextView dealResultText;
    private Dialog progressDialog;
    /**
     * Taken from loadingDataProgress right after the loading drawable is set, so it holds a value
     * only after getDataByNet's online branch has run.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Prize whose mailing address is being chosen; 0 when the Intent has no PRIZE_ID.
     */
    private long prizeId;
    /**
     * Owned here and handed to the adapter, so it is cleared and refilled in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    private ArrayList<AddressBean> addressBeans;
    private RewardAddressSelectAdapter rewardAddressSelectAdapter;
    /**
     * Id of the address bound to the prize; starts from ADDRESS_ID, 0 if absent, and changes only
     * after a successful bind.
     */
    private long selectedId;
    /**
     * Reread from SessionService before each request, so each call sends the current value.
     */
    private String token;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_address_select_list_activity);
        // Both injections must come before initData, which uses the bound views and sessionService
        // at once.
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
    }

    //初始化数据
    private void initData() {
        currentActivityName.setText("选择邮寄地址");
        // With no ADDRESS_ID the default 0 is used, so no fetched entry is marked unless one has
        // id 0.
        selectedId = getIntent().getLongExtra("ADDRESS_ID", 0);
        prizeId = getIntent().getLongExtra("PRIZE_ID", 0);
        token = sessionService.getToken();
        addressBeans = new ArrayList<AddressBean>();
        LayoutInflater inflater = LayoutInflater.from(this);
        dealResultTipsLayout = inflater.inflate(R.layout.deal_result_layout, null);
        dealResultDialog = DialogUtil.getResultDialog(this, dealResultTipsLayout);
        dealResultText = (TextView) dealResultTipsLayout.findViewById(R.id.deal_result_text);
        dialogView = inflater.inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(this, dialogView);
        // The list's first child is taken as its pull header and its inner frame hidden, so
        // pulling shows an empty header.
        View refreshHeadView = rewardAddressSelectList.getChildAt(0);
        refreshHeadView.findViewById(R.id.fl_inner).setVisibility(View.INVISIBLE);
        rewardAddressSelectList.setMode(PullToRefreshBase.Mode.BOTH);
        // The third child is treated as the footer; unlike the header it is null-checked before
        // use.
        View refreshFooterView = rewardAddressSelectList.getChildAt(2);
        if (refreshFooterView != null) {
            refreshFooterView.findViewById(R.id.fl_inner).setVisibility(View.INVISIBLE);
        }
        // The adapter holds addressBeans itself, so in-place edits appear after
        // notifyDataSetChanged.
        rewardAddressSelectAdapter = new RewardAddressSelectAdapter(addressBeans, this);
        rewardAddressSelectList.setAdapter(rewardAddressSelectAdapter);
        //关联地址，设置选择的默认地址
        rewardAddressSelectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Tapping the already-bound address does nothing; only a different id starts a
                // bind request.
                if (selectedId != addressBeans.get(position).getId()) {
                    if (NetWorkUtil.isNetOn(RewardAddressSelectListActivity.this)) {
                        // The progress dialog is dismissed on every outcome below: success, the
                        // error branches and transport failure.
                        progressDialog.show();
                        token = sessionService.getToken();
                        // Sends the platform, token, prize id and tapped address id; OnResult.on
                        // wraps the two callbacks for Retrofit.
                        prizeService.bindingAddress("android", token, prizeId, addressBeans.get(position).getId(), OnResult.on(RewardAddressSelectListActivity.this, new OnResult.Success<PrizeBindingAddressResponse>() {
                            @Override
                            public void success(PrizeBindingAddressResponse result, Response response) {
                                if (result.error == null) {
                                    if (result.isSuccess()) {
                                        progressDialog.dismiss();
                                        //去除之前设置为默认的地址
                                        for (int i = 0; i < addressBeans.size(); i++) {
                                            // Unmarks every entry carrying the old id, not just
                                            // the first, before the new one is marked.
                                            if (selectedId == addressBeans.get(i).getId()) {
                                                addressBeans.get(i).setIsSelected(false);
                                            }
                                        }
                                        // position is captured from the tap, so the async callback
                                        // updates the tapped entry. For example, with selectedId 5
                                        // and a tap on id 9, entry 5 is unmarked, selectedId
                                        // becomes 9 and entry 9 is marked.
                                        selectedId = addressBeans.get(position).getId();
                                        addressBeans.get(position).setIsSelected(true);
                                        rewardAddressSelectAdapter.notifyDataSetChanged();
                                        dealResultText.setText("修改成功");
                                        dealResultDialog.show();
                                        //修改成功之后，显示成功提示，三秒之后关闭提示并结束页面
                                        Message message = new Message();
                                        // handler treats what 1 as dismiss-and-finish, run 3000 ms
                                        // later; onDestroy drops it if the screen closes first.
                                        message.what = 1;
                                        handler.sendMessageDelayed(message, 3000);
                                        // Tells bus subscribers the prize address changed, while
                                        // this screen is still open.
                                        bus.post(new ObjectEvent("MODIFY_PRIZE_POST_ADDRESS_SUCCESS", null));
                                    } else {
                                        progressDialog.dismiss();
                                        // error is null in this branch, so only the retry toast
                                        // shows; errors, "stoken" too, reach the else below.
                                        if (result.error != null && "stoken".equals(result.error.name)) {
                                            Intent intent = new Intent();
                                            intent.setClass(RewardAddressSelectListActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                        } else {
                                            ToastUtil.showToast(RewardAddressSelectListActivity.this, "修改失败，请重试", false);
                                        }
                                    }
                                } else {
                                    progressDialog.dismiss();
                                    // Server-reported errors are shown with their own msg text.
                                    ToastUtil.showToast(RewardAddressSelectListActivity.this, result.error.msg, false);
                                }
                            }
                        }, new OnResult.Failure() {
                            @Override
                            public void failure(Context context, RetrofitError retrofitError) {
                                // Any transport failure shows the same generic network message,
                                // whatever its cause.
                                progressDialog.dismiss();
                                ToastUtil.showToast(RewardAddressSelectListActivity.this, "网络连接异常，请检查网络连接", false);
                            }
                        }));
                    } else {
                        // Offline, no request is sent and the marked address stays as it was.
                        ToastUtil.showToast(RewardAddressSelectListActivity.this, "网络断开，请检查网络连接", false);
                    }
                }
            }
        });
        // Fetching starts only after the adapter and listener are in place, so results show at
        // once.
        getDataByNet();
    }

    //从网络中获取地址列表
    private void getDataByNet() {
        // Offline shows the failure images and sends nothing; online starts the loading animation
        // and then requests.
        if (NetWorkUtil.isNetOn(this)) {
            loadingDataProgress.setImageResource(R.drawable.loading_animation);
            loadingDataProgressText.setImageResource(R.mipmap.loading_text);
            // The drawable set just above is cast to AnimationDrawable, so loading_animation must
            // be an animation-list resource.
            animationDrawable = (AnimationDrawable) loadingDataProgress.getDrawable();
            animationDrawable.start();
            getAddressList();
        } else {
            loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
            loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    //获取地址列表的请求
    private void getAddressList() {
        // The token is refreshed here as well, because this can run after the user has logged in
        // again.
        token = sessionService.getToken();
        prizeService.getAddressList("android", token, OnResult.on(this, new OnResult.Success<AddressListResponse>() {
            @Override
            public void success(AddressListResponse result, Response response) {
                // A null error means success: the list is replaced whole, then entries with
                // selectedId are marked. For example, with selectedId 7 and ids [3, 7, 9], only
                // the second entry is marked.
                if (result.error == null) {
                    addressBeans.clear();
                    addressBeans.addAll(result.getAddresses());
                    //设置默认地址
                    for (int i = 0; i < addressBeans.size(); i++) {
                        if (addressBeans.get(i).getId() == selectedId) {
                            addressBeans.get(i).setIsSelected(true);
                        }
                    }
                    rewardAddressSelectAdapter.notifyDataSetChanged();
                    loadingDataProgress.clearAnimation();
                    // Hiding the loading layout and showing the content container swaps the
                    // placeholder for the list.
                    loadingDataProgressLayout.setVisibility(View.GONE);
                    rewardAddressSelectListContent.setVisibility(View.VISIBLE);
                } else {
                    // An stoken error opens LoginActivity without finishing this screen; any other
                    // error shows its msg.
                    if ("stoken".equals(result.error.name)) {
                        Intent intent = new Intent();
                        intent.setClass(RewardAddressSelectListActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(RewardAddressSelectListActivity.this, result.error.msg, false);
                    }
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError retrofitError) {
                // On transport failure the loading images switch to the failure pair and the list
                // stays hidden.
                loadingDataProgress.clearAnimation();
                loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
            }
        }));
    }

    //返回按钮的处理和新建邮寄地址按钮的处理
    @OnClick({R.id.back, R.id.reward_address_select_list_create_new_address})
    void click(View view) {
        // Reached through the ViewInjector's debounced listeners. Back finishes the screen; the
        // create button passes the prize id and marks the origin as SELECT_ADDRESS.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.reward_address_select_list_create_new_address:
                Intent intent = new Intent(this, AddRewardAddressActivity.class);
                intent.putExtra("FROM_WHERE", "SELECT_ADDRESS");
                intent.putExtra("PRIZE_ID", prizeId);
                startActivity(intent);
                break;
        }
    }

    //修改成功结果的处理
    Handler handler = new Handler() {
        // Built during activity construction on the main thread, so its messages run on the UI
        // thread; only what 1 is acted on.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    dealResultDialog.dismiss();
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the Umeng page and session timing, which onPause ends.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Clearing all pending messages first stops the delayed what-1 message from calling finish
        // on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //新建地址成功之后的结束界面
    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {
        // When delivered by the Otto bus, only BIND_NEW_ADDRESS_SUCCESS closes this screen; other
        // events are ignored.
        String str = objectEvent.getStr();
        if ("BIND_NEW_ADDRESS_SUCCESS".equals(str)) {
            finish();
        }
    }
}
