/*
 * Dagger module that supplies an OkHttpClient and nine service interfaces, all under UserScope.
 * Every service provider asks the shared Api instance to create an implementation of its interface
 * class. None of the providers takes parameters, so the client and the services are each provided
 * independently of one another.
 */
package com.alrelin.di;

import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.rx.ClubApi;
import com.alrelin.api.rx.FileApi;
import com.alrelin.api.rx.GroupApi;
import com.alrelin.api.rx.MatchApi;
import com.alrelin.api.rx.MomentApi;
import com.alrelin.api.rx.PayApi;
import com.alrelin.api.rx.SportApi;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.Api;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@Module
public class ApiModule {

    /**
     * UserScope means a component carrying that scope builds this client once and hands the same
     * instance to every injection point within it.
     */
    @UserScope
    @Provides
    OkHttpClient provideOkHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // HEADERS logs request and response lines with their headers but not bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        return new OkHttpClient.Builder().addInterceptor(logging).build();
    }

    @UserScope
    @Provides
    ActivityApi provideActivityApi() {
        // With the scope above, create runs at most once per user component for this interface;
        // later injections reuse the result.
        return Api.getInstance().create(ActivityApi.class);
    }

    @UserScope
    @Provides
    SystemApi provideSystemApi() {
        return Api.getInstance().create(SystemApi.class);
    }

    @UserScope
    @Provides
    ClubApi provideClubApi() {
        return Api.getInstance().create(ClubApi.class);
    }

    @UserScope
    @Provides
    GroupApi provideGroupApi() {
        return Api.getInstance().create(GroupApi.class);
    }

    @UserScope
    @Provides
    MatchApi provideMatchApi() {
        return Api.getInstance().create(MatchApi.class);
    }

    @UserScope
    @Provides
    PayApi providePayApi() {
        return Api.getInstance().create(PayApi.class);
    }

    @UserScope
    @Provides
    SportApi provideSportApi() {
        return Api.getInstance().create(SportApi.class);
    }

    @UserScope
    @Provides
    FileApi provideFileApi() {
        return Api.getInstance().create(FileApi.class);
    }

    @UserScope
    @Provides
    MomentApi provideMomentApi() {
        return Api.getInstance().create(MomentApi.class);
    }
}
