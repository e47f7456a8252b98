/*
 * Retrofit endpoint that streams the file at a path relative to the base URL as a raw response
 * body.
 */
package com.alrelin.ui.moments.picture;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

import rx.Observable;

public interface DownLoadImageApi {
    @GET("{file}")
    @Streaming
    Observable<ResponseBody> getImage(@Path("file") String fileUrl);
}
