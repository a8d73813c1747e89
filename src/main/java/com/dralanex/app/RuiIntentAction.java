/*
 * Holder of an intent action name; the private constructor blocks instantiation.
 */
package com.dralanex.app;

public class RuiIntentAction {

    private RuiIntentAction() {
    }

    public static final String TIME_OUT_ON_BACKGROUND_FOR_APP = "timeOutOnBackgroundForAPP";
}
