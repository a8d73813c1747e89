/*
 * Connects InvestConfirm1Activity's annotated view fields and handlers to its layout. inject looks
 * up each view by resource id in source through the ButterKnife Finder and stores it in the
 * matching target field, casting it where the field's type needs that. It hangs a TextWatcher on
 * the phone, auth-code and password fields, and these forward only onTextChanged to
 * target.onTextChanged. It puts a debouncing click listener on nine views, and each one calls
 * target.click. reset later nulls the stored fields, so inject must run first and reset undoes it.
 */
package com.dralanex.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralanex.R;

/**
 * The type bound T extends InvestConfirm1Activity lets inject and reset read and write that
 * activity's package-visible fields and call its onTextChanged and click methods directly.
 */
public class InvestConfirm1Activity$$ViewInjector<T extends com.dralanex.ui.InvestConfirm1Activity> implements ButterKnife.Injector<T> {
  /**
   * source is the root that finder searches, either the activity or a view. Each lookup reuses the
   * local view, so every cast or listener step must come right after its own findRequiredView.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted description in its message, when the id is not in
    // the layout. castView throws when the found view cannot be cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'currentActivityName'");
    target.currentActivityName = finder.castView(view, R.id.current_activity_name, "field 'currentActivityName'");
    view = finder.findRequiredView(source, R.id.app_title, "field 'app_title'");
    // app_title is declared as a plain View, so the found view is stored with no castView step.
    target.app_title = view;
    view = finder.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_name, "field 'investConfirmBindUmbpayCardName'");
    target.investConfirmBindUmbpayCardName = finder.castView(view, R.id.invest_confirm_bind_umbpay_card_name, "field 'investConfirmBindUmbpayCardName'");
    view = finder.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_id_card, "field 'investConfirmBindUmbpayCardIdCard'");
    target.investConfirmBindUmbpayCardIdCard = finder.castView(view, R.id.invest_confirm_bind_umbpay_card_id_card, "field 'investConfirmBindUmbpayCardIdCard'");
    view = finder.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_bank_card, "field 'investConfirmBindUmbpayCardBankCard'");
    target.investConfirmBindUmbpayCardBankCard = finder.castView(view, R.id.invest_confirm_bind_umbpay_card_bank_card, "field 'investConfirmBindUmbpayCardBankCard'");
    view = finder.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_bank_name, "field 'investConfirmBindUmbpayCardBankName'");
    target.investConfirmBindUmbpayCardBankName = finder.castView(view, R.id.invest_confirm_bind_umbpay_card_bank_name, "field 'investConfirmBindUmbpayCardBankName'");
    // The description names both the field and the onTextChanged method, so a missing id reports
    // both bindings at once.
    view = finder.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_phone, "field 'investConfirmBindUmbpayCardPhone' and method 'onTextChanged'");
    target.investConfirmBindUmbpayCardPhone = finder.castView(view, R.id.invest_confirm_bind_umbpay_card_phone, "field 'investConfirmBindUmbpayCardPhone'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged is forwarded. beforeTextChanged and afterTextChanged stay empty because
      // TextWatcher requires them. The phone, auth-code and password watchers share one target
      // method, which tells the fields apart by focus and not by which watcher fired.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.invest_confirm_bind_umbpay_clear_phone, "field 'investConfirmBindUmbpayClearPhone' and method 'click'");
    target.investConfirmBindUmbpayClearPhone = finder.castView(view, R.id.invest_confirm_bind_umbpay_clear_phone, "field 'investConfirmBindUmbpayClearPhone'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before doClick, so
    // target.click is not called twice for one burst of taps.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // All nine click bindings call the same target.click(View), and the activity picks the
          // action with a switch on the view's id.
          target.click(p0);
        }
      });
    // The auth-code field gets the same text-watching binding as the phone field, so typing here
    // also re-evaluates whether confirm is enabled.
    view = finder.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_auth_code, "field 'investConfirmBindUmbpayCardAuthCode' and method 'onTextChanged'");
    target.investConfirmBindUmbpayCardAuthCode = finder.castView(view, R.id.invest_confirm_bind_umbpay_card_auth_code, "field 'investConfirmBindUmbpayCardAuthCode'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_clear_auth_code, "field 'investConfirmBindUmbpayCardClearAuthCode' and method 'click'");
    target.investConfirmBindUmbpayCardClearAuthCode = finder.castView(view, R.id.invest_confirm_bind_umbpay_card_clear_auth_code, "field 'investConfirmBindUmbpayCardClearAuthCode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    // The get-auth-code label is also read by the activity, which uses it to ignore clicks while a
    // countdown is running.
    view = finder.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_get_auth_code, "field 'investConfirmBindUmbpayCardGetAuthCode' and method 'click'");
    target.investConfirmBindUmbpayCardGetAuthCode = finder.castView(view, R.id.invest_confirm_bind_umbpay_card_get_auth_code, "field 'investConfirmBindUmbpayCardGetAuthCode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_password, "field 'investConfirmBindUmbpayCardPassword' and method 'onTextChanged'");
    target.investConfirmBindUmbpayCardPassword = finder.castView(view, R.id.invest_confirm_bind_umbpay_card_password, "field 'investConfirmBindUmbpayCardPassword'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_clear_password, "field 'investConfirmBindUmbpayCardClearPassword' and method 'click'");
    target.investConfirmBindUmbpayCardClearPassword = finder.castView(view, R.id.invest_confirm_bind_umbpay_card_clear_password, "field 'investConfirmBindUmbpayCardClearPassword'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_confirm, "field 'investConfirmBindUmbpayCardConfirm' and method 'click'");
    // The confirm button is cast to the field's Button type, and its click goes through the same
    // shared click method.
    target.investConfirmBindUmbpayCardConfirm = finder.castView(view, R.id.invest_confirm_bind_umbpay_card_confirm, "field 'investConfirmBindUmbpayCardConfirm'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    // The content container is kept as a plain View. The activity uses it as the anchor for the
    // picker popup and as the source of the window token when hiding the keyboard.
    view = finder.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_content, "field 'investConfirmBindUmbpayCardContent'");
    target.investConfirmBindUmbpayCardContent = view;
    view = finder.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_province, "field 'invest_confirm_bind_umbpay_card_province' and method 'click'");
    // Province and city are bound for clicks only and get no text watcher, so changing them does
    // not call onTextChanged.
    target.invest_confirm_bind_umbpay_card_province = finder.castView(view, R.id.invest_confirm_bind_umbpay_card_province, "field 'invest_confirm_bind_umbpay_card_province'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_city, "field 'invest_confirm_bind_umbpay_card_city' and method 'click'");
    target.invest_confirm_bind_umbpay_card_city = finder.castView(view, R.id.invest_confirm_bind_umbpay_card_city, "field 'invest_confirm_bind_umbpay_card_city'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_show_password, "field 'invest_confirm_bind_umbpay_card_show_password' and method 'click'");
    target.invest_confirm_bind_umbpay_card_show_password = finder.castView(view, R.id.invest_confirm_bind_umbpay_card_show_password, "field 'invest_confirm_bind_umbpay_card_show_password'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    // back is bound for its click alone and has no field, so the description names only the method
    // and reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * reset nulls all 18 stored view fields but leaves the watchers and click listeners attached to
   * the views themselves.
   */
  @Override public void reset(T target) {
    target.currentActivityName = null;
    target.app_title = null;
    target.investConfirmBindUmbpayCardName = null;
    target.investConfirmBindUmbpayCardIdCard = null;
    target.investConfirmBindUmbpayCardBankCard = null;
    target.investConfirmBindUmbpayCardBankName = null;
    target.investConfirmBindUmbpayCardPhone = null;
    target.investConfirmBindUmbpayClearPhone = null;
    target.investConfirmBindUmbpayCardAuthCode = null;
    target.investConfirmBindUmbpayCardClearAuthCode = null;
    target.investConfirmBindUmbpayCardGetAuthCode = null;
    target.investConfirmBindUmbpayCardPassword = null;
    target.investConfirmBindUmbpayCardClearPassword = null;
    target.investConfirmBindUmbpayCardConfirm = null;
    target.investConfirmBindUmbpayCardContent = null;
    target.invest_confirm_bind_umbpay_card_province = null;
    target.invest_confirm_bind_umbpay_card_city = null;
    target.invest_confirm_bind_umbpay_card_show_password = null;
  }
}
