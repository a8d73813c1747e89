/*
 * Lists the signed-in user's investment records in a pull-to-refresh list, fetched page by page
 * from the account service. onCreateView binds the views and injected services, then loads page
 * one. Pull-down restarts from page 1 and replaces the rows, while pull-up asks for the next page
 * and appends. The page and refresh_mode fields tell the single response handler which case it is
 * answering, so each request sets them first. With no network, or after a failed request, failure
 * pictures appear in the loading area and tapping them retries; a missing token opens the login
 * screen, and its result triggers a reload.
 */
package com.dralanex.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;
import com.dralanex.adapter.InvestmentRecordAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.InvestListResultBean;
import com.dralanex.bean.InvestRecordBean;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;
import com.dralanex.ui.InvestRecordProjectDetailsActivity;
import com.dralanex.ui.LoginActivity;
import com.dralanex.util.DensityUtil;
import com.dralanex.util.NetWorkUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class InvestmentRecordProjectFrag extends Fragment {

    /**
     * Session token from sessionService; when it is null or empty, getListPageData sends nothing.
     */
    private String token;

    @Inject
    MyAccountService account;
    @Inject
    SessionService sessionService;


    @InjectView(R.id.has_invesed_projects)
    PullToRefreshListView has_invesed_projects;
    @InjectView(R.id.investment_record_no_project)
    View investment_record_no_project;
    @InjectView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;
    @InjectView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;

    private ArrayList<InvestRecordBean> investRecord;//有投资信息
    private InvestmentRecordAdapter adapter;
    private AnimationDrawable animationDrawable;//页面加载进度
    /**
     * 1-based page of the latest request; pull-up raises it before the call and both failure paths
     * lower it again, so on page 2 a failed pull-up asks for 3, drops back to 2, and the next
     * pull-up asks for 3 again.
     */
    private int page;//刷新的页数
    public static final int REFRESH_MODE_PULL_DOWN = 100;
    public static final int REFRESH_MODE_PULL_UP = 101;
    /**
     * Set to one of the two REFRESH_MODE values before a request; the callbacks read it to choose
     * between replacing and appending rows.
     */
    private int refresh_mode;
    private Intent intent;
    public static final int REQUEST_CODE = 0x65;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.person_has_project_frag, container, false);
        // View binding and the dependency injection on the next line must both run before
        // initData, which configures has_invesed_projects and reads the token from sessionService.
        ButterKnife.inject(this, view);
        App.cmpt(getActivity()).inject(this);
        initData();
        getDataByNet();
        setListener();
        return view;
    }

    private void initData() {
        token = sessionService.getToken();
        investRecord = new ArrayList<>();
        adapter = new InvestmentRecordAdapter(investRecord, getActivity());
        page = 1;
        intent = new Intent();
        // Mode BOTH enables both pull directions, so either callback of the OnRefreshListener2 set
        // in setListener can fire.
        has_invesed_projects.setMode(PullToRefreshBase.Mode.BOTH);
        has_invesed_projects.setAdapter(adapter);
        // 10 dp converted to pixels for this screen's density, because setDividerHeight takes
        // pixels.
        has_invesed_projects.getRefreshableView().setDividerHeight(DensityUtil.dip2px(getActivity(), 10));
    }

    /**
     * Initial load and retry: resets to page 1 in pull-down mode so the response replaces the
     * list. The cast to AnimationDrawable holds only if loading_animation is an animation-list
     * drawable.
     */
    private void getDataByNet() {
        if (NetWorkUtil.isNetOn(getActivity())) {
            page = 1;
            refresh_mode = REFRESH_MODE_PULL_DOWN;
            loading_data_progress.setImageResource(R.drawable.loading_animation);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
            animationDrawable.start();
            if (token != null && !"".equals(token)) {
                getListPageData(page);
            } else {
                // Without a token the animation keeps running while the login screen opens;
                // onActivityResult then makes the request.
                gotoLoginActivity();
            }
        } else {
            // Stops any animation left over from an earlier attempt before the failure images
            // replace it; tapping the loading layout then retries through click.
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    private void setListener() {
        has_invesed_projects.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The wrapped ListView counts the refresh header as a row, so position 1 maps to
                // index 0. InvestRecordBean must be Serializable to travel as an extra.
                intent.putExtra("INVEST_DETAIL_INFO", investRecord.get(position - 1));
                intent.setClass(getActivity(), InvestRecordProjectDetailsActivity.class);
                startActivity(intent);
            }
        });
        has_invesed_projects.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                refresh_mode = REFRESH_MODE_PULL_DOWN;
                getListPageData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                refresh_mode = REFRESH_MODE_PULL_UP;
                getListPageData(page);
            }
        });
    }

    @OnClick({R.id.loading_data_progress_layout, R.id.has_no_investment_details})
    void click(View v) {
        switch (v.getId()) {
            case R.id.loading_data_progress_layout:
                getDataByNet();
                break;
            case R.id.has_no_investment_details:
                // Reloads from page 1 without restarting the loading animation that getDataByNet
                // starts.
                page = 1;
                getListPageData(page);
                break;
        }
    }

    /**
     * 请求数据
     * @param page:页数
     */
    private void getListPageData(int page) {
        // The parameter page hides the field of the same name, which is why the callbacks write
        // InvestmentRecordProjectFrag.this.page. When the token is missing, no request goes out
        // and neither callback runs.
        if(token == null || "".equals(token)) {
            return;
        }
        // OnResult.on pairs a success handler, which receives both good data and server-reported
        // errors in investListResultBean.error, with a failure handler, which receives the
        // RetrofitError when the call itself fails.
        account.getInvestList("android", token, false, page, OnResult.on(getActivity(), new OnResult.Success<InvestListResultBean>() {
            @Override
            public void success(InvestListResultBean investListResultBean, Response response) {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                // A null error means the server accepted the request, so the list is shown and
                // both the loading area and the empty-state view are hidden.
                if (investListResultBean.error == null) {// 请求成功
                    has_invesed_projects.setVisibility(View.VISIBLE);
                    loading_data_progress_layout.setVisibility(View.GONE);
                    investment_record_no_project.setVisibility(View.GONE);
                    has_invesed_projects.setVisibility(View.VISIBLE);
                    if (refresh_mode == REFRESH_MODE_PULL_DOWN) {
                        // On pull-down, a non-empty page replaces every row; an empty one hides
                        // the list and shows the empty-state view with its message.
                        if (investListResultBean.getList().size() > 0) {
                            investRecord.clear();
                            investRecord.addAll(investListResultBean.getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            has_invesed_projects.setVisibility(View.GONE);
                            investment_record_no_project.setVisibility(View.VISIBLE);
                            TextView no_project = (TextView) investment_record_no_project.findViewById(R.id.no_project_textview);
                            no_project.setText("暂时没有持有项目");
                        }
                    } else if (refresh_mode == REFRESH_MODE_PULL_UP) {
                        // On pull-up, rows are appended only when the page has some; an empty page
                        // leaves the list as it is.
                        if (investListResultBean.getList() != null && investListResultBean.getList().size() != 0) {
                            investRecord.addAll(investListResultBean.getList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {// 请求失败
                    // Undoes the increment from onPullUpToRefresh so the same page is requested on
                    // the next pull.
                    if (refresh_mode == REFRESH_MODE_PULL_UP) {
                        InvestmentRecordProjectFrag.this.page--;
                    }
                    has_invesed_projects.setVisibility(View.GONE);
                    loading_data_progress_layout.setVisibility(View.VISIBLE);
                    loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                    loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                }
                // Ends the pull indicator after every server reply; the failure handler does the
                // same.
                if (has_invesed_projects.isRefreshing()) {
                    has_invesed_projects.onRefreshComplete();
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                if (refresh_mode == REFRESH_MODE_PULL_UP) {
                    InvestmentRecordProjectFrag.this.page--;
                }
                if (has_invesed_projects.isRefreshing()) {
                    has_invesed_projects.onRefreshComplete();
                }
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
            }
        }));
    }

    // 去登录页
    private void gotoLoginActivity() {
        // Reuses the intent created in initData; REQUEST_CODE lets onActivityResult recognise the
        // login screen's return.
        intent.setClass(getActivity(), LoginActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted: the token is read again, and if login produced none,
        // getListPageData returns without a request.
        if(requestCode == REQUEST_CODE) {
            token = sessionService.getToken();
            page = 1;
            refresh_mode = REFRESH_MODE_PULL_DOWN;
            getListPageData(page);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same name, so the analytics library
        // can pair them and time the visit to this page.
        MobclickAgent.onPageStart("InvestmentRecordProjectFrag");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvestmentRecordProjectFrag");
    }
}
