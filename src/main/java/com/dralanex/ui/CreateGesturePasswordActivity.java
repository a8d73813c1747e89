/*
 * Lets a user draw a new gesture pattern twice and, once both drawings match, uploads the
 * Sha1Util.SHA1 digest of the pattern string and keeps it locally. Drawings flow from
 * LockPatternView into mChooseNewLockPatternListener, which picks the next Stage. updateStage
 * applies that stage's header, input state and side effects, and the ChoiceConfirmed stage calls
 * saveChosenPatternAndFinish. The server reply either stores the digest under the user's uid in
 * the "dralanex" preferences and queues message 1, whose handler later routes by from_where, or
 * stores an empty value and finishes. Cancel and Back also blank the stored value unless that
 * message is still pending or the caller is GesturePasswordActivity.
 */
package com.dralanex.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.RuiApplication;
import com.dralanex.app.App;
import com.dralanex.bean.CreateGesturePwdResultBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.AuthService;
import com.dralanex.service.SessionService;
import com.dralanex.util.Constant;
import com.dralanex.util.LockPatternUtils;
import com.dralanex.util.Sha1Util;
import com.dralanex.util.ToastUtil;
import com.dralanex.widgets.LockPatternView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Displays a UI for drawing and confirming a new gesture password
 *
 */
public class CreateGesturePasswordActivity extends BaseActivity implements View.OnClickListener{
  /**
   * Bundle keys shared by onSaveInstanceState and initData; both must use the same strings for a
   * restore to find the saved values.
   */
  private final static String KEY_PATTERN_CHOICE = "chosenPattern";
  public final static String TAG = "CreateGesturePasswordActivity";
  private final static String KEY_UI_STAGE = "uiStage";
  protected TextView mHeaderText;
  @InjectView(R.id.gesture_create_text0) TextView gesture_create_text0;
  /**
   * First accepted drawing, used to check the confirmation drawing and later uploaded. It stays
   * null until a drawing of at least 4 cells is made in Introduction or ChoiceTooShort.
   */
  protected ArrayList<LockPatternView.Cell> mChosenPattern = null;
  private LockPatternView mLockPatternView;
  private Vibrator vibrator;
  /**
   * Current step: onPatternDetected switches on it, and onSaveInstanceState stores its ordinal.
   */
  private Stage mUiStage = Stage.Introduction;
  private final ArrayList<LockPatternView.Cell> mAnimatePattern = new ArrayList<LockPatternView.Cell>();
  /**
   * Posted with a 1000 ms delay after a wrong or too-short drawing, so the red pattern stays
   * visible briefly. onPatternStart and onPatternCleared cancel it, so it cannot wipe a drawing
   * that is already under way.
   */
  private Runnable mClearPatternRunnable = new Runnable() {
    public void run() {
      mLockPatternView.clearPattern();
    }
  };
  private TextView cancel;
  private TextView forget;
  private TextView reset_gesture_password;
  Animation cycleAnim;

  @Inject AuthService authService;
  @Inject SessionService sessionService;

  /**
   * Session token is read once in onCreate and sent with the upload; later session changes are not
   * picked up here.
   */
  private String token;
  private User user;

  private String user_id;

  private static final int ID_EMPTY_MESSAGE = -1;

  public static final int IS_CREATE_ON_FIRST_LOGIN = 2161;
  /**
   * Caller tag from the FROM_WHERE extra. Cancel, Back and the success handler compare it with
   * fixed strings to choose the next screen and whether to blank the stored value.
   */
  private String from_where;
    @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      setContentView(R.layout.gesturepassword_create);
      // Binding must come before initData, because updateStage writes gesture_create_text0.
      ButterKnife.inject(this);
      // Fills sessionService and authService, which are read in the next lines.
      App.cmpt(this).inject(this);

      vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

      user = sessionService.getUser();
      token = sessionService.getToken();

      user_id = getIntent().getStringExtra("USER_ID");
      from_where = getIntent().getStringExtra("FROM_WHERE");

      Log.v("CREATE_GESTURE_USER_ID",user_id + "");

      // initView must run before initData, since updateStage uses mLockPatternView, mHeaderText
      // and cycleAnim. Listeners are attached last, so no drawing is handled before the first
      // stage is set.
      initView();
      initData(savedInstanceState);
      setListener();
  }

  private void initView() {
    mLockPatternView = (LockPatternView) findViewById(R.id.gesture_create_lock_pattern);
    mLockPatternView.setTactileFeedbackEnabled(true);
    mHeaderText = (TextView) findViewById(R.id.gesture_create_text);

    cancel = (TextView) findViewById(R.id.cancel_gesture_password);
    forget = (TextView) findViewById(R.id.forget_gesture_password);

      reset_gesture_password = (TextView) findViewById(R.id.reset_gesture_password);
      // onClick reads this label to decide what the button does.
      reset_gesture_password.setText("重新设置");
      cycleAnim = AnimationUtils.loadAnimation(this,R.anim.text_shake);
  }

  private boolean isCalledByModify(){
    return (getIntent().getFlags() & 0x871) == 0;
  }

  private void setListener() {
    mLockPatternView.setOnPatternListener(mChooseNewLockPatternListener);
    cancel.setOnClickListener(this);
    forget.setOnClickListener(this);
    reset_gesture_password.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.cancel_gesture_password:
        Intent intent_result = new Intent();
        this.setResult(Constant.CREATE_GESTURE_GUIDE,intent_result);
        // A pending message 1 means the upload already succeeded, so the new digest is kept.
        // Otherwise the user's stored value is blanked, unless the caller is
        // GesturePasswordActivity.
        if(!"GesturePasswordActivity".equals(from_where) && !handler.hasMessages(1)){
          User user = sessionService.getUser();
          if(user != null){
            SharedPreferences sp = getSharedPreferences("dralanex", Context.MODE_PRIVATE);
            sp.edit().putString(user.getUid(),"").commit();
          }
        }
        // For these origins, cancelling opens IndexActivity before finishing. Other origins only
        // finish, with the result set above.
        if ("LaunchPageActivity_Forget_Gesture_Password".equals(from_where)
            || "UnlockGestureActivity".equals(from_where)
            || "UnlockGestureActivity_LaunchPageActivity".equals(from_where)
            || "UnlockGestureActivity_OTHER_USER".equals(from_where)) {
          Intent intent = new Intent();
          intent.setClass(this,IndexActivity.class);
          startActivity(intent);
        }
        finish();
        break;
      case R.id.forget_gesture_password:
        Intent forget_password_intent = new Intent();
        forget_password_intent.setClass(this, LoginActivity.class);
        // Tags the login screen with this origin; this activity is not finished, so it stays
        // beneath the login screen.
        forget_password_intent.putExtra("FROM_WHERE", "CreateGesturePasswordActivity");
        startActivity(forget_password_intent);
        break;
        case R.id.reset_gesture_password:
            // The label picks the action. The label set in initView hides the button and restarts
            // drawing at Introduction. The other label clears the session with an empty token and
            // a null user, opens LoginActivity and finishes.
            if("重新设置".equals(reset_gesture_password.getText().toString().trim())){
                reset_gesture_password.setVisibility(View.GONE);
                updateStage(Stage.Introduction);
                gesture_create_text0.setText("请绘制手势密码");
            }else if("使用其他账户登录".equals(reset_gesture_password.getText().toString().trim())){
                Intent login_intent = new Intent();
                login_intent.setClass(CreateGesturePasswordActivity.this, LoginActivity.class);
                startActivity(login_intent);
                sessionService.saveTokenAndUser("",null);
                finish();
            }
            // Runs whatever the label is, so the widget is left empty.
            mLockPatternView.clearPattern();
            break;
    }
  }

  private void initData(Bundle savedInstanceState) {
    // A fresh start begins at Introduction. A restore reloads the first drawing before re-entering
    // the saved stage, because the confirming stages compare against mChosenPattern.
    if (savedInstanceState == null) {
      updateStage(Stage.Introduction);
    } else {
      final String patternString = savedInstanceState.getString(KEY_PATTERN_CHOICE);
      if (patternString != null) {
        mChosenPattern = LockPatternUtils.stringToPattern(patternString);
      }
      // This depends on the order in which the enum constants are declared; reordering them
      // changes which stage a saved ordinal maps back to.
      updateStage(Stage.values()[savedInstanceState.getInt(KEY_UI_STAGE)]);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // FirstChoiceValid is never saved, because updateStage moves straight on to NeedToConfirm.
    outState.putInt(KEY_UI_STAGE, mUiStage.ordinal());
    if (mChosenPattern != null) {
      outState.putString(KEY_PATTERN_CHOICE, LockPatternUtils.patternToString(mChosenPattern));
    }
  }

  /**
   * The pattern listener that responds according to a user choosing a new
   * lock pattern.
   */
  protected LockPatternView.OnPatternListener mChooseNewLockPatternListener = new LockPatternView.OnPatternListener() {

    public void onPatternStart() {
      mLockPatternView.removeCallbacks(mClearPatternRunnable);
      mHeaderText.setText("");
    }

    public void onPatternCleared() {
      mLockPatternView.removeCallbacks(mClearPatternRunnable);
    }

    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
      if (pattern == null) {
        return;
      }

      switch (mUiStage) {
        case Introduction:
        case ChoiceTooShort:
          // Drawings under 4 cells are rejected. For example, a 3-cell drawing goes to
          // ChoiceTooShort, while a 4-cell one is kept and moves on to confirmation.
          if (pattern.size() < 4) {
            updateStage(Stage.ChoiceTooShort);
            mHeaderText.setVisibility(View.VISIBLE);
          } else {
            // Copied into a new list, so the saved choice does not share the list object passed
            // in.
            mChosenPattern = new ArrayList<LockPatternView.Cell>(pattern);
            updateStage(Stage.FirstChoiceValid);
            mHeaderText.setVisibility(View.VISIBLE);
          }
          break;
        case NeedToConfirm:
        case ConfirmWrong:
          if (mChosenPattern == null) throw new IllegalStateException("null chosen pattern in stage 'need to confirm");
          // ArrayList.equals compares the cells one by one in order and relies on Cell equality.
          // The same cells drawn in a different order therefore count as ConfirmWrong.
          if (mChosenPattern.equals(pattern)) {
            updateStage(Stage.ChoiceConfirmed);
            mHeaderText.setVisibility(View.VISIBLE);
          } else {
            updateStage(Stage.ConfirmWrong);
            mHeaderText.setVisibility(View.VISIBLE);
          }
          break;
        // FirstChoiceValid and ChoiceConfirmed land here. Both have patternEnabled set to false,
        // so updateStage disables input for them.
        default:
          throw new IllegalStateException("Unexpected stage " + mUiStage + " when entering the pattern.");
      }
    }

    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {

    }
  };

  /**
   * Keep track internally of where the user is in choosing a pattern.
   */
  protected enum Stage {
    Introduction(
        R.string.lockpattern_recording_intro_header1,
        ID_EMPTY_MESSAGE, 
        true
      ),
    ChoiceTooShort(
        R.string.lockpattern_recording_incorrect_too_short,
        ID_EMPTY_MESSAGE,
        true
      ),
    FirstChoiceValid(
        R.string.lockpattern_pattern_entered_header, 
        ID_EMPTY_MESSAGE, 
        false
      ),
    NeedToConfirm(
        R.string.lockpattern_need_to_confirm,
        ID_EMPTY_MESSAGE,
        true
      ),
    ConfirmWrong(
        R.string.lockpattern_need_to_unlock_wrong,
        ID_EMPTY_MESSAGE,
        true
      ),
    ChoiceConfirmed(
        R.string.lockpattern_pattern_confirmed_header, 
        ID_EMPTY_MESSAGE,
        false
      );

    /**
     * @param headerMessage The message displayed at the top.
     * @param footerMessage The message displayed at the bottom.
     * @param patternEnabled Whether the pattern widget is enabled.
     */
    Stage(int headerMessage,
                 int footerMessage,
                 boolean patternEnabled) {
      this.headerMessage = headerMessage;
      this.footerMessage = footerMessage;
      this.patternEnabled = patternEnabled;
    }

    /**
     * A string resource id for the header. In ChoiceTooShort it is a format string that gets the
     * minimum length, 4.
     */
    final int headerMessage;
    final int footerMessage;
    /**
     * When true, updateStage enables drawing on the widget; when false, it disables drawing.
     */
    final boolean patternEnabled;
  }

  private void updateStage(Stage stage) {
    mUiStage = stage;

    // ChoiceTooShort's header needs a format argument, so it is set further down with 4 instead of
    // here.
    if(stage != Stage.ChoiceTooShort)
      mHeaderText.setText(stage.headerMessage);

    if (stage.patternEnabled) {
      mLockPatternView.enableInput();
    } else {
      mLockPatternView.disableInput();
    }

    // Reset to Correct first; the two error stages switch the widget to Wrong afterwards.
    mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);

    switch (stage) {
      case Introduction:
        mLockPatternView.clearPattern();
        break;
      case NeedToConfirm:
        mLockPatternView.clearPattern();
        break;
      case ChoiceTooShort:
        mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        mHeaderText.setText(getResources().getString(stage.headerMessage, 4));
        // The red drawing is cleared after 1000 ms, the phone vibrates for 500 ms and the header
        // plays the shake animation.
        postClearPatternRunnable();
        vibrator.vibrate(500);
        mHeaderText.startAnimation(cycleAnim);
        break;
      case FirstChoiceValid:
        // This recursive call leaves mUiStage as NeedToConfirm with a cleared widget. The lines
        // after it run later, so they override the header text that NeedToConfirm set.
        updateStage(Stage.NeedToConfirm);

          reset_gesture_password.setVisibility(View.VISIBLE);
          mHeaderText.setVisibility(View.INVISIBLE);
          mHeaderText.setText("");

          gesture_create_text0.setText("请再次确认手势密码");

        break;
      case ConfirmWrong:
        mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        postClearPatternRunnable();
        vibrator.vibrate(500);
        mHeaderText.startAnimation(cycleAnim);
        break;
      case ChoiceConfirmed:
        // The upload is asynchronous; the activity stays open until a callback or the delayed
        // handler message finishes it.
        saveChosenPatternAndFinish();
        break;
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  private void postClearPatternRunnable() {
    // Removing the callback first means at most one clear is pending at a time.
    mLockPatternView.removeCallbacks(mClearPatternRunnable);
    mLockPatternView.postDelayed(mClearPatternRunnable, 1000);
  }

  private void saveChosenPatternAndFinish() {
    final List<LockPatternView.Cell> pattern = mChosenPattern;
    // The editor is made here and committed by whichever callback runs.
    final SharedPreferences sp = getSharedPreferences("dralanex", Context.MODE_PRIVATE);
    // This gives an empty string when no RegistrationID has been stored.
    String registrationID = sp.getString("RegistrationID","");
    final SharedPreferences.Editor editor = sp.edit();
    // Sends the platform name, registration ID, session token and the digest of the pattern
    // string. On success the same digest is what gets written locally.
    authService.createGesturePassword("android", registrationID, token,Sha1Util.SHA1(LockPatternUtils.patternToString(pattern)),
        OnResult.on(this, new OnResult.Success<CreateGesturePwdResultBean>() {
          @Override
          public void success(CreateGesturePwdResultBean createGesturePwdResultBean, Response response) {
            if(createGesturePwdResultBean.isok()){
              // When isok is true, the app is marked locked, USER_ID and the digest are stored
              // under the uid key, and message 1 is queued for 3600 ms. While it is queued, cancel
              // and Back keep the stored digest.
              RuiApplication.getInstance().setIsLocked(true);
              ToastUtil.showToast(CreateGesturePasswordActivity.this, "设置成功", false);
              if(user != null){
                editor.putString("USER_ID", user.getUid());
                editor.putString(user.getUid(), Sha1Util.SHA1(LockPatternUtils.patternToString(pattern)));
              }
              editor.commit();
              Message message = new Message();
              message.what = 1;
              handler.sendMessageDelayed(message, 3600);
            }else {
              // A server refusal stores an empty value under the uid key, posts
              // SETTING_GESTURE_FAILED and finishes at once, without the routing the handler does.
              if(user != null){
                editor.putString("USER_ID", user.getUid());
                editor.putString(user.getUid(), "");
              }
              editor.commit();
              ToastUtil.showToast(CreateGesturePasswordActivity.this, "服务器错误，设置失败", false);
              bus.post(new ObjectEvent("SETTING_GESTURE_FAILED",null));
              finish();
            }
          }
        }, new OnResult.Failure() {
          @Override
          public void failure(Context context, RetrofitError error) {
            // A request failure is handled the same way as a refusal; only the toast text differs.
            if(user != null){
              editor.putString("USER_ID", user.getUid());
              editor.putString(user.getUid(), "");
            }
            editor.commit();
            ToastUtil.showToast(CreateGesturePasswordActivity.this, "网络无法连接，请检查网络连接", false);
            bus.post(new ObjectEvent("SETTING_GESTURE_FAILED",null));
            finish();
          }
        }));
  }

  Handler handler = new Handler(){
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // Only what == 1 is handled. Each from_where branch, and any unmatched origin, ends at the
      // finish call below.
      switch (msg.what){
        case 1:
          if ("RegisterActivity".equals(from_where) || "UnlockGestureActivity".equals(from_where) ||
              "UnlockGestureActivity_LaunchPageActivity".equals(from_where) || "UnlockGestureActivity_OTHER_USER".equals(from_where)) {

              Intent i = new Intent();
              i.putExtra("FROM_WHERE", from_where);
              i.setClass(CreateGesturePasswordActivity.this,OpenFundAccountActivity.class);
              startActivity(i);

          }else if("GesturePasswordActivity".equals(from_where)) {
            Intent intent = new Intent();
            // For this caller only the result code is set and no new screen is opened.
            setResult(Constant.SETTING_GESTURE_CREATE_GESTURE_RESULT,intent);
          }else if("LoginActivity".equals(from_where)){
            // no further screen to open
          }else if ("LaunchPageActivity_Forget_Gesture_Password".equals(from_where)) {
            Intent intent = new Intent();
            intent.setClass(CreateGesturePasswordActivity.this, IndexActivity.class);
            startActivity(intent);
          }
          finish();
          break;
      }
    }
  };

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(TAG); //统计页面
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
    super.onDestroy();
    // Drops a pending message 1, so no screen is started and no result is set after this activity
    // is destroyed.
    if(handler != null){
      handler.removeCallbacksAndMessages(null);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back blanks the stored value the same way cancel does, but only when a session user exists,
    // and it sets no result. Only the forget-password origin opens IndexActivity. Returning true
    // stops the default Back handling from also running.
    if(keyCode == KeyEvent.KEYCODE_BACK){
      boolean result = true;
      User user = sessionService.getUser();
      if(user != null && !"GesturePasswordActivity".equals(from_where) && !handler.hasMessages(1)){
        SharedPreferences sp = getSharedPreferences("dralanex", Context.MODE_PRIVATE);
        sp.edit().putString(user.getUid(), "").commit();
      }

      if("LaunchPageActivity_Forget_Gesture_Password".equals(from_where)){
        Intent intent = new Intent();
        intent.setClass(CreateGesturePasswordActivity.this,IndexActivity.class);
        startActivity(intent);
      }

      finish();
      return result;
    }else{
      return super.onKeyDown(keyCode, event);
    }
  }
}
