/*
 * Shows a paged, pull-to-refresh list of loan projects, with a header button that adds or removes
 * a push reminder under the "vip" tag. onCreateView binds views, injects services, builds the
 * dialogs and adapter, registers the refresh listeners, then starts the first load through
 * getDataByNet. getDataByNet plays a loading animation when the network is on and shows failure
 * images when it is off. Every load goes through getListPageData, and its callback reads the
 * shared fields page and flag to decide whether to replace the list (flag 2) or append to it (flag
 * 1). The header button's label text is the state that decides whether a tap adds or removes the
 * tag.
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

public class VipFragment extends Fragment {

  /**
   * Loading and failure overlay; tapping it retries through click. It is hidden once a page loads
   * successfully.
   */
  @InjectView(R.id.loading_data_progress_layout)
  View loading_data_progress_layout;

  @InjectView(R.id.loading_data_progress)
  ImageView loading_data_progress;

  @InjectView(R.id.loading_data_progress_text)
  ImageView loading_data_progress_text;

  /**
   * Content container, made visible after a successful response and hidden when the response
   * carries an error.
   */
  @InjectView(R.id.vip_frag_content)
  View vip_frag_content;

  View dialogView;
  View open_push_tips_dialog_view;
  TextView open_push_tips_button;
  Dialog open_push_dialog;

  View cancel_push_tips_dialog_view;
  TextView cancel_push_tips_negative_button;
  TextView cancel_push_tips_positive_button;
  Dialog cancel_push_dialog;

  /**
   * Next page to request, counted from 1. Pull-up increments it before the request, and an error
   * or failure in append mode decrements it again. For example, if page 3 fails, page goes back to
   * 2 and the next pull-up asks for 3 again.
   */
  private int page = 1; // 页数

  /**
   * Load mode read by the response callback: 2 replaces the list (first load, retry, pull-down,
   * adapter callback), 1 appends it (pull-up). The value -1 holds only until initData sets 2.
   */
  private int flag = -1;

  /**
   * Taken from loading_data_progress only when getDataByNet runs online, so it is null before
   * that; every stop call checks it first.
   */
  private AnimationDrawable animationDrawable;

  /**
   * Re-read from sessionService before each request so that a login made after creation is picked
   * up.
   */
  private String token;
  private String project_type;
  private HashSet<String> tags;
  private Dialog progressDialog;

  /**
   * Backing list handed to the adapter. It is changed in place and followed by
   * notifyDataSetChanged, so the adapter keeps seeing the same object.
   */
  ArrayList<LoansBean> loansList;

  // 适配器
  LoanListAdapter adapter;

  private ListView listView;
  private View headerView;
  private TextView addRemindButton;

  /**
   * Pull-to-refresh wrapper; the inner ListView is taken from getRefreshableView in initData.
   */
  @InjectView(R.id.vip_projects)
  PullToRefreshListView projects;

  @Inject
  ListPageService list;

  @Inject
  AuthService authService;

  @Inject
  SessionService sessionService;

  /**
   * Order matters here. ButterKnife must run first because initData uses projects. Component
   * injection must come before initData because initData reads sessionService. Listeners are
   * registered before the first load.
   */
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.project_vip_frag, container, false);
    ButterKnife.inject(this, view);
    App.cmpt(getActivity()).inject(this);
    initData(inflater);
    setRreshListenter();
    getDataByNet();
    return view;
  }

  /**
   * Builds every dialog and the list header once, wires their buttons, creates the adapter over
   * loansList, and configures the list. Views are inflated with a null parent because they go into
   * dialogs or a list header.
   */
  private void initData(LayoutInflater inflater) {
    page = 1;
    flag = 2;
    token = sessionService.getToken();
    tags = new HashSet<>();
    open_push_tips_dialog_view = inflater.inflate(R.layout.push_dialog, null);
    open_push_tips_button = (TextView) open_push_tips_dialog_view.findViewById(R.id.open_push_button);
    open_push_dialog = DialogUtil.getDialog(getActivity(), open_push_tips_dialog_view);
    cancel_push_tips_dialog_view = inflater.inflate(R.layout.cancel_push_tips_dialog, null);
    cancel_push_tips_negative_button = (TextView) cancel_push_tips_dialog_view.findViewById(R.id.cancel_push_tips_negative_button);
    cancel_push_tips_positive_button = (TextView) cancel_push_tips_dialog_view.findViewById(R.id.cancel_push_tips_positive_button);
    cancel_push_dialog = DialogUtil.getDialog(getActivity(), cancel_push_tips_dialog_view);
    dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_content_view, null);
    progressDialog = DialogUtil.getLoginDialog(getActivity(), dialogView);
    // The header holds the no-project notice and the reminder button. It is added to the list at
    // the end of this method.
    headerView = inflater.inflate(R.layout.project_remind_layout, null);
    addRemindButton = (TextView) headerView.findViewById(R.id.add_loan_type_remind);
    addRemindButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        token = sessionService.getToken();
        // Without a token the user is sent to login instead of calling the tag service.
        if (token == null || "".equals(token)) {
          Intent intent = new Intent();
          intent.setClass(getActivity(), LoginActivity.class);
          startActivity(intent);
        } else if (addRemindButton.getText().toString().contains("添加提醒")) {
          // If push is stopped on the device, the tips dialog is shown instead of registering the
          // tag.
          if (JPushInterface.isPushStopped(getActivity())) {
            open_push_dialog.show();
          } else {
            progressDialog.show();
            // On success with no error in the body, the button switches to the cancel state, which
            // makes the next tap open the cancel dialog.
            list.addTag("android", token, "vip", OnResult.on(getActivity(),
                  new OnResult.Success<TagsBean>() {
                    @Override
                    public void success(TagsBean tagsBean, Response response) {
                      progressDialog.dismiss();
                      if (tagsBean.error == null) {
                        ToastUtil.showToast(getActivity(), "成功添加项目提醒", false);
                        addRemindButton.setText("取消提醒");
                        addRemindButton.setTextColor(Color.rgb(253,149,95));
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
    open_push_tips_button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        open_push_dialog.dismiss();
      }
    });
    cancel_push_tips_negative_button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        cancel_push_dialog.dismiss();
      }
    });
    // Confirming in the cancel dialog removes the "vip" tag. On success the button returns to the
    // add state.
    cancel_push_tips_positive_button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        progressDialog.show();
        token = sessionService.getToken();
        list.removeTag("android", token, "vip", OnResult.on(getActivity(),
          new OnResult.Success<TagsBean>() {
            @Override
            public void success(TagsBean tagsBean, Response response) {
              progressDialog.dismiss();
              if (tagsBean.error == null) {
                ToastUtil.showToast(getActivity(),
                    "取消项目提醒成功", false);
                addRemindButton.setText("添加提醒");
                addRemindButton.setTextColor(Color.WHITE);
                addRemindButton.setBackgroundResource(R.drawable.add_remind_button_bg);
              } else {
                ToastUtil.showToast(getActivity(),
                    "取消项目提醒失败", false);
              }
            }
          }, new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError error) {
                  progressDialog.dismiss();
                  ToastUtil.showToast(getActivity(), "网络无法连接，请检查网络连接", false);
                }
              }));
        // The dialog is closed right after the request is queued, so the progress dialog alone
        // shows that the request is pending.
        cancel_push_dialog.dismiss();
      }
    });

    loansList = new ArrayList<LoansBean>();
    // The adapter can request a full reload, which resets to page 1 in replace mode.
    adapter = new LoanListAdapter(sessionService, getActivity(), loansList, new LoanListAdapter.UpdateDateCallBack() {
      @Override
      public void callback() {
        page = 1;
        flag = 2;
        getListPageData(1);
      }
    });

    // BOTH enables pull-down and pull-up, matching the two methods of the refresh listener.
    projects.setMode(PullToRefreshBase.Mode.BOTH);
    listView = projects.getRefreshableView();
    listView.setVerticalScrollBarEnabled(false);
    listView.setDividerHeight(1);
    // The header takes list position 0, so item positions are shifted by the header count in the
    // click handler.
    listView.addHeaderView(headerView);
  }

  /**
   * Entry point for the first load and for tap-to-retry. It restarts the animation and reattaches
   * the adapter and item listener on each online attempt.
   */
  private void getDataByNet() {
    if (NetWorkUtil.isNetOn(getActivity())) {
      // 加载动画初始化
      loading_data_progress.setImageResource(R.drawable.loading_animation);
      loading_data_progress_text.setImageResource(R.mipmap.loading_text);
      animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
      animationDrawable.start();
      // 设置适配器到listView
      listView.setAdapter(adapter);
      listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
          // 列表头的 id 为 -1，位置需减去列表头
          if (id != -1) {
            Intent intent = new Intent();
            // The header count maps a list position to a loansList index; for example, position 3
            // with one header reads loansList.get(2).
            intent.putExtra("LOAN_ID", loansList.get(position - listView.getHeaderViewsCount()).getId());
            intent.setClass(getActivity(), LoanDetailsActivity.class);
            startActivity(intent);
          }
        }
      });
      flag = 2;
      // A retry starts again from the first page.
      page = 1;
      getListPageData(page);
    } else {
      // Offline: the animation from an earlier attempt is stopped and the overlay switches to
      // failure images, staying tappable for a retry.
      if (animationDrawable != null && animationDrawable.isRunning()) {
        animationDrawable.stop();
      }
      loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
      loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
    }
  }

  private void setRreshListenter() {
    // 刷新监听
    projects.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

      @Override
      public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 下拉刷新时，默认跳转到第一页
        page = 1;
        flag = 2;
        getListPageData(page);
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 上拉加载, 则读取下一页的信息
        page++;
        // Append mode; the callback adds this page after the existing items.
        flag = 1;
        getListPageData(page);
      }
    });
  }

  @OnClick(R.id.loading_data_progress_layout)
  void click(View view) {
    // 网络加载数据，失败后可以点击重新加载
    getDataByNet();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Requests 20 items for the given page. The callback applies the result according to flag as it
   * stands when the response arrives, and it rolls back the field page, not this parameter.
   */
  private void getListPageData(final int page) {
    Log.v("listPageData", "===============0000========");
    token = sessionService.getToken();
    list.getProjectListData("android", 20, page, token, OnResult.on(getActivity(),
        new OnResult.Success<ListPageData>() {
          @Override
          public void success(ListPageData listPageData, Response response) {
            // The animation is stopped whether the body reports an error or not.
            if (animationDrawable != null && animationDrawable.isRunning()) {
              animationDrawable.stop();
            }
            Log.v("listPageData", "=======================");
            // 根据接口返回的数据进行内容展示
            if (null == listPageData.error) {
              // This local list hides the service field of the same name for the rest of the
              // block.
              ArrayList<LoansBean> list = listPageData.getList();
              // 刷新
              if (flag == 2) {
                // When nothing is available, the notice is shown and the button label is synced to
                // the server's has_add_tag value, so the label-as-state matches the server.
                if (!listPageData.isAvail()) {
                  headerView.findViewById(R.id.no_project_notification).setVisibility(View.VISIBLE);
                  if (listPageData.isHas_add_tag()) {
                    addRemindButton.setText("取消提醒");
                    addRemindButton.setTextColor(Color.rgb(253,149,95));
                    addRemindButton.setBackgroundResource(R.drawable.add_remind_tips_bg);
                  } else {
                    addRemindButton.setText("添加提醒");
                    addRemindButton.setTextColor(Color.WHITE);
                    addRemindButton.setBackgroundResource(R.drawable.add_remind_button_bg);
                  }
                } else {
                  headerView.findViewById(R.id.no_project_notification).setVisibility(View.GONE);
                }
                // 判断集合当中的数量是否为零
                if (null != list) {
                  // In replace mode, a null or empty page keeps the current items in place rather
                  // than clearing them.
                  if (0 != list.size()) {
                    loansList.clear();
                    loansList.addAll(list);
                  }
                }
              } else if (flag == 1) {
                // 加载
                if (null != list) {
                  // In append mode, a null page adds nothing.
                  loansList.addAll(list);
                }
              }
              // 刷新操作完成
              if (projects.isRefreshing()) {
                projects.onRefreshComplete();
              }
              // 更新数据
              adapter.notifyDataSetChanged();
              vip_frag_content.setVisibility(View.VISIBLE);
              loading_data_progress_layout.setVisibility(View.GONE);
            } else {
              // The response body carries an error: undo the page step for append mode, hide the
              // content, and show the failure overlay so a tap can retry.
              if (flag == 1) {
                VipFragment.this.page--;
              }
              vip_frag_content.setVisibility(View.GONE);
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
            // Network failure: only the overlay images change, and the visibility of the content
            // and overlay stays as it was.
            if (animationDrawable != null && animationDrawable.isRunning()) {
              animationDrawable.stop();
            }
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
            if (flag == 1) {
              VipFragment.this.page--;
            }
            // 刷新操作完成
            if (projects.isRefreshing()) {
              projects.onRefreshComplete();
            }
          }
        }));
  }
}
