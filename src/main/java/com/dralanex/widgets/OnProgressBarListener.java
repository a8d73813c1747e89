/*
 * Callback that reports a progress value together with its maximum.
 */
package com.dralanex.widgets;

public interface OnProgressBarListener {

    void onProgressChange(int max, int progress);
}
