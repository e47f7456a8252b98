/*
 * Retrofit multipart uploads, each posting one image part to its own /upload/ba/image/ path and
 * typed as a String, with MapJson set to the key url.
 */
package com.alrelin.api.rx;

import com.alrelin.base.http.MapJson;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface FileApi {
    /**
     * The five methods share one shape and differ only in path. The part passed in carries its own
     * form name, which is file when the part is built by FileApiHelper.wrapImage.
     */
    @Multipart
    @POST("/upload/ba/image/chat")
    @MapJson(map = "url")
    Observable<String> chat(@Part MultipartBody.Part file);

    @Multipart
    @POST("/upload/ba/image/album")
    @MapJson(map = "url")
    Observable<String> album(@Part MultipartBody.Part file);

    @Multipart
    @POST("/upload/ba/image/common")
    @MapJson(map = "url")
    Observable<String> common(@Part MultipartBody.Part file);

    @Multipart
    @POST("/upload/ba/image/avatar")
    @MapJson(map = "url")
    Observable<String> avatar(@Part MultipartBody.Part file);

    @Multipart
    @POST("/upload/ba/image/activity")
    @MapJson(map = "url")
    Observable<String> activity(@Part MultipartBody.Part file);

}
