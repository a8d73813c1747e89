/*
 * Brings the app back to the foreground through
 * RuiApplication.handleUserBackToForegroundWithTimeOut in two cases. The first is the app's own
 * "timeOutOnBackgroundForAPP" action. The second is a user-present (unlock) broadcast whose PERIOD
 * extra is under 1000.
 */
package com.dralanex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralanex.RuiApplication;

public class LockScreenReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // PERIOD defaults to 0 when absent, so a system ACTION_USER_PRESENT broadcast without this
        // extra passes the under-1000 test.
        long period = intent.getLongExtra("PERIOD",0);
        if ("timeOutOnBackgroundForAPP".equals(action)) {
            RuiApplication.getInstance().handleUserBackToForegroundWithTimeOut();
        } else if (Intent.ACTION_USER_PRESENT.equals(action) && period < 1000) {
            RuiApplication.getInstance().handleUserBackToForegroundWithTimeOut();
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            //屏幕解锁广播
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            //屏幕锁屏广播
        }
    }
}
