/*
 * Screen for entering the bank card to use with JD Pay. It pre-fills the holder's name from the
 * session user and, when a bound card is passed in, shows that card along with a tip dialog saying
 * which card must be entered. The next button changes its look once a number is typed. onCreate
 * sets the layout, binds views and runs Dagger injection before initData, because initData reads
 * sessionService and the bound views; setListener runs after it so it can see whether initData
 * built the tip dialog. click dispatches by id for five views, and an Otto event closes the page
 * after a JD Pay recharge succeeds.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.BankCardInfoBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.User;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class AddJDPayCardActivity extends BaseActivity { // 添加京东支付银行卡页面

    @InjectView(R.id.current_activity_name)
    TextView currentActivityName; // 当前页面的名字

    @InjectView(R.id.add_jd_pay_username)
    EditText addJDPayUsername; // 姓名

    @InjectView(R.id.add_jd_pay_card_num)
    EditText addJDPayCardNum; // 卡号

    @InjectView(R.id.add_jd_pay_next)
    Button addJDPayNext; // 下一步

    @InjectView(R.id.add_jd_pay_limit_instrument)
    TextView addJDPayLimitInstrument; // 限额说明 TextView

    @InjectView(R.id.add_jd_pay_popup_dialog_tips)
    ImageView addJdPayPopupDialogTips;

    @InjectView(R.id.add_jd_pay_card_tips_text)
    TextView addJdPayCardTipsText;

    @InjectView(R.id.add_jd_pay_card_tips)
    LinearLayout addJdPayCardTips;

    @InjectView(R.id.add_jd_pay_clear_bank_no)
    ImageView add_jd_pay_clear_bank_no; // 清空银行卡号

    @Inject
    SessionService sessionService;

    @Inject
    MyAccountService myAccountService;

    private User user;
    View dialogView;  // ProgressDialog 视图
    private Dialog progressDialog; // 自定义Dialog
    private String token; // 登录令牌
    private String recharge_amount; // 充值金额,充值页面传递
    private Dialog tipDialog; // 弹出的自定义Dialog
    /**
     * Bound card taken from the "CARD" extra; when it is null, initData hides the card tips and
     * builds neither tipDialog nor dialog_button.
     */
    private BankCardInfoBean card; // 已绑定的银行卡

    private TextView dialog_title;  // dialog 标题
    private TextView dialog_content;  //  dialog 文本内容
    private TextView dialog_button; // dialog 按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_jd_pay_card_activity); // 京东支付添加银行卡页面

        ButterKnife.inject(this);
        App.cmpt(this).inject(this);

        initData();
        setListener();
    }

    private void initData() {
        currentActivityName.setText("添加京东支付银行卡");

        // Both values come from the injected session service, so injection must already have run;
        // user is dereferenced without a check, so a session user must exist.
        token = sessionService.getToken();
        user = sessionService.getUser();

        addJDPayUsername.setText(user.getIdcard_name());

        // getStringExtra returns null when the launching Intent carried no amount.
        recharge_amount = getIntent().getStringExtra("RECHARGE_AMOUNT");
        card = (BankCardInfoBean) getIntent().getSerializableExtra("CARD");

        LayoutInflater inflater = LayoutInflater.from(this);

        // 如果有银行卡则展示,没有则不展示
        if (card != null) {
            addJdPayPopupDialogTips.setVisibility(View.VISIBLE);
            addJdPayCardTips.setVisibility(View.VISIBLE);
            // Shows the bank name followed by its masked number, for example a name then
            // "6222****1234".
            addJdPayCardTipsText.setText(card.getBank_name() + card.getMask_cardno());
            View dialog_view = inflater.inflate(R.layout.common_dialog_with_one_button, null);
            dialog_title = (TextView) dialog_view.findViewById(R.id.dialog_title);
            dialog_content = (TextView) dialog_view.findViewById(R.id.dialog_content);
            dialog_button = (TextView) dialog_view.findViewById(R.id.dialog_button);
            dialog_title.setText("添加银行卡");
            // Builds HTML so the bank name and card tail appear in orange. The tail is everything
            // after the last '*': "6222****1234" gives lastIndexOf 7 and substring(8) = "1234". A
            // number with no '*' gives -1 + 1 = 0, so the whole string is shown.
            dialog_content.setText(Html.fromHtml("为保证您的资金安全，京东支付银行卡需要和已绑定的宝易互通支付银行卡保持一致，" +
                    "需要填写已绑定的" + "<font color='#FF9500'>[" + card.getBank_name() + "]</font>" +
                    "尾号为" + "<font color='#FF9500'>[" + card.getMask_cardno().substring(card.getMask_cardno().lastIndexOf("*") + 1) + "]</font>" + "的银行卡"));
            dialog_button.setText("我知道了");
            dialog_button.setTextColor(Color.rgb(255, 107, 103));
            // DialogUtil wraps the one-button layout; the dialog is only shown later, from the
            // tips icon.
            tipDialog = DialogUtil.getDialog(this, dialog_view);
            addJDPayCardNum.setHint("已绑定的银行卡卡号");
        } else {
            // INVISIBLE keeps the icon's space in the layout, while GONE removes the tips row
            // entirely.
            addJdPayPopupDialogTips.setVisibility(View.INVISIBLE);
            addJdPayCardTips.setVisibility(View.GONE);
            addJDPayCardNum.setHint("请输入借记卡卡号");
        }

        // The progress dialog is built in both branches, independent of the card.
        dialogView = inflater.inflate(R.layout.dialog_content_view, null); // 加载dialog 视图
        progressDialog = DialogUtil.getLoginDialog(this, dialogView);
    }

    private void setListener() {
        addJDPayCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Button look and clear icon follow whether the field holds any text; clearing the
                // field, setText("") included, lands here with length 0 and restores the inactive
                // background.
                if (s.length() > 0) {
                    addJDPayNext.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    addJDPayNext.setTextColor(getResources().getColor(R.color.white));
                    add_jd_pay_clear_bank_no.setVisibility(View.VISIBLE);
                } else {
                    addJDPayNext.setBackgroundResource(R.drawable.un_clickable_button_bg2);
                    addJDPayNext.setTextColor(getResources().getColor(R.color.white));
                    add_jd_pay_clear_bank_no.setVisibility(View.GONE);
                }
            }
        });

        // dialog_button exists only when initData found a card, hence the null check; its one job
        // is to dismiss tipDialog.
        if (dialog_button != null) {
            dialog_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                }
            });
        }
    }

    @OnClick({R.id.back, R.id.add_jd_pay_next, R.id.add_jd_pay_limit_instrument,
            R.id.add_jd_pay_popup_dialog_tips, R.id.add_jd_pay_clear_bank_no})
    void click(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.add_jd_pay_clear_bank_no: // 清空银行卡
                // setText("") also fires the watcher, which switches the button back to its
                // inactive look and hides this icon.
                addJDPayCardNum.setText("");
                add_jd_pay_clear_bank_no.setVisibility(View.GONE);
                break;
            case R.id.add_jd_pay_popup_dialog_tips:
                // tipDialog is built only when card was set, which is the same case in which this
                // icon is made visible.
                tipDialog.show();
                break;
            case R.id.add_jd_pay_next: // 绑定银行卡
                // trim() makes a number of only spaces count as empty.
                String cardno = addJDPayCardNum.getText().toString().trim();
                // Re-reads the token so the current session value is used instead of the one
                // cached in initData.
                token = sessionService.getToken();

                // The network check comes first. Offline shows a connection toast whether or not a
                // number was entered; online with an empty number shows the prompt and returns.
                if (NetWorkUtil.isNetOn(this)) {
                    if (TextUtils.isEmpty(cardno)) {
                        ToastUtil.showToast(this, "请输入银行卡号", false);
                        return;
                    }
                } else {
                    ToastUtil.showToast(this, "网络无法连接", false);
                }
                break;
            case R.id.add_jd_pay_limit_instrument: // 限额说明
                intent.setClass(AddJDPayCardActivity.this, LimitAmountActivity.class);
                // Tags the launch with this page's name under "FROM_WHERE".
                intent.putExtra("FROM_WHERE", "AddJDPayCardActivity");
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one given to onPageEnd in onPause so the two calls bracket
        // the same visit.
        MobclickAgent.onPageStart("AddJDPayCardActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AddJDPayCardActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * As an Otto subscriber, this receives ObjectEvent posts while the activity is registered on a
     * bus. Only the "RECHARGE_BY_JDPAY_SUCCESS" string closes the page, and calling equals on the
     * literal also copes with a null string.
     */
    @Subscribe
    public void getEventBus(final ObjectEvent objectEvent) {
        String str =objectEvent.getStr();
        objectEvent.getObj();
        if ("RECHARGE_BY_JDPAY_SUCCESS".equals(str)) {
            AddJDPayCardActivity.this.finish();
        }
    }
}
