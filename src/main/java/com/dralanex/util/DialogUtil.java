/*
 * Factories that build dialogs for progress, login, results, a frozen-state result and a service
 * call, but never show them; callers must call show() and dismiss() themselves. The PopDialog
 * variants are non-cancelable, so neither the back key nor an outside touch closes them. The
 * FrozenDialog variants block only outside touches, so the back key still cancels them.
 */
package com.dralanex.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dralanex.R;

public class DialogUtil {
    /**
     * 获取进度条
     *
     * @param context
     * @return
     */
    public static ProgressDialog getProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("正在请求数据...");
        // The back key cannot cancel the spinner, so the caller must dismiss it when the request
        // ends.
        dialog.setCancelable(false);
        dialog.setIndeterminate(false);
        return dialog;
    }

    /**
     * 登录框
     *
     * @param context
     * @param loginView
     * @return
     */
    public static Dialog getLoginDialog(Context context, View loginView) {
        Dialog dialog = new Dialog(context, R.style.PopDialog);
        // 布局
        dialog.setContentView(loginView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(false);//点击不能取消
        return dialog;
    }


    /**
     * 注册客户号和充值结果
     *
     * @param context
     * @param loginView
     * @return
     */
    public static Dialog getResultDialog(Context context, View loginView) {
        Dialog dialog = new Dialog(context, R.style.PopDialog);
        // 布局
        dialog.setContentView(loginView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Built the same way as getLoginDialog, so the two show and close alike.
        dialog.setCancelable(false);
        return dialog;
    }

    // 冻结结果
    public static Dialog getDialog(Context context, View loginView) {
        Dialog dialog = new Dialog(context, R.style.FrozenDialog);
        // 布局
        dialog.setContentView(loginView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.setCanceledOnTouchOutside(false);
        // Only this factory sets a window animation for showing and hiding.
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        return dialog;
    }


    /**
     * 客服电话
     *
     * @param context
     * @param loginView
     * @return
     */
    public static Dialog getMakeServiceCallDialog(Context context, View loginView) {
        Dialog dialog = new Dialog(context, R.style.FrozenDialog);
        // 布局
        dialog.setContentView(loginView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
