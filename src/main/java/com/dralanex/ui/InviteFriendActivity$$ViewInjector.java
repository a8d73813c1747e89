/*
 * Binds InviteFriendActivity's annotated fields to views in its inflated layout and routes six
 * clickable views to its single click(View) handler. inject must run after the layout is set,
 * because each lookup fails if its id is absent. reset clears the bound fields again. Both methods
 * work on the same fields that the activity declares package-private.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class InviteFriendActivity$$ViewInjector<T extends InviteFriendActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, which throws instead of returning null when the id is
   * missing. The quoted description only feeds that error message. castView then casts to the
   * field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    // This id both fills a field and gets a click listener, so one lookup serves both bindings.
    view = finder.findRequiredView(source, R.id.right_text_button, "field 'ticket_instruction' and method 'click'");
    target.ticket_instruction = finder.castView(view, R.id.right_text_button, "field 'ticket_instruction'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. Every listener here forwards the clicked view, so click can tell the buttons apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_friend_content, "field 'invite_friend_content'");
    // The field is declared as a plain View, so no cast is needed.
    target.invite_friend_content = view;
    view = finder.findRequiredView(source, R.id.qr_background, "field 'qr_background'");
    target.qr_background = view;
    view = finder.findRequiredView(source, R.id.invite_face_to_face_text, "field 'invite_face_to_face_text'");
    target.invite_face_to_face_text = finder.castView(view, R.id.invite_face_to_face_text, "field 'invite_face_to_face_text'");
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loadingDataProgress'");
    target.loadingDataProgress = finder.castView(view, R.id.loading_data_progress, "field 'loadingDataProgress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    target.loadingDataProgressText = finder.castView(view, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout' and method 'click'");
    target.loadingDataProgressLayout = finder.castView(view, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qr_image, "field 'qr_image'");
    target.qr_image = finder.castView(view, R.id.qr_image, "field 'qr_image'");
    // The back button and the three share buttons have no field, only a listener, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_friend_micro_msg, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_friend_friend_circle, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_friend_qq, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the nine fields are nulled. The listeners set in inject stay attached to their views.
   */
  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.ticket_instruction = null;
    target.invite_friend_content = null;
    target.qr_background = null;
    target.invite_face_to_face_text = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;
    target.qr_image = null;
  }
}
