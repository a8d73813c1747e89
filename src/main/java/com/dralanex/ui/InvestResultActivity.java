/*
 * Shows the outcome of a successful investment and offers a route on to the investment record.
 * onCreate inflates the layout, binds views, injects investService and then calls initData, which
 * writes the expected earnings from the serialized "SUCCESS" extra and starts a banner request.
 * When the network is up, the banner's resource path is joined to the image_url string resource
 * and loaded into the reward picture through Universal Image Loader. onResume and onPause report
 * page start and end to MobclickAgent analytics under the activity's name.
 */
package com.dralanex.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.FirstInvestResultBanner;
import com.dralanex.bean.InvestSuccessResultBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.InvestService;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.NetWorkUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class InvestResultActivity extends BaseActivity {
    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;
    @InjectView(R.id.invest_result_project_name)
    TextView invest_result_project_name;
    @InjectView(R.id.invest_result_invest_money)
    TextView invest_result_invest_money;
    @InjectView(R.id.invest_result_earnings)
    TextView invest_result_earnings;
    @InjectView(R.id.invest_result_project_name_text)
    TextView investResultProjectNameText;
    @InjectView(R.id.invest_result_project_layout)
    RelativeLayout investResultProjectLayout;
    @InjectView(R.id.invest_result_invest_money_text)
    TextView investResultInvestMoneyText;
    @InjectView(R.id.invest_result_invest_money_layout)
    RelativeLayout investResultInvestMoneyLayout;
    @InjectView(R.id.invest_result_earnings_text)
    TextView investResultEarningsText;
    @InjectView(R.id.invest_result_earnings_layout)
    RelativeLayout investResultEarningsLayout;
    @InjectView(R.id.invest_result_earnings_line)
    View invest_result_earnings_line;
    @InjectView(R.id.first_invest_reward_pic)
    ImageView first_invest_reward_pic;

    @Inject
    InvestService investService;
    private String income_until_deadline;
    private double invest_amount;
    /**
     * Stays 0.0 unless the intent carries a success bean, in which case it is parsed from the
     * bean's expected interest.
     */
    private double invest_interest;
    private String invest_ticket;
    private String format_title;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invest_result_activity);
        // Views must be bound before initData writes to them.
        ButterKnife.inject(this);
        // investService is filled here and read by getDataByNet, so injection has to come before
        // initData.
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        current_activity_name.setText("投资结果");
        // getSerializableExtra gives null when no "SUCCESS" extra was passed. invest_interest then
        // keeps 0.0 and the screen shows zero earnings. When the extra is present,
        // expected_interest must be numeric text such as "12.50", because Double.parseDouble
        // throws on anything else.
        InvestSuccessResultBean successBean = (InvestSuccessResultBean) getIntent().getSerializableExtra("SUCCESS");
        if (successBean != null) {
            invest_interest = Double.parseDouble(successBean.getExpected_interest());
        }

        // The formatted amount gets the 元 unit and a trailing space appended, e.g. 0.0 shows as
        // the formatted zero followed by "元 ".
        invest_result_earnings.setText(DisplayUtil.getAssetTotalAmount(invest_interest) + "元 ");

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // One loading image serves as stub, empty-URI and failure image, so the reward slot is
        // never blank while loading or after a failed load. Results are cached in memory and on
        // disk.
        options = new DisplayImageOptions.Builder().
                showStubImage(R.mipmap.invest_result_reward_loading).
                showImageForEmptyUri(R.mipmap.invest_result_reward_loading)
                .showImageOnFail(R.mipmap.invest_result_reward_loading).
                        cacheInMemory(true).
                        cacheOnDisc(true).build();

        getDataByNet();
    }

    private void getDataByNet() {

        // Without a network connection no request is made, and the picture keeps whatever the
        // layout gave it.
        if (NetWorkUtil.isNetOn(this)) {
            investService.getFirstInvestSuccessBanner("android", OnResult.on(this, new OnResult.Success<FirstInvestResultBanner>() {

                @Override
                public void success(FirstInvestResultBanner firstInvestResultBanner, Response response) {
                    // A non-null error field or a missing banner skips the image load entirely.
                    if (firstInvestResultBanner.error == null) {
                        if (firstInvestResultBanner.getBanner() != null) {
                            // The URL is the image_url base string and resource_url joined with no
                            // separator added, so one of the two must carry the slash.
                            imageLoader.displayImage(getString(R.string.image_url)
                                            + firstInvestResultBanner.getBanner().getResource_url(), first_invest_reward_pic,
                                    options);
                        }

                    }
                }
            }, new OnResult.Failure() {

                // A failed request shows nothing to the user and leaves the picture as it was.
                @Override
                public void failure(Context context, RetrofitError error) {

                }
            }));
        }

    }

    /**
     * back only closes this screen. The confirm button opens InvestmentRecordActivity, posts an
     * ObjectEvent on the inherited bus and then closes this screen.
     */
    @OnClick({R.id.back, R.id.news_invest_result_confirm_button})
    void backToLastActivity(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.news_invest_result_confirm_button:
                // The record activity is started before finish so it takes this screen's place in
                // the back stack.
                Intent recordIntent = new Intent();
                recordIntent.setClass(this, InvestmentRecordActivity.class);
                startActivity(recordIntent);
                bus.post(new ObjectEvent("INVEST_RESULT_ACTIVITY_TO_INVEST_RECORD", null));
                finish();
                break;
        }
    }

    /**
     * 统计页面
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart and onPageEnd use the same page name so the analytics library can pair them
        // into one page visit.
        MobclickAgent.onPageStart("InvestResultActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * 统计页面
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvestResultActivity");
        MobclickAgent.onPause(this);
    }

}
