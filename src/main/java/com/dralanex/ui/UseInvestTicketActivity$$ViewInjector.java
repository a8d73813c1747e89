/*
 * Binds UseInvestTicketActivity's views from a source through ButterKnife's Finder. Five views are
 * stored in the target's fields, and the back and use-ticket views each route clicks to
 * backToLastActivity. reset clears only the stored fields.
 */
package com.dralanex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class UseInvestTicketActivity$$ViewInjector<T extends com.dralanex.ui.UseInvestTicketActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, and castView does
    // the same when the view has the wrong type for the field.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = finder.findRequiredView(source, R.id.represent_cash_ticket_strip, "field 'strip'");
    target.strip = finder.castView(view, R.id.represent_cash_ticket_strip, "field 'strip'");
    view = finder.findRequiredView(source, R.id.represent_cash_ticket_container, "field 'ticket_container'");
    target.ticket_container = finder.castView(view, R.id.represent_cash_ticket_container, "field 'ticket_container'");
    view = finder.findRequiredView(source, R.id.right_text_button, "field 'ticket_instruction'");
    target.ticket_instruction = finder.castView(view, R.id.right_text_button, "field 'ticket_instruction'");
    // Both click views are looked up only for their listeners and are never stored, so reset has
    // nothing to clear for them. DebouncingOnClickListener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.back, "method 'backToLastActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backToLastActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.use_ticket_button, "method 'backToLastActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backToLastActivity(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.content = null;
    target.current_activity_name = null;
    target.strip = null;
    target.ticket_container = null;
    target.ticket_instruction = null;
  }
}
