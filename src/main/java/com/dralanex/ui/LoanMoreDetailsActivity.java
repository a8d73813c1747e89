/*
 * Shows the extra-detail page of one loan: a list of content sections with an image carousel as
 * its footer, and one action button. The button's label and visibility come from the status flags
 * in the Intent. onCreate binds the views, injects the services and builds the list and carousel
 * in initData, then starts a load through getDataByNet. That load shows a loading animation, or
 * with no network a failure image that can be tapped to retry. getLoanDetails fetches the loan by
 * id and token; on success it fills the shared content and image lists and swaps the loading
 * layout for the content.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.adapter.ImagePagerAdapter2;
import com.dralanex.adapter.LoanMoreDetailAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.LoanDetailBean;
import com.dralanex.bean.LoanDetailContentBean;
import com.dralanex.bean.LoanDetailImageBean;
import com.dralanex.bean.LoanDetailResult;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.AuthService;
import com.dralanex.service.ListPageService;
import com.dralanex.service.SessionService;
import com.dralanex.util.DensityUtil;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.widgets.CircleFlowIndicator;
import com.dralanex.widgets.ViewFlow;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 更多详情界面
 */
public class LoanMoreDetailsActivity extends BaseActivity
{
	/**
	 * The view fields are filled by ButterKnife.inject in onCreate and read directly by initData
	 * and the load callbacks.
	 */
	@InjectView(R.id.current_activity_name)
	TextView current_activity_name;
	@InjectView(R.id.news_loan_more_details_listview)
	PullToRefreshListView news_loan_more_details_listview;
	@InjectView(R.id.loan_more_detail_button)
	Button loan_more_detail_button;
	@InjectView(R.id.loading_data_progress_layout)
	View loading_data_progress_layout;
	@InjectView(R.id.loading_data_progress)
	ImageView loading_data_progress;
	@InjectView(R.id.loading_data_progress_text)
	ImageView loading_data_progress_text;
	@InjectView(R.id.loan_detail_activity_content)
	View loan_detail_activity_content;
	/**
	 * Set only when a load starts with the network on; the null checks elsewhere cover the
	 * no-network path.
	 */
	private AnimationDrawable animationDrawable;
	private LoanMoreDetailAdapter adapter;
	private LoanDetailBean loanDetailBean;
	/**
	 * Images of the carousel, replaced on each successful load and null until then; setView and
	 * onSwitched read it.
	 */
	private ArrayList<LoanDetailImageBean> list;
	/**
	 * The same list instance is handed to the adapter, so getLoanDetails refills it in place
	 * rather than replacing it.
	 */
	private ArrayList<LoanDetailContentBean> loanDetailContentBeen;
	private RadioGroup rg;
	private Dialog dealingDialog;
	private View dealingView;
	private View footer_scroll_view;
	private ViewFlow mViewFlow;
	CircleFlowIndicator mFlowIndicator;
	private TextView agreement_current_page;
	ImagePagerAdapter2 imagePagerAdapter2;
	private TextView agreement_current_name;
	/**
	 * Index advanced by moveNext and kept within list by setView's wrap-around.
	 */
	private int mCurrPos;
	// 投标ID
	private String loan_id;
	@Inject
	ListPageService loanService;
	@Inject
	SessionService sessionService;
	@Inject
	AuthService authService;
	/**
	 * Read in initData and read again on each button tap, so a login finished after this page
	 * opened is seen by the tap.
	 */
	private String token;
	private String status;
	private boolean pay_status;
	private Timer timer;
	private int mCurrentPosition = 0;
	public static final long TIME_SPAN = 3000L;
	/**
	 * When a message's what is 2, this checks the RadioButton at mCurrentPosition inside rg; any
	 * other what is ignored.
	 */
	Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
				case 2:
					((RadioButton) rg.getChildAt(mCurrentPosition)).setChecked(true);
					break;
				default:
					break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// ButterKnife.inject must come before initData, which uses the views. The Dagger inject
		// must too, since initData reads sessionService. setOnListener comes last because it uses
		// mViewFlow, which initData creates.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_loan_more_details_activity);
		ButterKnife.inject(this);
		App.cmpt(this).inject(this);
		initData();
		getDataByNet();
		setOnListener();
	}

	/**
	 * 初始化数据
	 */
	private void initData()
	{
		loanDetailBean = new LoanDetailBean();
		loanDetailContentBeen = new ArrayList<>();
		//取出Id
		loan_id = getIntent().getStringExtra("id");
		//取出Token
		token = sessionService.getToken();
		//取出标的状态
		status = getIntent().getStringExtra("LOAN_STATUS");
		//取出垫付的状态
		pay_status = getIntent().getBooleanExtra("PAY_STATUS", false);
		// PAY_STATUS takes precedence: when it is true, LOAN_STATUS is not examined. A missing or
		// unknown status leaves the button as the layout defines it.
		if (pay_status)
		{//垫付状态
			loan_more_detail_button.setText("立即付款");
			loan_more_detail_button.setVisibility(View.VISIBLE);
			loan_more_detail_button.setTextColor(Color.WHITE);
		}
		else
		{//正常状态
			if ("CAN_INVEST".equals(status))
			{//可投资
				loan_more_detail_button.setVisibility(View.VISIBLE);
				loan_more_detail_button.setText("立即投资");
				loan_more_detail_button.setTextColor(Color.WHITE);
				loan_more_detail_button.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
			}
			else if ("PRE_RELEASE".equals(status))
			{//预发布中，隐藏按钮
				loan_more_detail_button.setVisibility(View.GONE);
			}
			else if ("WAIT_INVEST_FINISH".equals(status))
			{//等待完成中
				loan_more_detail_button.setVisibility(View.VISIBLE);
				loan_more_detail_button.setTextColor(Color.WHITE);
				loan_more_detail_button.setText("等待完成中");
				loan_more_detail_button.setBackgroundResource(R.drawable.news_invest_button_bg3);
			}
			else if ("REPAY".equals(status) || "FINISH".equals(status))
			{
				loan_more_detail_button.setVisibility(View.GONE);
			}
		}
		current_activity_name.setText("更多详情");
		// Pulling is disabled here, so the refresh listener set in setOnListener is not reached by
		// a pull gesture.
		news_loan_more_details_listview.setMode(PullToRefreshBase.Mode.DISABLED);
		news_loan_more_details_listview.setShowIndicator(false);
		news_loan_more_details_listview.getRefreshableView().setDividerHeight(DensityUtil.dip2px(this, 10));//设置ListView分隔线的高度
		LayoutInflater inflater = LayoutInflater.from(this);
		footer_scroll_view = inflater.inflate(R.layout.scroll_pic_show, null);
		mViewFlow = (ViewFlow) footer_scroll_view.findViewById(R.id.viewflow);
		mFlowIndicator = (CircleFlowIndicator) footer_scroll_view.findViewById(R.id.viewflowindic);
		agreement_current_page = (TextView) footer_scroll_view.findViewById(R.id.agreement_current_page);
		agreement_current_name = (TextView) footer_scroll_view.findViewById(R.id.agreement_current_name);
		adapter = new LoanMoreDetailAdapter(loanDetailContentBeen, this);
		// The footer is added before setAdapter, which older ListView versions require.
		news_loan_more_details_listview.getRefreshableView().addFooterView(footer_scroll_view);
		news_loan_more_details_listview.setAdapter(adapter);
		dealingView = inflater.inflate(R.layout.dialog_content_view3, null);
		rg = (RadioGroup) dealingView.findViewById(R.id.dealing_dialog_rg);
		dealingDialog = DialogUtil.getResultDialog(this, dealingView);
	}

	/**
	 * The adapter loops without end, so the selection starts at size*1000. For example, 3 images
	 * give position 3000, which maps to image 0 (3000 % 3) and leaves room to swipe backwards.
	 */
	private void initBanner(ArrayList<LoanDetailImageBean> list)
	{//加载广告轮播数据
		imagePagerAdapter2 = new ImagePagerAdapter2(this, list).setInfiniteLoop(true);
		mViewFlow.setAdapter(imagePagerAdapter2);
		mViewFlow.setmSideBuffer(list.size()); // 实际图片张数
		mViewFlow.setFlowIndicator(mFlowIndicator);
		mViewFlow.setTimeSpan(4500);
		mViewFlow.setSelection(list.size() * 1000); // 设置初始位置
	}

	private void moveNext()
	{
		setView(mCurrPos, mCurrPos + 1);
	}

	/**
	 * Wraps forward and backward within list. With 3 images, a move from 2 to 3 yields 0, and a
	 * move from 0 to -1 yields 2. list must be non-null.
	 */
	private void setView(int curr, int next)
	{
		if ((curr < next && next > list.size() - 1))
		{
			next = 0;
		}
		else if (curr > next && next < 0)
		{
			next = list.size() - 1;
		}
		mCurrPos = next;
	}

	/**初始化滚动内容*/
	private void initRollNotice()
	{
		// Starts the ViewFlow's own auto-scroll, then a Timer that fires at once and every 4000 ms
		// after that.
		mViewFlow.startAutoFlowTimer();
		TimerTask task = new TimerTask()
		{
			public void run()
			{
				if (this != null)
				{
					// TimerTask runs on the Timer's background thread, so the step is posted to
					// the UI thread.
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							moveNext();
							Log.d("Task", "下一个");
						}
					});
				}
			}
		};
		timer = new Timer();
		timer.schedule(task, 0, 4000);
	}

	/**
	 * 获取网络的数据
	 */
	private void getDataByNet()
	{
		// With the network on, the loading animation plays and the request starts. Otherwise only
		// the failure images are shown, and tapping loading_data_progress_text calls this method
		// again.
		if (NetWorkUtil.isNetOn(this))
		{
			//有网络
			loading_data_progress.setImageResource(R.drawable.loading_animation);
			loading_data_progress_text.setImageResource(R.mipmap.loading_text);
			// The cast expects loading_animation to be an animation-list drawable.
			animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
			animationDrawable.start();
			getLoanDetails();
		}
		else
		{
			//无网络
			if (animationDrawable != null && animationDrawable.isRunning())
			{
				animationDrawable.stop();
			}
			loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
			loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
		}
	}

	@OnClick({ R.id.back, R.id.loading_data_progress_text, R.id.loan_more_detail_button })
	void click(View view)
	{
		switch (view.getId())
		{
			case R.id.loan_more_detail_button:
				Intent intent = new Intent();
				token = sessionService.getToken();
				// isFastDoubleClick filters repeat taps. The button's current label then picks the
				// branch: either the CAN_INVEST label, or the pay label set from PAY_STATUS or by
				// a load that reports pay time left. Any other label, such as the waiting one,
				// does nothing.
				if (!DisplayUtil.isFastDoubleClick())
				{
					if ("立即投资".equals(loan_more_detail_button.getText().toString().trim()))
					{
						// A null or empty token means no login. LoginActivity opens with its own
						// animation and this page stays open beneath it.
						if (token == null || "".equals(token))
						{
							intent.setClass(this, LoginActivity.class);
							startActivity(intent);
							overridePendingTransition(R.anim.login_activity_in, R.anim.no_exit_anim);
						}
						else
						{
							intent.setClass(this, InvestActivity.class);//登陆跳转到投资界面
							intent.putExtra("LOAN_ID", loan_id);
							startActivity(intent);
							finish();
							finish();
						}
					}
					else if ("立即付款".equals(loan_more_detail_button.getText().toString().trim()))
					{
						if (token == null || "".equals(token))
						{
							intent.setClass(this, LoginActivity.class);
							startActivity(intent);
							overridePendingTransition(R.anim.login_activity_in, R.anim.no_exit_anim);
						}
						else
						{
							intent.setClass(this, InvestActivity.class);//登陆跳转到投资界面
							intent.putExtra("LOAN_ID", loan_id);
							startActivity(intent);
							finish();
						}
					}
				}
				break;
			case R.id.loading_data_progress_text:
				getDataByNet();
				break;
			case R.id.back:
				// Posts LOAN_MORE_DETAILS_BACK on bus before closing, for any subscriber to react
				// to.
				bus.post(new ObjectEvent("LOAN_MORE_DETAILS_BACK", null));
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * Otto delivers ObjectEvents here. Only INVEST_ACTIVITY_INVEST_FAILURE acts, and it closes
	 * this page.
	 */
	@Subscribe
	public void getOtto(ObjectEvent objectEvent)
	{
		String str = objectEvent.getStr();
		if ("INVEST_ACTIVITY_INVEST_FAILURE".equals(str))
		{
			finish();
		}
	}

	/**
	 * 设置监听
	 */
	private void setOnListener()
	{
		news_loan_more_details_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
		{

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView)
			{
				getLoanDetails();
			}
		});
		mViewFlow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener()
		{

			@Override
			public void onSwitched(View view, int position)
			{
				// Carousel positions run far past the image count, so position % size picks the
				// image. For example, with 3 images, position 3001 shows image 1's title and the
				// page text "2/3".
				agreement_current_name.setText(list.get(position % list.size()).getTitle());
				agreement_current_page.setText((position % list.size() + 1) + "/" + list.size());
			}
		});
	}

	/**
	 * 更多详情的数据
	 */
	private void getLoanDetails()
	{
		// Sends the platform string "android", the stored token and the loan id. OnResult.on wraps
		// both callbacks with this activity as context.
		loanService.getLoanDetail("android", token, loan_id, OnResult.on(this, new OnResult.Success<LoanDetailResult>()
		{

			@Override
			public void success(LoanDetailResult loanDetailResult, Response response)
			{
				if (animationDrawable != null && animationDrawable.isRunning())
				{
					animationDrawable.stop();
				}
				// A null error field marks success; a non-null error keeps the loading layout
				// visible with the failure images.
				if (loanDetailResult.error == null)
				{
					loading_data_progress_layout.setVisibility(View.GONE);
					loan_detail_activity_content.setVisibility(View.VISIBLE);
					loanDetailBean = loanDetailResult.getDetail();
					// clear and addAll keep the adapter's list instance, and notifyDataSetChanged
					// at the end redraws it.
					loanDetailContentBeen.clear();
					loanDetailContentBeen.addAll(loanDetailBean.getContent_json());
					list = loanDetailBean.getImage_json();
					// A null or empty image list leaves the carousel without an adapter.
					if (list != null && list.size() != 0)
					{
						initBanner(list);
						// With one image, auto-scroll stops, the indicator is hidden and swiping
						// is disabled. With more, swiping is enabled and the timer is started.
						if (list.size() == 1)
						{
							mViewFlow.stopAutoFlowTimer();
							mFlowIndicator.setVisibility(View.INVISIBLE);//当只有一个的时候隐藏指示器
							mViewFlow.setCanScroll(false);
						}
						else
						{
							mFlowIndicator.setVisibility(View.VISIBLE);
							mViewFlow.setCanScroll(true);
							//初始化滚动效果
							initRollNotice();
						}
					}
					// A non-zero time left to pay relabels the button, so a later tap takes the
					// payment branch even when PAY_STATUS was false.
					if (loanDetailResult.getInvest() != null && loanDetailResult.getInvest().getInvest_time_remain_for_pay() != 0)
					{
						loan_more_detail_button.setText("立即付款");
					}
					Log.v("adapter.getCount()", "-----" + adapter.getCount());
					adapter.notifyDataSetChanged();
				}
				else
				{
					loading_data_progress_layout.setVisibility(View.VISIBLE);
					loan_detail_activity_content.setVisibility(View.GONE);
					loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
					loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
				}
			}
		} , new OnResult.Failure()
				{
					@Override
					public void failure(Context context, RetrofitError error)
					{
						// A transport failure swaps only the images; the layout visibility stays
						// as it was, so the retry tap remains reachable.
						if (animationDrawable != null && animationDrawable.isRunning())
						{
							animationDrawable.stop();
						}
						loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
						loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
					}

				}));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Page tracking starts here and ends in onPause, so each visible span of this page is
		// recorded once.
		MobclickAgent.onPageStart("LoanMoreDetailsActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("LoanMoreDetailsActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy()
	{
		// Stops the carousel's auto-scroll and the Timer, and drops pending handler messages, so
		// nothing touches the views after the activity is destroyed.
		if (mViewFlow != null)
		{
			mViewFlow.stopAutoFlowTimer();
		}
		if (timer != null)
		{
			timer.cancel();
		}
		super.onDestroy();
		if (mHandler != null)
		{
			mHandler.removeCallbacksAndMessages(null);
		}
	}
}
