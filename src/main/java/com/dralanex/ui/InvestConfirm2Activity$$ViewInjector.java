/*
 * Binds the views of the card-verification screen to the fields of InvestConfirm2Activity and
 * routes their events to it. inject looks up each required view by id in the source, casts it to
 * the field's type and stores it on the target. Every text field gets a TextWatcher that forwards
 * to the target's single onTextChanged, and every clickable view gets a debouncing click listener
 * that forwards to the target's single click method. The target therefore tells events apart by
 * focus and by view id, not by which listener fired. reset clears the stored view fields
 * afterwards.
 */
package com.dralanex.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

/**
 * Typed on the activity class so that inject and reset can write its package-private view fields
 * directly.
 */
public class InvestConfirm2Activity$$ViewInjector<T extends com.dralanex.ui.InvestConfirm2Activity> implements ButterKnife.Injector<T> {
  /**
   * Runs once per binding, after the layout has been set. Each field below is assigned in the same
   * order as the lookups, so a missing or wrongly typed view stops binding at that point and
   * leaves later fields unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // inflated layout. That is why every lookup carries a human-readable description.
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'currentActivityName'");
    // castView converts the found View to the declared field type, here a TextView. On a type
    // mismatch it fails with the same description instead of a bare ClassCastException.
    target.currentActivityName = finder.castView(view, R.id.current_activity_name, "field 'currentActivityName'");
    view = finder.findRequiredView(source, R.id.app_title, "field 'appTitle'");
    target.appTitle = finder.castView(view, R.id.app_title, "field 'appTitle'");
    // The description names both the field and the onTextChanged method, because this one view
    // feeds both bindings.
    view = finder.findRequiredView(source, R.id.invest_confirm_2_name, "field 'investConfirm2Name' and method 'onTextChanged'");
    target.investConfirm2Name = finder.castView(view, R.id.invest_confirm_2_name, "field 'investConfirm2Name'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Passes the text-change arguments unchanged to the activity. The activity then uses focus
      // to decide which of its inputs changed.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s
            , start
            , before
            , count
        );
      }
      // Only onTextChanged is bound, so the other two TextWatcher callbacks are required by the
      // interface but do nothing.
      @Override public void beforeTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    // This lookup has no castView step because the field is declared as a plain View, so the found
    // view is stored as-is.
    view = finder.findRequiredView(source, R.id.own_which_bank, "field 'ownWhichBank'");
    target.ownWhichBank = view;
    view = finder.findRequiredView(source, R.id.invest_confirm_2_idcard, "field 'investConfirm2Idcard' and method 'onTextChanged'");
    target.investConfirm2Idcard = finder.castView(view, R.id.invest_confirm_2_idcard, "field 'investConfirm2Idcard'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s
            , start
            , before
            , count
        );
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    // The bank card field is still wired to onTextChanged even though the activity disables
    // editing on it. The activity's own setText on this field therefore also reaches
    // onTextChanged.
    view = finder.findRequiredView(source, R.id.invest_confirm_2_bank_card, "field 'investConfirm2BankCard' and method 'onTextChanged'");
    target.investConfirm2BankCard = finder.castView(view, R.id.invest_confirm_2_bank_card, "field 'investConfirm2BankCard'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s
            , start
            , before
            , count
        );
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.invest_confirm_2_phone, "field 'investConfirm2Phone' and method 'onTextChanged'");
    target.investConfirm2Phone = finder.castView(view, R.id.invest_confirm_2_phone, "field 'investConfirm2Phone'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s
            , start
            , before
            , count
        );
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.invest_confirm_2_clear_phone, "field 'investConfirm2ClearPhone' and method 'click'");
    target.investConfirm2ClearPhone = finder.castView(view, R.id.invest_confirm_2_clear_phone, "field 'investConfirm2ClearPhone'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession and calls
    // doClick only for the accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Every click binding calls the same click(View) method. The activity switches on
        // view.getId(), so the ids bound here must match the cases there.
        target.click(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.invest_confirm_2_auth_code, "field 'investConfirm2AuthCode' and method 'onTextChanged'");
    target.investConfirm2AuthCode = finder.castView(view, R.id.invest_confirm_2_auth_code, "field 'investConfirm2AuthCode'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s
            , start
            , before
            , count
        );
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.invest_confirm_2_clear_auth_code, "field 'investConfirm2ClearAuthCode' and method 'click'");
    target.investConfirm2ClearAuthCode = finder.castView(view, R.id.invest_confirm_2_clear_auth_code, "field 'investConfirm2ClearAuthCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.invest_confirm_2_get_auth_code, "field 'investConfirm2GetAuthCode' and method 'click'");
    target.investConfirm2GetAuthCode = finder.castView(view, R.id.invest_confirm_2_get_auth_code, "field 'investConfirm2GetAuthCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.invest_confirm_2_password, "field 'investConfirm2Password' and method 'onTextChanged'");
    target.investConfirm2Password = finder.castView(view, R.id.invest_confirm_2_password, "field 'investConfirm2Password'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s
            , start
            , before
            , count
        );
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.invest_confirm_2_clear_password, "field 'investConfirm2ClearPassword' and method 'click'");
    target.investConfirm2ClearPassword = finder.castView(view, R.id.invest_confirm_2_clear_password, "field 'investConfirm2ClearPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.invest_confirm_2_show_password, "field 'investConfirm2ShowPassword' and method 'click'");
    target.investConfirm2ShowPassword = finder.castView(view, R.id.invest_confirm_2_show_password, "field 'investConfirm2ShowPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.invest_confirm_2_confirm, "field 'investConfirm2Confirm' and method 'click'");
    target.investConfirm2Confirm = finder.castView(view, R.id.invest_confirm_2_confirm, "field 'investConfirm2Confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0
        );
      }
    });
    // The content view is only stored, with no listener. The activity uses it as the anchor for
    // its picker popup and as the window token source when hiding the keyboard.
    view = finder.findRequiredView(source, R.id.invest_confirm_2_content, "field 'investConfirm2Content'");
    target.investConfirm2Content = view;
    view = finder.findRequiredView(source, R.id.invest_confirm_2_province, "field 'investConfirm2Province' and method 'click'");
    target.investConfirm2Province = finder.castView(view, R.id.invest_confirm_2_province, "field 'investConfirm2Province'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.invest_confirm_2_city, "field 'investConfirm2City' and method 'click'");
    target.investConfirm2City = finder.castView(view, R.id.invest_confirm_2_city, "field 'investConfirm2City'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.invest_confirm_2_scrollview, "field 'invest_confirm_2_scrollview'");
    target.invest_confirm_2_scrollview = finder.castView(view, R.id.invest_confirm_2_scrollview, "field 'invest_confirm_2_scrollview'");
    view = finder.findRequiredView(source, R.id.invest_confirm_2_inner, "field 'invest_confirm_2_inner'");
    target.invest_confirm_2_inner = view;
    // The back button has no field, only a click binding, so reset below has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0
        );
      }
    });
  }

  /**
   * Nulls every field set in inject, in the same set. The listeners attached during inject are not
   * removed here; only the activity's references are dropped.
   */
  @Override public void reset(T target) {
    target.currentActivityName = null;
    target.appTitle = null;
    target.investConfirm2Name = null;
    target.ownWhichBank = null;
    target.investConfirm2Idcard = null;
    target.investConfirm2BankCard = null;
    target.investConfirm2Phone = null;
    target.investConfirm2ClearPhone = null;
    target.investConfirm2AuthCode = null;
    target.investConfirm2ClearAuthCode = null;
    target.investConfirm2GetAuthCode = null;
    target.investConfirm2Password = null;
    target.investConfirm2ClearPassword = null;
    target.investConfirm2ShowPassword = null;
    target.investConfirm2Confirm = null;
    target.investConfirm2Content = null;
    target.investConfirm2Province = null;
    target.investConfirm2City = null;
    target.invest_confirm_2_scrollview = null;
    target.invest_confirm_2_inner = null;
  }
}
