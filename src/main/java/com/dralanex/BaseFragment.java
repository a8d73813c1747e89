package com.dralanex;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dralanex.util.EventBus;
import com.squareup.otto.Bus;

/**
 * Registers the fragment on the app-wide event bus from onCreate until onDestroy, as BaseActivity
 * does for activities.
 */
public abstract class BaseFragment extends Fragment {

    protected Bus bus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bus = EventBus.getInstance();
        bus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bus.unregister(this);
    }
}
