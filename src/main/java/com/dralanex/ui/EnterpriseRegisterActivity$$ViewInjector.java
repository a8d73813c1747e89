/*
 * Binds the enterprise registration screen's views to the activity's fields and routes their
 * events into two activity methods. Five input fields each get a TextWatcher that forwards edits
 * to target.onTextChanged, and eleven tappable views forward taps to target.click. inject must run
 * after the layout is set, because every view is looked up as required in source. reset undoes
 * only the field assignments.
 */
package com.dralanex.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

/**
 * Generic over T so the same injector serves any subclass of EnterpriseRegisterActivity; every
 * listener calls back into target, the instance passed to inject.
 */
public class EnterpriseRegisterActivity$$ViewInjector<T extends EnterpriseRegisterActivity> implements ButterKnife.Injector<T> {

    /**
     * Each lookup goes through findRequiredView, which fails with the quoted description if the id
     * is absent, and castView, which fails with that description if the view has another type.
     * Lookups run in the order shown, so a missing view stops inject before later bindings are
     * made.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; each listener below is attached to the view found just before
        // it, so a binding's find, cast and listener steps must stay together.
        View view;
        // The title view is bound as a field only, with no watcher or click.
        view = (View) finder.findRequiredView(source, R.id.current_activity_name, "field 'currentActivityName'");
        target.currentActivityName = (TextView) finder.castView(view, R.id.current_activity_name, "field 'currentActivityName'");
        // The description names both the field and the method because this one view feeds both;
        // the same view object is then cast and given a watcher.
        view = (View) finder.findRequiredView(source, R.id.enterprise_register_activity_name, "field 'enterpriseRegisterActivityName' and method 'onTextChanged'");
        target.enterpriseRegisterActivityName = (EditText) finder.castView(view, R.id.enterprise_register_activity_name, "field 'enterpriseRegisterActivityName'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            // Forwards the four standard watcher arguments unchanged; s is only the text of the
            // field that changed, so the activity reads the other fields itself.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including programmatic setText calls such as the clear
                // icons' empty string, so clearing a field also goes through this path.
                target.onTextChanged(s, start, before, count);
            }

            // beforeTextChanged and afterTextChanged are required by TextWatcher but have no
            // binding, so they stay empty.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Clear icon paired with the name field; click empties that field when it is tapped.
        view = (View) finder.findRequiredView(source, R.id.enterprise_register_activity_clear_name, "field 'enterpriseRegisterActivityClearName' and method 'click'");
        target.enterpriseRegisterActivityClearName = (ImageView) finder.castView(view, R.id.enterprise_register_activity_clear_name, "field 'enterpriseRegisterActivityClearName'");
        // ButterKnife's debouncing listener drops taps that arrive in quick succession, then
        // passes the tapped view as p0 so click can switch on its id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // All eleven click bindings call the same target.click; only the view
                        // argument tells them apart.
                        target.click(p0);
                    }
                }
        );
        // Same pattern as the name field: a field assignment plus a watcher calling the shared
        // onTextChanged.
        view = (View) finder.findRequiredView(source, R.id.enterprise_register_activity_mail, "field 'enterpriseRegisterActivityMail' and method 'onTextChanged'");
        target.enterpriseRegisterActivityMail = (EditText) finder.castView(view, R.id.enterprise_register_activity_mail, "field 'enterpriseRegisterActivityMail'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Clear icon for the mail field, handled by the shared click method.
        view = (View) finder.findRequiredView(source, R.id.enterprise_register_activity_clear_mail, "field 'enterpriseRegisterActivityClearMail' and method 'click'");
        target.enterpriseRegisterActivityClearMail = (ImageView) finder.castView(view, R.id.enterprise_register_activity_clear_mail, "field 'enterpriseRegisterActivityClearMail'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.click(p0);
                    }
                }
        );
        // The phone field is also read directly by click, both when a code is requested and when
        // the form is submitted.
        view = (View) finder.findRequiredView(source, R.id.enterprise_register_activity_phone_num, "field 'enterpriseRegisterActivityPhoneNum' and method 'onTextChanged'");
        target.enterpriseRegisterActivityPhoneNum = (EditText) finder.castView(view, R.id.enterprise_register_activity_phone_num, "field 'enterpriseRegisterActivityPhoneNum'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Clear icon for the phone field.
        view = (View) finder.findRequiredView(source, R.id.enterprise_register_activity_clear_phone, "field 'enterpriseRegisterActivityClearPhone' and method 'click'");
        target.enterpriseRegisterActivityClearPhone = (ImageView) finder.castView(view, R.id.enterprise_register_activity_clear_phone, "field 'enterpriseRegisterActivityClearPhone'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.click(p0);
                    }
                }
        );
        // Code entry field; its edits feed the same watcher method as the other four inputs.
        view = (View) finder.findRequiredView(source, R.id.enterprise_register_activity_verification_code, "field 'enterpriseRegisterActivityVerificationCode' and method 'onTextChanged'");
        target.enterpriseRegisterActivityVerificationCode = (EditText) finder.castView(view, R.id.enterprise_register_activity_verification_code, "field 'enterpriseRegisterActivityVerificationCode'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Clear icon for the code field.
        view = (View) finder.findRequiredView(source, R.id.enterprise_register_activity_clear_auth_code, "field 'enterpriseRegisterActivityClearAuthCode' and method 'click'");
        target.enterpriseRegisterActivityClearAuthCode = (ImageView) finder.castView(view, R.id.enterprise_register_activity_clear_auth_code, "field 'enterpriseRegisterActivityClearAuthCode'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.click(p0);
                    }
                }
        );
        // The get-code label is a TextView rather than an ImageView; click checks its text to tell
        // whether a countdown is running before sending a request.
        view = (View) finder.findRequiredView(source, R.id.enterprise_register_activity_get_auth_code, "field 'enterpriseRegisterActivityGetAuthCode' and method 'click'");
        target.enterpriseRegisterActivityGetAuthCode = (TextView) finder.castView(view, R.id.enterprise_register_activity_get_auth_code, "field 'enterpriseRegisterActivityGetAuthCode'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.click(p0);
                    }
                }
        );
        // Password field; its edits feed the shared watcher method.
        view = (View) finder.findRequiredView(source, R.id.enterprise_register_activity_password, "field 'enterpriseRegisterActivityPassword' and method 'onTextChanged'");
        target.enterpriseRegisterActivityPassword = (EditText) finder.castView(view, R.id.enterprise_register_activity_password, "field 'enterpriseRegisterActivityPassword'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Clear icon for the password field.
        view = (View) finder.findRequiredView(source, R.id.enterprise_register_activity_clear_password, "field 'enterpriseRegisterActivityClearPassword' and method 'click'");
        target.enterpriseRegisterActivityClearPassword = (ImageView) finder.castView(view, R.id.enterprise_register_activity_clear_password, "field 'enterpriseRegisterActivityClearPassword'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.click(p0);
                    }
                }
        );
        // Toggles password visibility through click; it is bound like the clear icons but gets no
        // watcher.
        view = (View) finder.findRequiredView(source, R.id.enterprise_register_activity_show_password, "field 'enterpriseRegisterActivityShowPassword' and method 'click'");
        target.enterpriseRegisterActivityShowPassword = (ImageView) finder.castView(view, R.id.enterprise_register_activity_show_password, "field 'enterpriseRegisterActivityShowPassword'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.click(p0);
                    }
                }
        );
        // The confirm button's click fires whatever background the watcher has given it;
        // validation happens inside click.
        view = (View) finder.findRequiredView(source, R.id.enterprise_register_activity_confirm_button, "field 'enterpriseRegisterActivityConfirmButton' and method 'click'");
        target.enterpriseRegisterActivityConfirmButton = (Button) finder.castView(view, R.id.enterprise_register_activity_confirm_button, "field 'enterpriseRegisterActivityConfirmButton'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.click(p0);
                    }
                }
        );
        // Opens the usage agreement page through click.
        view = (View) finder.findRequiredView(source, R.id.enterprise_register_activity_use_agreement, "field 'enterpriseRegisterActivityUseAgreement' and method 'click'");
        target.enterpriseRegisterActivityUseAgreement = (TextView) finder.castView(view, R.id.enterprise_register_activity_use_agreement, "field 'enterpriseRegisterActivityUseAgreement'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.click(p0);
                    }
                }
        );
        // Opens the privacy terms page through click.
        view = (View) finder.findRequiredView(source, R.id.enterprise_register_activity_privacy_terms, "field 'enterpriseRegisterActivityPrivacyTerms' and method 'click'");
        target.enterpriseRegisterActivityPrivacyTerms = (TextView) finder.castView(view, R.id.enterprise_register_activity_privacy_terms, "field 'enterpriseRegisterActivityPrivacyTerms'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.click(p0);
                    }
                }
        );
        // The content layout is bound as a field only; it gets no listener.
        view = (View) finder.findRequiredView(source, R.id.enterprise_register_activity_content, "field 'enterpriseRegisterActivityContent'");
        target.enterpriseRegisterActivityContent = (LinearLayout) finder.castView(view, R.id.enterprise_register_activity_content, "field 'enterpriseRegisterActivityContent'");
        // The back view is bound only for its click, so no field is assigned and reset has nothing
        // to clear for it.
        view = (View) finder.findRequiredView(source, R.id.back, "method 'click'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.click(p0);
                    }
                }
        );
    }

    /**
     * Nulls the 17 view fields written by inject so the target stops holding the views; listeners
     * already set on the views are not removed here.
     */
    @Override
    public void reset(T target) {
        target.currentActivityName = null;
        target.enterpriseRegisterActivityName = null;
        target.enterpriseRegisterActivityClearName = null;
        target.enterpriseRegisterActivityMail = null;
        target.enterpriseRegisterActivityClearMail = null;
        target.enterpriseRegisterActivityPhoneNum = null;
        target.enterpriseRegisterActivityClearPhone = null;
        target.enterpriseRegisterActivityVerificationCode = null;
        target.enterpriseRegisterActivityClearAuthCode = null;
        target.enterpriseRegisterActivityGetAuthCode = null;
        target.enterpriseRegisterActivityPassword = null;
        target.enterpriseRegisterActivityClearPassword = null;
        target.enterpriseRegisterActivityShowPassword = null;
        target.enterpriseRegisterActivityConfirmButton = null;
        target.enterpriseRegisterActivityUseAgreement = null;
        target.enterpriseRegisterActivityPrivacyTerms = null;
        target.enterpriseRegisterActivityContent = null;

    }
}
