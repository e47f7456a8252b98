/*
 * Declares Retrofit service calls for activities: creating, previewing and editing activities and
 * alliance courses, activity details, city and location lookups, insurance purchase and
 * enrollment, applicant review, coupons, banners, leaders and invitations. Each method maps to one
 * path under /ba/ and returns an rx Observable, so no request is sent until the caller subscribes.
 * Query values go into the URL, while methods marked FormUrlEncoded send their Field and FieldMap
 * values as the request body. A response is shaped by the converter class named in Convert or by
 * the key given to MapJson, or it comes back as a Gson JsonObject for the caller to read.
 */
package com.alrelin.api.rx;

import com.google.gson.JsonObject;
import com.alrelin.api.data.activity.ActHotInfo;
import com.alrelin.api.data.activity.ActInsuranceData;
import com.alrelin.api.data.activity.ActLocationInfo;
import com.alrelin.api.data.activity.ActNewInfo;
import com.alrelin.api.data.activity.ActOfficialJoinInfo;
import com.alrelin.api.data.activity.ActScheduleInfo;
import com.alrelin.api.data.activity.ActivityCityList;
import com.alrelin.api.data.activity.ActivityDetailInfo;
import com.alrelin.api.data.activity.AllianceActInfo;
import com.alrelin.api.data.activity.InsuranceListData;
import com.alrelin.api.data.activity.PolicyHolderInfo;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.ad.BannerInfo;
import com.alrelin.api.data.club.ActInfo;
import com.alrelin.api.data.sys.CityInfo;
import com.alrelin.api.rx.converter.ActBannersConverter;
import com.alrelin.api.rx.converter.ActInsuranceDataConverter;
import com.alrelin.api.rx.converter.ActLocationInfoConverter;
import com.alrelin.api.rx.converter.ActNewInfoConverter;
import com.alrelin.api.rx.converter.ActivityCityListConverter;
import com.alrelin.api.rx.converter.ActivityDetailInfoConverter;
import com.alrelin.api.rx.converter.InsuranceListDataConverter;
import com.alrelin.base.http.Convert;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.http.HttpResult;
import com.alrelin.base.http.MapJson;
import com.alrelin.ui.act.coupon.ActCouponInfo;
import com.alrelin.ui.act.coupon.ActCouponUseDetailInfo;
import com.alrelin.ui.act.invitation.InvitationInfo;
import com.alrelin.widget.dropdown.MenuModel;

import java.util.ArrayList;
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
 * Every path here begins with a slash, so Retrofit resolves it against the host of the base URL
 * and drops any path that the base URL carries. Two names are overloaded. Both getActHotLists
 * variants post to /ba/activity/list, one with a keyword value and one without. The two
 * loadAllianceActs variants hit different paths with different verbs and differ only in their
 * argument types. Retrofit rejects Field and FieldMap parameters unless the method is
 * FormUrlEncoded. A FieldMap with a null key or value makes Retrofit throw, whereas a null String
 * passed to Query or Field just drops that parameter.
 */
public interface ActivityApi {
    /**
     * 创建活动
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("/ba/activity/create")
    @Convert(ActivityDetailInfoConverter.class)
    Observable<ActivityDetailInfo> publishAct(@FieldMap Map<String, String> options);

    /**
     * 创建活动(包含预览)
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("/ba/activity/create/preview")
    @Convert(ActivityDetailInfoConverter.class)
    Observable<ActivityDetailInfo> previewAct(@FieldMap Map<String, String> options);

    /**
     * 修改活动
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("/ba/activity/update")
    @Convert(ActivityDetailInfoConverter.class)
    Observable<ActivityDetailInfo> modifyAct(@FieldMap Map<String, String> options);

    /**
     * 获取活动详情
     *
     * @param actId
     * @param type  详情加载方式 0 不加载直接显示、1 先加载缓存中的报名人(编辑有用)、2 加载web中的报名人(创建、编辑有用
     * @return 活动实体
     */
    @MapJson(map = "activity")
    @GET("/ba/activity/detail")
    Observable<JsonObject> actDetail(@Query("activity_id") long actId, @Query("load_model") int type);

    /**
     * Besides the fixed path, only ts shapes the request, so equal ts values give identical URLs;
     * for example, ts=0 yields /ba/sys/city/list?ts=0. ActivityCityListConverter builds the
     * ActivityCityList from the response.
     */
    @GET("/ba/sys/city/list")
    @Convert(ActivityCityListConverter.class)
    Observable<ActivityCityList> getActivityCityList(@Query("ts") long ts);

    /**
     * This call sits under the /ba/club path. lat and lng are declared long, so they reach the URL
     * as integer text such as lat=30&lng=120, and ActLocationInfoConverter builds the
     * ActLocationInfo.
     */
    @GET("/ba/club/geocode")
    @Convert(ActLocationInfoConverter.class)
    Observable<ActLocationInfo> getLocationInfo(@Query("lat") long lat,
                                                @Query("lng") long lng);

    /**
     * The email travels in the query string rather than a body, so Retrofit percent-encodes it as
     * a query value. With no Convert or MapJson, the response arrives as a raw JsonObject that the
     * caller must inspect itself.
     */
    @GET("/ba/insurance/myInsurance/export")
    Observable<JsonObject> exportInsuranceForm(@Query("act_id") long activityId, @Query("email") String email);

    /**
     * The productionId argument is sent as insurance_id beside act_id. Both are primitive longs,
     * so they always appear in the URL, zero included. MapJson is given the key userInfo for this
     * PolicyHolderInfo result.
     */
    @MapJson(map = "userInfo")
    @GET("/ba/insurance/policyholder/info")
    Observable<PolicyHolderInfo> getPolicyHolderInfo(@Query("act_id") long activityId, @Query("insurance_id") long productionId);

    /**
     * Arguments bind to the form names in their Field annotations by position, not by their Java
     * names. The first String goes out as nick_name, the second as moblie and the third as
     * true_name, so callers must keep that order. Retrofit leaves null String arguments out of the
     * body, while applyId, user_type and id_type are primitives and are always sent. MapJson
     * carries no key here, and the result is typed as a String.
     */
    @FormUrlEncoded
    @POST("/ba/insurance/saveInfo")
    @MapJson
    Observable<String> insuranceSaveInfo(@Field("nick_name") String trueName,
                                         @Field("moblie") String moblie,
                                         @Field("true_name") String trueNames,
                                         @Field("id_num") String idNum,
                                         @Field("applyId") long applyId,
                                         @Field("user_type") int user_type,
                                         @Field("birthday") String birthday,
                                         @Field("id_type") int idType);

    /**
     * 同意或拒绝申请
     */
    @FormUrlEncoded
    @POST("/ba/activity/apply/check")
    Observable<HttpResult<Void>> auditActApply(@Field("action") int action, @Field("apply_ids") String applyIds, @Field("refuseReason") String refuseReason);

    /**
     * 拒绝申请
     */
    @FormUrlEncoded
    @POST("/ba/activity/apply/admin/cancel")
    Observable<JsonObject> rejectActApply(@Field("apply_id") long apply_id, @Field("reason") String reason);

    /**
     * 获取保项信息
     *
     * @return
     */
    @GET("/ba/insurance/list")
    @Convert(InsuranceListDataConverter.class)
    Observable<InsuranceListData> getInsuranceList();

    /**
     * 保险支付
     */

    @FormUrlEncoded
    @POST("/ba/money/insurance/buy")
    Observable<JsonObject> submitPayInsurance(@Field("insurance_id") long insurance_id,
                                              @Field("begin_time") long begin_time,
                                              @Field("days") int days,
                                              @Field("act_id") long act_id,
                                              @Field("apply_ids") String apply_ids);

    /**
     * 发布视频
     */

    @FormUrlEncoded
    @POST("/ba/activity/video/insert")
    Observable<JsonObject> insertVideo(@Field("url") String url);


    /**
     * 获取活动管理  type: forultra_0: 活动 1：预热    exceptalliance_1：排除同盟的活动   2：仅显示同盟的活动
     */
    @GET("/ba/activity/admin/manage_by_user")
    Observable<JsonObject> getManagerActList(@Query("user_id") long user_id, @Query("exceptProxyAct") int exceptProxyAct, @Query("type") int type, @Query("start") String start, @Query("count") int count);


    /**
     * 获取热门活动列表
     */
    @POST("/ba/activity/list")
    @MapJson(map = "activities")
    @FormUrlEncoded
    Observable<HttpPageResult<List<ActHotInfo>>> getActHotLists(@Query("type") int type, @Field("city") String city,
                                                                @Query("start") String start, @Query("count") int count);


    /**
     *  0 : 新活动  1：老的活动
     */
    @POST("/ba/activity/list/hot")
    @MapJson(map = "activities")
    @FormUrlEncoded
    Observable<HttpPageResult<List<ActInfo>>> getActHotOldLists(@Query("type") int type, @Field("location") String location
                                                            ,@Query("start") String start, @Query("count") int count);

    /**
     *  0 : 新活动  1：老的活动
     */
    @POST("/ba/activity/list/new")
    @MapJson(map = "activities")
    @FormUrlEncoded
    Observable<HttpPageResult<List<ActInfo>>> getActHotNewLists(@Query("type") int type, @Field("location") String location
            , @Query("start") String start, @Query("count") int count);

    /**
     * 0 关注， 1 附近， 2 最新
     *
     * @param type
     * @param start
     * @param count
     * @return
     */
    @POST("/ba/activity/list")
    @MapJson(map = "activities")
    @FormUrlEncoded
    Observable<HttpPageResult<List<ActHotInfo>>> getActHotLists(@Query("type") int type, @Field("city") String city,
                                                                @Query("start") String start, @Query("count") int count, @Query("keyword") int keyword);

    /**
     * Keys are sent exactly as written, so camel-case productID and snake-case activity_id must
     * both stay as they are. Both ids are primitive longs and always appear in the URL.
     * ActInsuranceDataConverter turns the apply-list response into ActInsuranceData.
     */
    @GET("/ba/activity/admin/apply/list_all")
    @Convert(ActInsuranceDataConverter.class)
    Observable<ActInsuranceData> getActInsuranceData(@Query("activity_id") long activityId, @Query("productID") long productID);

    /**
     * 添加线下优惠券
     *
     * @param args
     * @return
     */
    @FormUrlEncoded
    @POST("/ba/money/actcoupon/add")
    @MapJson
    Observable<JsonObject> createActCoupon(@FieldMap Map<String, String> args);

    /**
     * Reads the system constants path with a single names query value and relies on
     * ActBannersConverter to produce a List of BannerInfo. A null names argument makes Retrofit
     * omit the parameter, which leaves a bare /ba/sys/constants request.
     */
    @GET("/ba/sys/constants")
    @Convert(ActBannersConverter.class)
    Observable<List<BannerInfo>> getActBanners(@Query("names") String names);

    /**
     * 获取优惠券列表
     *
     * @param type 0: 普通卷  1：线下卷
     * @return
     */
    @MapJson(map = "result")
    @GET("/ba/money/actcoupon/list")
    Observable<HttpPageResult<List<ActCouponInfo>>> getActCouponList(@Query("type") int type);

    /**
     * 获取优惠券领用明细
     *
     * @return
     */
    @MapJson(map = "result")
    @GET("/ba/money/actcoupon/receive")
    Observable<HttpPageResult<List<ActCouponUseDetailInfo>>> getActCouponUseDetailList(@Query("type") int type, @Query("batch_id") long batch_id);


    /**
     * 删除优惠券
     *
     * @param batch_id
     * @return
     */
    @FormUrlEncoded
    @POST("/ba/money/actcoupon/delete")
    Observable<HttpResult<Void>> deleteActCoupon(@Field("batch_id") long batch_id);

    /**
     * 获取同盟课程地点列表
     *
     * @return
     */
    @GET("/ba/activity/line/citys")
    @MapJson()
    Observable<List<CityInfo>> loadActCitys();


    /**
     * 获取同盟课程列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ba/activity/lines")
    @MapJson()
    Observable<HttpPageResult<List<AllianceActInfo>>> loadAllianceActs(@FieldMap Map<String, String> params);

    /**
     * 获取同盟课程分类
     *
     * @return
     */
    @GET("/ba/activity/category")
    @Convert(ActNewInfoConverter.class)
    Observable<List<ActNewInfo>> loadAllianceActs(@Query("cityId") int cityId);

    /**
     * 创建同盟课程
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ba/activity/line/create")
    @Convert(ActivityDetailInfoConverter.class)
    Observable<ActivityDetailInfo> publishAllianceAct(@FieldMap Map<String, String> params);

    /**
     * 修改同盟课程
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ba/activity/line/update")
    @Convert(ActivityDetailInfoConverter.class)
    Observable<ActivityDetailInfo> modifyAllianceAct(@FieldMap Map<String, String> params);

    /**
     * 获取同盟线下活动条件列表
     * @param cityId
     * @param type
     * @return
     */
    @GET("/ba/activity/line/condition")
    @MapJson
    Observable<List<MenuModel>> getActConditions(@Query("startCityId") int cityId, @Query("type") int type);

    /**
     * 同盟班课约课时间
     * @param lineId
     * @return
     */
    @GET("/ba/activity/line/schedule")
    @MapJson(map = "result")
    Observable<ArrayList<ActScheduleInfo>> allianceActSchedule(@Query("line_id") int lineId);

    /**
     * 获取同盟班课约课人列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ba/activity/line/list")
    @MapJson()
    Observable<HttpPageResult<List<ActOfficialJoinInfo>>> loadAllianceJoinActs(@FieldMap Map<String, String> params);

    /**
     *  领队列表
     * @param channel_id
     * @return
     */
    @GET("/ba/club/leaders")
    @MapJson()
    Observable<List<UserInfo>> loadClubLeaders(@Query("club_id") int channel_id);

    /**
     * @param type      req_import_0, resp_export_1
     * @param activeuid
     * @return
     */
    @MapJson(map = "datas")
    @GET("/ba/sys/invitation/list")
    Observable<List<InvitationInfo>> getInvitationList(@Query("type") String type, @Query("actid") long activeuid);
}
