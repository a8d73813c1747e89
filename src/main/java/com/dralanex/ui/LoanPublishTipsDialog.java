/*
 * Shows a title-less screen with a message and two buttons; both buttons close it, and the
 * positive one first posts an ObjectEvent on the inherited bus. onCreate binds the views with
 * ButterKnife and runs the App.cmpt(this) injection. Then initData fills the message from the
 * LOAN_PUBLISH_CONTENT intent extra. onResume and onPause report page start and end to Umeng's
 * MobclickAgent.
 */
package com.dralanex.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.ObjectEvent;
import com.umeng.analytics.MobclickAgent;

public class LoanPublishTipsDialog extends BaseActivity {

    @InjectView(R.id.loan_publish_content) TextView loan_publish_content;
    @InjectView(R.id.loan_publish_negative_button) TextView loan_publish_negative_button;
    @InjectView(R.id.loan_publish_positive_button) TextView loan_publish_positive_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loan_publish_tips_dialog);
        // An empty BitmapDrawable draws nothing, so only the layout's own background is visible.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        String content = getIntent().getStringExtra("LOAN_PUBLISH_CONTENT");
        // An empty extra leaves the layout's default text in place.
        if (!"".equals(content))
            loan_publish_content.setText(content);
    }

    @OnClick({R.id.loan_publish_negative_button,R.id.loan_publish_positive_button})
    void click(View view){
        switch (view.getId()){
            case R.id.loan_publish_negative_button:
                finish();
                break;
            case R.id.loan_publish_positive_button:
                // The event carries the tag LOAN_PUBLISH_TIPS_DIALOG and a null payload; the
                // negative branch closes without posting anything.
                bus.post(new ObjectEvent("LOAN_PUBLISH_TIPS_DIALOG",null));
                finish();
                break;
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LoanPublishTipsDialog");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoanPublishTipsDialog");
        MobclickAgent.onPause(this);
    }
}
