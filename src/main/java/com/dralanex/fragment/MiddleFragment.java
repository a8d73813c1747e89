/*
 * Shows a pull-to-refresh list of loans, loaded twenty at a time, behind a loading/failure panel,
 * with a list header that lets a logged-in user add or cancel a reminder tag. onCreateView binds
 * views and services, builds the dialogs, header and adapter in initData, registers the refresh
 * listener, and then starts the first load in getDataByNet. Every list request goes through
 * getListPageData, whose callbacks read the shared page and flag fields to decide whether to
 * replace or append rows and whether to roll the page back. The reminder button's text doubles as
 * its state: its click handler branches on the label that the tag callbacks and the page-one
 * response set.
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

import cn.jpush.android.api.JPushInterface;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;
import com.dralanex.adapter.LoanListAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.ListPageData;
import com.dralanex.bean.LoansBean;
import com.dralanex.bean.TagsBean;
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

public class MiddleFragment extends Fragment {
    @Inject ListPageService list;
    @Inject AuthService authService;
    /**
     * Passed to the adapter when it is built and afterwards only changed in place (cleared or
     * appended), with notifyDataSetChanged after each change; item clicks also index into it.
     */
    ArrayList<LoansBean> loansList;
    LoanListAdapter adapter;
    private ListView listView;
    @Inject SessionService sessionService;
    @InjectView(R.id.loading_data_progress_layout) View loading_data_progress_layout;
    @InjectView(R.id.middle_frag_content) View middle_frag_content;
    @InjectView(R.id.loading_data_progress) ImageView loading_data_progress;
    @InjectView(R.id.loading_data_progress_text) ImageView loading_data_progress_text;
    private AnimationDrawable animationDrawable;
    /**
     * Load mode read by the response callbacks: 2 replaces the rows and updates the header, 1
     * appends the next page. The -1 start value lasts only until initData sets 2.
     */
    private int flag = -1;
    /**
     * Page number of the most recent list request, starting at 1. A pull-up increments it before
     * the request, and a failed or rejected pull-up decrements it again.
     */
    private int page = 1;
    private String project_type;
    @InjectView(R.id.middle_projects) PullToRefreshListView projects;
    private HashSet<String> tags;
    /**
     * Re-read from sessionService before every tag or list request, so a login that happens after
     * the fragment is created is picked up.
     */
    private String token;
    private TextView addRemindButton;

    View dialogView;
    private Dialog progressDialog;

    Dialog open_push_dialog;
    Dialog cancel_push_dialog;
    TextView open_push_tips_button;
    TextView cancel_push_tips_positive_button;
    TextView cancel_push_tips_negative_button;

    View open_push_tips_dialog_view;/*推送开启提醒dialog*/
    View cancel_push_tips_dialog_view;/*取消关闭提醒dialog*/

    private View headerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns this view for the framework to
        // attach.
        View view = inflater.inflate(R.layout.project_middle_frag, container, false);
        // Order matters here. Views must be bound and services injected before initData, which
        // uses projects and sessionService, and getDataByNet must run after it, because it needs
        // the listView and adapter that initData creates.
        ButterKnife.inject(this, view);
        App.cmpt(getActivity()).inject(this);
        initData(inflater);
        setRreshListenter();
        getDataByNet();
        return view;
    }

    private void initData(LayoutInflater inflater) {
        page = 1;
        flag = 2;
        token = sessionService.getToken();
        tags = new HashSet<>();
        // The dialog views are inflated with no parent because each one becomes the content of a
        // Dialog built just below.
        open_push_tips_dialog_view = inflater.inflate(R.layout.push_dialog, null);
        open_push_tips_button = (TextView) open_push_tips_dialog_view.findViewById(R.id.open_push_button);
        //设置dialog
        open_push_dialog = DialogUtil.getDialog(getActivity(), open_push_tips_dialog_view);
        cancel_push_tips_dialog_view = inflater.inflate(R.layout.cancel_push_tips_dialog, null);
        cancel_push_tips_negative_button = (TextView) cancel_push_tips_dialog_view.findViewById(R.id.cancel_push_tips_negative_button);
        cancel_push_tips_positive_button = (TextView) cancel_push_tips_dialog_view.findViewById(R.id.cancel_push_tips_positive_button);
        cancel_push_dialog = DialogUtil.getDialog(getActivity(), cancel_push_tips_dialog_view);
        dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(getActivity(), dialogView);

        // The header is inflated once here and kept, so the list callbacks and the button handlers
        // all update the same instance after it is added to the list.
        headerView = inflater.inflate(R.layout.project_remind_layout, null);

        addRemindButton = (TextView) headerView.findViewById(R.id.add_loan_type_remind);
        addRemindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read again at click time rather than reusing the one cached in
                // initData.
                token = sessionService.getToken();
                if (token != null && !"".equals(token)) {//登陆成功才能进行添加项目提醒操作
                    if (addRemindButton.getText().toString().contains("添加提醒")) {//提示添加对应类型的项目提醒
                        //判断通知是否开启
                        if (JPushInterface.isPushStopped(getActivity())) {
                            // When push is stopped on the device, no tag is sent. The dialog only
                            // informs the user, and its button just closes it.
                            open_push_dialog.show();
                        } else {
                            //添加项目提醒
                            progressDialog.show();
                            // Registers the "middle" tag for "android". The progress dialog shown
                            // above is dismissed in both the success and failure callbacks.
                            list.addTag(
                                    "android",
                                    token,
                                    "middle",
                                    OnResult.on(
                                            getActivity(),
                                            new OnResult.Success<TagsBean>() {
                                                @Override
                                                public void success(TagsBean tagsBean, Response response) {
                                                    progressDialog.dismiss();
                                                    // A null error counts as success. The button then
                                                    // switches to the cancel label and orange styling,
                                                    // and the branch below checks for that label on the
                                                    // next click.
                                                    if (tagsBean.error == null) {
                                                        ToastUtil.showToast(getActivity(), "成功添加项目提醒", false);
                                                        addRemindButton.setText("取消提醒");
                                                        addRemindButton.setTextColor(Color.rgb(253, 149, 95));
                                                        addRemindButton.setBackgroundResource(R.drawable.add_remind_tips_bg);
                                                    } else {
                                                        ToastUtil.showToast(getActivity(), "添加项目提醒失败", false);
                                                    }

                                                }
                                            },
                                            new OnResult.Failure() {
                                                @Override
                                                public void failure(Context context, RetrofitError error) {
                                                    progressDialog.dismiss();
                                                    ToastUtil.showToast(getActivity(), "网络无法连接，请检查网络连接", false);
                                                }
                                            }
                                    )
                            );
                        }
                    } else if (addRemindButton.getText().toString().contains("取消提醒")) {//提示取消对应类型的项目提醒
                        // Cancelling goes through a confirmation dialog first. The removeTag
                        // request is sent only from that dialog's positive button.
                        cancel_push_dialog.show();
                    }
                } else {
                    // With no token, any tap on the button opens the login screen instead of
                    // changing tags.
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
        open_push_tips_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_push_dialog.dismiss();
            }
        });
        cancel_push_tips_negative_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel_push_dialog.dismiss();
            }
        });
        cancel_push_tips_positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                token = sessionService.getToken();
                // Mirror of addTag for the same "middle" tag. On success, the button returns to
                // the add label, white text and the add background.
                list.removeTag(
                        "android",
                        token,
                        "middle",
                        OnResult.on(
                                getActivity(),
                                new OnResult.Success<TagsBean>() {
                                    @Override
                                    public void success(TagsBean tagsBean, Response response) {
                                        progressDialog.dismiss();
                                        if (tagsBean.error == null) {
                                            ToastUtil.showToast(getActivity(), "取消项目提醒成功", false);
                                            addRemindButton.setText("添加提醒");
                                            addRemindButton.setTextColor(Color.WHITE);
                                            addRemindButton.setBackgroundResource(R.drawable.add_remind_button_bg);
                                        } else {
                                            ToastUtil.showToast(getActivity(), "取消项目提醒失败", false);
                                        }

                                    }
                                },
                                new OnResult.Failure() {
                                    @Override
                                    public void failure(Context context, RetrofitError error) {
                                        progressDialog.dismiss();
                                        ToastUtil.showToast(getActivity(), "网络无法连接，请检查网络连接", false);
                                    }
                                }
                        )
                );
                // The confirmation dialog closes as soon as the request is sent, while
                // progressDialog stays up until one of the callbacks dismisses it.
                cancel_push_dialog.dismiss();
            }
        });
        //初始化数据
        loansList = new ArrayList<>();
        // The adapter's callback reloads page 1 in replace mode, the same as a pull-down.
        adapter = new LoanListAdapter(sessionService, getActivity(), loansList, new LoanListAdapter.UpdateDateCallBack() {
            @Override
            public void callback() {
                page = 1;
                flag = 2;
                getListPageData(page);
            }
        });
        // BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page, as
        // handled in setRreshListenter.
        projects.setMode(PullToRefreshBase.Mode.BOTH);
        // The header and the item listener go on the inner ListView that the pull-to-refresh
        // widget wraps.
        listView = projects.getRefreshableView();
        listView.setVerticalScrollBarEnabled(false);
        //给listview 添加头
        listView.setDividerHeight(1);
        listView.addHeaderView(headerView);

    }

    private void getDataByNet() {
        // Without a network, only the failure images are shown. Tapping the loading panel calls
        // click, which runs this method again.
        if (NetWorkUtil.isNetOn(getActivity())) {
            loading_data_progress.setImageResource(R.drawable.loading_animation);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            // The cast depends on the loading_animation resource set just above being a frame
            // animation.
            animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
            animationDrawable.start();
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.v("TAG", position + "");
                    // Header rows report id -1 and are skipped. Data rows are offset by the header
                    // rows (the pull-to-refresh header and the remind header).
                    if (id != -1) {
                        Intent intent = new Intent();
                        intent.putExtra("LOAN_ID", loansList.get(position - listView.getHeaderViewsCount()).getId());
                        intent.setClass(getActivity(), LoanDetailsActivity.class);
                        startActivity(intent);
                    }

                }
            });
            // Starts the first load in replace mode, so the response fills the list and sets up
            // the header.
            page = 1;
            flag = 2;
            getListPageData(page);
        } else {
            // Stops an animation left running by an earlier attempt before the failure images
            // replace it.
            if (animationDrawable != null && animationDrawable.isRunning())
                animationDrawable.stop();
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setRreshListenter() {
        // OnRefreshListener2 gives separate callbacks for the two pull directions, so each can set
        // its own page and flag.
        projects.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                flag = 2;
                getListPageData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with page 1 shown, a pull-up requests page 2 with flag 1. If that
                // request fails, page goes back to 1, so the next pull-up asks for page 2 again.
                page++;
                flag = 1;
                getListPageData(page);
            }
        });


    }


    /**
     * The page parameter shadows the field, which is why the callbacks write
     * MiddleFragment.this.page. The callbacks read flag when a response arrives, not when its
     * request was sent, so starting a newer request changes how an older pending response is
     * applied.
     */
    private void getListPageData(int page) {
        token = sessionService.getToken();
        list.getProjectListData("android", 20, page, token,
                OnResult.on(
                        getActivity(),
                        new OnResult.Success<ListPageData>() {
                            @Override
                            public void success(ListPageData listPageData, Response response) {
                                // Any response ends the loading animation, whether or not it
                                // carries an error.
                                if (animationDrawable != null && animationDrawable.isRunning())
                                    animationDrawable.stop();
                                if (listPageData.error == null) {
                                    middle_frag_content.setVisibility(View.VISIBLE);
                                    loading_data_progress_layout.setVisibility(View.GONE);
                                    ArrayList<LoansBean> list = listPageData.getList();
                                    if (flag == 2) {
                                        //无可用项目时显示提醒头部
                                        if (!listPageData.isAvail()) {
                                            headerView.findViewById(R.id.no_project_notification).setVisibility(View.VISIBLE);
                                            // The server's has-tag value restores the button's
                                            // label, text color and background, so the header
                                            // matches the tag already stored for this user.
                                            boolean isHas = listPageData.isHas_add_tag();
                                            if (isHas) {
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

                                        // A null or empty page leaves the current rows as they are
                                        // instead of clearing them.
                                        if (list != null && list.size() != 0) {
                                            loansList.clear();
                                            loansList.addAll(list);
                                            adapter.notifyDataSetChanged();
                                        }
                                    } else if (flag == 1) {
                                        // Appended pages go after the rows already shown. An empty
                                        // page adds nothing, and page is not decremented for it.
                                        if (list != null && list.size() != 0) {
                                            loansList.addAll(list);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }

                                    // Ends the pull gesture's spinner. A load that was not started
                                    // by a pull has no refresh to complete.
                                    if (projects.isRefreshing()) {
                                        projects.onRefreshComplete();
                                    }

                                } else {
                                    // An error body undoes a pull-up's page increment, then hides
                                    // the content and shows the failure panel, which the user can
                                    // tap to retry.
                                    if (flag == 1) {
                                        MiddleFragment.this.page--;
                                    }
                                    middle_frag_content.setVisibility(View.GONE);
                                    loading_data_progress_layout.setVisibility(View.VISIBLE);
                                    loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                                    loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                                    if (projects.isRefreshing()) {
                                        projects.onRefreshComplete();
                                    }
                                }
                            }

                        },
                        new OnResult.Failure() {
                            @Override
                            public void failure(Context context, RetrofitError error) {
                                // On a request failure, only the failure images are set. Unlike
                                // the error-body branch, the visibility of middle_frag_content and
                                // of the loading panel is left as it was.
                                if (animationDrawable != null && animationDrawable.isRunning())
                                    animationDrawable.stop();
                                if (flag == 1) {
                                    MiddleFragment.this.page--;
                                }
                                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                                if (projects.isRefreshing()) {
                                    projects.onRefreshComplete();
                                }
                            }
                        }


                )

        );
    }

    /**
     * The view injector binds this to a debounced tap on the loading panel, and the tap repeats
     * the full initial load, including the network check.
     */
    @OnClick(R.id.loading_data_progress_layout)
    void click(View view) {
        getDataByNet();
    }

    //刷新列表
    public void refreshList() {
        // Reloads page 1 and resets page and flag, so the result replaces the list.
        page = 1;
        flag = 2;
        getListPageData(page);
    }
}
