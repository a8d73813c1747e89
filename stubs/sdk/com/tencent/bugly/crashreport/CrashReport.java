// Stand-in for the Tencent Bugly crash-report SDK (com.tencent.bugly.crashreport): the real SDK
// uploads crash reports to its maker's servers, which no run here may use. Holds only what the app
// calls.
package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Crash reporting entry point; starting it does nothing here.
 */
public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
