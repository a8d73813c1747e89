/*
 * Binds the views of the invest screen to its activity: the amount input and its clear button,
 * available and balance figures, agreement controls, reward and order details, a countdown timer,
 * the confirm and give-up buttons and a loading overlay. inject looks each view up by id, casts it
 * to its field's type where the field is a widget, stores it, and for interactive views attaches a
 * debounced listener. Every listener forwards the tapped view to the same target.click method, so
 * that one method receives all taps from this screen. reset sets every stored field back to null.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;
import com.dralanex.widgets.RushBuyCountDownTimerView;

/**
 * Injects views and click handlers into {@link com.dralanex.ui.InvestActivity}. <br/>
 * 视图注入器
 */
public class InvestActivity$$ViewInjector<T extends InvestActivity> implements ButterKnife.Injector<T> {
	/**
	 * Steps run in the order written; if an id is missing or a view has the wrong type, the
	 * exception stops injection there and the remaining fields stay unset.
	 */
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
	 //获取页面元素
        View view;
		//标题
        view = (View) finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
        // castView casts to the field's declared type, so changing a widget's type in the layout
        // without changing the field makes this call throw.
        target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
		//投资金额
        view = (View) finder.findRequiredView(source, R.id.invest_amount, "field 'investAmount'");
        target.investAmount = finder.castView(view, R.id.invest_amount, "field 'investAmount'");
		//投资金额清空按钮
        view = (View) finder.findRequiredView(source, R.id.invest_clear_amount, "field 'investClearAmount' and method 'click'");
        // The clear button is both a field and a click source, as its description string says; the
        // listener below goes on this same view object.
        target.investClearAmount = finder.castView(view, R.id.invest_clear_amount, "field 'investClearAmount'");
        // Each control gets its own listener instance, but all of them call target.click with the
        // tapped view, so click has to tell the sources apart from that argument.
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View view)
                    {
                        // target is declared final so the anonymous listener can capture it; the
                        // listener then holds a reference to the activity for as long as the view
                        // keeps the listener.
                        target.click(view);
                    }
                });
        //投资输入区域
        view = (View) finder.findRequiredView(source, R.id.invest_content, "field 'investContent'");
        // Container views like this one are stored without castView because their fields are plain
        // View.
        target.investContent = view;
        //标的可投资金额
        view = (View) finder.findRequiredView(source, R.id.loan_can_invest_amount, "field 'loan_can_invest_amount'");
        // The loan's available amount and the account balance are bound as separate fields, one
        // lookup each.
        target.loan_can_invest_amount = finder.castView(view, R.id.loan_can_invest_amount, "field 'loan_can_invest_amount'");
        //账户可用余额
        view = (View) finder.findRequiredView(source, R.id.invest_account_amount, "field 'invest_account_amount'");
        target.invest_account_amount = finder.castView(view, R.id.invest_account_amount, "field 'invest_account_amount'");
        //协议未勾选的图片
        view = (View) finder.findRequiredView(source, R.id.agreement_unchecked_pic, "field 'agreement_unchecked_pic'");
        // Only the unchecked-state picture is a field; the layout around it is bound further down
        // as a click source with no field.
        target.agreement_unchecked_pic = finder.castView(view, R.id.agreement_unchecked_pic, "field 'agreement_unchecked_pic'");
        //预期收益
        view = (View) finder.findRequiredView(source, R.id.invest_confirm_activity_interest, "field 'invest_confirm_activity_interest'");
        target.invest_confirm_activity_interest = finder.castView(view, R.id.invest_confirm_activity_interest, "field 'invest_confirm_activity_interest'");
        //使用奖励
        view = (View) finder.findRequiredView(source, R.id.invest_confirm_use_reward, "field 'invest_confirm_use_reward' and method 'click'");
        // The reward entry is stored as a plain View yet is still clickable; the listener below is
        // attached to the same object.
        target.invest_confirm_use_reward = view;
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View view)
                    {
                        target.click(view);
                    }
                });
        //取消使用某种奖励
        view = (View) finder.findRequiredView(source, R.id.invest_activity_cancel_use_reward, "field 'invest_activity_cancel_use_reward' and method 'click'");
        // The cancel-reward control is a separate click source from the use-reward entry above,
        // and both reach the same click method.
        target.invest_activity_cancel_use_reward = finder.castView(view, R.id.invest_activity_cancel_use_reward, "field 'invest_activity_cancel_use_reward'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View view)
                    {
                        target.click(view);
                    }
                });
        //使用某种奖励后的描述
        view = (View) finder.findRequiredView(source, R.id.invest_confirm_use_reward_text, "field 'invest_confirm_use_reward_text'");
        // The reward description, expected interest and expected payment are display fields only,
        // with no listener.
        target.invest_confirm_use_reward_text = finder.castView(view, R.id.invest_confirm_use_reward_text, "field 'invest_confirm_use_reward_text'");
        //预计实际投资金额
        view = (View) finder.findRequiredView(source, R.id.invest_confirm_activity_pay, "field 'invest_confirm_activity_pay'");
        target.invest_confirm_activity_pay = finder.castView(view, R.id.invest_confirm_activity_pay, "field 'invest_confirm_activity_pay'");
        //投资订单信息
        view = (View) finder.findRequiredView(source, R.id.invest_activity_order_info_layout, "field 'invest_activity_order_info_layout'");
        // The order info section and its ticket section are both containers stored as plain View,
        // without a cast.
        target.invest_activity_order_info_layout = view;
        //投资订单加息券信息
        view = (View) finder.findRequiredView(source, R.id.invest_activity_order_info_ticket_layout, "field 'invest_activity_order_info_ticket_layout'");
        target.invest_activity_order_info_ticket_layout = view;
        //投资订单页面投资金额
        view = (View) finder.findRequiredView(source, R.id.invest_activity_order_invest_amount, "field 'invest_activity_order_invest_amount'");
        // The order invest amount and the two ticket description texts are cast to their field
        // types and carry no listener.
        target.invest_activity_order_invest_amount = finder.castView(view, R.id.invest_activity_order_invest_amount, "field 'invest_activity_order_invest_amount'");
        //投资订单页面加息券使用说明
        view = (View) finder.findRequiredView(source, R.id.invest_activity_order_ticket_text1, "field 'invest_activity_order_ticket_text1'");
        target.invest_activity_order_ticket_text1 = finder.castView(view, R.id.invest_activity_order_ticket_text1, "field 'invest_activity_order_ticket_text1'");
        //投资订单页面加息券使用说明
        view = (View) finder.findRequiredView(source, R.id.invest_activity_order_ticket_text2, "field 'invest_activity_order_ticket_text2'");
        target.invest_activity_order_ticket_text2 = finder.castView(view, R.id.invest_activity_order_ticket_text2, "field 'invest_activity_order_ticket_text2'");
        //投资订单页面加息券使用说明附加信息
        view = (View) finder.findRequiredView(source, R.id.invest_activity_order_avails, "field 'invest_activity_order_avails'");
        // The extra ticket information text is a display field only.
        target.invest_activity_order_avails = finder.castView(view, R.id.invest_activity_order_avails, "field 'invest_activity_order_avails'");
        //确认投资按钮
        view = (View) finder.findRequiredView(source, R.id.invest_activity_confirm_invest_button, "field 'invest_activity_confirm_invest_button' and method 'click'");
        // The confirm button is stored and also made clickable, so a tap reaches target.click with
        // this button as its argument.
        target.invest_activity_confirm_invest_button = finder.castView(view, R.id.invest_activity_confirm_invest_button, "field 'invest_activity_confirm_invest_button'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View view)
                    {
                        target.click(view);
                    }
                });
        //未投金额
        view = (View) finder.findRequiredView(source, R.id.invest_uninvest_amount, "field 'invest_uninvest_amount' and method 'click'");
        // The uninvested-amount figure is clickable as well, so taps on the figure itself reach
        // target.click.
        target.invest_uninvest_amount = finder.castView(view, R.id.invest_uninvest_amount, "field 'invest_uninvest_amount'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View view)
                    {
                        target.click(view);
                    }
                });
        //投资页面容器布局
        view = (View) finder.findRequiredView(source, R.id.invest_info_content_layout, "field 'invest_info_content_layout'");
        // The content container is a plain View container with no listener.
        target.invest_info_content_layout = view;
        //抢购标的时计时器
        view = (View) finder.findRequiredView(source, R.id.invest_count_down_timer_layout, "field 'invest_count_down_timer_layout'");
        // The countdown container is stored as a plain View, while the timer inside it is cast to
        // its field's type on the next binding.
        target.invest_count_down_timer_layout = view;
        //抢购标的时计时器
        view = (View) finder.findRequiredView(source, R.id.invest_count_down_timer, "field 'timerView'");
        // The description string names the field timerView, which differs from the id name;
        // castView reports problems using that field name.
        target.timerView = finder.castView(view, R.id.invest_count_down_timer, "field 'timerView'");
        //放弃按钮
        view = (View) finder.findRequiredView(source, R.id.invest_give_up, "field 'invest_give_up' and method 'click'");
        // The give-up control follows the same pattern: field plus debounced forwarding listener.
        target.invest_give_up = finder.castView(view, R.id.invest_give_up, "field 'invest_give_up'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View view)
                    {
                        target.click(view);
                    }
                });
        //投资确认投资业务
        view = (View) finder.findRequiredView(source, R.id.invest_confirm_activity_content, "field 'invest_confirm_activity_content'");
        // The confirm-content container is stored as a plain View for the activity to use.
        target.invest_confirm_activity_content = view;

		//加载数据的圈圈
        view = (View) finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
        // Here the loading layout is also a click source, so taps on the loading or failure
        // overlay reach target.click.
        target.loading_data_progress_layout = view;
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View view)
                    {
                        target.click(view);
                    }
                });
		//加载数据的圈圈
        view = (View) finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
        // The progress image and progress text are cast to their field types and have no listener.
        target.loading_data_progress = finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
		//加载数据的文本
        view = (View) finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
        target.loading_data_progress_text = finder.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
		//返回
		view = (View) finder.findRequiredView(source, R.id.back, "method 'click'");
		// The back control, the agreement tick area and the agreement link are looked up only to
		// attach listeners; no field holds them, so reset has nothing to clear for these three.
		view.setOnClickListener(
		    new DebouncingOnClickListener() 
		    {
		        @Override
		        public void doClick(View view) 
		        {
		            target.click(view);
		        }
		    });

        //点击勾选投资协议
        view = (View) finder.findRequiredView(source, R.id.agreement_unchecked_layout, "method 'click'");
        // The listener sits on the whole unchecked-agreement layout, not only on the picture bound
        // above, so the entire area responds to taps.
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View view)
                    {
                        target.click(view);
                    }
                });
        //点击查看投资协议
        view = (View) finder.findRequiredView(source, R.id.invest_activity_agreement, "method 'click'");
        // The agreement link reaches the same click method as every other control in this screen.
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View view)
                    {
                        target.click(view);
                    }
                });
	}

	/**
	 * Sets each field that inject assigned back to null, in the same order, so the activity's view
	 * fields are cleared after unbinding.
	 */
	@Override
	public void reset(T target) {
		//标题
        target.current_activity_name =null;
		//投资金额
        target.investAmount =null;
		//投资金额清空按钮
        target.investClearAmount =null;
        //投资输入区域
        target.investContent =null;
        //标的可投资金额
        target.loan_can_invest_amount = null;
        //账户可用余额
        target.invest_account_amount = null;
        //协议未勾选的图片
        target.agreement_unchecked_pic = null;
        //预期收益
        target.invest_confirm_activity_interest = null;
        //使用奖励
        target.invest_confirm_use_reward = null;
        //取消使用某种奖励
        target.invest_activity_cancel_use_reward = null;
        //使用某种奖励后的描述
        target.invest_confirm_use_reward_text = null;
        //预计实际投资金额
        target.invest_confirm_activity_pay = null;
        //投资订单信息
        target.invest_activity_order_info_layout = null;
        //投资订单加息券信息
        target.invest_activity_order_info_ticket_layout = null;
        //投资订单页面投资金额
        target.invest_activity_order_invest_amount = null;
        //投资订单页面加息券使用说明
        target.invest_activity_order_ticket_text1 = null;
        //投资订单页面加息券使用说明
        target.invest_activity_order_ticket_text2 = null;
        //投资订单页面加息券使用说明附加信息
        target.invest_activity_order_avails = null;
        //确认投资按钮
        target.invest_activity_confirm_invest_button = null;
        //未投金额
        target.invest_uninvest_amount = null;
        //投资页面容器布局
        target.invest_info_content_layout = null;
        //抢购标的时计时器
        target.invest_count_down_timer_layout = null;
        //抢购标的时计时器
        target.timerView = null;
        //放弃按钮
        target.invest_give_up = null;
        //投资确认投资业务
        target.invest_confirm_activity_content = null;
        // The loading fields are cleared last, matching where inject binds them.
        target.loading_data_progress_layout =null;
        target.loading_data_progress =null;
        target.loading_data_progress_text =null;
	}

}
