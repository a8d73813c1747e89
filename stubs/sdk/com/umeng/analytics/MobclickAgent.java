// Stand-in for the Umeng analytics SDK (com.umeng.analytics): the real SDK reports usage to its
// maker's servers, which no run here may use. Holds only what the app calls.
package com.umeng.analytics;

import android.content.Context;

/**
 * Usage statistics calls; all of them do nothing here.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onProfileSignIn(String userId) {
    }
}
