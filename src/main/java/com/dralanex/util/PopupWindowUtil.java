/*
 * Builds a full-width, content-height popup that takes focus, resizes for the soft keyboard and
 * closes on outside touches; the caller must still show it.
 */
package com.dralanex.util;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupWindowUtil {

	public static PopupWindow showCamerPopupWindow(View contentview) {
		int W = ViewGroup.LayoutParams.MATCH_PARENT;
		int H = ViewGroup.LayoutParams.WRAP_CONTENT;

		// Created unfocusable, then switched to focusable below so its views can receive key
		// input.
		final PopupWindow mPopupWindow = new PopupWindow(contentview, W, H, false);

		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());// 要为popupwindow设置一个背景才有效
		mPopupWindow.setFocusable(true);
		mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		mPopupWindow.setOutsideTouchable(true);// 设置popwindow外点击失去焦点

		return mPopupWindow;

	}

}
