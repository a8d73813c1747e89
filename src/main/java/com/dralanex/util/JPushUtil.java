/*
 * Toggles a project reminder by syncing push tags. setTags and cancelTags each show the loading
 * dialog and fetch the server's tag list through listPageService. setTags merges that list into
 * set, while cancelTags keeps only the server tags not already in set, and each then sends the
 * result to JPushInterface. The push callback posts a message whose what code (1 to 4) tells the
 * handler how to close the dialog, toast and restyle textView. The caller's set is changed in
 * place, so the caller sees the tags last sent.
 */
package com.dralanex.util;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dralanex.R;
import com.dralanex.bean.TagsBean;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.AuthService;
import com.dralanex.service.ListPageService;

import java.util.HashSet;
import java.util.Set;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class JPushUtil {

	private Context context;
	/**
	 * The caller's set, not a copy: setTags adds to it and cancelTags replaces its contents, so
	 * after a fetch it holds the tags sent to the push service.
	 */
	private HashSet<String> set;
	private ListPageService listPageService;
	private String token;
	private String user_id;
	private TextView textView;

	private HashSet<String> tags;

	private SharedPreferences sharedPreferences;

	View dialogView;
	private Dialog progressDialog;  // 创建一个Dialog

	/**
	 * Handler用于接收从子线程传递过来的Message
	 */
	Handler handler = new Handler() {
		// Handler() binds to the Looper of the thread that builds this object, so JPushUtil must
		// be constructed on the UI thread for these view updates. Codes 1 and 2 report add and
		// cancel failures, 3 and 4 their successes, and every code closes the dialog first.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 如果接收到的Message的标识为1
			if (msg.what == 1) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

				ToastUtil.showToast(context, "添加提醒失败", false);
			}
			// 如果接收到的Message的标识为2

			else if (msg.what == 2) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

				ToastUtil.showToast(context, "取消提醒失败", false);
			}
			// 如果接收到的Message的标识为3

			else if (msg.what == 3) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

				// After a successful add, the button offers cancelling in the orange
				// add_remind_tips_bg style; code 4 restores the white add look.
				textView.setText("取消提醒");
				textView.setTextColor(Color.rgb(253, 149, 95));
				textView.setBackgroundResource(R.drawable.add_remind_tips_bg);

				// 显示提示信息
				ToastUtil.showToast(context, "成功添加项目提醒", false);
			}
			// 如果接收到的Message的标识为4
			else if (msg.what == 4) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

				textView.setText("添加提醒");
				textView.setTextColor(Color.WHITE);
				textView.setBackgroundResource(R.drawable.add_remind_button_bg);

			}
		};
	};

	public JPushUtil(Context mContext, HashSet<String> set, ListPageService listPageService, String token, String user_id, TextView textView) {
		this.context = mContext;
		this.set = set;
		this.listPageService = listPageService;
		this.token = token;
		this.user_id = user_id;
		this.textView = textView;

		// Inflated with a null parent, so the root layout params of dialog_content_view are not
		// applied; the same dialog is reused by every setTags and cancelTags call.
		dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_content_view, null);
		progressDialog = DialogUtil.getLoginDialog(mContext, dialogView);    // 初始化Dialog
	}

	// 获取Tags
	public HashSet<String> getTags(Context context, AuthService authService) {
		// Each call replaces the tags field with a new, empty set and returns it; the preference
		// read below does not change it.
		tags = new HashSet<String>();

		// 获取SharedPreferences
		sharedPreferences = context.getSharedPreferences("dralanex", Context.MODE_PRIVATE);
		sharedPreferences.getString("RegistrationID", "");

		return tags;
	}

	// 设置Tags
	public void setTags() {
		// Shown before the request. A server error, a network failure or any push callback message
		// dismisses it.
		progressDialog.show();

		listPageService.getTags("android", token, OnResult.on(context, new OnResult.Success<TagsBean>() {

			@Override
			public void success(TagsBean tagsBean, Response response) {

				if (null == tagsBean.error) {

					// Merges the server's tags into the caller's set. For example, set {p1} with
					// server tags {a, b} becomes {p1, a, b}, and duplicates collapse because it is
					// a HashSet.
					if (0 != tagsBean.getTags().size()) {
						for (int i = 0; i < tagsBean.getTags().size(); i++) {
							set.add(tagsBean.getTags().get(i));
						}
					}

					// This replaces the device's whole tag set, so set must hold every tag to
					// keep. Every code sends a message.
					JPushInterface.setAliasAndTags(context, user_id, set, new TagAliasCallback() {

						@Override
						public void gotResult(int code, String alias, Set<String> tags) {
							// Only 0 sends success message 3; 6002 and every other non-zero code
							// fall through to failure message 1.
							switch (code) {
							case 0:
								Log.v("TAG", "添加提醒成功");

								Message message = new Message();
								message.what = 3;
								// 发送消息
								handler.sendMessage(message);

								break;
							case 6002:
							default:
								Log.v("TAG", "添加提醒失败");
								Message msg = new Message();
								msg.what = 1;
								// 发送消息
								handler.sendMessage(msg);

								break;
							}
						}
					});
				} else {
					// Loading dialog取消
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
					}

					// A server-reported error skips the push call and shows the server's own
					// message instead.
					ToastUtil.showToast(context, tagsBean.error.msg, false);
				}
			}
		}, new OnResult.Failure() {
			@Override
			public void failure(Context context, RetrofitError error) {

				// Loading dialog取消
				if (progressDialog.isShowing()) {
					// A network failure only shows a toast; the button keeps its current text and
					// style.
					progressDialog.dismiss();
				}

				// 提示信息:网络连接断开
				ToastUtil.showToast(context, "连接断开，请检查您的网络连接", false);
			}
		}));

	}

	// 取消设置Tags
	public void cancelTags() {
		progressDialog.show();

		// Fetches the same tag list as setTags, but this time to subtract the tags held in set.
		listPageService.getTags("android", token, OnResult.on(context, new OnResult.Success<TagsBean>() {

			@Override
			public void success(TagsBean tagsBean, Response response) {

				if (null == tagsBean.error) {

					if (null != tagsBean.getTags()) {
						// For example, server tags {a, b, c} and set {b} leave {a, c}; that list
						// then replaces set's contents and becomes the device's full tag list. If
						// the server list is null, set is sent unchanged.
						tagsBean.getTags().removeAll(set);

						set.clear();

						set.addAll(tagsBean.getTags());
					}

					// Unlike setTags, this sets no alias; only the tags are replaced.
					JPushInterface.setTags(context, set, new TagAliasCallback() {

						@Override
						public void gotResult(int code, String alias, Set<String> tags) {
							// As in setTags, 6002 and every other non-zero code map to failure
							// message 2.
							switch (code) {
							case 0:
								Log.v("TAG", "取消提醒成功");
								Message message = new Message();
								message.what = 4;
								// 发送消息
								handler.sendMessage(message);


								break;
							case 6002:
							default:
								Log.v("TAG", "取消提醒失败");
								Message msg = new Message();
								msg.what = 2;
								// 发送消息
								handler.sendMessage(msg);


								break;
							}
						}
					});
				} else {
					// Loading dialog取消
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
					}

					ToastUtil.showToast(context, tagsBean.error.msg, false);
				}
			}
		}, new OnResult.Failure() {
			@Override
			public void failure(Context context, RetrofitError error) {

				// Loading dialog取消
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

				// 提示信息:网络连接断开
				ToastUtil.showToast(context, "连接断开，请检查您的网络连接", false);
			}
		}));
	}
}
