/*
 * Lets the user switch the gesture password on or off and open the screen that sets a new one.
 * onCreate binds the views and injects sessionService, then runs initData before setListener.
 * Because of that order, the setChecked(true) in initData happens before any listener exists and
 * does not open the create screen. Turning the toggle on opens CreateGesturePasswordActivity for a
 * result, and turning it off clears the stored password. onActivityResult and the bus events LOGIN
 * and SETTING_GESTURE_FAILED then set the toggle and the verify row to match the stored state.
 */
package com.dralanex.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.User;
import com.dralanex.service.SessionService;
import com.dralanex.util.Constant;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

/**
 * Settings screen that turns the gesture password on or off for the user passed in the "USER"
 * extra. The password is kept in the "dralanex" preferences under the user's uid, and an empty
 * string there means none is set.
 */
public class GesturePasswordActivity extends BaseActivity{


    @Inject SessionService sessionService;
    @InjectView(R.id.mTogBtn) ToggleButton mTogBtn;
    @InjectView(R.id.current_activity_name) TextView current_activity_name;
    @InjectView(R.id.verify_gesture_password) View verify_gesture_password;
    @InjectView(R.id.verify_gesture_password_line) View verify_gesture_password_line;

    private SharedPreferences sp;
    private User user;
    private boolean isFromUser = true;
    /**
     * True when the string stored under the user's uid is non-empty; recomputed in initData and on
     * LOGIN.
     */
    private boolean hasGesturePassword;
    /**
     * Taken from the TOKEN extra at start and replaced with the session token on LOGIN.
     */
    private String token;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gesture_password_activity);
        // Views must be bound, and sessionService injected, before initData and the toggle
        // listener use them.
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
        setListener();
    }

    private void initData() {
        current_activity_name.setText("手势密码");
        Intent intent = getIntent();
        // The USER extra is required: initData calls user.getUid() straight away, so a missing
        // extra throws NullPointerException.
        user = (User)intent.getSerializableExtra("USER");
        token = intent.getStringExtra("TOKEN");
        sp = getSharedPreferences("dralanex", MODE_PRIVATE);
        // The default "" makes a uid with no saved entry read as no password, the same empty
        // marker that the off branch writes.
        String  gesture_password = sp.getString(user.getUid(), "");
        if (gesture_password==null||"".equals(gesture_password)){
           hasGesturePassword= false;
        }else {
            hasGesturePassword= true;
        }
        // With no password the verify row is hidden and the toggle keeps its layout state; it is
        // not unchecked here.
        if (!hasGesturePassword){
            verify_gesture_password.setVisibility(View.GONE);
            verify_gesture_password_line.setVisibility(View.GONE);
        }
        else {
            mTogBtn.setChecked(true);
            verify_gesture_password.setVisibility(View.VISIBLE);
            verify_gesture_password_line.setVisibility(View.VISIBLE);
        }
    }

    private void setListener() {
        mTogBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the create screen is opened here; the verify row appears only after that
                // screen returns SETTING_GESTURE_CREATE_GESTURE_RESULT.
                if (isChecked) {
                    Intent intent = new Intent();
                    intent.setClass(GesturePasswordActivity.this, CreateGesturePasswordActivity.class);
                    intent.putExtra("FROM_WHERE","GesturePasswordActivity");
                    // Request code SETTING_GESTURE_CREATE_GESTURE is matched in onActivityResult.
                    startActivityForResult(intent,Constant.SETTING_GESTURE_CREATE_GESTURE);
                    overridePendingTransition(R.anim.login_activity_in, R.anim.no_exit_anim);
                } else {
                    verify_gesture_password.setVisibility(View.GONE);
                    verify_gesture_password_line.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = sp.edit();
                    // Writing "" rather than removing the key keeps the marker that initData and
                    // getEventBus test for no password; commit writes it synchronously.
                    editor.putString(user.getUid(),"");
                    editor.commit();
                    user.setHas_gesture_password(false);
                }
                // This runs for both branches, so the user is saved even when the create screen
                // has only been opened.
                sessionService.saveUser(user);
            }
        });
    }

    @OnClick({R.id.back,R.id.verify_gesture_password})
    void click(View view) {
        // The verify row opens the create screen with a separate request code, so onActivityResult
        // can tell replacing a password from turning it on.
        switch (view.getId()) {
            case R.id.verify_gesture_password:
                Intent intent = new Intent();
                intent.setClass(this, CreateGesturePasswordActivity.class);
                intent.putExtra("FROM_WHERE","GesturePasswordActivity");
                // Request code SETTING_GESTURE_CREATE_GESTURE1 is matched in onActivityResult.
                startActivityForResult(intent,Constant.SETTING_GESTURE_CREATE_GESTURE1);
                overridePendingTransition(R.anim.login_activity_in, R.anim.no_exit_anim);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 1){
            data.getBooleanExtra("RESULT", false);
        }
        // SETTING_GESTURE_CREATE_GESTURE/SETTING_GESTURE_CREATE_GESTURE_RESULT shows the verify row.
        // SETTING_GESTURE_CREATE_GESTURE/CREATE_GESTURE_GUIDE unchecks the toggle.
        // SETTING_GESTURE_CREATE_GESTURE1/CREATE_GESTURE_GUIDE keeps the row
        // visible.
        if (requestCode == Constant.SETTING_GESTURE_CREATE_GESTURE && resultCode == Constant.SETTING_GESTURE_CREATE_GESTURE_RESULT) {
            verify_gesture_password.setVisibility(View.VISIBLE);
            verify_gesture_password_line.setVisibility(View.VISIBLE);
        } else if (requestCode == Constant.SETTING_GESTURE_CREATE_GESTURE && resultCode == Constant.CREATE_GESTURE_GUIDE) {
            isFromUser = false;
            // CompoundButton only calls the listener when the checked state actually changes, so
            // if the toggle is on, this call runs its off branch, clearing the stored password and
            // saving the user.
            mTogBtn.setChecked(false);
        } else if (requestCode == Constant.SETTING_GESTURE_CREATE_GESTURE1 && resultCode == Constant.CREATE_GESTURE_GUIDE) {
            verify_gesture_password.setVisibility(View.VISIBLE);
            verify_gesture_password_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same name in onResume and onPause, so the pair is counted as
        // one visit to this screen.
        MobclickAgent.onPageStart("GesturePasswordActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GesturePasswordActivity");
        MobclickAgent.onPause(this);
    }

    @Subscribe
    public void getEventBus(ObjectEvent objectEvent){
        String eventName=objectEvent.getStr();
        if ("LOGIN".equals(eventName)){
            token = sessionService.getToken();
            String gesture_password = sp.getString(user.getUid(), "");
            if (gesture_password==null||"".equals(gesture_password)){
                hasGesturePassword= false;
            }else {
                hasGesturePassword= true;
            }
            if (!hasGesturePassword){
                verify_gesture_password.setVisibility(View.GONE);
                verify_gesture_password_line.setVisibility(View.GONE);
                // If the toggle was on, unchecking it runs the listener's off branch, which writes
                // "" again and saves the user.
                mTogBtn.setChecked(false);
            }else{
                // If the toggle was off, this change runs the listener's on branch and opens the
                // create screen again.
                mTogBtn.setChecked(true);
                verify_gesture_password.setVisibility(View.VISIBLE);
                verify_gesture_password_line.setVisibility(View.VISIBLE);
            }
        }else if ("SETTING_GESTURE_FAILED".equals(eventName)){
            verify_gesture_password.setVisibility(View.GONE);
            verify_gesture_password_line.setVisibility(View.GONE);
            mTogBtn.setChecked(false);
        }
    }
}
