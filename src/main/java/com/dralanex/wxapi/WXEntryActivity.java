/*
 * Receives WeChat SDK responses delivered to this activity and, on a successful share, reports it
 * to the backend before closing. onCreate and onNewIntent pass the launching intent to the
 * registered IWXAPI, which calls back onResp. For ERR_OK, onResp stores the response's transaction
 * and posts a message to the handler. The handler then sends the session token and that
 * transaction through homeService.shareCallBack and finishes the activity whether the call
 * succeeds or fails. Every other response code clears the transaction and finishes at once.
 */
package com.dralanex.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dralanex.BaseActivity;
import com.dralanex.app.App;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.ShareCallBack;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.HomeService;
import com.dralanex.service.SessionService;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler{

	/**
	 * Created and registered in onCreate; onNewIntent reuses it, so it must already exist when a
	 * later intent arrives.
	 */
	private IWXAPI api;
	public static final String TAG = "WXEntryActivity";
	@Inject
	HomeService homeService;
	/**
	 * Read from SessionService in onCreate and read again in onNewIntent; the handler sends it
	 * with the share callback.
	 */
	private String token;
	@Inject
	SessionService sessionService;
	/**
	 * Event name the handler posts on the bus after the server confirms a share.
	 */
	public static final String ACTION_NAME = "SHARE_SUCCESS";
	private InputMethodManager imm;
	/**
	 * Holds the transaction of the last ERR_OK response and is set to "" for every other code; the
	 * handler reads it when it reports the share.
	 */
	private String mTransaction;
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			Log.v(TAG, "=================");
			// Only what == 1 triggers the report; other messages are ignored.
			if(msg.what == 1){
				homeService.shareCallBack(token, mTransaction, "wx", OnResult.on(WXEntryActivity.this, new OnResult.Success<ShareCallBack>() {
					@Override
					public void success(ShareCallBack succ, Response arg1) {
						if(succ.isSuccess()){
							Toast.makeText(WXEntryActivity.this, "分享成功", Toast.LENGTH_LONG).show();
							bus.post(new ObjectEvent(ACTION_NAME, null));
						}
						// Runs whether or not the server reported success, so the activity always
						// closes after a reply.
						finish();
					}
				}, new OnResult.Failure() {
					@Override
					public void failure(Context ctx, RetrofitError err) {
						// A network or server error also closes the activity, with no message
						// shown.
						finish();
					}
				}));
			}
		}
	};
	
	@Override
	public void onReq(BaseReq baseReq) {
		
	}

	@Override
	public void onResp(BaseResp baseResp) {
		Log.v(TAG+"==", "====="+baseResp.errStr);
		Log.v(TAG+"==", "====="+baseResp.openId);
		Log.v(TAG+"==", "====="+baseResp.transaction);
		Log.v(TAG+"==", "====="+baseResp.errCode);
		Log.v(TAG+"==", "====="+baseResp.checkArgs());
		Log.v(TAG+"==", "====="+baseResp.getType());
		switch (baseResp.errCode) {
		case -6:
			mTransaction = "";
			finish();
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			mTransaction = "";
			View focus = getCurrentFocus();
			// Each check guards the hide call: imm can be null if the system service is
			// unavailable, and there may be no focused view.
			if(imm != null && imm.isActive() && focus != null){
				imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
			}
			finish();
			break;
		case BaseResp.ErrCode.ERR_OK:
			// For example, an ERR_OK response with transaction "abc" stores "abc", and the handler
			// later reports "abc".
			mTransaction = baseResp.transaction;
			Message message = new Message();
			message.what = 1;
			// sendMessage queues the report instead of running it here, so it runs after onCreate
			// returns, when injection has set homeService and token.
			handler.sendMessage(message);
			break;
		default:
			// Any other code clears the transaction and closes.
			mTransaction = "";
			finish();
			break;
		}
		Log.v(TAG, baseResp.errStr+"=="+baseResp.errCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		api = WXAPIFactory.createWXAPI(this, getResources().getString(com.dralanex.R.string.wx_app_id), false);
		api.registerApp(getResources().getString(com.dralanex.R.string.wx_app_id));
		
		// Runs before super.onCreate and injection, so onResp can be called here; only the queued
		// handler message depends on the injected fields.
		api.handleIntent(getIntent(), this);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		super.onCreate(savedInstanceState);
		ButterKnife.inject(this);
		App.cmpt(this).inject(this);
		token = sessionService.getToken();
		
        if(mTransaction!=null&&!"".equals(mTransaction)){
        	
        }
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that getIntent returns the newest one.
		setIntent(intent);
		api.handleIntent(intent, this);
		token = sessionService.getToken();
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
