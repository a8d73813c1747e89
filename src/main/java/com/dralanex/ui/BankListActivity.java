/*
 * Lets the user pick a bank from a list loaded from the server and returns the chosen name to the
 * screen that opened it. onCreate binds views and runs injection, and initData then creates an
 * empty list and its adapter and starts a load through getDataByNet. With a network, getDataByNet
 * shows a loading animation and calls getData; without one it shows failure pictures. Tapping the
 * loading area calls getDataByNet again. On a successful reply, getData refills the list the
 * adapter holds, marks the bank named in the BANK_NAME extra and swaps the loading area for the
 * list.
 */
package com.dralanex.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.adapter.BankListAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.BankCardLimitBean;
import com.dralanex.bean.BankCardLimitResponseBean;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.MyAccountService;
import com.dralanex.util.Constant;
import com.dralanex.util.NetWorkUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class BankListActivity extends BaseActivity {

    /**
     * Name of the bank already chosen, from the BANK_NAME extra; the matching row is marked
     * selected when the list arrives.
     */
    private String bank_name;
    /**
     * The launching Intent, kept so that onItemClick can send the result back on it.
     */
    private Intent intent;
    /**
     * Backing list shared with the adapter; it is cleared and refilled but never reassigned after
     * initData, so notifyDataSetChanged shows the new rows.
     */
    private ArrayList<BankCardLimitBean> bankList;
    private BankListAdapter adapter;

    public static final int RESULT_CODE = 101;
    private boolean flag;
    private LinearInterpolator lin;
    /**
     * Frame animation taken from the loading image. It is null until the first online load, which
     * is why every stop call checks it first.
     */
    private AnimationDrawable animationDrawable;

    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;
    @InjectView(R.id.bank_list)
    ListView bank_list;
    @InjectView(R.id.app_title)
    View app_title;
    @InjectView(R.id.loading_data_progress)
    ImageView loadingDataProgress;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;
    @InjectView(R.id.loading_data_progress_layout)
    LinearLayout loadingDataProgressLayout;
    @InjectView(R.id.bank_list_layout)
    View bank_list_layout;

    /**
     * Filled in by BankListActivity_MembersInjector.injectMembers; getData uses it, so onCreate
     * injects before calling initData.
     */
    @Inject
    MyAccountService myAccountService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_list);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
        // The adapter is created in initData, so it can only be attached after that call.
        bank_list.setAdapter(adapter);
    }

    private void initData() {
        bankList = new ArrayList<BankCardLimitBean>();
        current_activity_name.setText("所属银行");
        app_title.setBackgroundColor(Color.rgb(27, 34, 50));
        intent = getIntent();
        bank_name = intent.getStringExtra("BANK_NAME");
        flag = intent.getBooleanExtra("FLAG", false);
        // flag comes from the FLAG extra, false if absent, and is passed to the adapter unchanged.
        adapter = new BankListAdapter(bankList, this, flag);
        getDataByNet();
    }

    private void getDataByNet() {
        if (NetWorkUtil.isNetOn(this)) {
            loadingDataProgressLayout.setVisibility(View.VISIBLE);
            loadingDataProgress.setImageResource(R.drawable.loading_animation);
            loadingDataProgressText.setImageResource(R.mipmap.loading_text);
            // The cast holds only because the image was just set to loading_animation, which must
            // be a frame-animation drawable.
            animationDrawable = (AnimationDrawable) loadingDataProgress.getDrawable();
            animationDrawable.start();
            getData();
        } else {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            loadingDataProgressLayout.setVisibility(View.VISIBLE);
            bank_list_layout.setVisibility(View.GONE);
            loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
            loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    @OnClick({R.id.back,R.id.loading_data_progress_layout})
    void click(View view){
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.loading_data_progress_layout:
                getDataByNet();
                break;
        }
    }

    /**
     * Clears every selection first so exactly one bank is marked. It then returns the bank name
     * under BANK_NAME with result code BANK_LIST_INVEST_BIND_CARD and closes.
     */
    @OnItemClick(R.id.bank_list)
    void onItemClick(AdapterView<?> parent, View view, int position, long id){
        setUnSelected();
        bankList.get(position).setIsSelected(true);
        adapter.notifyDataSetChanged();
        // The result reuses the launching Intent, so extras it already carried, such as FLAG, go
        // back along with the new BANK_NAME.
        intent.putExtra("BANK_NAME", bankList.get(position).getBankname());
        setResult(Constant.BANK_LIST_INVEST_BIND_CARD, intent);
        finish();
    }

    private void setUnSelected() {
        for (BankCardLimitBean bean : bankList) {
            bean.setIsSelected(false);
        }
    }


    private void getData() {
        myAccountService.getBankCardLimit("android", OnResult.on(this, new OnResult.Success<BankCardLimitResponseBean>() {
            @Override
            public void success(BankCardLimitResponseBean bankCardLimitResponseBean, Response response) {
                // A reply whose error is null counts as success. Even a null list still swaps the
                // loading area for the list and keeps the old rows. A non-null error only shows
                // the failure images and leaves the loading area visible, so a tap retries.
                if (bankCardLimitResponseBean.error == null) {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    if (bankCardLimitResponseBean.getList() != null) {
                        bankList.clear();
                        bankList.addAll(setCurrentBankSelected(bankCardLimitResponseBean.getList(), bank_name));
                        adapter.notifyDataSetChanged();
                    }
                    bank_list_layout.setVisibility(View.VISIBLE);
                    loadingDataProgressLayout.setVisibility(View.GONE);
                } else {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                    loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
                }
            }

        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
            }
        }));
    }

    /**
     * Marks the first bean whose bank name equals bank_name and stops there. For example, with
     * Bank A, Bank B, Bank C and bank_name "Bank B", only the second is marked. With no match, or
     * with bank_name null, nothing is marked, and the same list is returned after the change.
     */
    private ArrayList<BankCardLimitBean> setCurrentBankSelected(ArrayList<BankCardLimitBean> bankList, String bank_name) {
        for (int i = 0; i < bankList.size(); i++) {
            if (bankList.get(i).getBankname().equals(bank_name)) {
                bankList.get(i).setIsSelected(true);
                break;
            }
        }
        return bankList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BankListActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BankListActivity");
        MobclickAgent.onPause(this);
    }



}
