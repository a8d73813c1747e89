/*
 * Fills the service fields of InvestActivity from Dagger providers. It holds the BaseActivity
 * members injector and one Provider per service; injectMembers first lets the base injector fill
 * inherited members, then assigns each service field from its provider's get(). create is a static
 * factory that only forwards its arguments to the constructor.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.InvestService;
import com.dralanex.service.ListPageService;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.PaymentService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for {@link com.dralanex.ui.InvestActivity}.
 * 投资页面：详情 确认投资
 */
public final class InvestActivity_MembersInjector implements MembersInjector<InvestActivity>
{
	//父类成员
	private final MembersInjector<BaseActivity> supertypeInjector;

	//会话
	private final Provider<SessionService> sessionServiceProvider;
	//我的账户
	private final Provider<MyAccountService> myAccountServiceProvider;
	//投资
	private final Provider<InvestService> investServiceProvider;
	//标列表
    private final Provider<ListPageService> listPageServiceProvider;
    //支付服务
    private final Provider<PaymentService> paymentServiceProvider;

	public InvestActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
			Provider<SessionService> sessionServiceProvider,
			Provider<MyAccountService> myAccountServiceProvider,
			Provider<InvestService> investServiceProvider,
			Provider<ListPageService> listPageServiceProvider,
            Provider<PaymentService> paymentServiceProvider)
	{
		// These assert checks run only when assertions are enabled; without them a null argument
		// is stored and the NullPointerException appears on the first injectMembers call instead.
		assert supertypeInjector != null;
		this.supertypeInjector = supertypeInjector;

		assert sessionServiceProvider != null;
		this.sessionServiceProvider = sessionServiceProvider;

		assert myAccountServiceProvider != null;
		this.myAccountServiceProvider = myAccountServiceProvider;

		assert investServiceProvider != null;
		this.investServiceProvider = investServiceProvider;

		assert listPageServiceProvider != null;
		this.listPageServiceProvider = listPageServiceProvider;

        assert paymentServiceProvider != null;
        this.paymentServiceProvider = paymentServiceProvider;
	}

	/**
	 * Base members are injected before this class's own fields; get() is called once per field on
	 * every injection and returns whatever the binding for that service supplies.
	 */
	@Override
	public void injectMembers(InvestActivity instance)
	{
		// 在实例为空时抛出空指针异常
		if(instance == null)
		{
			// The explicit check fails with a descriptive message before the base injector is
			// reached.
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// 对父类成员进行类型化注入
		supertypeInjector.injectMembers(instance);

		//会话
		instance.sessionService = sessionServiceProvider.get();
		//我的账户
		instance.myAccountService = myAccountServiceProvider.get();
		//投资
		instance.investService = investServiceProvider.get();
		//标列表
        instance.listPageService = listPageServiceProvider.get();
        //支付服务
        instance.paymentService = paymentServiceProvider.get();
	}

	/**
	 * 创建成员注入器的工厂方法
	 * 
	 * @return 实例成员注入器
	 */
	public static MembersInjector<InvestActivity> create(MembersInjector<BaseActivity> supertypeInjector,
			Provider<SessionService> sessionServiceProvider,
			Provider<MyAccountService> myAccountServiceProvider,
			Provider<InvestService> investServiceProvider,
			Provider<ListPageService> listPageServiceProvider,
            Provider<PaymentService> paymentServiceProvider)
	{
		// Arguments must keep the constructor's order: base injector, then session, account,
		// invest, list page and payment providers.
		return new InvestActivity_MembersInjector(supertypeInjector,
				sessionServiceProvider,
				myAccountServiceProvider,
				investServiceProvider,
				listPageServiceProvider,
                paymentServiceProvider);
	}
}
