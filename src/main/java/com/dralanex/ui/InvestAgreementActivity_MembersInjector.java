/*
 * Fills the session and list page service fields of InvestAgreementActivity from Dagger providers,
 * after the BaseActivity injector has filled the inherited members. create is a static factory
 * that forwards its three arguments to the constructor.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.ListPageService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for {@link com.dralanex.ui.InvestAgreementActivity}.
 * 我的投资协议总览列表页面
 */
public final class InvestAgreementActivity_MembersInjector implements MembersInjector<InvestAgreementActivity>
{
	//父类成员
	private final MembersInjector<BaseActivity> supertypeInjector;

	//会话
	private final Provider<SessionService> sessionServiceProvider;

	//协议
	private final Provider<ListPageService> listPageServiceProvider;

	/**
	 * The assert checks are active only with assertions enabled; otherwise a null argument
	 * surfaces as a NullPointerException when injectMembers calls it.
	 */
	public InvestAgreementActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
			Provider<SessionService> sessionServiceProvider, Provider<ListPageService> listPageServiceProvider)
	{
		assert supertypeInjector != null;
		this.supertypeInjector = supertypeInjector;

		assert sessionServiceProvider != null;
		this.sessionServiceProvider = sessionServiceProvider;

		assert listPageServiceProvider != null;
		this.listPageServiceProvider = listPageServiceProvider;
	}

	/**
	 * Each injection calls get() once for each of the two service fields, after the base injector
	 * has run.
	 */
	@Override
	public void injectMembers(InvestAgreementActivity instance)
	{
		// 在实例为空时抛出空指针异常
		if(instance == null)
		{
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// 对父类成员进行类型化注入
		supertypeInjector.injectMembers(instance);

		//会话
		instance.sessionService = sessionServiceProvider.get();

		//协议
		instance.listPageService = listPageServiceProvider.get();
	}

	/**
	 * 创建成员注入器的工厂方法
	 * 
	 * @return 实例成员注入器
	 */
	public static MembersInjector<InvestAgreementActivity> create(MembersInjector<BaseActivity> supertypeInjector,
			Provider<SessionService> sessionServiceProvider, Provider<ListPageService> listPageServiceProvider)
	{
		// Argument order matches the constructor: base injector, session provider, then list page
		// provider.
		return new InvestAgreementActivity_MembersInjector(supertypeInjector,
				sessionServiceProvider, listPageServiceProvider);
	}
}
