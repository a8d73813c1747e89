/*
 * Shows a pull-to-refresh, paged list of loans fetched from ListPageService. Its header has a
 * button that subscribes or unsubscribes the session token to push reminders under the 'long' tag.
 * onCreateView binds views, injects services, builds the dialogs, header and adapter in initData,
 * installs the pull listeners, then starts the first load. Every list load goes through
 * getListPageData, whose success callback reads the fields page and flag to decide whether to
 * replace or append and whether to refresh the header. The loading layout doubles as an error
 * screen: tapping it reruns getDataByNet.
 */
package com.dralanex.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import cn.jpush.android.api.JPushInterface;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;
import com.dralanex.adapter.LoanListAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.ListPageData;
import com.dralanex.bean.LoansBean;
import com.dralanex.bean.TagsBean;
import com.dralanex.bean.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.AuthService;
import com.dralanex.service.ListPageService;
import com.dralanex.service.SessionService;
import com.dralanex.ui.LoanDetailsActivity;
import com.dralanex.ui.LoginActivity;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class LongFragment extends Fragment {
    private ListView listView;
    /**
     * Selects how the next successful page response is applied: 2 replaces the list with a fresh
     * first page and updates the header, 1 appends a further page. It starts at -1 and is set to 2
     * by initData before any request.
     */
    private int flag = -1;
    /**
     * Page number last requested; pull-up increments it before requesting and the failure handler
     * steps it back.
     */
    private int page = 1;
    LoanListAdapter adapter;
    /**
     * The same list instance is handed to the adapter and is only cleared or appended to, never
     * reassigned, so notifyDataSetChanged reflects each change.
     */
    ArrayList<LoansBean> loansList;
    private String project_type;
    private HashSet<String> tags;
    /**
     * Reread from the session before each request and remind click, so a login made after creation
     * is picked up.
     */
    private String token;
    private User user;
    View cancel_push_tips_dialog_view;
    View open_push_tips_dialog_view;
    Dialog cancel_push_dialog;
    Dialog open_push_dialog;
    TextView cancel_push_tips_negative_button;
    TextView cancel_push_tips_positive_button;
    TextView open_push_tips_button;
    private TextView addRemindButton;
    private View headerView;

    View dialogView;  // 获取等待加载的动画
    private Dialog progressDialog;
    private AnimationDrawable animationDrawable;
    // 数据加载失败时显示的内容
    @InjectView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;
    @InjectView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;
    @InjectView(R.id.loan_list_content)   // 加载完页面内容之后显示的内容
            View long_frag_content;


    @InjectView(R.id.loan_list)
    PullToRefreshListView projects;
    @Inject
    ListPageService list;
    @Inject
    AuthService authService;
    @Inject
    SessionService sessionService;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.loan_list_activity, container, false);
        // Views are bound first, then the services are injected. initData needs both the bound
        // list and sessionService, and getDataByNet needs the listView that initData sets up, so
        // these calls must stay in this order.
        ButterKnife.inject(this, v);
        App.cmpt(getActivity()).inject(this);

        initData(inflater);
        setRreshListenter();
        getDataByNet();
        return v;
    }

    /**
     * 初始化数据相关
     * @param inflater 用于加载布局文件的加载器
     */
    private void initData(LayoutInflater inflater) {
        // Sets replace mode for the first page and creates the push-tip dialogs, the remind
        // header, the progress dialog and the adapter, wiring all their click handlers.
        page = 1;
        flag = 2;
        token = sessionService.getToken();
        tags = new HashSet<String>();

        // 开启推送功能提醒的dialog
        open_push_tips_dialog_view = inflater.inflate(R.layout.push_dialog, null);
        open_push_tips_button = (TextView)open_push_tips_dialog_view.findViewById(R.id.open_push_button);
        open_push_dialog = DialogUtil.getDialog(getActivity(), open_push_tips_dialog_view);

        // 取消项目提醒提醒的dialog
        cancel_push_tips_dialog_view = inflater.inflate(R.layout.cancel_push_tips_dialog, null);
        cancel_push_tips_negative_button = (TextView)cancel_push_tips_dialog_view.findViewById(R.id.cancel_push_tips_negative_button);
        cancel_push_tips_positive_button = (TextView)cancel_push_tips_dialog_view.findViewById(R.id.cancel_push_tips_positive_button);
        cancel_push_dialog = DialogUtil.getDialog(getActivity(), cancel_push_tips_dialog_view);

        // 投资类型提醒布局
        headerView = inflater.inflate(R.layout.project_remind_layout,null);
        addRemindButton = (TextView)headerView.findViewById(R.id.add_loan_type_remind);

        // 点击提醒button时显示的等待动画
        dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(getActivity(), dialogView);

        // 添加项目投资类型提醒
        addRemindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no token, null or empty, the user is sent to the login screen and no
                // request is made.
                token = sessionService.getToken();
                user = sessionService.getUser();
                if(token==null || "".equals(token)) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                // The button's current text holds the reminder state: text containing 添加提醒 means
                // none is set, 取消提醒 means one is. The request handlers and first-page loads keep
                // the text in step with the server.
                if (addRemindButton.getText().toString().contains("添加提醒")) {
                    // When push is stopped on this device, no request is sent and the push tips
                    // dialog is shown instead.
                    if (JPushInterface.isPushStopped(getActivity())) {
                        open_push_dialog.show();
                    } else {
                        progressDialog.show();
                        // The progress dialog is dismissed in both the success and the failure
                        // callback, so it cannot stay up after the request ends.
                        list.addTag("android", token, "long", OnResult.on(getActivity(), new OnResult.Success<TagsBean>() {
                            @Override
                            public void success(TagsBean tagsBean, Response response) {
                                progressDialog.dismiss();
                                // A response whose error field is null counts as success; the
                                // button then switches to its cancel text, colour and background.
                                if (tagsBean.error == null) {
                                    ToastUtil.showToast(getActivity(), "成功添加项目提醒", false);
                                    addRemindButton.setText("取消提醒");
                                    addRemindButton.setTextColor(Color.rgb(253, 149, 95));
                                    addRemindButton.setBackgroundResource(R.drawable.add_remind_tips_bg);
                                } else {
                                    ToastUtil.showToast(getActivity(), "添加项目提醒失败", false);
                                }
                            }
                        }, new OnResult.Failure() {
                            @Override
                            public void failure(Context context, RetrofitError error) {
                                progressDialog.dismiss();
                                ToastUtil.showToast(getActivity(), "网络无法连接，请检查网络连接", false);
                            }
                        }));
                    }
                } else if (addRemindButton.getText().toString().contains("取消提醒")) {
                    cancel_push_dialog.show();
                }
            }
        });

        // 开启推送功能提醒
        open_push_tips_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_push_dialog.dismiss();
            }
        });

        // 取消项目提醒dialog中的取消事件
        cancel_push_tips_negative_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel_push_dialog.dismiss();
            }
        });

        // 取消提醒dialog中的确定事件
        cancel_push_tips_positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                token = sessionService.getToken();
                user = sessionService.getUser();
                // The removal is sent and the dialog is dismissed below without waiting for the
                // reply. The outcome is reported only by a toast and, on success, by resetting the
                // button to its add state.
                list.removeTag("android", token, "long", OnResult.on(getActivity(), new OnResult.Success<TagsBean>() {
                    @Override
                    public void success(TagsBean tagsBean, Response response) {
                        if (tagsBean.error == null) {
                            ToastUtil.showToast(getActivity(), "取消项目提醒成功", false);
                            addRemindButton.setText("添加提醒");
                            addRemindButton.setTextColor(Color.WHITE);
                            addRemindButton.setBackgroundResource(R.drawable.add_remind_button_bg);
                        } else {
                           ToastUtil.showToast(getActivity(), "取消项目提醒失败", false);
                        }
                    }
                }, new OnResult.Failure() {
                    @Override
                    public void failure(Context context, RetrofitError error) {
                        ToastUtil.showToast(getActivity(), "网络无法连接，请检查网络连接", false);
                    }
                }));
                cancel_push_dialog.dismiss();
            }
        });

        // 实例化对应的数据结构
        loansList = new ArrayList<LoansBean>();
        // Whenever the adapter fires this callback, the first page is reloaded in replace mode.
        adapter = new LoanListAdapter(sessionService, getActivity(), loansList, new LoanListAdapter.UpdateDateCallBack() {
            @Override
            public void callback() {
                page = 1;
                flag = 2;
                getListPageData(1);
            }
        });

        // BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page;
        // both are handled in setRreshListenter.
        projects.setMode(PullToRefreshBase.Mode.BOTH);
        listView = projects.getRefreshableView();
        listView.setVerticalScrollBarEnabled(false);
        listView.setDividerHeight(1);
        // The pull-to-refresh header and this header come first, so item clicks subtract them to index loansList.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
    }


    /**
     * 联网获取页面所需数据
     */
    private void getDataByNet() {
        // When the network is reported off, no request is made: the animation stops and the
        // failure images are shown. Tapping the loading layout then calls this method again
        // through click.
        if (NetWorkUtil.isNetOn(getActivity())) {
            loading_data_progress.setImageResource(R.drawable.loading_animation);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
            animationDrawable.start();

            // The listener is set again on each online call; each call replaces the previous
            // listener.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    /*
                     * 如果点击头部控件id,则不做任何操作
                     */
                    if (id == -1)
                        return;
                    Intent intent = new Intent();
                    // Positions count header views, so with getHeaderViewsCount() returning 2,
                    // position 5 selects loansList index 3.
                    intent.putExtra("LOAN_ID", loansList.get(position - listView.getHeaderViewsCount()).getId());
                    intent.setClass(getActivity(), LoanDetailsActivity.class);
                    startActivity(intent);
                }
            });
            // The initial load uses replace mode, so reloading after an error does not duplicate
            // items.
            page = 1;
            flag = 2;
            getListPageData(page);
        } else {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }


    private void setRreshListenter() {
        projects.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always restarts at page 1 in replace mode, discarding appended pages
                // once the reply arrives.
                page = 1;
                flag = 2;
                getListPageData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up advances first, for example from page 2 to 3, and appends; a failed
                // request undoes the increment.
                page++;
                flag = 1;
                getListPageData(page);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 联网获取投资项目列表数据
     *
     * @param page 需要获取的资源的页数
     */
    private void getListPageData(int page) {
        // Requests 20 items of the given page. The reply is interpreted through the field flag,
        // not through the argument, so callers set flag before calling.
        token = sessionService.getToken();
        list.getProjectListData("android", 20, page, token, OnResult.on(getActivity(), new OnResult.Success<ListPageData>() {
            @Override
            public void success(ListPageData listPageData, Response response) {
                // The loading animation is stopped whatever the response contains.
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                // An error-free response shows the content, hides the loading layout, and then
                // applies the page according to flag.
                if (listPageData.error == null) {
                    long_frag_content.setVisibility(View.VISIBLE);
                    loading_data_progress_layout.setVisibility(View.GONE);
                    ArrayList<LoansBean> list = listPageData.getList();
                    if (flag == 2) {
                        // When isAvail is false, the header's no-project notice appears and the
                        // remind button is set from isHas_add_tag. The button state is refreshed
                        // this way only on first-page loads.
                        if (!listPageData.isAvail()) {
                            headerView.findViewById(R.id.no_project_notification).setVisibility(View.VISIBLE);
                            if (listPageData.isHas_add_tag()) {
                                addRemindButton.setText("取消提醒");
                                addRemindButton.setTextColor(Color.rgb(253, 149, 95));
                                addRemindButton.setBackgroundResource(R.drawable.add_remind_tips_bg);
                            } else {
                                addRemindButton.setText("添加提醒");
                                addRemindButton.setTextColor(Color.WHITE);
                                addRemindButton.setBackgroundResource(R.drawable.add_remind_button_bg);
                            }
                        } else {
                            headerView.findViewById(R.id.no_project_notification).setVisibility(View.GONE);
                        }
                        // A null or empty first page leaves loansList as it was; otherwise its
                        // contents replace the old items.
                        if (list == null || list.size() == 0) {
                        } else {
                            loansList.clear();
                            loansList.addAll(list);
                        }
                    } else if (flag == 1) {
                        // Append mode adds the page after the existing items; a null page adds
                        // nothing.
                        if (list != null) {
                            loansList.addAll(list);
                        }
                    }
                    // onRefreshComplete is called only while a pull is in progress, to end the
                    // pull indicator.
                    if (projects.isRefreshing()) {
                        projects.onRefreshComplete();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A response carrying an error switches back to the loading layout with the
                    // failure images, so a tap can retry through click.
                    long_frag_content.setVisibility(View.GONE);
                    loading_data_progress_layout.setVisibility(View.VISIBLE);
                    loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                    loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                    if (projects.isRefreshing()) {
                        projects.onRefreshComplete();
                    }
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                // The parameter page shadows the field, hence the qualified access. Only an append
                // request is undone: a failed request for page 3 sets the field back to 2, so the
                // next pull-up asks for 3 again.
                if (flag == 1) {
                    LongFragment.this.page--;
                }
                if (projects.isRefreshing()) {
                    projects.onRefreshComplete();
                }
            }
        }));
    }


    /**
     * View 的点击事件
     */

    @OnClick(R.id.loading_data_progress_layout)
    void click(View v) {
        // Tapping the loading layout retries the whole load, including the network check.
        getDataByNet();
    }
}
