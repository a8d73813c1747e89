/*
 * Runs the four-tab main screen. The checked child of the bottom RadioGroup decides which of four
 * fragments shows in R.id.container, the title text, and whether the about link is visible. Tabs
 * change through user taps, login results in onActivityResult and bus events in getEventBus; each
 * path checks a radio child, which runs the one listener from setListener. When the launch intent
 * carries a download URL, initData shows an update dialog. Its button runs createNotification,
 * then DownLoadThread calls downloadUpdateFile off the UI thread and posts DOWN_OK or DOWN_ERROR
 * to m_mainHandler. On DOWN_OK the handler calls update, which installs the APK only after a
 * signature check.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.fragment.AllProjectIFrag;
import com.dralanex.fragment.IndexFrag;
import com.dralanex.fragment.MyAccountFrag;
import com.dralanex.fragment.SettingFrag;
import com.dralanex.service.AuthService;
import com.dralanex.service.HomeService;
import com.dralanex.service.SessionService;
import com.dralanex.util.Constant;
import com.dralanex.util.DensityUtil;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.FileUtil;
import com.dralanex.util.ToastUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public class IndexActivity extends BaseActivity {


    public static final String TAG = "IndexActivity";
    @InjectView(R.id.bottom_bar)
    RadioGroup bottom_bar;
    @InjectView(R.id.bottom_bar_index)
    RadioButton bottom_bar_index;
    @InjectView(R.id.bottom_bar_all)
    RadioButton bottom_bar_all;
    @InjectView(R.id.bottom_bar_mine_)
    Button bottom_bar_mine;
    @InjectView(R.id.bottom_bar_mine)
    RadioButton bottom_bar_mine_rb;
    @InjectView(R.id.bottom_bar_more)
    RadioButton bottom_bar_more;
    @InjectView(R.id.title_text)
    TextView title_text;
    @InjectView(R.id.title_about)
    TextView title_about;

    /**
     * These four instances are the only fragments the tab listener shows, hides or adds, and each
     * is created once in initData.
     */
    IndexFrag indexFrag;
    AllProjectIFrag allProjectIFrag;
    MyAccountFrag myAccountFrag;
    SettingFrag settingFrag;

    FragmentManager fm;
    /**
     * Shared between onCreate, which commits the transaction begun in initData, and the tab
     * listener, which begins a fresh one on every change.
     */
    FragmentTransaction fragmentTransaction;

    /**
     * The list order must match the bottom bar's child indexes (0 index, 1 all projects, 2
     * account, 3 settings), because flag indexes both.
     */
    ArrayList<Fragment> fragments;

    private int bottom_text_color_normal;
    private int bottom_text_color_selected;

    private Drawable index_drawable_selected;
    private Drawable index_drawable_normal;
    private Drawable all_drawable_selected;
    private Drawable all_drawable_normal;
    private Drawable mine_drawable_selected;
    private Drawable mine_drawable_normal;
    private Drawable more_drawable_selected;
    private Drawable more_drawable_normal;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long exitTime;
    /**
     * Set in onActivityResult after a bottom-button login and cleared at the end of every tab
     * listener call.
     */
    private boolean isFromLogin;
    /**
     * Index into fragments of the tab currently shown. It is -1 only until onCreate sets 0, before
     * any listener can run.
     */
    private int flag = -1;

    private ImageView close;

    private TextView contentTextView;
    private TextView update;
    private Dialog updateVersionDialog;

    @Inject
    AuthService authService;
    @Inject
    SessionService sessionService;
    @Inject
    HomeService home;
    private String token;
    private boolean showUnReadMsgFlag;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    private Intent intent;

    /**
     * Percentage step between progress notification updates during the download.
     */
    private static final int down_step_custom = 3;// 提示步骤数

    /**
     * Ten seconds, used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 10 * 1000;// 超时

    /**
     * Message.what values that DownLoadThread sends to m_mainHandler.
     */
    private static final int DOWN_OK = 1;// 下载完成

    private static final int DOWN_ERROR = 0;// 下载失败

    /* 下载进度通知 */
    private Notification notification;
    /* 自定义Notification的View */
    private RemoteViews contentView;
    /* 通知栏管理 */
    private NotificationManager notificationManager;

    /**
     * Download address from the launch intent, read later by DownLoadThread.
     */
    private String url;
    private ArrayList<String> content;

    public static final int REQUEST_CODE = 100;

    public static final int RESULT_CODE = 1001;

    private boolean isShowNotification;

    /**
     * The call order matters. setContentView must come before the view injection so the bound
     * views exist, and service injection must come before initData, which reads sessionService.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        Log.v("LaunchPageActivity","6=====");
        initData();
        // indexFrag is added through the transaction begun in initData, and flag is set to 0 to
        // match.
        fragmentTransaction.add(R.id.container, indexFrag);
        flag = 0;
        fragmentTransaction.commitAllowingStateLoss();
        // The listener is installed only after initData has checked child 0, so that initial check
        // does not run it.
        setListener();

    }

    /**
     * Loads the session token and preferences, builds fragments, drawables and colours, and
     * prepares the update dialog when a URL was passed in.
     */
    private void initData() {
        token = sessionService.getToken();
        sp = getSharedPreferences("dralanex", Context.MODE_PRIVATE);
        editor = sp.edit();
        intent = getIntent();
        String registrationId = JPushInterface.getRegistrationID(this);
        Log.v(TAG, "registrationId="+registrationId);

        url = intent.getStringExtra("DOWN_LOAD_URL");
        // Both extras may be absent. A null url skips the whole update branch below, and a null
        // content falls back to the default message.
        content = (ArrayList<String>) intent.getSerializableExtra("DOWN_LOAD_CONTENT");

        ((RadioButton) (bottom_bar.getChildAt(0))).setChecked(true);

        // fragmentTransaction is only begun here. onCreate adds indexFrag to it and commits it.
        fm = getSupportFragmentManager();
        fragmentTransaction = fm.beginTransaction();
        title_text.setText("聚鑫财富");

        fragments = new ArrayList<>();
        indexFrag = new IndexFrag();
        allProjectIFrag = new AllProjectIFrag();
        myAccountFrag = new MyAccountFrag();
        settingFrag = new SettingFrag();
        fragments.add(indexFrag);
        fragments.add(allProjectIFrag);
        fragments.add(myAccountFrag);
        fragments.add(settingFrag);

        index_drawable_selected = getResources().getDrawable(R.mipmap.bottom_bar_index_selected);
        index_drawable_normal = getResources().getDrawable(R.mipmap.bottom_bar_index_normal);
        all_drawable_selected = getResources().getDrawable(R.mipmap.bottom_bar_all_project_selected);
        all_drawable_normal = getResources().getDrawable(R.mipmap.bottom_bar_all_project_normal);
        mine_drawable_selected = getResources().getDrawable(R.mipmap.bottom_bar_mine_selected);
        mine_drawable_normal = getResources().getDrawable(R.mipmap.bottom_bar_mine_normal);
        more_drawable_selected = getResources().getDrawable(R.mipmap.bottom_bar_setting_selected);
        more_drawable_normal = getResources().getDrawable(R.mipmap.bottom_bar_setting_normal);

        bottom_text_color_normal = getResources().getColor(R.color.bottom_bar_text_color_normal);
        bottom_text_color_selected = getResources().getColor(R.color.bottom_bar_text_color_selected);

        // The dialog is built only for a non-null, non-empty URL. An empty string counts as no
        // update.
        if (url!= null && !"".equals(url)) {
            FileUtil.createFile("dralanex");

            View update_version_dialog_view = LayoutInflater.from(this).inflate(R.layout.update_dialog_view, null);
            contentTextView = (TextView) update_version_dialog_view.findViewById(R.id.content);
            update = (TextView) update_version_dialog_view.findViewById(R.id.update);
            close = (ImageView) update_version_dialog_view.findViewById(R.id.close);

            updateVersionDialog = DialogUtil.getDialog(this, update_version_dialog_view);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = DensityUtil.dip2px(this, 40);
            layoutParams.topMargin = DensityUtil.dip2px(this, 15);
            // For no lines, the default message is centred. Otherwise each line is followed by a
            // newline and the text is left-aligned with 10dp side margins; for example, ["a","b"]
            // becomes "a\nb\n".
            if (content == null || content.size() == 0) {
                contentTextView.setText("检测到新版本");
                layoutParams.gravity = Gravity.CENTER;
                contentTextView.setLayoutParams(layoutParams);
            } else {
                layoutParams.gravity = Gravity.LEFT;
                layoutParams.leftMargin = DensityUtil.dip2px(this, 10);
                layoutParams.rightMargin = DensityUtil.dip2px(this, 10);
                StringBuilder contentText = new StringBuilder();
                for (int i = 0; i < content.size(); i++) {
                    contentText.append(content.get(i)).append("\n");
                }
                contentTextView.setText(contentText.toString());
                contentTextView.setLayoutParams(layoutParams);
            }
            updateVersionDialog.show();
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateVersionDialog.dismiss();
                }
            });

            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check uses the flag FileUtil keeps after createFile above. If it is
                    // false, only a toast shows and the dialog stays open.
                    if (FileUtil.isCreateFileSucess) {
                        // createNotification must run before createThread, because
                        // downloadUpdateFile writes into contentView, notification and
                        // notificationManager.
                        createNotification();
                        updateVersionDialog.dismiss();
                        ToastUtil.showToast(IndexActivity.this, "正在下载最新版本", false);
                        createThread();
                    } else {
                        Toast.makeText(IndexActivity.this, "内存不足", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }

    }

    private void setListener() {
        //底部按钮点击事件
        bottom_bar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every branch below follows the same steps: restyle the four buttons, hide
                // fragments.get(flag) if visible, then show the target if already added or add it,
                // set flag to the new index and commit allowing state loss. For example, going
                // from index to all projects hides indexFrag and adds allProjectIFrag the first
                // time, then only shows it after that.
                fragmentTransaction = fm.beginTransaction();
                String current_title = null;
                switch (checkedId) {

                    case R.id.bottom_bar_index:
                        current_title = "聚鑫财富";

                        bottom_bar_index.setCompoundDrawablesWithIntrinsicBounds(null, index_drawable_selected, null, null);
                        bottom_bar_index.setTextColor(bottom_text_color_selected);
                        bottom_bar_all.setCompoundDrawablesWithIntrinsicBounds(null, all_drawable_normal, null, null);
                        bottom_bar_all.setTextColor(bottom_text_color_normal);
                        bottom_bar_mine_rb.setCompoundDrawablesWithIntrinsicBounds(null, mine_drawable_normal, null, null);
                        bottom_bar_mine_rb.setTextColor(bottom_text_color_normal);
                        bottom_bar_more.setCompoundDrawablesWithIntrinsicBounds(null, more_drawable_normal, null, null);
                        bottom_bar_more.setTextColor(bottom_text_color_normal);

                        // flag still holds the previous tab here, so the hide must come before
                        // flag is reassigned.
                        if (fragments.get(flag).isVisible()) {
                            fragmentTransaction.hide(fragments.get(flag));
                        }

                        if (indexFrag.isAdded()) {
                            fragmentTransaction.show(indexFrag);
                        } else {
                            fragmentTransaction.add(R.id.container, indexFrag);
                        }
                        flag = 0;
                        title_about.setVisibility(View.GONE);
                        // The tag on bottom_bar_all is cleared when switching to tabs 0, 2 or 3.
                        // The all-projects case leaves it as is.
                        bottom_bar_all.setTag(null);
                        title_text.setText(current_title);
                        fragmentTransaction.commitAllowingStateLoss();
                        break;
                    case R.id.bottom_bar_all:
                        Bundle bundle = new Bundle();
                        current_title = "全部项目";
                        bottom_bar_all.setCompoundDrawablesWithIntrinsicBounds(null, all_drawable_selected, null, null);
                        bottom_bar_all.setTextColor(bottom_text_color_selected);
                        bottom_bar_index.setCompoundDrawablesWithIntrinsicBounds(null, index_drawable_normal, null, null);
                        bottom_bar_index.setTextColor(bottom_text_color_normal);
                        bottom_bar_mine_rb.setCompoundDrawablesWithIntrinsicBounds(null, mine_drawable_normal, null, null);
                        bottom_bar_mine_rb.setTextColor(bottom_text_color_normal);
                        bottom_bar_more.setCompoundDrawablesWithIntrinsicBounds(null, more_drawable_normal, null, null);
                        bottom_bar_more.setTextColor(bottom_text_color_normal);
                        if (fragments.get(flag).isVisible()) {
                            fragmentTransaction.hide(fragments.get(flag));
                        }
                        if (allProjectIFrag.isAdded()) {
                            fragmentTransaction.show(allProjectIFrag);
                        } else {
                            fragmentTransaction.add(R.id.container, allProjectIFrag);
                        }
                        flag = 1;
                        title_about.setVisibility(View.GONE);
                        title_text.setText(current_title);
                        fragmentTransaction.commitAllowingStateLoss();
                        break;

                    case R.id.bottom_bar_mine:
                        // The token is re-read on each selection so a logout or login elsewhere is
                        // seen.
                        token = sessionService.getToken();
                        if (((RadioButton) (group.getChildAt(2))).isChecked()) {
                            // Without a token, the break leaves the account radio checked while
                            // the shown fragment and flag stay on the previous tab.
                            // onActivityResult later re-checks the flag tab.
                            if (token == null || "".equals(token)) {
                                // 未登录，跳到登录页
                                gotoLogin();
                                break;
                            }

                            current_title = "我的账户";
                            bottom_bar_mine_rb.setCompoundDrawablesWithIntrinsicBounds(null, mine_drawable_selected, null, null);
                            bottom_bar_mine_rb.setTextColor(bottom_text_color_selected);
                            bottom_bar_all.setCompoundDrawablesWithIntrinsicBounds(null, all_drawable_normal, null, null);
                            bottom_bar_all.setTextColor(bottom_text_color_normal);
                            bottom_bar_index.setCompoundDrawablesWithIntrinsicBounds(null, index_drawable_normal, null, null);
                            bottom_bar_index.setTextColor(bottom_text_color_normal);
                            bottom_bar_more.setCompoundDrawablesWithIntrinsicBounds(null, more_drawable_normal, null, null);
                            bottom_bar_more.setTextColor(bottom_text_color_normal);
                            token = sessionService.getToken();
                            if (fragments.get(flag).isVisible()) {
                                fragmentTransaction.hide(fragments.get(flag));
                            }
                            if (myAccountFrag.isAdded()) {
                                fragmentTransaction.show(myAccountFrag);
                            } else {
                                fragmentTransaction.add(R.id.container, myAccountFrag);
                            }
                            flag = 2;
                            title_about.setVisibility(View.GONE);
                            bottom_bar_all.setTag(null);
                            title_text.setText(current_title);
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                        break;
                    case R.id.bottom_bar_more:
                        current_title = "设置";
                        bottom_bar_more.setCompoundDrawablesWithIntrinsicBounds(null, more_drawable_selected, null, null);
                        bottom_bar_more.setTextColor(bottom_text_color_selected);
                        bottom_bar_all.setCompoundDrawablesWithIntrinsicBounds(null, all_drawable_normal, null, null);
                        bottom_bar_all.setTextColor(bottom_text_color_normal);
                        bottom_bar_index.setCompoundDrawablesWithIntrinsicBounds(null, index_drawable_normal, null, null);
                        bottom_bar_index.setTextColor(bottom_text_color_normal);
                        bottom_bar_mine_rb.setCompoundDrawablesWithIntrinsicBounds(null, mine_drawable_normal, null, null);
                        bottom_bar_mine_rb.setTextColor(bottom_text_color_normal);
                        if (fragments.get(flag).isVisible()) {
                            fragmentTransaction.hide(fragments.get(flag));
                        }
                        if (settingFrag.isAdded()) {
                            fragmentTransaction.show(settingFrag);
                        } else {
                            fragmentTransaction.add(R.id.container, settingFrag);
                        }
                        flag = 3;
                        // The about link is visible only on the settings tab. Every other branch
                        // hides it.
                        title_about.setVisibility(View.VISIBLE);
                        bottom_bar_all.setTag(null);
                        title_text.setText(current_title);
                        fragmentTransaction.commitAllowingStateLoss();
                        break;
                }
                // Runs after every branch, including the break taken for the login redirect.
                isFromLogin = false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // INDEX_BOTTOM_BUTTON_LOGIN is the request code used by gotoLogin. Re-checking the tab in flag first unchecks
        // the account button. Checking child 2 afterwards is then a real change, so the listener
        // runs again and shows the account page.
        if (requestCode == Constant.INDEX_BOTTOM_BUTTON_LOGIN &&
                (resultCode == Constant.LOGIN_INDEX_BOTTOM_BUTTON || resultCode == Constant.LOGIN_GUID)) {
            // Re-checking the flag tab runs the tab listener, which ends by setting isFromLogin
            // back to false.
            isFromLogin = true;
            ((RadioButton) (bottom_bar.getChildAt(flag))).setChecked(true);
            if (data != null) {
                // The token comes from the result's TOKEN extra. When it is missing or empty, the
                // bar stays on the flag tab.
                token = data.getStringExtra("TOKEN");
                if (token != null && !"".equals(token)) {
                    ((RadioButton) (bottom_bar.getChildAt(2))).setChecked(true);
                }
            }

        }
        // Any GUIDE_FUND_OPEN/FUND_OPEN_GUIDE result opens the account tab.
        if (requestCode == Constant.GUIDE_FUND_OPEN &&
                resultCode == Constant.FUND_OPEN_GUIDE) {

            ((RadioButton) (bottom_bar.getChildAt(2))).setChecked(true);


        } else if (requestCode == Constant.GUIDE_REGISTER ||
                requestCode == Constant.GUIDE_LOGIN) {

            // After GUIDE_REGISTER or GUIDE_LOGIN the user is reloaded. The login event is posted only when a token
            // is now present.
            sessionService.getUser();
            // The token is read again after getUser so the check below sees the current session
            // state.
            token = sessionService.getToken();
            if (token != null && !"".equals(token)) {
                bus.post(new ObjectEvent("NEWS_GUIDE_USER_LOGIN", null));
            }

        }
    }

    /**
     * Opens LoginActivity for a result, with FROM_WHERE set to INDEX_BOTTOM_ACCOUNT. The custom
     * enter animation is applied right after the start call.
     */
    private void gotoLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.putExtra("FROM_WHERE", "INDEX_BOTTOM_ACCOUNT");
        // The request code must stay INDEX_BOTTOM_BUTTON_LOGIN to match onActivityResult.
        startActivityForResult(intent, Constant.INDEX_BOTTOM_BUTTON_LOGIN);
        overridePendingTransition(R.anim.login_activity_in, R.anim.no_exit_anim);
    }

    /**
     * The body is empty and super is not called, so nothing is written to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window regains focus, the soft keyboard is hidden if the input method is
        // active. The null check on getCurrentFocus covers the case where no view has focus.
        if (hasFocus) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * Maps bus event strings to bottom-bar children: 0 is the index, 2 the account, 3 the
     * settings. Checking a child runs the tab listener, so checking 2 goes through the same login
     * gate as a tap. Checking a child that is already checked causes no change. OFFLINE moves to
     * the index only when the account tab is checked. Strings that match no branch are ignored.
     */
    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {
        String str = objectEvent.getStr();
        Object obj = objectEvent.getObj();
        if ("LOGIN".equals(str)) {
        } else if ("REGISTER_FUND_OPEN_SETTING".equals(str)) {
            ((RadioButton) (bottom_bar.getChildAt(3))).setChecked(true);
        } else if ("INVEST_ACTIVITY_INVEST_SUCCESS".equals(str)) {// 投资结果页面点击 完成后
            ((RadioButton) (bottom_bar.getChildAt(0))).setChecked(true);
        } else if ("INVEST_RESULT_ACTIVITY_TO_INVEST_RECORD".equals(str)) {
            ((RadioButton) (bottom_bar.getChildAt(2))).setChecked(true);
        } else if ("CHANGE_PAY_PASSWORD".equals(str)) {
            ((RadioButton) (bottom_bar.getChildAt(3))).setChecked(true);
        } else if ("INVEST_ACTIVITY_INVEST_FAILURE".equals(str)) {// 投资失败-返回继续投资
            ((RadioButton) (bottom_bar.getChildAt(0))).setChecked(true);
        } else if ("MSG_CENTER_FUND_OPEN_ACCOUNT".equals(str)) {// 消息中心-去开户
            ((RadioButton) (bottom_bar.getChildAt(2))).setChecked(true);
        } else if ("NEW_LOAN_CAN_INVEST_SHOW_GUIDE".equals(str)) {// 检查引导页状态
            if ("true".equals(obj.toString())) {
            } else if ("false".equals(obj.toString())) {
            }
        } else if ("OFFLINE".equals(str)) {
            // 掉线-未登录-弹回首页
            if (((RadioButton) (bottom_bar.getChildAt(2))).isChecked()) {
                ((RadioButton) (bottom_bar.getChildAt(0))).setChecked(true);
            }
        } else if ("RELOAD_ON_CURRENT_ACTIVITY".equals(str)) {
            ((RadioButton) (bottom_bar.getChildAt(0))).setChecked(true);
        } else if ("LOAN_PUBLISH_TIPS_DIALOG".equals(str)) {
            ((RadioButton) (bottom_bar.getChildAt(0))).setChecked(true);
        } else if ("registerSuccess".equals(str)) {
            // 回到账户页
            ((RadioButton) (bottom_bar.getChildAt(2))).setChecked(true);
        } else if ("EXPERIENCE_INVEST_SUCCESS_OTHER_LOAN".equals(str)) {
            ((RadioButton) (bottom_bar.getChildAt(0))).setChecked(true);
        } else if ("EXPERIENCE_FUND_OTHER_LOAN".equals(str)) {
            ((RadioButton) (bottom_bar.getChildAt(0))).setChecked(true);
        } else if ("REGISTER_SUCCESS_FUND_OPEN".equals(str)) {

            ((RadioButton) (bottom_bar.getChildAt(2))).setChecked(true);


        }
    }

    /**
     * Opens AboutActivity when the clicked view is title_about. Any other id creates the intent
     * and does nothing with it.
     */
    @OnClick(R.id.title_about)
    void closeNotification(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_about:
                intent.setClass(this, AboutActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. Other keys go to the superclass and return its result.
        boolean isSuper = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Exits only when two presses are at most 2000 ms apart. With exitTime 0, a press at
            // 10000 shows the toast and sets exitTime to 10000. A press at 11500 (1500 later)
            // exits, and a press at 12100 (2100 later) shows the toast again. A gap of exactly
            // 2000 exits.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
                exitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
        } else {
            isSuper = super.onKeyDown(keyCode, event);
        }

        return isSuper;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session calls are paired: resume here, pause in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void createThread() {
        // Each call starts a new DownLoadThread.
        new DownLoadThread().start();
    }

    /**
     * 从服务器中下载APK
     *
     * @param down_url 下载地址
     * @param file     保存路径
     * @return 已下载的字节数
     * @throws Exception
     */
    public long downloadUpdateFile(String down_url, String file) throws Exception {
        // Streams the URL body into file and updates the progress notification, returning the
        // number of bytes written. The notification fields must already exist from
        // createNotification.
        int totalSize;// 文件总大小
        int downloadCount = 0;// 已经下载好的大小
        int updateCount = 0;// 已通知的进度百分比

        InputStream inputStream = null;
        OutputStream outputStream = null;

        URL url = new URL(down_url);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(TIMEOUT);
        httpURLConnection.setReadTimeout(TIMEOUT);
        // The content length is read before the response code check. It is later used as the
        // divisor for the percentage.
        totalSize = httpURLConnection.getContentLength();

        // Only a 404 is rejected here, before any stream is opened. Other codes go on to
        // getInputStream.
        if (httpURLConnection.getResponseCode() == 404) {
            throw new Exception("fail!");
        }

        try {
        inputStream = httpURLConnection.getInputStream();
        // Passing false truncates any existing file at that path instead of appending.
        outputStream = new FileOutputStream(file, false);// 文件存不存都创建

        byte buffer[] = new byte[1024];
        int readsize = 0;

        // The notification updates on the first chunk, then whenever the real percentage minus 3
        // reaches the percentage last shown. With totalSize 100000: the first 1024-byte read shows
        // 3%, and 6144 bytes (6%) shows 6%. The shown value rises by at most 3 per 1024-byte read.
        // Using 100L keeps downloadCount*100 in long range.
        while ((readsize = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, readsize);
            downloadCount += readsize;// 时时获取下载到的大小
            /*
             * 每当下载超过3%
			 */
            if (updateCount == 0
                    || (downloadCount * 100L / totalSize - down_step_custom) >= updateCount) {
                updateCount += down_step_custom;
                // 改变通知栏
                contentView.setTextViewText(R.id.notificationPercent,
                        updateCount + "%");
                contentView.setProgressBar(R.id.notificationProgress, 100,
                        updateCount, false);
                // The RemoteViews is reassigned and re-notified under the same id, so the existing
                // entry is replaced rather than a new one added.
                notification.contentView = contentView;
                notificationManager.notify(R.layout.notification_item, notification);
            }
        }
        outputStream.flush();
        } finally {
            // The nested finally blocks make each close and the disconnect run even if an earlier
            // close throws.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }
        }
        // A body of zero bytes returns 0, which DownLoadThread answers with no message at all.
        return downloadCount;
    }

    /**
     * 安装APK文件
     */
    void update() {

        // Returns without action when the file at this path is missing or fails the signature
        // check. Otherwise it opens the package-archive MIME type with ACTION_VIEW in a new task.
        File apkfile = new File(Environment.getExternalStorageDirectory()
                + "/ZRCaifuUpdateApplication/", "dralanex.apk");
        if (!apkfile.exists() || !isSignedLikeThisApp(apkfile)) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.fromFile(apkfile),
                "application/vnd.android.package-archive");
        startActivity(i);

    }

    /**
     * Accepts the archive only if it parses, has at least one signature, has this app's package
     * name and has a signature array equal, element by element and in order, to the installed
     * package's. A NameNotFoundException gives false.
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || installedInfo.signatures == null) {
                return false;
            }
            if (!getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            return Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 创建通知栏
     */
    public void createNotification() {
        // The ongoing flag keeps the entry from being swiped away while the download runs. The id
        // R.layout.notification_item is the one every later notify call reuses.
        notification = new Notification(R.mipmap.ic_launcher,
                "聚鑫财富正在下载...", System.currentTimeMillis());
        /* 点击不消失 */
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        contentView = new RemoteViews(getPackageName(), R.layout.notification_item);
        contentView.setTextViewText(R.id.notificationTitle, "聚鑫财富正在下载...");
        contentView.setTextViewText(R.id.notificationPercent, "0%");
        contentView.setProgressBar(R.id.notificationProgress, 100, 0, false);
        notification.contentView = contentView;
        // notificationManager is assigned only here, so the download and the handler depend on
        // this method having run first.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(R.layout.notification_item, notification);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending download result messages so none is handled after the activity is
        // destroyed.
        if (m_mainHandler != null) {
            m_mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The handler is created along with the activity, on that thread, so handleMessage runs there
     * and not on DownLoadThread.
     */
    Handler m_mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWN_OK:// 下载完成

                    // update installs only if the file exists and passes the signature check.
                    // Either way the notification changes below.
                    update();
                    // 修改通知显示
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notification.setLatestEventInfo(IndexActivity.this, "聚鑫财富",
                            "下载成功", null);
                    notificationManager.notify(R.layout.notification_item,
                            notification);
                    break;
                case DOWN_ERROR:// 下载失败
                    // 修改通知显示
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notification.setLatestEventInfo(IndexActivity.this, "聚鑫财富",
                            "下载失败", null);
                    notificationManager.notify(R.layout.notification_item,
                            notification);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs the download off the UI thread. Results reach m_mainHandler as a Message whose what is
     * DOWN_OK or DOWN_ERROR.
     */
    private class DownLoadThread extends Thread {
        @Override
        public void run() {
            Message message = new Message();
            long downloadSize = 0;
            try {
                // The target path is FileUtil.updateFile, and url is the field read from the
                // launch intent.
                downloadSize = downloadUpdateFile(url, FileUtil.updateFile
                        .toString());
                // Only a positive byte count counts as success. Any exception, including the 404
                // case, sends DOWN_ERROR instead.
                if (downloadSize > 0) {
                    message.what = DOWN_OK;
                    m_mainHandler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
                message.what = DOWN_ERROR;
                m_mainHandler.sendMessage(message);
            }
        }
    }

}
