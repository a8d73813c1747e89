/*
 * Shows an empty image list at once, then fetches the page names and fills the one pages list that
 * both the adapter and the click handler read. The adapter and click listener are set before any
 * request, so taps work even while the list is empty. Only a reply with no error and a non-null
 * list replaces the contents and refreshes the view. Each name is appended to R.string.image_url
 * to form the image address.
 */
package com.dralanex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.AgreementBeanResponse;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.ListPageService;
import com.dralanex.service.SessionService;
import com.dralanex.util.DisplayImageOptionsUtils;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.client.Response;

/**
 * The investment agreement of a loan: its pages as ListPageService.getAgreement lists them for the
 * user of the session, one image each; tapping a page shows the pages full size in
 * AgreementBigPicActivity. LOAN_ID arrives as a String (InvestActivity,
 * InvestRecordProjectDetailsActivity) or a long (InvestInfoConfirmActivity).
 */
public class InvestAgreementActivity extends BaseActivity {

    @Inject
    SessionService sessionService;
    @Inject
    ListPageService listPageService;

    private TextView current_activity_name;
    private ListView invest_agreement_pages;
    /**
     * Final and changed only in place, so the adapter always reads current contents. A tap passes
     * this list itself to AgreementBigPicActivity; ArrayList is Serializable, so putExtra accepts
     * it.
     */
    private final ArrayList<String> pages = new ArrayList<String>();
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invest_agreement_activity);
        App.cmpt(this).inject(this);
        current_activity_name = (TextView) findViewById(R.id.current_activity_name);
        invest_agreement_pages = (ListView) findViewById(R.id.invest_agreement_pages);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
    }

    private void initData() {
        current_activity_name.setText("投资协议");
        // String.valueOf accepts both extra types: the String "42" and the long 42 both become
        // "42" and parse to 42L. A missing LOAN_ID yields "null", which parseLong rejects with
        // NumberFormatException. With no extras at all, getExtras() is null and the call fails
        // before that.
        long loanId = Long.parseLong(String.valueOf(getIntent().getExtras().get("LOAN_ID")));
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Object getItem(int position) {
                return pages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Casting a recycled row back is sound because this adapter only ever creates
                // ImageViews.
                ImageView page = convertView != null ? (ImageView) convertView : new ImageView(InvestAgreementActivity.this);
                // Lets the ImageView resize its bounds to keep the image's aspect ratio.
                page.setAdjustViewBounds(true);
                // Plain concatenation with no separator added, so image_url must end exactly where
                // a page name begins.
                ImageLoader.getInstance().displayImage(getString(R.string.image_url) + pages.get(position), page,
                        DisplayImageOptionsUtils.getDisplayImageOptions());
                return page;
            }
        };
        invest_agreement_pages.setAdapter(adapter);
        invest_agreement_pages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(InvestAgreementActivity.this, AgreementBigPicActivity.class);
                // Sends the whole list and the tapped index, so the big-picture screen can open on
                // the same page.
                intent.putExtra("URLS", pages);
                intent.putExtra("POSITION", position);
                startActivity(intent);
            }
        });
        // When offline, only a toast is shown and no request is made. The list stays empty and
        // this screen does not retry.
        if (!NetWorkUtil.isNetOn(this)) {
            ToastUtil.showToast(this, "网络断开，请检查您的网络连接", false);
            return;
        }
        // The "android" literal and the session token accompany the loan id.
        listPageService.getAgreement("android", loanId, sessionService.getToken(), OnResult.on(this, new OnResult.Success<AgreementBeanResponse>() {
            @Override
            public void success(AgreementBeanResponse agreementBeanResponse, Response response) {
                // Clear followed by addAll replaces the list rather than appending, so a repeated
                // reply cannot duplicate pages. An error reply or a null list leaves the current
                // pages as they are.
                if (agreementBeanResponse.error == null && agreementBeanResponse.getList() != null) {
                    pages.clear();
                    pages.addAll(agreementBeanResponse.getList());
                    adapter.notifyDataSetChanged();
                }
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("InvestAgreementActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvestAgreementActivity");
        MobclickAgent.onPause(this);
    }
}
