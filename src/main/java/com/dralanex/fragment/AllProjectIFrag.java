/*
 * Shows a paged, pull-to-refresh list of loans. onCreateView injects views and services, builds
 * the adapter over loansList, registers the refresh listeners and loads page 1 when the network is
 * up. Every load goes through getListPageData, which asks for 20 rows of one page with the current
 * session token; the shared fields page and flag tell its callbacks whether to replace the rows or
 * append them, so both are set before each call. Error replies and failed requests show failure
 * pictures, and tapping the loading layout retries.
 */
package com.dralanex.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.BaseFragment;
import com.dralanex.R;
import com.dralanex.adapter.LoanListAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.ListPageData;
import com.dralanex.bean.LoansBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.domain.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.AuthService;
import com.dralanex.service.ListPageService;
import com.dralanex.service.SessionService;
import com.dralanex.ui.LoanDetailsActivity;
import com.dralanex.util.NetWorkUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AllProjectIFrag extends BaseFragment implements
		LoanListAdapter.UpdateDateCallBack {
	@InjectView(R.id.loading_data_progress_layout)
	View loadingDataProgressLayout;
	@InjectView(R.id.loading_data_progress)
	ImageView loadingDataProgress;
	@InjectView(R.id.loading_data_progress_text)
	ImageView loadingDataProgressText;
	@InjectView(R.id.loan_list_content)
	View loanListContent;
	@InjectView(R.id.loan_list)
	PullToRefreshListView loanListView;
	@Inject
	ListPageService list;
	@Inject
	AuthService authService;
	@Inject
	SessionService sessionService;
	private AnimationDrawable animationDrawable;
	private ListView listView;
	private String token;
	private User user;
	/**
	 * 2 means replace loansList with the reply and 1 means append to it; at -1, before initData,
	 * the success handler changes no rows.
	 */
	private int flag = -1;
	/**
	 * The last page requested, starting at 1; pull-up advances it and a failed pull-up steps it
	 * back.
	 */
	private int page = 1;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.loan_list_activity, container,
				false);
		// Views and services must both be injected before initData, which configures loanListView
		// and reads sessionService.
		ButterKnife.inject(this, view);
		App.cmpt(getActivity()).inject(this);
		initData(inflater);
		setRefreshListener();
		getDataByNet();
		return view;
	}

	/**
	 * Creates loansList and the adapter before any request is made, since the reply callbacks use
	 * both.
	 */
	private void initData(LayoutInflater inflater) {
		page = 1;
		flag = 2;
		token = sessionService.getToken();
		loansList = new ArrayList<LoansBean>();
		// BOTH enables pull-down and pull-up, which call the two listener methods set in
		// setRefreshListener.
		loanListView.setMode(PullToRefreshBase.Mode.BOTH);
		listView = loanListView.getRefreshableView();
		listView.setVerticalScrollBarEnabled(false);
		listView.setDividerHeight(1);
		adapter = new LoanListAdapter(sessionService, getActivity(), loansList,
				this);
		listView.setAdapter(adapter);

	}

	private void getDataByNet() {
		// Without a connection no request is sent; the failure pictures stay until a tap on the
		// progress layout retries.
		if (NetWorkUtil.isNetOn(getActivity())) {
			loadingDataProgress
					.setImageResource(R.drawable.loading_animation);
			loadingDataProgressText.setImageResource(R.mipmap.loading_text);
			// The cast needs the loading_animation drawable to be an AnimationDrawable.
			animationDrawable = (AnimationDrawable) loadingDataProgress
					.getDrawable();
			animationDrawable.start();
			// Each retry sets a new item listener, replacing the previous one.
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// HeaderViewListAdapter reports -1 as the id of header and footer rows, which
					// carry no loan. The pull-to-refresh list's own header is position 0.
					if (id == -1) {
						return;
					}
					Intent intent = new Intent();
					// position - 1 skips the refresh header, so position 1 opens loansList index
					// 0.
					intent.putExtra("LOAN_ID", loansList.get(position - 1).getId());
					intent.setClass(getActivity(), LoanDetailsActivity.class);
					startActivity(intent);
				}
			});
			// The first load and every retry start from page 1 and replace the list.
			page = 1;
			flag = 2;
			getListPageData(page);
		} else {
			if (animationDrawable != null && animationDrawable.isRunning()) {
				animationDrawable.stop();
			}
			loadingDataProgress
					.setImageResource(R.mipmap.loading_failure_pic);
			loadingDataProgressText
					.setImageResource(R.mipmap.loading_failure_text);
		}
	}

	private void setRefreshListener() {
		loanListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						page = 1;
						flag = 2;
						getListPageData(page);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// page is advanced before the request and is reverted if the request
						// fails.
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
	 * Otto calls this for each posted ObjectEvent once the fragment is registered on a bus; only
	 * these three strings reload page 1, and others are ignored.
	 */
	@Subscribe
	public void getOtto(ObjectEvent objectEvent) {
		String str = objectEvent.getStr();
		if ("INVEST_SUCCESS".equals(str)
				|| "CANCEL_INVEST_SUCCESS".equals(str)
				|| "INVEST_WEB_BACK".equals(str)) {
			page = 1;
			flag = 2;
			getListPageData(page);
		}
	}

	public void getListPageData(int page) {
		// Rereading the token each time means a session change since the last load is used.
		token = sessionService.getToken();
		// The callbacks read the field flag when the reply arrives, not when the request is sent.
		list.getProjectListData("android", 20, page, token,
				OnResult.on(getActivity(), new OnResult.Success<ListPageData>() {
					public void success(ListPageData listPageData, Response response) {
						if (animationDrawable != null
								&& animationDrawable.isRunning()) {
							animationDrawable.stop();
						}
						// A reply that carries an error is shown like a failure: the list hides
						// and the failure pictures appear.
						if (listPageData.error == null) {
							loanListContent.setVisibility(View.VISIBLE);
							loadingDataProgressLayout.setVisibility(View.GONE);
							ArrayList<LoansBean> list1 = listPageData.getList();
							if (flag == 2) {//下拉刷新
								// An empty or null page 1 keeps the current rows instead of
								// clearing them.
								if (list1 != null && list1.size() != 0) {
									loansList.clear();
									loansList.addAll(list1);
								}
							} else if (flag == 1) {//上拉加载
								if (list1 != null) {
									loansList.addAll(list1);
								}
							}
							// Ends the pull indicator only when a pull started this load, as the
							// first load and event reloads have none.
							if (loanListView.isRefreshing()) {
								loanListView.onRefreshComplete();
							}
							adapter.notifyDataSetChanged();
						} else {
							loanListContent.setVisibility(View.GONE);
							loadingDataProgressLayout
									.setVisibility(View.VISIBLE);
							loadingDataProgress
									.setImageResource(R.mipmap.loading_failure_pic);
							loadingDataProgressText
									.setImageResource(R.mipmap.loading_failure_text);
							if (loanListView.isRefreshing()) {
								loanListView.onRefreshComplete();
							}
						}
					}
				}, new OnResult.Failure() {
					public void failure(Context context1,
										RetrofitError retrofitError) {
						if (animationDrawable != null
								&& animationDrawable.isRunning()) {
							animationDrawable.stop();
						}
						// The failure path changes only the pictures, not the visibility of the
						// list or the progress layout.
						loadingDataProgress
								.setImageResource(R.mipmap.loading_failure_pic);
						loadingDataProgressText
								.setImageResource(R.mipmap.loading_failure_text);
						if (loanListView.isRefreshing()) {
							loanListView.onRefreshComplete();
						}
						// Only pull-up undoes its step: if page 3 fails, page goes back to 2 so
						// the next pull-up asks for 3 again. The qualified name is needed because
						// the parameter page hides the field.
						if (flag == 1) {
							AllProjectIFrag.this.page--;
						}
					}
				}));
	}

	@OnClick(R.id.loading_data_progress_layout)
	void click(View view) {
		getDataByNet();
	}


	/**
	 * Created in initData and used by the reply callbacks.
	 */
	LoanListAdapter adapter;
	ArrayList<LoansBean> loansList;

	@Override
	public void callback() {
		// Requests page 1 and replaces the rows.
		page = 1;
		flag = 2;
		getListPageData(1);
	}

	/**
	 * Public entry that reloads page 1 the same way a pull-down does.
	 */
	public void refreshList() {
		page = 1;
		flag = 2;
		getListPageData(1);
	}


}
