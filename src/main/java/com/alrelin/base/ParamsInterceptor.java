/*
 * Rewrites each request's URL before it is sent. It appends app_version, platform, api_version,
 * market_id and the session _key as query parameters. While DEBUG is on it also inserts a leading
 * "debug" path segment, so /user/info becomes /debug/user/info. Version and market id are read
 * once per interceptor, while the key is fetched from the session on every request.
 */
package com.alrelin.base;

import android.content.Context;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.Version;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ParamsInterceptor implements Interceptor {
    final String versionString;
    final String marketID;

    public ParamsInterceptor(Context context) {
        versionString = Version.getVersionString(context);
        marketID = WJApplication.getMarketID();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        HttpUrl.Builder builder = request.url().newBuilder()
                .addQueryParameter("app_version", versionString)
                .addQueryParameter("platform", "2")
                .addQueryParameter("api_version", "20")
                .addQueryParameter("market_id", marketID)
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey());

        if (WJApplication.DEBUG) {
            List<String> pathSegments = request.url().pathSegments();
            // Segments are removed from the last index down because removing one shifts the later
            // indices; pathSegments comes from the unchanged original URL, so re-adding it
            // restores the path.
            for (int i = pathSegments.size() - 1; i >= 0; i--) {
                builder.removePathSegment(i);
            }
            builder.addPathSegment("debug");
            for (String pathSegment : pathSegments) {
                builder.addPathSegment(pathSegment);
            }
        }

        HttpUrl url = builder.build();

        return chain.proceed(request.newBuilder().url(url).build());
    }
}
