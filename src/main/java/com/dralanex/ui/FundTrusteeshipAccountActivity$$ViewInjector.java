/*
 * Binds the trusteeship account screen's views into a FundTrusteeshipAccountActivity. The back
 * view is stored and given a debounced listener that forwards to click. The title and two text
 * fields are stored without listeners, and reset clears all four fields.
 */
package com.dralanex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class FundTrusteeshipAccountActivity$$ViewInjector<T extends com.dralanex.ui.FundTrusteeshipAccountActivity>
        implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back view is required, and castView gives it the field's LinearLayout type; a
        // missing id makes inject fail.
        view = finder.findRequiredView(source, R.id.back, "field 'allProjcetsBack' and method 'click'");
        target.allProjcetsBack = finder.castView(view, R.id.back, "field 'allProjcetsBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.current_activity_name, "field 'currentActivityName'");
        target.currentActivityName = finder.castView(view, R.id.current_activity_name, "field 'currentActivityName'");
        view = finder.findRequiredView(source, R.id.fund_trusteeship_account_name, "field 'fundTrusteeshipAccountName'");
        target.fundTrusteeshipAccountName = finder.castView(view, R.id.fund_trusteeship_account_name, "field 'fundTrusteeshipAccountName'");
        view = finder.findRequiredView(source, R.id.fund_trusteeship_account_id_card, "field 'fundTrusteeshipAccountIdCard'");
        target.fundTrusteeshipAccountIdCard = finder.castView(view, R.id.fund_trusteeship_account_id_card, "field 'fundTrusteeshipAccountIdCard'");
    }

    /**
     * Only the stored references are cleared; the click listener stays on the view.
     */
    @Override public void reset(T target) {
        target.allProjcetsBack = null;
        target.currentActivityName = null;
        target.fundTrusteeshipAccountName = null;
        target.fundTrusteeshipAccountIdCard = null;
    }
}
