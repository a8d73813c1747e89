/*
 * Binds SettingFrag's view fields and click handling to a layout; ButterKnife calls inject with a
 * Finder over the inflated view, and calls reset when that view is torn down. inject looks up each
 * id in source and stores the view in the matching field, casting where the field is a TextView or
 * Button. Seven of the ids also get a DebouncingOnClickListener that forwards the tapped view to
 * target.click, so the fragment handles every row tap in one switch on the view id. reset clears
 * each field inject assigned, so the fragment keeps no references into a layout that no longer
 * exists.
 */
package com.dralanex.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class SettingFrag$$ViewInjector<T extends com.dralanex.fragment.SettingFrag> implements ButterKnife.Injector<T> {
  /**
   * The local `view` is scratch space reused for each lookup. findRequiredView fails when an id is
   * absent from source, and the quoted description names the field or method that needed it in
   * that error. The lookups are independent, so their order carries no meaning.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setting_page_greetings, "field 'setting_page_greetings'");
    // castView converts the found View to the field's declared type, here TextView. If the layout
    // puts a view of another type under this id, injection fails instead of assigning a wrong
    // type.
    target.setting_page_greetings = finder.castView(view, R.id.setting_page_greetings, "field 'setting_page_greetings'");
    view = finder.findRequiredView(source, R.id.setting_page_setting_layout_1, "field 'setting_page_setting_layout_1'");
    target.setting_page_setting_layout_1 = view;
    view = finder.findRequiredView(source, R.id.setting_page_gesture_password_layout, "field 'setting_page_setting_layout_2'");
    target.setting_page_setting_layout_2 = view;
    view = finder.findRequiredView(source, R.id.setting_page_login_button, "field 'setting_page_login_button' and method 'click'");
    target.setting_page_login_button = finder.castView(view, R.id.setting_page_login_button, "field 'setting_page_login_button'");
    // A debounced listener drops further debounced clicks until the current one has been handled,
    // so a quick double tap reaches click only once and does not open two screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Every listener passes the tapped view itself, which is why click must branch on
          // view.getId() to tell the seven rows apart.
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.setting_page_login_password, "field 'setting_page_login_password' and method 'click'");
    target.setting_page_login_password = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.setting_page_certification_phone, "field 'setting_page_certification_phone' and method 'click'");
    target.setting_page_certification_phone = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.customer_service_phone, "field 'customer_service_phone' and method 'click'");
    target.customer_service_phone = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.setting_page_setting_layout_line, "field 'setting_page_setting_layout_line'");
    target.setting_page_setting_layout_line = view;
    view = finder.findRequiredView(source, R.id.setting_page_fund_deposit, "field 'setting_page_fund_deposit' and method 'click'");
    target.setting_page_fund_deposit = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.setting_page_reward_address_bottom_line, "field 'setting_page_pay_password_bottom_line'");
    target.setting_page_pay_password_bottom_line = view;
    view = finder.findRequiredView(source, R.id.setting_page_pay_password, "field 'setting_page_pay_password' and method 'click'");
    target.setting_page_pay_password = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.setting_page_fund_deposit_text, "field 'setting_page_fund_deposit_text'");
    target.setting_page_fund_deposit_text = finder.castView(view, R.id.setting_page_fund_deposit_text, "field 'setting_page_fund_deposit_text'");
    view = finder.findRequiredView(source, R.id.setting_frag_content, "field 'setting_frag_content'");
    target.setting_frag_content = view;
    // This id only gets a listener and is stored in no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.setting_page_gesture_password, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Nulls exactly the thirteen fields inject assigns. The listeners stay attached to the discarded
   * views.
   */
  @Override public void reset(T target) {
    target.setting_page_greetings = null;
    target.setting_page_setting_layout_1 = null;
    target.setting_page_setting_layout_2 = null;
    target.setting_page_login_button = null;
    target.setting_page_login_password = null;
    target.setting_page_certification_phone = null;
    target.customer_service_phone = null;
    target.setting_page_setting_layout_line = null;
    target.setting_page_fund_deposit = null;
    target.setting_page_pay_password_bottom_line = null;
    target.setting_page_pay_password = null;
    target.setting_page_fund_deposit_text = null;
    target.setting_frag_content = null;
  }
}
