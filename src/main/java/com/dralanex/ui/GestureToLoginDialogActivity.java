/*
 * Shows a notice that the gesture password was turned off after five wrong tries, and sends the
 * user to log in again. On creation it erases the stored gesture password for the session user and
 * clears the session's token and user. The back key is swallowed, so the dialog stays until a
 * LOGIN event arrives on the bus and finishes it.
 */
package com.dralanex.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.User;
import com.dralanex.service.SessionService;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class GestureToLoginDialogActivity extends BaseActivity {


    @InjectView(R.id.gesture_to_login_dialog_button)
    TextView gesture_to_login_dialog_button;
    @InjectView(R.id.gesture_to_login_reason)
    TextView gesture_to_login_reason;

    @Inject SharedPreferences sp;
    @Inject SessionService sessionService;

    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws when the feature
        // is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gesture_to_login_dialog);
        BitmapDrawable bitmapDrawable = new BitmapDrawable();
        // An empty BitmapDrawable replaces the window's default background behind the dialog
        // layout.
        getWindow().setBackgroundDrawable(bitmapDrawable);
        ButterKnife.inject(this);
        // sp and sessionService must be injected before initData reads the user and edits
        // preferences.
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        gesture_to_login_reason.setText("你已连续5次输错手势，手势密码已关闭，请重新登录");
        user = sessionService.getUser();
        // The password is cleared only for a user with a non-empty uid; writing "" is the marker
        // GesturePasswordActivity reads as no password.
        if (user!=null&&!TextUtils.isEmpty(user.getUid())){
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(user.getUid(),"");
            editor.commit();
        }
        //清空Token
        sessionService.saveTokenAndUser("", null);
    }

    @OnClick({R.id.gesture_to_login_dialog_button})
    void click(View view){
        switch (view.getId()){
            case R.id.gesture_to_login_dialog_button:
                Intent intent = new Intent();
                intent.putExtra("FROM_WHERE","GestureToLoginDialogActivity");
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so the dialog can't be dismissed without logging in.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        else
            return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(ObjectEvent objectEvent){
        String eventName=objectEvent.getStr();
        objectEvent.getObj();
        // Opening LoginActivity does not finish this dialog; it closes only when a LOGIN event
        // arrives.
        if ("LOGIN".equals(eventName)){
            this.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GestureToLoginDialogActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GestureToLoginDialogActivity");
        MobclickAgent.onPause(this);
    }
}
