/*
 * Static helpers that reach the shared Dagger component by casting the host's Application to
 * RuiApplication; the adapter variant also casts its Context to Activity.
 */
package com.dralanex.app;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;

import com.dralanex.RuiApplication;

public class App {

    public static <T extends Activity> AppCmpt cmpt(T activity) {
        return ((RuiApplication) activity.getApplication()).component();
    }

    public static <T extends PagerAdapter> AppCmpt cmptAdapter(Context context,T activity) {
        return ((RuiApplication)((Activity)context).getApplication()).component();
    }
}
