/*
 * Declares the Retrofit system endpoints: combined and paged search, screen and third-party ads,
 * holidays, system constants, a token refresh keyed by device id, version checks, and account
 * deletion. search uses SearchInfoConverter and emits a raw List, whereas the activity and article
 * searches are paged with start and count. thirdPartyAdsShow turns each map entry into a form
 * field, and Retrofit rejects a null key or value. checkThirdPartyLoad's path has no leading
 * slash, so Retrofit resolves it against the base URL's path. Every other path here starts with a
 * slash and resolves from the host root.
 */
package com.alrelin.api.rx;

import com.google.gson.JsonObject;
import com.alrelin.api.data.club.ActInfo;
import com.alrelin.api.data.club.ArticleInfo;
import com.alrelin.api.data.mall.YouzanServerToken;
import com.alrelin.api.data.sys.AdsInfo;
import com.alrelin.api.data.sys.AdsThirdPartyInfo;
import com.alrelin.api.data.sys.DestoryUserInfoDetail;
import com.alrelin.api.data.sys.VersionInfo;
import com.alrelin.api.rx.converter.SearchInfoConverter;
import com.alrelin.api.rx.converter.VersionInfoConverter;
import com.alrelin.api.rx.converter.YouzanServerTokenConverter;
import com.alrelin.base.http.Convert;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.http.MapJson;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @Description:系统api
 */
public interface SystemApi {

    /**
     * search
     *
     * @param key 搜索关键字
     * @return List<ActInfo, UserInfo>
     */
    @Convert(SearchInfoConverter.class)
    @FormUrlEncoded
    @POST("/ba/search")
    Observable<List> search(@Field("keywords") String key);

    /**
     * 搜索 活动
     *
     * @param key   搜索关键字
     * @param start 分页参数
     * @param count 分页参数
     * @return HttpPageResult List<ActInfo>
     */
    @FormUrlEncoded
    @MapJson(map = "acts")
    @POST("/ba/search/activity")
    Observable<HttpPageResult<List<ActInfo>>> searchActivity(@Field("keywords") String key, @Field("start") String start, @Field("count") int count);

    /**
     * 搜索 文章
     *
     * @param key   搜索关键字
     * @param start 分页参数
     * @param count 分页参数
     * @return HttpPageResult List<ArticleInfo>
     */
    @FormUrlEncoded
    @MapJson(map = "articles")
    @POST("/ba/search/article")
    Observable<HttpPageResult<List<ArticleInfo>>> searchArticle(@Field("keywords") String key, @Field("start") String start, @Field("count") int count);

    /**
     * 获取开屏广告信息
     *
     * @param deviceModel 设备型号
     * @return 广告信息
     */
    @MapJson(map = "result")
    @GET("/ba/sys/open/screen")
    Observable<AdsInfo> getScreenAds(@Query("device_model") String deviceModel);

    /**
     * 第三方广告
     * @param alias 广告参数
     * @return
     */
    @MapJson(map = "result")
    @FormUrlEncoded
    @POST("/ba/sys/open/ad")
    Observable<AdsThirdPartyInfo> thirdPartyAdsShow(@FieldMap() Map<String ,String> alias);

    /**
     * 第三方点击计数
     * @param url
     * @param id
     * @return
     */
    @MapJson(map = "result")
    @FormUrlEncoded
    @POST("/ba/sys/open/ad/click")
    Observable<Integer> thirdPartyAdsReport(@Field("url") String url,@Field("type") int id);

    /**
     * 第三方广告计数检测
     * @return
     */
    @MapJson(map = "result")
    @GET("ba/sys/open/ad/click2")
    Observable<Integer> checkThirdPartyLoad();

    /**
     * 节假日列表
     *
     * @return 节假日列表
     */
    @MapJson(map = "result")
    @GET("/ba/sys/holiday/list")
    Observable<Map<String, String>> getHolidayList(@Query("year") int year);

    /**
     * Sends num as a long query parameter and emits a JsonObject read under the result key.
     * loadSystemContants also emits a JsonObject, but it has no MapJson annotation.
     */
    @MapJson(map = "result")
    @GET("/ba/sys/test/loginType")
    Observable<JsonObject> getUserKey(@Query("num") long num);

    /**
     * Takes no parameters and emits a Boolean read under the result key. checkUpdate is a separate
     * endpoint: it sends versionCode, androidSdk and autoCheck, where the boolean is written to
     * the query as true or false, and it parses the response with VersionInfoConverter.
     */
    @MapJson(map = "result")
    @GET("/ba/sys/check_version")
    Observable<Boolean> getChecking();

    /**
     * 获取系统常量
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/ba/sys/constants")
    Observable<JsonObject> loadSystemContants(@Field("names") String names);//["favoriteUrl"]

    /**
     * 刷新有赞token
     *
     * @param android_id
     * @return
     */
    @Convert(YouzanServerTokenConverter.class)
    @FormUrlEncoded
    @POST("/ba/user/youzhan/login")
    Observable<YouzanServerToken> refreshYouzanToken(@Field("device_id") String android_id);

    /**
     * 版本检测
     *
     * @param code
     * @param androidSdk
     * @return
     */
    @Convert(VersionInfoConverter.class)
    @GET("/ba/sys/version/check")
    Observable<VersionInfo> checkUpdate(@Query("versionCode") int code, @Query("androidSdk") int androidSdk, @Query("autoCheck") boolean autoCheck);

    /**
     * 获取注销信息
     *
     * @return
     */
    @MapJson(map = "result")
    @GET("/ba/sys/user/destory/info")
    Observable<DestoryUserInfoDetail> getDestoryInfo();

    /**
     * 注销账号
     *
     * @return
     */
    @MapJson(map = "result")
    @GET("/ba/sys/user/destory")
    Observable<Boolean> destoryAccount();
}
