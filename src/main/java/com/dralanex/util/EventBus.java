package com.dralanex.util;

import com.squareup.otto.Bus;

/**
 * The single app-wide Otto bus. Every post, register and unregister happens on the main thread,
 * so the default main-thread enforcement is kept.
 */
public class EventBus {

    private static final Bus BUS = new Bus();

    private EventBus() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
