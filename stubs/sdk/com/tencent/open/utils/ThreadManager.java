// Stand-in for the Tencent QQ open SDK (com.tencent.tauth / com.tencent.open): no package registry
// here serves it, and the real one hands shares to the QQ app and its maker's servers, which no run
// here may use. Holds only what the app calls.
package com.tencent.open.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Gives a Handler on the main thread.
 */
public class ThreadManager {

    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
