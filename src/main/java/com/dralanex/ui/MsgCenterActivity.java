/*
 * Shows the message-center screen: a pull-to-refresh list of message categories fetched from
 * MsgService with the session token, plus a loading/failure panel, an empty-state panel and an
 * edit mode. onCreate injects the views and services, and initData builds the adapter and bottom
 * popup over the shared msgCenterBeans list. getDataByNet then starts the first load through
 * getMsgOverviewInfo, which pull-to-refresh and a returning MsgListInfoActivity also call. Edit
 * mode is held only in the right button's label text: "编辑" means browsing, where a row tap opens
 * that category's message list, and "取消" means editing, where a tap toggles the row's selection.
 */
package com.dralanex.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.adapter.MsgCenterAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.MsgCenterBean;
import com.dralanex.bean.MsgResponseBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.MsgService;
import com.dralanex.service.SessionService;
import com.dralanex.util.DensityUtil;
import com.dralanex.util.ErrorUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.PopupWindowUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MsgCenterActivity extends BaseActivity {
    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;

    @InjectView(R.id.right_text_button)
    TextView ticket_instruction;

    @InjectView(R.id.msg_center_listview)
    PullToRefreshListView msg_center_listview;

    @InjectView(R.id.msg_center_has_no_msg_layout)
    View msg_center_has_no_msg_layout;

    @InjectView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;

    @InjectView(R.id.loading_data_progress)
    ImageView loading_data_progress;

    @InjectView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;

    private LayoutInflater inflater;
    private TextView delete;
    private View msg_edit_popupwindow_view;
    private TextView select_all;
    private TextView set_has_read_status;
    private PopupWindow popupWindow;

    /**
     * Shared by reference with the adapter; each load clears and refills it in place, so the
     * adapter keeps seeing the same list.
     */
    private ArrayList<MsgCenterBean> msgCenterBeans;
    private int newMsgCount;
    private Context context;

    @Inject
    MsgService msgService;
    @Inject
    SessionService sessionService;

    private MsgCenterAdapter adapter;
    private String token;
    /**
     * Set only when a load starts while online, so the result handlers stop it only if it is
     * non-null and running.
     */
    private AnimationDrawable animationDrawable;
    private String msg_type;
    public static final int REQUEST_CODE = 5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_center_activity);
        // Both injections must finish before initData, which reads the injected views and
        // sessionService.
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);

        initData();

        // Runs after initData because the load needs the token, adapter and popup that initData
        // sets up.
        getDataByNet();

    }

    private void initData() {
        context = this;
        current_activity_name.setText("消息中心");
        ticket_instruction.setText("编辑");
        ticket_instruction.setVisibility(View.VISIBLE);

        // Row spacing is 10 dp converted to pixels for this screen's density.
        msg_center_listview.getRefreshableView().setDividerHeight(DensityUtil.dip2px(this, 10));
        msg_center_listview.getRefreshableView().setVerticalScrollBarEnabled(false);
        /**
         * 得到用户token
         */
        token = sessionService.getToken();
        /**
         * 初始化popupwindow
         */
        inflater = LayoutInflater.from(this);
        msg_edit_popupwindow_view = inflater.inflate(R.layout.msg_edit_popupwindow, null);
        // The popup is created once here and shared with the adapter; click shows or dismisses it,
        // and onDestroy dismisses it.
        popupWindow = PopupWindowUtil.showCamerPopupWindow(msg_edit_popupwindow_view);

        msgCenterBeans = new ArrayList<>();
        adapter = new MsgCenterAdapter(msgCenterBeans, this, token, msgService, ticket_instruction, popupWindow, msg_center_has_no_msg_layout);
        msg_center_listview.setAdapter(adapter);
        // A pull reloads through getMsgOverviewInfo without the full loading panel, and the result
        // handlers end the refresh indicator.
        msg_center_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getMsgOverviewInfo();
            }
        });
    }

    private void getDataByNet() {
        // Online, the list is hidden behind the animated loading panel until a result arrives.
        // Offline, no request is sent, and the failure images stay up until the user taps the
        // panel, which calls this method again.
        if (NetWorkUtil.isNetOn(this)) {
            msg_center_listview.setVisibility(View.GONE);
            loading_data_progress.setImageResource(R.drawable.loading_animation);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            // The cast holds only while loading_animation is a frame-animation drawable.
            animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
            animationDrawable.start();
            /**
             *
             * 接口获取数据getMsgOverviewInfo
             */
            getMsgOverviewInfo();
        } else {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    @OnClick({R.id.back, R.id.right_text_button, R.id.loading_data_progress_layout})
    void click(View view) {
        switch (view.getId()) {
            case R.id.loading_data_progress_layout:
                getDataByNet();
                break;
            case R.id.back:
                // Sets result code 1001 for the caller before closing; onKeyDown sets the same
                // code for the hardware back key.
                setResult(1001);
                finish();
                break;
            case R.id.right_text_button:
                // Entering edit mode marks every row editable, refreshes the list and, if the
                // popup is not already up, shows it non-focusable at the bottom of the screen.
                if ("编辑".equals(ticket_instruction.getText())) {
                    ticket_instruction.setText("取消");

                    for (MsgCenterBean bean : msgCenterBeans) {
                        bean.setCan_be_edit(true);
                    }
                    adapter.notifyDataSetChanged();
                    changeDelButtonColor(msgCenterBeans);
                    if (!popupWindow.isShowing()) {
                        popupWindow.setFocusable(false);
                        popupWindow.showAtLocation(msg_center_listview, Gravity.BOTTOM, 0, 0);
                        popupWindow.setAnimationStyle(R.style.popupAnimation);
                        popupWindow.setOutsideTouchable(false);
                        popupWindow.update();
                    }
                } else if ("取消".equals(ticket_instruction.getText())) {
                    ticket_instruction.setText("编辑");
                    for (MsgCenterBean msgCenterBean : msgCenterBeans) {
                        msgCenterBean.setCan_be_edit(false);
                        msgCenterBean.setIs_selected(false);
                    }
                    adapter.notifyDataSetChanged();
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the popup window does not outlive the activity.
        popupWindow.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key changes the result; every key still goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1001);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取消息总览信息，
     */
    private void getMsgOverviewInfo() {
        // The callbacks are wrapped by OnResult.on with this activity. The success handler covers
        // server-reported errors in the body as well as data, and the failure handler covers a
        // RetrofitError.
        msgService.getMsgOverView("android", token, OnResult.on(this, new OnResult.Success<MsgResponseBean>() {
            @Override
            public void success(MsgResponseBean msgResponseBean, Response response) {
                // Stopped first on any success response.
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }

                // A null error field means success. An empty or missing message list shows the
                // empty panel and hides the edit button; otherwise the list is replaced and shown.
                if (null == msgResponseBean.error) {
                    loading_data_progress_layout.setVisibility(View.GONE);
                    msg_center_listview.setVisibility(View.VISIBLE);
                    if (msgResponseBean.getMessages() != null && msgResponseBean.getMessages().size() != 0) {
                        msg_center_has_no_msg_layout.setVisibility(View.GONE);
                        msg_center_listview.setVisibility(View.VISIBLE);
                        ticket_instruction.setVisibility(View.VISIBLE);
                        // Clearing and refilling the shared list, rather than replacing it, keeps
                        // the adapter bound to the current data.
                        msgCenterBeans.clear();
                        msgCenterBeans.addAll(msgResponseBean.getMessages());
                        adapter.notifyDataSetChanged();
                        changeDelButtonColor(msgCenterBeans);
                        // The listener is set anew on each non-empty load and reads the mode from
                        // the button label at tap time.
                        msg_center_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if ("编辑".equals(ticket_instruction.getText())) {
                                    // The tap position is offset by one from the list index: a tap
                                    // at position 3 reads msgCenterBeans.get(2).
                                    msg_type = msgCenterBeans.get(position - 1).getType_desc();
                                    Intent intent = new Intent();
                                    intent.putExtra("MSG_TYPE", msg_type);
                                    intent.putExtra("TYPE", msgCenterBeans.get(position - 1).getType());
                                    intent.setClass(context, MsgListInfoActivity.class);
                                    // REQUEST_CODE is what onActivityResult
                                    // matches.
                                    startActivityForResult(intent, REQUEST_CODE);
                                } else if ("取消".equals(ticket_instruction.getText())) {
                                    // In edit mode a tap toggles the row's selection; the second
                                    // check is the negation of the first, so exactly one branch
                                    // runs.
                                    if (!msgCenterBeans.get(position - 1).is_selected()) {
                                        msgCenterBeans.get(position - 1).setIs_selected(true);
                                        adapter.notifyDataSetChanged();
                                    } else if (msgCenterBeans.get(position - 1).is_selected()) {
                                        msgCenterBeans.get(position - 1).setIs_selected(false);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        });
                    } else {
                        msg_center_has_no_msg_layout.setVisibility(View.VISIBLE);
                        msg_center_listview.setVisibility(View.GONE);
                        ticket_instruction.setVisibility(View.GONE);
                    }
                } else if ("SESSIONINVALID".equals(msgResponseBean.error.name)) {
                    ErrorUtil.tokenOut(msgResponseBean.error, MsgCenterActivity.this, sessionService);
                } else {
                    loading_data_progress_layout.setVisibility(View.VISIBLE);
                    msg_center_listview.setVisibility(View.GONE);
                    loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                    loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                }
                // Ends a pull-to-refresh started by the user; the first load from getDataByNet is
                // not a refresh, so this step is skipped then.
                if (msg_center_listview.isRefreshing()) {
                    msg_center_listview.onRefreshComplete();
                }

            }


        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError retrofitError) {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                // Any request failure shows the tappable failure panel, from which click retries
                // through getDataByNet.
                loading_data_progress_layout.setVisibility(View.VISIBLE);
                msg_center_listview.setVisibility(View.GONE);
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                if (msg_center_listview.isRefreshing()) {
                    msg_center_listview.onRefreshComplete();
                }
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       /**
        * 消息列表页返回结果码MsgListInfoActivity.RESULT_CODE时，重新获取消息总览信息
        */
        if (requestCode == REQUEST_CODE && resultCode == MsgListInfoActivity.RESULT_CODE) {
            getMsgOverviewInfo();
        }
    }

    /**
     * Sets every message's new count to zero in place and returns the same list.
     */
    private ArrayList<MsgCenterBean> signReadStatus(ArrayList<MsgCenterBean> msgs) {
        for (MsgCenterBean bean : msgs) {
            bean.setNew_message_count(0);
        }
        return msgs;
    }

    /**
     * Colours the delete label when at least one message is selected; with none selected, the
     * colour is left unchanged.
     */
    private void changeDelButtonColor(ArrayList<MsgCenterBean> msgs) {
        for (MsgCenterBean msg : msgs) {
            if (msg.is_selected()) {
                delete.setTextColor(Color.rgb(74, 144, 226));
            }
        }
    }

    /**
     * 获得开基金账户广播的消息，对事件进行处理
     */
    @Subscribe
    public void getEventBus(ObjectEvent objectEvent){
        // Either of the two event names closes this screen, and any other event is ignored.
        String eventName = objectEvent.getStr();
        objectEvent.getObj();
        if ("MSG_CENTER_FUND_OPEN_ACCOUNT".equals(eventName)) {
            finish();
        } else if ("OPEN_FUND_DEPOSIT_ACCOUNT".equals(eventName)) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and resume here are paired with the page end and pause in onPause, so Umeng
        // analytics can time this screen.
        MobclickAgent.onPageStart("MsgCenterActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MsgCenterActivity");
        MobclickAgent.onPause(this);
    }

}
