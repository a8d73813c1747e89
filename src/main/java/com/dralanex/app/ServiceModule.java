/*
 * Supplies the app's service objects, each marked @Singleton so the component builds it once.
 * SessionService wraps shared preferences, PayService is assembled from two string resources plus
 * that same SessionService, and every other service is a Retrofit interface proxy made by
 * RestAdapter.create. RestAdapter itself is unscoped, so each proxy is created from its own
 * adapter the first time it is requested.
 */
package com.dralanex.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralanex.R;
import com.dralanex.service.AuthService;
import com.dralanex.service.HomeService;
import com.dralanex.service.InvestService;
import com.dralanex.service.ListPageService;
import com.dralanex.service.MsgService;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.PayService;
import com.dralanex.service.PaymentService;
import com.dralanex.service.PrizeService;
import com.dralanex.service.SessionService;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RestAdapter;

@dagger.Module
public class ServiceModule {
    @Singleton
    @Provides
    public SessionService provideSessionService(final SharedPreferences preferences) {
        return new SessionService(preferences);
    }

    @Singleton
    @Provides
    public PayService providePayService(@ForApplication Context context,SessionService sessionService) {
        // The base address is the API endpoint resource with "/mobileapi/" appended; the second
        // argument comes from a separate umbpayurl resource, so the two can point at different
        // hosts.
        return new PayService(context.getResources().getString(R.string.apiurl_)+"/mobileapi/",context.getResources().getString(R.string.umbpayurl),sessionService);
    }

    @Singleton
    @Provides
    public AuthService provideAuthService(RestAdapter restAdapter) {
        // Retrofit 1 create builds a dynamic proxy and throws IllegalArgumentException for a type
        // that isn't an interface or that extends another interface.
        return restAdapter.create(AuthService.class);
    }

    @Singleton
    @Provides
    public HomeService provideHomeService(RestAdapter restAdapter) {
        return restAdapter.create(HomeService.class);
    }

    @Singleton
    @Provides
    public MyAccountService provideMyAccountService(RestAdapter restAdapter) {
        return restAdapter.create(MyAccountService.class);
    }
    @Singleton
    @Provides
    public ListPageService provideListPageService(RestAdapter restAdapter) {
        return restAdapter.create(ListPageService.class);
    }
    @Singleton
    @Provides
    public MsgService provideMsgService(RestAdapter restAdapter) {
        return restAdapter.create(MsgService.class);
    }

    @Singleton
    @Provides
    public InvestService provideInvestService(RestAdapter restAdapter) {
        return restAdapter.create(InvestService.class);
    }

    @Singleton
    @Provides
    public PrizeService providePrizeService(RestAdapter restAdapter) {
        return restAdapter.create(PrizeService.class);
    }

    @Singleton
    @Provides
    public PaymentService providePaymentService(RestAdapter restAdapter){
        return restAdapter.create(PaymentService.class);
    }
}
