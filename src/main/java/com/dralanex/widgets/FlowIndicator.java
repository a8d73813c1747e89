/*
 * Contract for an indicator bound to a ViewFlow that receives its scroll offsets.
 */
package com.dralanex.widgets;

public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

    void setViewFlow(ViewFlow view);

    void onScrolled(int h, int v, int oldh, int oldv);
}
