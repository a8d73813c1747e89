/*
 * Shows a paged list of one type of message, named by the launching Intent, and marks each newly
 * loaded unread message as read on the server. It also routes item taps to other screens by
 * message subtype. onCreate binds views and injects services before initData, which reads the
 * extras and builds the adapter, the edit popup and paging; getDataByNet then starts the first
 * load. getMsgList serves both the first load and the pull gestures, and page and flag record
 * which request is running, so success can clear or append and failure can undo a page step. The
 * edit button toggles selection mode and a bottom popup whose select-all fills deleteResultList, a
 * list shared with the adapter.
 */
package com.dralanex.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.adapter.MsgListAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.Message;
import com.dralanex.bean.MsgListResultBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.ReadUserMsgResponse;
import com.dralanex.bean.User;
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

public class MsgListInfoActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.current_activity_name)
	TextView current_activity_name;
	@InjectView(R.id.right_text_button)
	TextView ticket_instruction;
	@InjectView(R.id.msg_list_info_listview)
	PullToRefreshListView msg_list_info_listview;
	@InjectView(R.id.loading_data_progress_layout)
	View loading_data_progress_layout;
	@InjectView(R.id.loading_data_progress)
	ImageView loading_data_progress;
	@InjectView(R.id.loading_data_progress_text)
	ImageView loading_data_progress_text;
	private String msg_type;
	private String type;
	private ArrayList<Message> messages;
	private MsgListAdapter adapter;
	/**
	 * Values are -1 before any gesture, 1 after pull-down and 2 after pull-up; only 1 makes
	 * success clear the list, and only 2 makes failure roll page back.
	 */
	private int flag = -1;
	public static final String TAG = "MsgListInfoActivity";
	/**
	 * Next page to request, starting at 1; pull-up raises it before requesting.
	 */
	private int page;
	private AnimationDrawable animationDrawable;
	private String from_where;
	public static final int RESULT_CODE = 5001;
	private View msg_edit_popupwindow_view;
	private TextView select_all, set_has_read_status, delete;
	private PopupWindow popupWindow;
	private LayoutInflater inflater;
	@Inject
	MsgService msgService;
	/**
	 * Handed to the adapter by reference and refilled in place by select-all, so it must never be
	 * replaced with a new list.
	 */
	private ArrayList<Message> deleteResultList;
	private String token;
	@Inject
	SessionService sessionService;
	private User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.msg_second_activity);
		ButterKnife.inject(this);
		// Must run before initData, which reads sessionService and passes msgService to the
		// adapter; ButterKnife.inject above must also come first because initData uses the bound
		// views.
		App.cmpt(this).inject(this);
		initData();
		getDataByNet();
		// RESULT_CODE is set up front so the caller gets it however this screen is
		// closed.
		setResult(RESULT_CODE);

	}

	private void initData() {
		// Missing extras give null; msg_type becomes the title and type is sent with every list
		// request.
		msg_type = getIntent().getStringExtra("MSG_TYPE");
		type = getIntent().getStringExtra("TYPE");
		from_where = getIntent().getStringExtra("FROM_WHERE");
		current_activity_name.setText(msg_type);
		ticket_instruction.setText("编辑");
		ticket_instruction.setVisibility(View.VISIBLE);
		token = sessionService.getToken();
		user = sessionService.getUser();
		deleteResultList = new ArrayList<Message>();
		page = 1;
		inflater = LayoutInflater.from(this);
		// The popup view is inflated once and reused, and its read-status button is kept hidden.
		msg_edit_popupwindow_view = inflater.inflate(R.layout.msg_edit_popupwindow, null);
		select_all = (TextView) msg_edit_popupwindow_view.findViewById(R.id.select_all);
		set_has_read_status = (TextView) msg_edit_popupwindow_view.findViewById(R.id.set_has_read_status);
		set_has_read_status.setVisibility(View.INVISIBLE);
		delete = (TextView) msg_edit_popupwindow_view.findViewById(R.id.delete);
		popupWindow = PopupWindowUtil.showCamerPopupWindow(msg_edit_popupwindow_view);
		msg_list_info_listview.getRefreshableView().setDividerHeight(DensityUtil.dip2px(this, 10));
		messages = new ArrayList<Message>();
		// The adapter keeps a reference to messages, so the list is changed in place and each
		// change is followed by notifyDataSetChanged.
		adapter = new MsgListAdapter(messages, this, delete, deleteResultList, token, msgService);
		// Only the pull-from-end gesture is enabled, so paging runs through onPullUpToRefresh.
		msg_list_info_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		msg_list_info_listview.getRefreshableView().setAdapter(adapter);
		msg_list_info_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped row's Message comes back through the adapter view, and its subtype
				// picks the destination.
				gotoNextPage(((Message) parent.getItemAtPosition(position)).getSubtype());
			}
		});
		msg_list_info_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				flag = 1;// 表示是刷新
				getMsgList(1, type);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// If this load fails, failure sees flag 2 and lowers page again. For example, page
				// 3 fails, page returns to 2, and the next pull asks for 3 again.
				page++;
				flag = 2;// 表示是上拉加载
				getMsgList(page, type);
			}
		});
		setClickOnPopupWindow();

	}

	private void getDataByNet() {
		// The list stays hidden until a successful response reveals it. Offline, the loading
		// layout shows failure images instead, and tapping it calls this method again through
		// click.
		if (NetWorkUtil.isNetOn(this)) {
			msg_list_info_listview.setVisibility(View.GONE);
			loading_data_progress.setImageResource(R.drawable.loading_animation);
			loading_data_progress_text.setImageResource(R.mipmap.loading_text);
			// The cast relies on loading_animation being an AnimationDrawable.
			animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
			animationDrawable.start();
			getMsgList(page, type);
		} else {
			if (animationDrawable != null && animationDrawable.isRunning()) {
				animationDrawable.stop();
			}
			loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
			loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
		}
	}

	/**
	 * 获取消息列表
	 */
	private void getMsgList(int page, String type) {
		msgService.getMsgListInfo("android", token, page, type, OnResult.on(this, new OnResult.Success<MsgListResultBean>() {

			@Override
			public void success(MsgListResultBean msgListResultBean, Response response) {
				if (animationDrawable != null && animationDrawable.isRunning()) {
					animationDrawable.stop();
				}
				// A null error means the request was accepted; null or empty data counts as the
				// end of the list and changes nothing.
				if (msgListResultBean.error == null) {
					loading_data_progress_layout.setVisibility(View.GONE);
					msg_list_info_listview.setVisibility(View.VISIBLE);
					if (msgListResultBean.getData() == null || msgListResultBean.getData().size() == 0) {// 加载更多的时候，size==0或者null也算作加载完毕
					} else {
						// Only a pull-down refresh replaces the list; the first load and pull-up
						// append.
						if (flag == 1) {
							messages.clear();
						}
						messages.addAll(msgListResultBean.getData());
						adapter.notifyDataSetChanged();
						if (msgListResultBean.getData() != null && msgListResultBean.getData().size() != 0) {
							// Only this page's unread ids are sent. If all of them were already
							// read, getIds returns an empty string, and that is what gets sent.
							readMsgByIds(getIds(msgListResultBean.getData()));// 传数据过去并不显示红点了
						}
					}
				} else {
					// SESSIONINVALID is handed to ErrorUtil.tokenOut and leaves the loading layout
					// showing; any other error just reveals the list.
					if ("SESSIONINVALID".equals(msgListResultBean.error.name)) {
						ErrorUtil.tokenOut(msgListResultBean.error, MsgListInfoActivity.this, sessionService);
					} else {
						loading_data_progress_layout.setVisibility(View.GONE);
						msg_list_info_listview.setVisibility(View.VISIBLE);
					}
				}
				// The first load is not a pull, so only gesture-started loads reach this branch to
				// end the spinner.
				if (msg_list_info_listview.isRefreshing()) {
					msg_list_info_listview.onRefreshComplete();
					loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
					loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
				}
			}
		}, new OnResult.Failure() {

			@Override
			public void failure(Context context, RetrofitError error) {
				if (animationDrawable != null && animationDrawable.isRunning()) {
					animationDrawable.stop();
				}
				loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
				loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
				// A failed pull-up also gives back its page increment, so the next pull retries
				// the same page.
				if (msg_list_info_listview.isRefreshing()) {
					msg_list_info_listview.onRefreshComplete();
					if (flag == 2) {
						MsgListInfoActivity.this.page--;
					}
				}
			}
		}));

	}

	/**
	 * 消息详情所对应的跳转页面
	 * 
	 * @param message_subtype
	 */
	private void gotoNextPage(String message_subtype) {
		// Unknown subtypes, including null, start nothing; the branches that need user also do
		// nothing when it is null.
		Intent intent = new Intent();
		// The destination depends on whether the user already has the account: the account page
		// gets USER, otherwise the opening page gets IS_FROM_INVEST false.
		if ("REGISTER".equals(message_subtype)) {// 跳转到资金托管
			if (user != null && user.isHas_umbpay()) {// 已经通过联动开户
				intent.setClass(this, FundTrusteeshipAccountActivity.class);
				intent.putExtra("FROM_WHERE", "MsgListInfoActivity");
				intent.putExtra("USER", user);
			} else {// 去联动开户
				intent.putExtra("IS_FROM_INVEST", false);
				intent.putExtra("FROM_WHERE", "MsgListInfoActivity");
				intent.setClass(this, FundTrusAccountOpen.class);
			}
			startActivity(intent);
		} else if ("MODIFY_TRUSTEESHIP_PHONE".equals(message_subtype)) {// 去认证界面
			if (user != null) {// CertificationPhoneActivity needs PHONE
				intent.setClass(this, CertificationPhoneActivity.class);
				intent.putExtra("PHONE", user.getPhone());
				startActivity(intent);
			}
		} else if ("OPEN_FUND_DEPOSIT_ACCOUNT".equals(message_subtype)) {// 去联动开户
			// Posts an ObjectEvent on the bus and closes this screen rather than starting an
			// activity itself.
			bus.post(new ObjectEvent("OPEN_FUND_DEPOSIT_ACCOUNT", null));
			finish();
		} else if ("MODIFY_TRADERS_PASSWORD".equals(message_subtype)) {// 去我的资金托管
			if (user != null) {// FundTrusteeshipAccountActivity needs USER
				intent.setClass(this, FundTrusteeshipAccountActivity.class);
				intent.putExtra("USER", user);
				startActivity(intent);
			}

		} else if ("BINDING_WITHDRAW_BANK_CARD".equals(message_subtype) || "RECHARGE_BINDCARD".equals(message_subtype)) {
			// 提现绑定银行卡、线上绑卡--提现界面
			intent.setClass(this, WithdrawActivity.class);
			intent.putExtra("FROM_WHERE", "MsgListInfoActivity");
			startActivity(intent);
		} else if ("INVEST".equals(message_subtype) || "AUTO_INVEST".equals(message_subtype) || "".equals(message_subtype)) {
			// 投资、自动投标--投资记录
			intent.putExtra("FROM_WHERE", "MSGLISTINFOACTIVITY");
			// An empty subtype is caught by this branch, the first one that tests for it.
			intent.setClass(this, InvestmentRecordActivity.class);
			startActivity(intent);
		} else if ("LOAN_REPAY".equals(message_subtype) || "".equals(message_subtype)) {// 还款--投资记录
			intent.putExtra("FROM_WHERE", "MSGLISTINFOACTIVITY_AUTO");
			intent.setClass(this, InvestmentRecordActivity.class);
			startActivity(intent);

		} else if ("RECHARGE".equals(message_subtype)) {
			intent.putExtra("FROM_WHERE", "MSGLISTINFOACTIVITY_RECHARGE");
			intent.setClass(this, TradeDetailsActivity.class);
			startActivity(intent);
		} else if ("WITHDRAW".equals(message_subtype)) {
			intent.putExtra("FROM_WHERE", "MSGLISTINFOACTIVITY_WITHDRAW");
			intent.setClass(this, TradeDetailsActivity.class);
			startActivity(intent);

		}
	}

	/**
	 * 将指定消息标记为已读
	 * 
	 * @param ids
	 *            以逗号分隔的消息id
	 */
	private void readMsgByIds(String ids) {
		// A successful response is not acted on; a failure shows a toast.
		msgService.readMsgByIds("android", token, ids, OnResult.on(this, new OnResult.Success<ReadUserMsgResponse>() {

			@Override
			public void success(ReadUserMsgResponse readUserMsgResponse, Response response) {
				if (readUserMsgResponse.error == null) {
				}
			}
		}, new OnResult.Failure() {

			@Override
			public void failure(Context context, RetrofitError error) {
				Toast.makeText(MsgListInfoActivity.this, "网络连接异常，删除失败", Toast.LENGTH_LONG).show();
			}
		}));

	}

	/**
	 * Joins the ids of unread messages with commas and then drops the trailing comma. For example,
	 * with 7 read and 8, 9 unread, "8,9," becomes "8,9". The result is empty when every message is
	 * read.
	 */
	private String getIds(ArrayList<Message> messages) {
		String result = "";
		for (int i = 0; i < messages.size(); i++) {
			if (!messages.get(i).is_read()) {
				result += messages.get(i).getId() + ",";
			}
		}
		if (!"".equals(result)) {
			result = result.substring(0, result.length() - 1);
		}
		Log.v(TAG, "ids" + result);
		return result;
	}

	/**
	 * All three bound ids share this method, and the switch tells them apart.
	 */
	@OnClick({ R.id.loading_data_progress_layout, R.id.back, R.id.right_text_button })
	void click(View view) {
		switch (view.getId()) {
		case R.id.loading_data_progress_layout:
			getDataByNet();
			break;
		case R.id.back:
			// The same "JPush" rule as onKeyDown, applied to the on-screen back button.
			if ("JPush".equals(from_where)) {
				Intent intent = new Intent();
				intent.setClass(this, LaunchPageActivity.class);
				startActivity(intent);
			}
			finish();
			break;
		case R.id.right_text_button:
			// The button's label holds the mode: "编辑" means not editing. Entering edit mode makes
			// every loaded message editable and marks it read locally.
			if ("编辑".equals(ticket_instruction.getText())) {
				ticket_instruction.setText("取消");
				for (Message message : messages) {
					message.setCan_be_edit(true);
					message.setIs_read(true);
				}
				adapter.notifyDataSetChanged();
				changeDelButtonColor(messages);
				if (!popupWindow.isShowing()) {
					// A non-focusable popup lets key events, including back, still reach the
					// activity.
					popupWindow.setFocusable(false);
					popupWindow.showAtLocation(msg_list_info_listview, Gravity.BOTTOM, 0, 0);
					popupWindow.setAnimationStyle(R.style.popupAnimation);
					popupWindow.setOutsideTouchable(false);
					popupWindow.update();
				}
			} else if ("取消".equals(ticket_instruction.getText())) {
				// Leaving edit mode clears each message's selection flag; deleteResultList is left
				// as it is.
				ticket_instruction.setText("编辑");
				for (Message message : messages) {
					message.setCan_be_edit(false);
					message.setIs_selected(false);
				}
				adapter.notifyDataSetChanged();
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
			break;
		default:
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// This runs for the back key, before the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && "JPush".equals(from_where)) {
			Intent intent = new Intent();
			intent.setClass(this, LaunchPageActivity.class);
			startActivity(intent);
		}
		// Returning the default handling means back still finishes this screen after
		// LaunchPageActivity is started.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		if (messages != null && messages.size() != 0) {
		}
		super.onDestroy();
		// popupWindow is created in initData, so it is set once onCreate has run.
		popupWindow.dismiss();
	}

	/**
	 * 为选择弹出窗口栏按钮设置监听器
	 */
	private void setClickOnPopupWindow() {
		// Only select-all gets a listener here; the delete view is handed to the adapter instead.
		select_all.setOnClickListener(this);
	}

	/**
	 * 全选
	 * 
	 * @param messages
	 * @return
	 */
	private ArrayList<Message> selectAll(ArrayList<Message> messages) {
		// Changes and returns the same list, so the caller's reassignment keeps the adapter's
		// reference.
		for (Message message : messages) {
			message.setIs_selected(true);
		}
		return messages;
	}

	/**
	 * 有选中的消息时改变删除按钮的颜色
	 * 
	 * @param messages
	 */
	private void changeDelButtonColor(ArrayList<Message> messages) {
		// Sets the highlight when any message is selected; with none selected the colour is left
		// as it was.
		for (Message msg : messages) {
			if (msg.is_selected()) {
				delete.setTextColor(Color.rgb(74, 144, 226));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.select_all:
			messages = selectAll(messages);
			deleteResultList.clear();
			// Every loaded message now counts as chosen for deletion.
			deleteResultList.addAll(messages);
			adapter.notifyDataSetChanged();
			changeDelButtonColor(messages);
			break;
		}

	}

	/**
	 * Closes this screen on MSG_CENTER_FUND_OPEN_ACCOUNT; any other event is ignored.
	 */
	@Subscribe
	public void getEventBus(ObjectEvent objectEvent) {
		String str = objectEvent.getStr();
		Object data = objectEvent.getObj();
		if ("MSG_CENTER_FUND_OPEN_ACCOUNT".equals(str)) {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Times this page for analytics under TAG, paired with the calls in onPause.
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}
}
