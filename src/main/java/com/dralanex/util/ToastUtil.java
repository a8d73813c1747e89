/*
 * Shows custom-layout toasts through one shared Toast, created lazily from the application
 * context, so each call swaps a new view into that same object.
 */
package com.dralanex.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dralanex.R;
import com.dralanex.RuiApplication;

public class ToastUtil {

	public static Toast toast;
	/**
	 * Read when the class loads, so the application instance must exist before any toast is shown.
	 */
	public static Context mContext = RuiApplication.getInstance().getApplicationContext();

	/**
	 * 相同样式的提示框
	 */
	public static Toast getToast(Context context) {

		if (toast == null) {
			if (context != null) {
				toast = new Toast(context);
			}
		}
		return toast;
	}

	public static void showToast(Context context, String msg, boolean isMore) {
		try {
			// The Toast is built from mContext, not context; context is only used to inflate the
			// layout.
			getToast(mContext);
			if (toast != null) {
				View layout = LayoutInflater.from(context).inflate(R.layout.alert_dialog_activity, null);

				TextView text1 = (TextView) layout.findViewById(R.id.alert_dialog_text1);
				TextView text2 = (TextView) layout.findViewById(R.id.alert_dialog_text2);

				if (isMore) {
					text2.setVisibility(View.VISIBLE);
				} else {
					text2.setVisibility(View.GONE);
				}

				// An empty msg keeps whatever text the layout already gives text1.
				if (!"".equals(msg)) {
					text1.setText(msg);
				}

				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setView(layout);
				toast.show();
			}
		} catch (Exception e) {
			// Any exception while building or showing the toast is printed and swallowed, so
			// callers never see it.
			e.printStackTrace();
		}
	}
	
	public static void addRemindTips(Context context) {
		// Uses the same shared toast to show the fixed add_remind_success_dialog layout with no
		// text; unlike showToast, nothing here catches exceptions.
		getToast(mContext);
		
		if (toast != null) {
			View layout = LayoutInflater.from(context).inflate(R.layout.add_remind_success_dialog, null);

			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
		}
	}


}
