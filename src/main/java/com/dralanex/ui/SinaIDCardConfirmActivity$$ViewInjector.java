/*
 * Binds four view fields of SinaIDCardConfirmActivity and routes clicks on the confirm button and
 * the back view to its click method. Both listeners are DebouncingOnClickListener instances, which
 * drop a click that arrives right after another. reset clears the fields but leaves the listeners
 * attached to the views.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class SinaIDCardConfirmActivity$$ViewInjector<T extends SinaIDCardConfirmActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'currentActivityName'");
    target.currentActivityName = finder.castView(view, R.id.current_activity_name, "field 'currentActivityName'");
    view = finder.findRequiredView(source, R.id.idcard_confirm_idcard_name, "field 'idcardConfirmIdcardName'");
    target.idcardConfirmIdcardName = finder.castView(view, R.id.idcard_confirm_idcard_name, "field 'idcardConfirmIdcardName'");
    view = finder.findRequiredView(source, R.id.idcard_confirm_idcard_num, "field 'idcardConfirmIdcardNum'");
    target.idcardConfirmIdcardNum = finder.castView(view, R.id.idcard_confirm_idcard_num, "field 'idcardConfirmIdcardNum'");
    // The confirm button's view serves as both the field and the click source, so one lookup
    // covers both bindings.
    view = finder.findRequiredView(source, R.id.idcard_confirm_button, "field 'idcardConfirmButton' and method 'click'");
    target.idcardConfirmButton = finder.castView(view, R.id.idcard_confirm_button, "field 'idcardConfirmButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back view is looked up only to attach the listener. No field holds it, which is why
    // reset does not touch it.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.currentActivityName = null;
    target.idcardConfirmIdcardName = null;
    target.idcardConfirmIdcardNum = null;
    target.idcardConfirmButton = null;
  }
}
