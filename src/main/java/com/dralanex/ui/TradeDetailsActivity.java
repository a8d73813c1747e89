/*
 * Shows the user's paged transaction journal, fetched from the account service one type at a time
 * and filtered through two tabs and a category popup. onCreate injects views and services, then
 * initData builds state, getDataByNet starts the first request and setListener hooks up the popup
 * items and pull-to-refresh. Each of the six type strings has its own cached list.
 * getTradesDetails fills the cache for the requested type and copies rows into the displayed
 * trades list only while that type is current. Choosing a type whose cache is non-empty shows it
 * through refreshListView without a request, and restores that type's page counter from
 * loadedPages. The fields page and currentType are shared by the click handlers, the pull handlers
 * and the response callbacks.
 */
package com.dralanex.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.adapter.TradeDetailsAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.TradeBean;
import com.dralanex.bean.TradeResultBean;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;
import com.dralanex.util.ErrorUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.PopupWindowUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 交易明细页面.
 */
public class TradeDetailsActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * One of three tab controls. The selected tab gets the filter background and white text, while
     * the others get gray text, rgb(88, 88, 88), and a transparent background.
     */
    @InjectView(R.id.trade_details_all)
    TextView trade_details_all;
    @InjectView(R.id.trade_details_is_handling)
    TextView trade_details_is_handling;
    /**
     * Container for the category tab. Its text and icon children show the chosen popup category
     * and whether the popup is open.
     */
    @InjectView(R.id.trade_details_other_type)
    View trade_details_other_type;
    @InjectView(R.id.trade_details_other_type_content)
    TextView other_type_content;
    @InjectView(R.id.trade_details_other_type_icon)
    ImageView other_type_icon;

    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;
    /**
     * 交易明细没有相关数据展示view.
     */
    @InjectView(R.id.investment_record_no_project)
    View investment_record_no_project;
    /**
     * Gets this activity as its click listener after an empty first page of the current type.
     */
    @InjectView(R.id.has_no_trade_details)
    View has_no_trade_details;
    /**
     * 交易明细ListView.
     */
    @InjectView(R.id.trade_details_listview)
    PullToRefreshListView trade_details_listview;

    /**
     * 交易明细适配器.
     */
    private TradeDetailsAdapter adapter;
    /**
     * 加载图片动画.
     */
    private AnimationDrawable animationDrawable;
    /**
     * 加载图片.
     */
    @InjectView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    /**
     * 加载文字.
     */
    @InjectView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;
    /**
     * 加载图片父布局.
     */
    @InjectView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;

    /**
     * 弹出更多交易类型视图.
     */
    private View popupView;
    /**
     * 更多交易类型弹出框的锚点.
     */
    @InjectView(R.id.trade_details_drop_line)
    View trade_details_drop_line;
    /**
     * 弹出更多交易类型弹出框.
     */
    private PopupWindow popupWindow;

    /**
     * 透明背景.
     */
    @InjectView(R.id.alpha_bg)
    View alpha_bg;
    /**
     * 用户token.
     */
    private String token;

    /**
     * Filled by App.cmpt(this).inject in onCreate, so it is null before that call.
     */
    @Inject
    MyAccountService accountService;

    /**
     * Supplies the token read in initData. It is also handed to ErrorUtil.tokenOut when the server
     * reports SESSIONINVALID.
     */
    @Inject
    SessionService sessionService;
    /**
     * 弹出框充值.
     */
    private TextView recharge;
    /**
     * 弹出框提现.
     */
    private TextView withdraw;
    /**
     * 弹出框投资.
     */
    private TextView invest;
    /**
     * 弹出框收益.
     */
    private TextView getCapitalInterest;
    /**
     * 存储交易明细集合类.
     */
    private ArrayList<TradeBean> trades;
    /**
     * 请求第几页.
     */
    private int page;
    /**
     * 各类型最近一次成功加载的页数.
     */
    private HashMap<String, Integer> loadedPages = new HashMap<String, Integer>();
    /**
     * 当前类型标志位.
     */
    private String currentType;
    /**
     * 全部交易明细列表.
     */
    private ArrayList<TradeBean> allTrades;
    /**
     * 充值明细列表.
     */
    private ArrayList<TradeBean> rechargeTrades;
    /**
     * 投资明细.
     */
    private ArrayList<TradeBean> investTrades;
    /**
     * 提现明细.
     */
    private ArrayList<TradeBean> withdrawTrades;
    /**
     * 获得收益明细.
     */
    private ArrayList<TradeBean> getInterestTrades;
    /**
     * 交易中明细.
     */
    private ArrayList<TradeBean> dealingTrades;
    private boolean isTop;
    /**
     * 区分从哪个界面进入交易明细界面.
     */
    private String from_where;

    /**
     * 日志请求当前页面标志.
     */
    private String current_page_flag;

    /**
     * 标记当前是否正在显示弹出框.
     */
    private boolean isPopupWindowShown;

    /**
     * The order of these steps matters. Views and services are injected before initData reads
     * them, and setListener runs after initData because it needs the popupView inflated there.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trade_details_activity);
        // Must run before initData, which writes to the injected views.
        ButterKnife.inject(this);
        // Must run before initData, which reads sessionService for the token.
        App.cmpt(this).inject(this);

        initData();

        getDataByNet();

        // popupView is non-null only after initData, so this call cannot move above it.
        setListener(popupView);

    }

    /**
     * The token is read once here and used for every later request. trades is handed to the
     * adapter, so it must always be changed in place with clear and addAll, never replaced.
     */
    private void initData() {
        // 设置标题名称.
        current_activity_name.setText("交易明细");
        token = sessionService.getToken();
        // 得到路由.
        from_where = getIntent().getStringExtra("FROM_WHERE");
        trades = new ArrayList<TradeBean>();
        allTrades = new ArrayList<TradeBean>();
        dealingTrades = new ArrayList<TradeBean>();
        rechargeTrades = new ArrayList<TradeBean>();
        withdrawTrades = new ArrayList<TradeBean>();
        investTrades = new ArrayList<TradeBean>();
        getInterestTrades = new ArrayList<TradeBean>();
        // BOTH enables pull-down and pull-up, which map to the two callbacks registered in
        // setListener.
        trade_details_listview.setMode(PullToRefreshBase.Mode.BOTH);

        // 获取更多分类弹出框.
        popupView = LayoutInflater.from(this).inflate(
                R.layout.trade_details_more_type_view, null);

        // 得到弹出框.
        popupWindow = PopupWindowUtil.showCamerPopupWindow(popupView);

        // Runs whenever the popup closes, whether through the category tab toggle or an item click
        // in onClick. It restores the down arrow and hides the dimming layer.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 设置背景图片.
                other_type_icon
                        .setImageResource(R.mipmap.trade_details_down_white);
                setBackgroundAlpha(false);
            }
        });

        // 设置Adapter.
        adapter = new TradeDetailsAdapter(trades, this);
        // The adapter reads the same trades instance that the callbacks and refreshListView
        // mutate.
        trade_details_listview.setAdapter(adapter);
    }

    /**
     * 通过网络请求数据.
     */
    private void getDataByNet() {
        // 判断当前网络状态.
        if (NetWorkUtil.isNetOn(this)) {
            // The animated drawable is set from a resource and started. The response callbacks
            // stop it through the animationDrawable field.
            loading_data_progress
                    .setImageResource(R.drawable.loading_animation);
            loading_data_progress_text
                    .setImageResource(R.mipmap.loading_text);
            animationDrawable = (AnimationDrawable) loading_data_progress
                    .getDrawable();
            animationDrawable.start();
            // Always restarts at page 1. currentType is reset to WITHDRAW or ALL depending on
            // from_where, not to the tab the user last chose.
            page = 1;
            // Entering from the withdraw screen preselects WITHDRAW and styles the category tab as
            // selected, with the label set to the withdraw text.
            if ("WithdrawActivity".equals(from_where)) {
                // 如果是从提现界面过来,默认显示提现交易记录.
                currentType = "WITHDRAW";
                getTradesDetails(page, currentType);
                // 添加相关背景等.
                trade_details_other_type
                        .setBackgroundResource(R.drawable.trade_details_filter_true_bg);
                other_type_content.setTextColor(getResources().getColor(
                        R.color.white));
                other_type_content.setText("提现");
                trade_details_all.setTextColor(Color.rgb(88, 88, 88));
                trade_details_is_handling.setTextColor(Color.rgb(88, 88, 88));
                trade_details_is_handling
                        .setBackgroundResource(R.color.color_lucency);
                trade_details_all.setBackgroundResource(R.color.color_lucency);
                other_type_icon
                        .setImageResource(R.mipmap.trade_details_down_white);

            } else {
                currentType = "ALL";
                getTradesDetails(page, currentType);
            }
        } else {
            // When offline, any running animation is stopped and failure images are shown. The
            // loading layout stays tappable, so a tap calls getDataByNet again.
            if (null != animationDrawable && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text
                    .setImageResource(R.mipmap.loading_failure_text);
        }
    }

    /**
     * 分类标签及重新加载点击事件.
     */
    @OnClick({R.id.loading_data_progress_layout, R.id.trade_details_all,
            R.id.trade_details_is_handling, R.id.trade_details_other_type})
    void onClickTabNavigation(View v) {
        // Both list tabs follow the same pattern. They restyle the tabs, reset the category label,
        // set currentType, then request page 1 only when that type's cache is empty and otherwise
        // show the cache.
        switch (v.getId()) {
            // 全部.
            case R.id.trade_details_all:
                trade_details_all
                        .setBackgroundResource(R.drawable.trade_details_filter_true_bg);
                trade_details_is_handling.setTextColor(Color.rgb(88, 88, 88));
                other_type_content.setTextColor(Color.rgb(88, 88, 88));
                other_type_content.setText("分类");
                trade_details_is_handling
                        .setBackgroundResource(R.color.color_lucency);
                trade_details_other_type
                        .setBackgroundResource(R.color.color_lucency);
                trade_details_all.setTextColor(getResources().getColor(
                        R.color.white));
                other_type_icon
                        .setImageResource(R.mipmap.trade_details_down);
                isPopupWindowShown = false;
                currentType = "ALL";
                // An empty first page never fills the cache, so a type that returned nothing is
                // requested again each time it is chosen.
                if (allTrades.size() == 0) {
                    page = 1;
                    getTradesDetails(page, currentType);
                } else {
                    refreshListView(allTrades);
                }
                break;
            // 处理中.
            case R.id.trade_details_is_handling:
                trade_details_is_handling
                        .setBackgroundResource(R.drawable.trade_details_filter_true_bg);
                trade_details_is_handling.setTextColor(getResources().getColor(
                        R.color.white));
                trade_details_all.setTextColor(Color.rgb(88, 88, 88));
                other_type_content.setTextColor(Color.rgb(88, 88, 88));
                other_type_content.setText("分类");
                trade_details_all
                        .setBackgroundResource(R.color.color_lucency);
                trade_details_other_type
                        .setBackgroundResource(R.color.color_lucency);
                other_type_icon
                        .setImageResource(R.mipmap.trade_details_down);
                isPopupWindowShown = false;
                currentType = "PROCESSING";
                if (dealingTrades.size() == 0) {
                    page = 1;
                    getTradesDetails(page, currentType);
                } else {
                    refreshListView(dealingTrades);
                }
                break;
            // 其他.
            case R.id.trade_details_other_type:
                trade_details_other_type
                        .setBackgroundResource(R.drawable.trade_details_filter_true_bg);
                other_type_content.setTextColor(getResources().getColor(
                        R.color.white));
                trade_details_all.setTextColor(Color.rgb(88, 88, 88));
                trade_details_is_handling.setTextColor(Color.rgb(88, 88, 88));
                trade_details_is_handling
                        .setBackgroundResource(R.color.color_lucency);
                trade_details_all.setBackgroundResource(R.color.color_lucency);
                // A first tap opens the popup below the drop line, flips the arrow up and dims the
                // background. A second tap closes it, and the dismiss listener undoes the arrow
                // and the dimming. The tab is styled as selected even if no category is then
                // picked.
                if (!popupWindow.isShowing()) {
                    popupWindow.showAsDropDown(trade_details_drop_line);
                    other_type_icon
                            .setImageResource(R.mipmap.trade_details_up);
                    isPopupWindowShown = true;
                    setBackgroundAlpha(true);
                } else {
                    popupWindow.dismiss();
                    isPopupWindowShown = false;
                }
                break;
            // Retry from the loading layout, reachable after an offline start or an error
            // response.
            case R.id.loading_data_progress_layout:
                getDataByNet();
                break;
            default:
                break;
        }
    }

    /**
     * 退出当前页面点击事件.
     */
    @OnClick({R.id.back})
    void backToLastActivity(View v) {
        // Only the back id is bound to this method, so the switch just finishes the activity.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 根据点击不同类型刷新列表.
     *
     * @param lists ArrayList<TradeBean>.
     */
    private void refreshListView(ArrayList<TradeBean> lists) {
        // A null or empty list only reveals the no-data view and leaves trades as it was. The tab
        // handlers pass a cache here only when it is non-empty.
        if (null == lists || lists.size() == 0) {
            investment_record_no_project.setVisibility(View.VISIBLE);
        } else {
            investment_record_no_project.setVisibility(View.GONE);
            loading_data_progress_layout.setVisibility(View.GONE);
            trade_details_listview.setVisibility(View.VISIBLE);
            // An entry is always present here. A cache is filled only in a success callback, and
            // that callback first records loadedPages.put(type, page). Example: RECHARGE has
            // loaded pages 1 to 3, so loadedPages holds 3, page becomes 3, and the next pull-up
            // asks for page 4.
            page = loadedPages.get(currentType);
            // Clear and addAll keep the adapter's list instance, so notifyDataSetChanged redraws
            // the chosen cache.
            trades.clear();
            trades.addAll(lists);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化弹出框中的控件.
     */
    private void initTextView(View view) {
        // Looks ids up in the inflated popup view, not in the activity layout, because these items
        // live in the popup.
        recharge = (TextView) view.findViewById(R.id.popupwindow_recharge);
        withdraw = (TextView) view.findViewById(R.id.popupwindow_withdraw);
        invest = (TextView) view.findViewById(R.id.popupwindow_invest);
        getCapitalInterest = (TextView) view
                .findViewById(R.id.popupwindow_get_capital_interest);
    }

    /**
     * 为控件绑定监听事件.
     */
    private void setListener(View view) {
        // The popup items share this activity's onClick, which tells them apart by id.
        initTextView(view);
        recharge.setOnClickListener(this);
        withdraw.setOnClickListener(this);
        invest.setOnClickListener(this);
        getCapitalInterest.setOnClickListener(this);

        trade_details_listview
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Pull-down reloads page 1 of the current type, replacing that type's
                        // cache on success, and trades while that type is still shown.
                        page = 1;
                        getTradesDetails(page, currentType);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // The counter advances before the request; a failed page rolls it back,
                        // and a tab switch restores that type's last loaded page.
                        page++;
                        getTradesDetails(page, currentType);
                    }
                });
    }

    /**
     * 设置半透明背景是否显示.
     */
    public void setBackgroundAlpha(boolean isPopupWindowShown) {
        // The parameter shadows the field of the same name, so this method changes only the
        // visibility of alpha_bg, never the field.
        if (isPopupWindowShown) {
            alpha_bg.setVisibility(View.VISIBLE);
        } else {
            alpha_bg.setVisibility(View.GONE);
        }
    }

    /**
     * 根据类型等参数请求数据.
     *
     * @param page 页数.
     * @param type 类型.
     */
    private void getTradesDetails(final int page, final String type) {
        // page and type are final and captured by both callbacks. A response is therefore filed
        // under the type and page it asked for, even if the user has switched tabs or pulled again
        // since.
        if (!("".equals(token))) {
            current_page_flag = type;
            // OnResult.on wraps the success and failure callbacks for this activity. The success
            // callback also receives server-side errors through tradeResultBean.error.
            accountService.getJournalsList("android", token, type, page,
                    OnResult.on(this,
                            new OnResult.Success<TradeResultBean>() {
                                @Override
                                public void success(
                                        final TradeResultBean tradeResultBean,
                                        Response response) {
                                    // Any reply ends the first-load animation.
                                    if (null != animationDrawable
                                            && animationDrawable.isRunning()) {
                                        animationDrawable.stop();
                                    }
                                    // A null error means the page was served. Otherwise the error
                                    // branch below handles it.
                                    if (null == tradeResultBean.error) {
                                        // Records the last page loaded for this type before the
                                        // lists change, so refreshListView can restore the counter
                                        // later.
                                        loadedPages.put(type, page);
                                        // Adopts the page only if this type is still shown. A late
                                        // reply for a tab the user has left must not move the
                                        // shown tab's counter.
                                        if (type.equals(currentType)) {
                                            TradeDetailsActivity.this.page = page;
                                        }
                                        // 请求成功.
                                        trade_details_listview
                                                .setVisibility(View.VISIBLE);
                                        loading_data_progress_layout
                                                .setVisibility(View.GONE);
                                        ArrayList<TradeBean> resultBeans = tradeResultBean
                                                .getList();
                                        // 加载第一页时替换已有数据.
                                        if (page == 1) {
                                            // An empty or missing first page of the shown type
                                            // shows the no-data view; trades and cache are kept.
                                            if (null != resultBeans
                                                    && resultBeans.size() != 0) {
                                                // The type's cache is always replaced, but the
                                                // displayed trades only while the type is current.
                                                if (type.equals(currentType)) {
                                                    trades.clear();
                                                    // 把当前页数据放入展示列表.
                                                    trades.addAll(resultBeans);
                                                }

                                                if ("ALL".equals(type)) {
                                                    // 解析返回的数据放到一个list.
                                                    allTrades.clear();
                                                    allTrades
                                                            .addAll(resultBeans);
                                                } else if ("RECHARGE"
                                                        .equals(type)) {
                                                    rechargeTrades.clear();
                                                    rechargeTrades
                                                            .addAll(resultBeans);
                                                } else if ("INVEST"
                                                        .equals(type)) {
                                                    investTrades.clear();
                                                    investTrades
                                                            .addAll(resultBeans);
                                                } else if ("WITHDRAW"
                                                        .equals(type)) {
                                                    withdrawTrades.clear();
                                                    withdrawTrades
                                                            .addAll(resultBeans);
                                                } else if ("PROCESSING"
                                                        .equals(type)) {
                                                    dealingTrades.clear();
                                                    dealingTrades
                                                            .addAll(resultBeans);
                                                } else if ("RECEIVE"
                                                        .equals(type)) {
                                                    getInterestTrades.clear();
                                                    getInterestTrades
                                                            .addAll(resultBeans);
                                                }
                                                adapter.notifyDataSetChanged();
                                                trade_details_listview
                                                        .setVisibility(View.VISIBLE);
                                                investment_record_no_project
                                                        .setVisibility(View.GONE);
                                            } else if (type.equals(currentType)) {
                                                trade_details_listview
                                                        .setVisibility(View.GONE);
                                                investment_record_no_project
                                                        .setVisibility(View.VISIBLE);
                                                // Clicks on the no-data view reach onClick, which
                                                // dismisses the popup. The view's id matches no case
                                                // there, so nothing more happens.
                                                has_no_trade_details.setOnClickListener(TradeDetailsActivity.this);
                                            }
                                        } else if (null != resultBeans) {
                                            // Later pages are appended to that type's cache, and
                                            // to the displayed list only while that type is shown,
                                            // so a cached tab later shows every page loaded so far.
                                            if (type.equals(currentType)) {
                                                trades.addAll(resultBeans);
                                            }
                                            if ("ALL".equals(type)) {
                                                allTrades.addAll(resultBeans);
                                            } else if ("RECHARGE"
                                                    .equals(type)) {
                                                rechargeTrades
                                                        .addAll(resultBeans);
                                            } else if ("INVEST".equals(type)) {
                                                investTrades
                                                        .addAll(resultBeans);
                                            } else if ("WITHDRAW"
                                                    .equals(type)) {
                                                withdrawTrades
                                                        .addAll(resultBeans);
                                            } else if ("PROCESSING"
                                                    .equals(type)) {
                                                dealingTrades
                                                        .addAll(resultBeans);
                                            } else if ("RECEIVE".equals(type)) {
                                                getInterestTrades
                                                        .addAll(resultBeans);
                                            }
                                            adapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // 请求失败.
                                        if (page > 1 && type.equals(currentType)
                                                && TradeDetailsActivity.this.page == page) {
                                            TradeDetailsActivity.this.page = page - 1;
                                        }
                                        // On an invalid session, ErrorUtil.tokenOut handles the
                                        // expiry with the session service.
                                        if ("SESSIONINVALID".equals(tradeResultBean.error.name)) {
                                            ErrorUtil.tokenOut(tradeResultBean.error, TradeDetailsActivity.this, sessionService);
                                        }
                                        // Any error reply swaps the list for the loading layout,
                                        // whose tap retries through getDataByNet.
                                        trade_details_listview
                                                .setVisibility(View.GONE);
                                        loading_data_progress_layout
                                                .setVisibility(View.VISIBLE);
                                    }
                                    // Ends the pull-to-refresh spinner on every success path.
                                    if (trade_details_listview.isRefreshing()) {
                                        trade_details_listview.onRefreshComplete();
                                    }
                                }
                            }, new OnResult.Failure() {
                                @Override
                                public void failure(Context context, RetrofitError error) {
                                    // A transport failure uses the same counter rollback as an
                                    // error reply, but leaves list visibility as it was and only
                                    // switches the loading images to failure.
                                    if (page > 1 && type.equals(currentType)
                                            && TradeDetailsActivity.this.page == page) {
                                        TradeDetailsActivity.this.page = page - 1;
                                    }
                                    if (trade_details_listview.isRefreshing()) {
                                        trade_details_listview.onRefreshComplete();
                                    }
                                    if (null != animationDrawable
                                            && animationDrawable.isRunning()) {
                                        animationDrawable.stop();
                                    }
                                    loading_data_progress
                                            .setImageResource(R.mipmap.loading_failure_pic);
                                    loading_data_progress_text
                                            .setImageResource(R.mipmap.loading_failure_text);
                                }
                            }));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name in onPageStart must match the one in onPageEnd in onPause, so the
        // analytics agent can time this screen.
        MobclickAgent.onPageStart("TradeDetailsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TradeDetailsActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * 回收资源.
     */
    @Override
    protected void onDestroy() {
        // The popup is dismissed before the activity is destroyed, so it is not left attached to a
        // window that is going away.
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        super.onDestroy();
    }

    /**
     * 弹出框选择事件.
     */
    @Override
    public void onClick(View v) {
        // Dismissing first fires the dismiss listener, which resets the arrow and the dimming
        // before the type changes.
        popupWindow.dismiss();
        isPopupWindowShown = false;
        switch (v.getId()) {
            case R.id.popupwindow_recharge:
                // Each item copies its own text into the category label, sets its type string and
                // then applies the same cache-or-fetch rule as the tabs.
                other_type_content.setText(((TextView) v).getText());
                currentType = "RECHARGE";
                if (rechargeTrades.size() == 0) {
                    page = 1;
                    getTradesDetails(page, currentType);
                } else {
                    refreshListView(rechargeTrades);
                }
                break;
            case R.id.popupwindow_withdraw:
                other_type_content.setText(((TextView) v).getText());
                currentType = "WITHDRAW";
                if (withdrawTrades.size() == 0) {
                    page = 1;
                    getTradesDetails(page, currentType);
                } else {
                    refreshListView(withdrawTrades);
                }
                break;
            case R.id.popupwindow_invest:
                other_type_content.setText(((TextView) v).getText());
                currentType = "INVEST";
                if (investTrades.size() == 0) {
                    page = 1;
                    getTradesDetails(page, currentType);
                } else {
                    refreshListView(investTrades);
                }
                break;
            case R.id.popupwindow_get_capital_interest:
                other_type_content.setText(((TextView) v).getText());
                currentType = "RECEIVE";
                if (getInterestTrades.size() == 0) {
                    page = 1;
                    getTradesDetails(page, currentType);
                } else {
                    refreshListView(getInterestTrades);
                }
                break;
            default:
                break;
        }
    }
}
