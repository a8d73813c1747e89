/*
 * Binds the views and listeners of RechargeConfirmActivity2 for ButterKnife. inject looks up each
 * required view by resource id in source, casts it to the target field's type and stores it.
 * Clickable views get a debouncing listener that forwards to the activity's single click method.
 * The phone, code and password fields get a TextWatcher that forwards only onTextChanged. reset
 * nulls the stored fields again. The activity's onCreate triggers inject through
 * ButterKnife.inject(this) before it touches any of these fields.
 */
package com.dralanex.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

/**
 * Generic in T so one injector serves RechargeConfirmActivity2 and any subclass. It writes the
 * activity's package-private fields directly, which only compiles from the same package.
 */
public class RechargeConfirmActivity2$$ViewInjector<T extends RechargeConfirmActivity2> implements ButterKnife.Injector<T> {
  /**
   * The Finder decides how each view is looked up in source. Every lookup reuses the local view,
   * and each listener closes over target, so all nine clicks and the three text changes land on
   * the same activity instance.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with this description string when the id is missing from the layout,
    // so a mismatched layout fails here rather than leaving a null field. castView likewise names
    // the field when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = finder.findRequiredView(source, R.id.app_title, "field 'app_title'");
    // No cast is needed because the app_title field is declared as a plain View.
    target.app_title = view;
    view = finder.findRequiredView(source, R.id.umbpay_recharge_verify_card_select_city, "field 'umbpayRechargeVerifyCardSelectCity' and method 'click'");
    target.umbpayRechargeVerifyCardSelectCity = finder.castView(view, R.id.umbpay_recharge_verify_card_select_city, "field 'umbpayRechargeVerifyCardSelectCity'");
    // DebouncingOnClickListener drops repeated clicks that follow the first too closely, so a
    // double tap reaches click once. The view id then selects the branch inside click.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.umbpay_recharge_verify_card_select_province, "field 'umbpayRechargeVerifyCardSelectProvince' and method 'click'");
    target.umbpayRechargeVerifyCardSelectProvince = finder.castView(view, R.id.umbpay_recharge_verify_card_select_province, "field 'umbpayRechargeVerifyCardSelectProvince'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.umbpay_recharge_verify_card_phone, "field 'umbpayRechargeVerifyCardPhone' and method 'onTextChanged'");
    target.umbpayRechargeVerifyCardPhone = finder.castView(view, R.id.umbpay_recharge_verify_card_phone, "field 'umbpayRechargeVerifyCardPhone'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged is forwarded, with its arguments unchanged. The activity's handler
      // reads the length of p0 and the focus of the three fields to decide what to show.
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      // Left empty because the activity binds no before-change or after-change method.
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.umbpay_recharge_verify_card_clear_phone, "field 'umbpayRechargeVerifyCardClearPhone' and method 'click'");
    target.umbpayRechargeVerifyCardClearPhone = finder.castView(view, R.id.umbpay_recharge_verify_card_clear_phone, "field 'umbpayRechargeVerifyCardClearPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.umbpay_recharge_verify_card_auth_code, "field 'umbpayRechargeVerifyCardAuthCode' and method 'onTextChanged'");
    target.umbpayRechargeVerifyCardAuthCode = finder.castView(view, R.id.umbpay_recharge_verify_card_auth_code, "field 'umbpayRechargeVerifyCardAuthCode'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.umbpay_recharge_verify_card_clear_auth_code, "field 'umbpayRechargeVerifyCardClearAuthCode' and method 'click'");
    target.umbpayRechargeVerifyCardClearAuthCode = finder.castView(view, R.id.umbpay_recharge_verify_card_clear_auth_code, "field 'umbpayRechargeVerifyCardClearAuthCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    // The get-code view is a TextView in the activity. The countdown text written into it is also
    // what click reads to refuse a second request.
    view = finder.findRequiredView(source, R.id.umbpay_recharge_verify_card_get_auth_code, "field 'umbpayRechargeVerifyCardGetAuthCode' and method 'click'");
    target.umbpayRechargeVerifyCardGetAuthCode = finder.castView(view, R.id.umbpay_recharge_verify_card_get_auth_code, "field 'umbpayRechargeVerifyCardGetAuthCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.umbpay_recharge_verify_card_password, "field 'umbpayRechargeVerifyCardPassword' and method 'onTextChanged'");
    target.umbpayRechargeVerifyCardPassword = finder.castView(view, R.id.umbpay_recharge_verify_card_password, "field 'umbpayRechargeVerifyCardPassword'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.umbpay_recharge_verify_card_clear_password, "field 'umbpayRechargeVerifyCardClearPassword' and method 'click'");
    target.umbpayRechargeVerifyCardClearPassword = finder.castView(view, R.id.umbpay_recharge_verify_card_clear_password, "field 'umbpayRechargeVerifyCardClearPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.umbpay_recharge_verify_card_show_password, "field 'umbpayRechargeVerifyCardShowPassword' and method 'click'");
    target.umbpayRechargeVerifyCardShowPassword = finder.castView(view, R.id.umbpay_recharge_verify_card_show_password, "field 'umbpayRechargeVerifyCardShowPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    // Clicks on confirm always reach click, which ignores them until the activity's onTextChanged
    // has set canClick.
    view = finder.findRequiredView(source, R.id.umbpay_recharge_verify_card_confirm, "field 'umbpayRechargeVerifyCardConfirm' and method 'click'");
    target.umbpayRechargeVerifyCardConfirm = finder.castView(view, R.id.umbpay_recharge_verify_card_confirm, "field 'umbpayRechargeVerifyCardConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    // The content layout, the scroll view and the four info text views take no listener. The
    // activity only writes text into the info views and anchors the province and city picker to
    // the content layout.
    view = finder.findRequiredView(source, R.id.umbpay_recharge_verify_card_content, "field 'umbpayRechargeVerifyCardContent'");
    target.umbpayRechargeVerifyCardContent = finder.castView(view, R.id.umbpay_recharge_verify_card_content, "field 'umbpayRechargeVerifyCardContent'");
    view = finder.findRequiredView(source, R.id.umbpay_recharge_verify_card_scrollview, "field 'umbpayRechargeVerifyCardScrollview'");
    target.umbpayRechargeVerifyCardScrollview = finder.castView(view, R.id.umbpay_recharge_verify_card_scrollview, "field 'umbpayRechargeVerifyCardScrollview'");
    view = finder.findRequiredView(source, R.id.umbpay_recharge_verify_card_username, "field 'umbpayRechargeVerifyCardUsername'");
    target.umbpayRechargeVerifyCardUsername = finder.castView(view, R.id.umbpay_recharge_verify_card_username, "field 'umbpayRechargeVerifyCardUsername'");
    view = finder.findRequiredView(source, R.id.umbpay_recharge_verify_card_id_card, "field 'umbpayRechargeVerifyCardIdCard'");
    target.umbpayRechargeVerifyCardIdCard = finder.castView(view, R.id.umbpay_recharge_verify_card_id_card, "field 'umbpayRechargeVerifyCardIdCard'");
    view = finder.findRequiredView(source, R.id.umbpay_recharge_verify_card_bank_card, "field 'umbpayRechargeVerifyCardBankCard'");
    target.umbpayRechargeVerifyCardBankCard = finder.castView(view, R.id.umbpay_recharge_verify_card_bank_card, "field 'umbpayRechargeVerifyCardBankCard'");
    view = finder.findRequiredView(source, R.id.umbpay_recharge_verify_card_bank_name, "field 'umbpayRechargeVerifyCardBankName'");
    target.umbpayRechargeVerifyCardBankName = finder.castView(view, R.id.umbpay_recharge_verify_card_bank_name, "field 'umbpayRechargeVerifyCardBankName'");
    // back is bound only to click and has no field, so reset has nothing to clear for it and its
    // listener stays attached.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Nulls each stored view field so the activity stops referencing them. It detaches no listeners
   * and leaves back untouched, because no field holds it.
   */
  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.app_title = null;
    target.umbpayRechargeVerifyCardSelectCity = null;
    target.umbpayRechargeVerifyCardSelectProvince = null;
    target.umbpayRechargeVerifyCardPhone = null;
    target.umbpayRechargeVerifyCardClearPhone = null;
    target.umbpayRechargeVerifyCardAuthCode = null;
    target.umbpayRechargeVerifyCardClearAuthCode = null;
    target.umbpayRechargeVerifyCardGetAuthCode = null;
    target.umbpayRechargeVerifyCardPassword = null;
    target.umbpayRechargeVerifyCardClearPassword = null;
    target.umbpayRechargeVerifyCardShowPassword = null;
    target.umbpayRechargeVerifyCardConfirm = null;
    target.umbpayRechargeVerifyCardContent = null;
    target.umbpayRechargeVerifyCardScrollview = null;
    target.umbpayRechargeVerifyCardUsername = null;
    target.umbpayRechargeVerifyCardIdCard = null;
    target.umbpayRechargeVerifyCardBankCard = null;
    target.umbpayRechargeVerifyCardBankName = null;
  }
}
