/*
 * Declares Retrofit endpoints for sport records: a match certificate, and share info for a run
 * record or a pace value. In getPaceShare, the type=6 query is fixed in the path, and Retrofit
 * appends the value parameter after it.
 */
package com.alrelin.api.rx;

import com.google.gson.JsonObject;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.base.http.MapJson;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * sportapi
 */
public interface SportApi {

    /**
     * Sends match_id as the matchId query parameter and emits the response as a raw JsonObject,
     * with no MapJson annotation.
     */
    @GET("/ba/match/certificate")
    Observable<JsonObject> getFinishCertificate(@Query("matchId") long match_id);

    /**
     * 获取跑步记录分享信息
     *
     * @return
     */
    @MapJson(map = "share")
    @FormUrlEncoded
    @POST("/ba/sport/record/share/info")
    Observable<ShareInfo> getRecordShare(@Field("track_id") long track_id, @Field("share_img") String share_img);

    /**
     * 获取步速分享信息
     *
     * @return
     */
    @MapJson(map = "share")
    @GET("/ba/sys/share/info?type=6")
    Observable<ShareInfo> getPaceShare(@Query("value") long pace);


}
