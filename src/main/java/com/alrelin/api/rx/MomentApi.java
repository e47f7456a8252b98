/*
 * Retrofit calls that post form-encoded moments, either a text-and-images post or a shared link,
 * each typed as a String through MapJson.
 */
package com.alrelin.api.rx;

import com.alrelin.base.http.MapJson;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MomentApi {
    @FormUrlEncoded
    @POST("/ba/quan/dynamic/create")
    @MapJson
    Observable<String> publishMoment(@Field("text") String text, @Field("images") String imgs);

    /**
     * The fixed query string type=7&id=0 is part of the path, so every share call sends it, and
     * only the five form fields vary.
     */
    @MapJson
    @FormUrlEncoded
    @POST("/ba/quan/dynamic/share?type=7&id=0")
    Observable<String> share2Moment(@Field("text") String text, @Field("share_url") String share_url,
                                    @Field("share_cover") String share_cover,
                                    @Field("share_title") String share_title,
                                    @Field("share_content") String share_content);

}
