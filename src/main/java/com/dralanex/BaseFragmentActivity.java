package com.dralanex;

import android.support.v4.app.FragmentActivity;

/**
 * Common support-library parent of the app's activities; see BaseActivity.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
}
