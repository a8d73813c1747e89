/*
 * Shows the signed-in user's paid-back investment records in a two-way pull-to-refresh list,
 * fetched page by page from MyAccountService. onCreateView binds views, injects services, then
 * runs initData, getDataByNet and setListener in that order. Every request goes through
 * getListPageData, whose callbacks swap between the list, the empty view and the loading or
 * failure images. page and refresh_mode are shared state: each request sets them first, and the
 * callbacks read them to decide between replacing and appending rows and to step page back after a
 * failed pull-up. When getDataByNet finds no token it opens login, and onActivityResult then
 * reloads page 1.
 */
package com.dralanex.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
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
import com.dralanex.adapter.InvestmentRecordPaidAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.InvestListResultBean;
import com.dralanex.bean.InvestRecordBean;
import com.dralanex.bean.LoansBean;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;
import com.dralanex.ui.InvestRecordProjectDetailsActivity;
import com.dralanex.ui.LoginActivity;
import com.dralanex.util.DensityUtil;
import com.dralanex.util.ErrorUtil;
import com.dralanex.util.NetWorkUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/** 用户中心  我的投资 --- 已还款项目记录 */
public class InvestmentRecordPaidFrag extends Fragment {

    @InjectView(R.id.has_invesed_projects)
    PullToRefreshListView has_invesed_projects;
    @InjectView(R.id.investment_record_no_project)
    View investment_record_no_project; //没有投资项目

    @InjectView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;  //正在加载数据进度
    @InjectView(R.id.loading_data_progress)
    ImageView loading_data_progress;    //正在加载
    @InjectView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;

    private Intent intent;
    private InvestmentRecordPaidAdapter adapter;
    /**
     * The adapter is built with this list, and rows change only by clearing or adding to it
     * followed by notifyDataSetChanged.
     */
    private ArrayList<InvestRecordBean> investRecord;
    private ArrayList<LoansBean> loans;

    /**
     * Starts at 1 and goes back to 1 on every reload from the top. Pull-up increments it before
     * the request and the callbacks decrement it if that request fails: for example, at page 2 a
     * pull-up asks for 3, and an error returns it to 2.
     */
    private int page;   //当前页码
    //上拉，下拉刷新模式
    public static final int REFRESH_MODE_PULL_DOWN = 100;
    public static final int REFRESH_MODE_PULL_UP = 101;
    //表示onActivityForResult方法跳入login界面(证明用户未登录)
    public static final int REQUEST_CODE = 102;
    /**
     * Read by the callbacks to choose between replacing rows (REFRESH_MODE_PULL_DOWN) and
     * appending them (REFRESH_MODE_PULL_UP); the constants only need distinct values.
     */
    private int refresh_mode;

    @Inject MyAccountService account;
    @Inject SessionService sessionService;
    private String token;

    /**
     * Only assigned when getDataByNet finds the network on, so the callbacks check it for null
     * before stopping it.
     */
    private AnimationDrawable animationDrawable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.person_has_paid_project_frag,container,false);
        // Views are bound and services injected before initData, which reads sessionService and
        // configures has_invesed_projects.
        ButterKnife.inject(this,view);
        App.cmpt(getActivity()).inject(this);
        initData();
        getDataByNet();
        setListener();
        return view;
    }

    private void initData() {

        // The token is read here and again only in onActivityResult; every request in between
        // reuses this copy.
        token = sessionService.getToken();

        investRecord = new ArrayList<>();
        //初始化页码
        page = 1;
        intent = new Intent();

        adapter = new InvestmentRecordPaidAdapter(investRecord, getActivity());
        //双向刷新
        has_invesed_projects.setMode(PullToRefreshBase.Mode.BOTH);
        has_invesed_projects.setAdapter(adapter);
        //设置listview之间的间距
        has_invesed_projects.getRefreshableView().setDividerHeight(DensityUtil.dip2px(getActivity(), 15));
    }

    private void getDataByNet() {
        if(NetWorkUtil.isNetOn(getActivity())){

            // Reset to page 1 in pull-down mode, so a retry from the failure screen replaces
            // whatever rows were shown.
            page = 1;
            refresh_mode = REFRESH_MODE_PULL_DOWN;
            loading_data_progress.setImageResource(R.drawable.loading_animation);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
            animationDrawable.start();

            // A null or empty token opens login instead of loading; onActivityResult continues the
            // load when login returns.
            if(token == null || "".equals(token)){
                gotoLoginActivity();
            }else{
                getListPageData(page);
            }

        } else{
            // Offline, no request is made; the failure images stay until the loading layout is
            // tapped, which calls this method again.
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    private void setListener() {

        //listview中每项item的点击监听
        has_invesed_projects.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){

                Intent intent = new Intent();
                // position is one ahead of investRecord: list position 1 opens investRecord entry
                // 0.
                intent.putExtra("INVEST_DETAIL_INFO",investRecord.get(position-1));
                intent.putExtra("FROM_WHERE","INVESTRECORDPAID");
                intent.setClass(getActivity(), InvestRecordProjectDetailsActivity.class);
                startActivity(intent);

            }
        });
        //pulltorefresh是一个自定义控件组件用来实现下拉刷新,上拉加载更多的功能控件
        has_invesed_projects.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //重置页码
                page = 1;
                refresh_mode = REFRESH_MODE_PULL_DOWN;
                getListPageData(page);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //累计加载页码
                page++;
                refresh_mode = REFRESH_MODE_PULL_UP;
                getListPageData(page);
            }
        });

    }

    @OnClick({R.id.loading_data_progress_layout,R.id.has_no_investment_details})
    void click(View v){
        switch (v.getId()){
            case R.id.loading_data_progress_layout:

                getDataByNet();
                break;
            case R.id.has_no_investment_details:

                // Reloads the first page directly, without the network check or the animation
                // start that getDataByNet does.
                page=1;
                getListPageData(page);
                break;
            default:
                break;

        }
    }

    /**
     * The page parameter shadows the field, so the callbacks below reach the field through
     * InvestmentRecordPaidFrag.this.page when undoing a pull-up.
     */
    private void getListPageData(int page) {

        Log.v("listPageData", "===============0000========");

        // No request is sent without a token; if the token re-read in onActivityResult is still
        // empty, that call ends here and nothing on screen changes.
        if(token != null && !"".equals(token)){

            account.getInvestList("android", token, true, page,OnResult.on(getActivity(),new OnResult.Success<InvestListResultBean>() {
                @Override
                public void success(InvestListResultBean investListResultBean, Response response) {
                    if(animationDrawable!=null&&animationDrawable.isRunning()){
                        animationDrawable.stop();
                    }
                    // A null error means success; any other error is either SESSIONINVALID or
                    // handled as a general failure.
                    if (investListResultBean.error == null) {

                        loading_data_progress_layout.setVisibility(View.GONE);
                        has_invesed_projects.setVisibility(View.VISIBLE);

                        if (refresh_mode == REFRESH_MODE_PULL_DOWN) {
                            // On pull-down, an empty first page hides the list and shows the
                            // no-project view with its message, while the earlier rows stay in
                            // investRecord.
                            if (investListResultBean.getList().size() != 0) {

                                //覆盖原先数据
                                investRecord.clear();
                                investRecord.addAll(investListResultBean.getList());
                                adapter.notifyDataSetChanged();
                            }else{
                                loading_data_progress_layout.setVisibility(View.GONE);
                                has_invesed_projects.setVisibility(View.GONE);
                                investment_record_no_project.setVisibility(View.VISIBLE);

                                TextView textView= (TextView) investment_record_no_project.findViewById(R.id.no_project_textview);
                                textView.setText("暂时没有已还款项目");
                            }
                        } else if (refresh_mode == REFRESH_MODE_PULL_UP) {
                            // Appends after the existing rows; an empty page leaves the shown rows
                            // unchanged.
                            if (investListResultBean.getList() != null && investListResultBean.getList().size() != 0) {
                                //追加数据
                                investRecord.addAll(investListResultBean.getList());
                                adapter.notifyDataSetChanged();
                            }
                        }

                    } else if ("SESSIONINVALID".equals(investListResultBean.error.name)) {
                        if (refresh_mode == REFRESH_MODE_PULL_UP) {
                            // Steps back the page the pull-up advanced, then ErrorUtil.tokenOut
                            // receives the session error.
                            InvestmentRecordPaidFrag.this.page--;
                        }

                        ErrorUtil.tokenOut(investListResultBean.error, getActivity(), sessionService);

                    } else {
                        if (refresh_mode == REFRESH_MODE_PULL_UP) {
                            InvestmentRecordPaidFrag.this.page--;
                        }
                        // A general server error replaces the list with the failure images,
                        // whatever the refresh mode.
                        has_invesed_projects.setVisibility(View.GONE);
                        loading_data_progress_layout.setVisibility(View.VISIBLE);
                        loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                        loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);

                    }
                    // The initial load and button taps start no pull gesture, so completion is
                    // signalled only while the list is actually refreshing.
                    if (has_invesed_projects.isRefreshing()) {
                        has_invesed_projects.onRefreshComplete();
                    }

                }
            },new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError error) {
                    // Network failure undoes a pull-up's page step and swaps in the failure images.
                    // The list's visibility and its rows are left as they were.
                    if (refresh_mode == REFRESH_MODE_PULL_UP) {
                        InvestmentRecordPaidFrag.this.page--;
                    }
                    if (has_invesed_projects.isRefreshing()) {
                        has_invesed_projects.onRefreshComplete();
                    }
                    if(animationDrawable!=null&&animationDrawable.isRunning()){
                        animationDrawable.stop();
                    }
                    loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                    loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                }
            }));
        }
    }

    /**
     * 跳转到登陆界面
     */
    private void gotoLoginActivity() {
        intent.setClass(getActivity(), LoginActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login opened by gotoLoginActivity uses REQUEST_CODE; the result code is not
        // checked, so the token is re-read and page 1 requested in pull-down mode.
        if(requestCode == REQUEST_CODE){

            token = sessionService.getToken();

            //变量进行初始化
            page = 1;
            refresh_mode= REFRESH_MODE_PULL_DOWN;
            getListPageData(page);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page name, so each visible period
        // is reported as one page view.
        MobclickAgent.onPageStart("InvestmentRecordPaidFrag");
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvestmentRecordPaidFrag");
    }
}
