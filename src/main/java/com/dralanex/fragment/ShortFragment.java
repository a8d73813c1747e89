/*
 * Shows a pull-to-refresh list of loan projects, topped by a header whose button lets a logged-in
 * user add or cancel a push reminder for the "short" project type. onCreateView binds the views,
 * injects the services, and builds the dialogs, adapter and header in initData. It then starts the
 * first load in getDataByNet and attaches the pull listeners. Every load goes through
 * getListPageData, whose reply handler reads the shared page and flag fields to decide whether the
 * response replaces the list (flag 2) or is appended (flag 1). The header button's label is the
 * reminder state that the click handler branches on, and both tag replies and list reloads rewrite
 * it.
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

public class ShortFragment extends Fragment {

    /**
     * The open-push dialog only informs the user. The cancel-push dialog asks for confirmation
     * before removeTag is sent.
     */
    Dialog open_push_dialog, cancel_push_dialog;
    View open_push_tips_dialog_view, cancel_push_tips_dialog_view;
    TextView open_push_tips_button, cancel_push_tips_negative_button, cancel_push_tips_positive_button;
    private boolean has_add_tag;
    /**
     * token is refreshed from sessionService before every request and every remind click, so the
     * stored value is only the most recent read.
     */
    private String token, project_type;
    private TextView addRemindButton;
    /**
     * page is the 1-based page last requested. flag is 2 for a load that replaces the list and 1
     * for a pull-up that appends, and is -1 only until initData sets it.
     */
    private int page = 1, flag = -1;
    View dialogView;
    private ListView listView;
    private HashSet<String> tags;
    /**
     * One progress dialog is shared by addTag and removeTag and shown while either request is
     * pending.
     */
    private Dialog progressDialog;
    private NotifyDateChange notifyDateChange;
    /**
     * The header row holds the no-project notice and the remind button. It is added to the list,
     * so it shifts item positions by one.
     */
    private View headerView;

    @Inject
    ListPageService list;
    @Inject
    SessionService sessionService;
    @InjectView(R.id.short_projects)
    PullToRefreshListView projects;

    @InjectView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;

    /**
     * The adapter is built once over loansList, and later loads change that same list in place;
     * the adapter only sees the change after notifyDataSetChanged.
     */
    LoanListAdapter adapter;

    ArrayList<LoansBean> loansList;

    @InjectView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;
    @InjectView(R.id.short_frag_content)
    View short_frag_content;
    @Inject
    AuthService authService;
    /**
     * Set only in getDataByNet when a network is found. Every stop call checks for null because a
     * reply can arrive before it was ever set, for example after a pull with no network at start.
     */
    private AnimationDrawable animationDrawable;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.project_short_frag, container, false);
        // Views are bound first because initData configures projects right away.
        ButterKnife.inject(this, view);
        // The @Inject fields must be filled before initData, which calls sessionService.getToken()
        // at once and builds the adapter with sessionService.
        App.cmpt(getActivity()).inject(this);
        initData(inflater);
        getDataByNet();
        setRreshListenter();
        return view;
    }

    private void initData(final LayoutInflater inflater) {
        // Page 1 and flag 2 make the first reply replace the (empty) list.
        page = 1;
        flag = 2;
        token = sessionService.getToken();
        tags = new HashSet<String>();
        // Dialog views are inflated with a null parent because they become dialog content, not
        // part of the fragment layout.
        open_push_tips_dialog_view = inflater.inflate(R.layout.push_dialog, null);
        open_push_tips_button = (TextView) open_push_tips_dialog_view
                .findViewById(R.id.open_push_button);
        open_push_dialog = DialogUtil.getDialog(getActivity(), open_push_tips_dialog_view);

        cancel_push_tips_dialog_view = inflater.inflate(R.layout.cancel_push_tips_dialog, null);
        cancel_push_tips_negative_button = (TextView) cancel_push_tips_dialog_view
                .findViewById(R.id.cancel_push_tips_negative_button);
        cancel_push_tips_positive_button = (TextView) cancel_push_tips_dialog_view
                .findViewById(R.id.cancel_push_tips_positive_button);
        cancel_push_dialog = DialogUtil.getDialog(getActivity(), cancel_push_tips_dialog_view);
        dialogView = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(getActivity(),
                dialogView);
        headerView = inflater.inflate(R.layout.project_remind_layout, null);
        addRemindButton = (TextView) headerView.findViewById(R.id.add_loan_type_remind);
        addRemindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read again on each click, so a login made after the fragment was
                // created is seen. A null or empty token counts as logged out and opens
                // LoginActivity instead.
                token = sessionService.getToken();
                if (token == null || "".equals(token)) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // The label is the only record of the reminder state: a label containing 添加提醒
                    // means no reminder is set, and one containing 取消提醒 means one is. Any other
                    // label makes the click do nothing.
                    if (addRemindButton.getText().toString().contains("添加提醒")) {
                        // When JPush reports push as stopped, no request is sent and the open-push
                        // dialog is shown instead.
                        if (JPushInterface.isPushStopped(getActivity())) {
                            open_push_dialog.show();
                        } else {
                            progressDialog.show();
                            // addTag carries the fixed strings "android" and "short" plus the
                            // user's token. The label and colours switch to the cancel state only
                            // when the reply has no error, so an error reply leaves the button
                            // unchanged.
                            list.addTag(
                                    "android",
                                    token,
                                    "short",
                                    OnResult.on(getActivity(),
                                            new OnResult.Success<TagsBean>() {
                                                @Override
                                                public void success(TagsBean t, Response response) {
                                                    // Both the success and the failure path dismiss the
                                                    // progress dialog shown just before the request.
                                                    progressDialog.dismiss();
                                                    if (t.error == null) {
                                                        ToastUtil.showToast(getActivity(), "成功添加项目提醒", false);
                                                        addRemindButton.setText("取消提醒");
                                                        addRemindButton
                                                                .setTextColor(Color
                                                                        .rgb(253, 149, 95));
                                                        addRemindButton
                                                                .setBackgroundResource(R.drawable.add_remind_tips_bg);
                                                    } else {
                                                        ToastUtil.showToast(getActivity(), "添加项目提醒失败", false);
                                                    }
                                                }
                                            }, new OnResult.Failure() {
                                                @Override
                                                public void failure(
                                                        Context context,
                                                        RetrofitError error) {
                                                    progressDialog.dismiss();
                                                    ToastUtil.showToast(getActivity(), "网络无法连接，请检查网络连接", false);
                                                }
                                            }));
                        }
                    } else if (addRemindButton.getText().toString()
                            .contains("取消提醒"))
                        cancel_push_dialog.show();
                }
            }
        });

        // This button only closes the dialog; it does not change the push setting.
        open_push_tips_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_push_dialog.dismiss();
            }
        });

        cancel_push_tips_negative_button
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancel_push_dialog.dismiss();
                    }
                });
        cancel_push_tips_positive_button
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressDialog.show();
                        token = sessionService.getToken();
                        // removeTag mirrors addTag with the same fixed strings. On a reply without
                        // error the button returns to its add label, white text and add
                        // background.
                        list.removeTag(
                                "android",
                                token,
                                "short",
                                OnResult.on(getActivity(),
                                        new OnResult.Success<TagsBean>() {
                                            @Override
                                            public void success(TagsBean t, Response response) {
                                                progressDialog.dismiss();
                                                if (t.error == null) {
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
                                            public void failure(
                                                    Context context,
                                                    RetrofitError error) {
                                                progressDialog.dismiss();
                                                ToastUtil.showToast(getActivity(),
                                                        "网络无法连接，请检查网络连接", false);
                                            }
                                        }));
                        // The confirm dialog closes right away while the request is still pending;
                        // only the progress dialog waits for the reply.
                        cancel_push_dialog.dismiss();
                    }
                });
        flag = 2;
        loansList = new ArrayList<LoansBean>();
        // When the adapter calls back, the list is reloaded from page 1 and replaced, the same as
        // a pull-down.
        adapter = new LoanListAdapter(sessionService, getActivity(), loansList, new LoanListAdapter.UpdateDateCallBack() {
            @Override
            public void callback() {
                page = 1;
                flag = 2;
                getListPageData(1);
            }
        });
        // Mode BOTH enables pull-down (reload) and pull-up (next page), handled in
        // setRreshListenter.
        projects.setMode(PullToRefreshBase.Mode.BOTH);
        listView = projects.getRefreshableView();
        listView.setVerticalScrollBarEnabled(false);
        listView.setDividerHeight(1);
        // The header is added here, before getDataByNet sets the adapter, because ListView before
        // Android 4.4 rejects addHeaderView once an adapter is set.
        listView.addHeaderView(headerView);
    }

    private void getDataByNet() {
        // With no network, only the failure images are shown and a tap on the loading layout
        // retries. The adapter and item listener are attached on a call that finds a network.
        if (NetWorkUtil.isNetOn(getActivity())) {
            loading_data_progress.setImageResource(R.drawable.loading_animation);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            // The cast depends on loading_animation being an animation-list drawable; start()
            // begins cycling its frames.
            animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
            animationDrawable.start();
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    // Header rows report id -1 and open nothing. The loansList index subtracts the
                    // header rows (the pull-to-refresh header and the remind header) from position.
                    if (id != -1) {
                        Intent intent = new Intent();
                        // Example: with the two header rows, position 2 is the first project and
                        // opens loansList.get(0).
                        intent.putExtra("LOAN_ID", loansList.get(position - listView.getHeaderViewsCount()).getId());
                        intent.setClass(getActivity(), LoanDetailsActivity.class);
                        startActivity(intent);
                    }
                }
            });
            // The first load and every retry start again from page 1 and replace the list.
            page = 1;
            // Setting flag here matters because a pull-up may have left it at 1; otherwise this
            // reply would be appended.
            flag = 2;
            getListPageData(page);
        } else {
            if(animationDrawable!=null&&animationDrawable.isRunning())
                animationDrawable.stop();
            // The failure images replace the loading ones, and the loading layout stays visible as
            // the tap target for a retry.
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    private void setRreshListenter() {
        projects.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down always restarts at page 1 and replaces the list, however many pages
                // were loaded.
                page = 1;
                flag = 2;
                getListPageData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up requests the next page and marks the response to be appended. page is
                // raised before the request and lowered again if the request fails.
                page = page + 1;
                flag = 1;
                // Example: after two pull-ups page is 3. If that request fails, the reply handler
                // lowers page to 2, so the next pull-up asks for page 3 again.
                getListPageData(page);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The page parameter shadows the field. The request uses the argument, while the reply
     * handlers read flag and adjust ShortFragment.this.page as they stand when the reply arrives,
     * not as they were when it was sent.
     */
    private void getListPageData(int page) {
        Log.v("listPageData", "===============0000========");
        token = sessionService.getToken();
        // Requests 20 projects per page, with the token read fresh so a login or logout since the
        // last load takes effect.
        list.getProjectListData("android", 20, page, token,
                OnResult.on(getActivity(), new OnResult.Success<ListPageData>() {
                            @Override
                            public void success(ListPageData t, Response response) {
                                if(animationDrawable!=null&&animationDrawable.isRunning())
                                    animationDrawable.stop();
                                Log.v("listPageData", "=======================");
                                // A reply that carries an error is handled like a failed load: the
                                // content is hidden, the failure images are shown, and a pull-up's
                                // page increase is undone.
                                if(t.error==null){
                                    ArrayList<LoansBean> list = t.getList();

                                    // flag 2 is a reload. The header's no-project notice and
                                    // remind button follow the reply, and a non-empty list
                                    // replaces loansList.
                                    if (flag == 2) {
                                        if (!t.isAvail()) {
                                            headerView.findViewById(R.id.no_project_notification)
                                                    .setVisibility(View.VISIBLE);
                                            // Only when isAvail is false is the button set from
                                            // isHas_add_tag, so the server's reminder state
                                            // overrides whatever label the user last produced.
                                            if (t.isHas_add_tag()) {
                                                addRemindButton.setText("取消提醒");
                                                addRemindButton.setTextColor(Color.rgb(253, 149, 95));
                                                addRemindButton.setBackgroundResource(R.drawable.add_remind_tips_bg);
                                            }else{
                                                addRemindButton.setText("添加提醒");
                                                addRemindButton.setTextColor(Color.WHITE);
                                                addRemindButton.setBackgroundResource(R.drawable.add_remind_button_bg);
                                            }
                                        } else {
                                            headerView.findViewById(R.id.no_project_notification)
                                                    .setVisibility(View.GONE);
                                        }
                                        // On a reload, a null or empty list keeps the current
                                        // items rather than clearing them.
                                        if (list == null || list.size() == 0) ;
                                        else {
                                            loansList.clear();
                                            loansList.addAll(list);
                                        }
                                    } else if (flag == 1) {
                                        // flag 1 appends. A null list adds nothing, and page stays
                                        // advanced even when the page came back empty.
                                        if (list != null) loansList.addAll(list);
                                    }
                                    // Every reply without an error refreshes the adapter and then
                                    // swaps the loading layout for the content.
                                    adapter.notifyDataSetChanged();
                                    short_frag_content.setVisibility(View.VISIBLE);
                                    loading_data_progress_layout.setVisibility(View.GONE);
                                }else{
                                    if (flag == 1) ShortFragment.this.page = ShortFragment.this.page - 1;
                                    short_frag_content.setVisibility(View.GONE);
                                    loading_data_progress_layout.setVisibility(View.VISIBLE);
                                    loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                                    loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                                }
                                // onRefreshComplete is called on both branches of the success path
                                // and on the failure path, so the pull indicator is closed whether
                                // the load worked or not.
                                if (projects.isRefreshing()) projects.onRefreshComplete();
                            }
                        },

                        new OnResult.Failure() {
                            @Override
                            public void failure(Context context, RetrofitError error) {
                                if(animationDrawable!=null&&animationDrawable.isRunning())
                                    animationDrawable.stop();
                                // On a request failure only the images change; the visibility of
                                // the content and of the loading layout is left as it was.
                                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                                // Only a failed pull-up rolls page back; a failed reload is
                                // already at page 1.
                                if (flag == 1) ShortFragment.this.page = ShortFragment.this.page - 1;
                                if (projects.isRefreshing()) projects.onRefreshComplete();
                            }
                        }
                )
        );
    }

    /**
     * Tapping the loading layout repeats the whole first load through getDataByNet; the click
     * arrives through the debounced listener bound in ShortFragment$$ViewInjector.
     */
    @OnClick(R.id.loading_data_progress_layout)
    void click(View view) {
        getDataByNet();
    }

    interface NotifyDateChange {
        void dataChanged();
    }
}
