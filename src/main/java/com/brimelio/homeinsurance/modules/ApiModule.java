/*
 * Dagger module that builds a chain of singletons: the OkHttpClient first, Retrofit on top of it,
 * ApiService from Retrofit, and finally ApiClient from the service plus the app's other
 * singletons. The backend address is read as a side effect of the OkHttpClient method and kept in
 * a field for the Retrofit method. Their order therefore matters.
 */
package com.brimelio.homeinsurance.modules;

import android.app.Application;
import android.content.Context;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.network.AuthInterceptor;
import uk.co.elnero.android.core_tenant.TenantManager;

/**
 * The app's own backend client: RxJava 1 calls through an authenticated OkHttp client, to the
 * application's backend address.
 */
@Module
public class ApiModule {

    /**
     * Null until provideOkHttpClient runs; Retrofit's baseUrl rejects null.
     */
    private String baseUrl;

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Context context, TokenRepository tokenRepository) {
        // The Retrofit below is built from this client, so the address is known by then.
        baseUrl = ((NeosApplication) context.getApplicationContext()).getBackendUrl();
        // Every request made through this client passes through the auth interceptor, which is
        // given the token repository.
        return new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(context, tokenRepository)).build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // Calls subscribe on the io scheduler by default, and replies are parsed with Gson.
        // Nothing here moves results to the main thread.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    @Provides
    @Singleton
    ApiService provideApiService(Retrofit retrofit) {
        // Retrofit returns an implementation of the ApiService interface, in which each method
        // becomes an HTTP call.
        return retrofit.create(ApiService.class);
    }

    @Provides
    @Singleton
    SchedulersProvider provideSchedulersProvider() {
        // One instance for the whole component.
        return new SchedulersProvider();
    }

    @Provides
    @Singleton
    ApiClient provideApiManager(Application application, ApiService apiService, DataManager dataManager,
                                TokenRepository tokenRepository, SchedulersProvider schedulersProvider,
                                TenantManager tenantManager) {
        // One ApiClient per component, shared by every class that injects it.
        return new ApiClient(application, apiService, dataManager, tokenRepository, schedulersProvider, tenantManager);
    }
}
