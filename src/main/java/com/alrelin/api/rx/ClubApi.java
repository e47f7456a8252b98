/*
 * Declares Retrofit calls for clubs: the detail tabs (articles, activities, albums, sport dynamics
 * and the club home), members, notices, ranking boards, share data, a user's clubs,
 * recommendations, the create check and status flags. Each call returns an rx Observable that
 * sends its request on subscription. Most POST methods here carry only Query values, so their data
 * travels in the URL with no body. Only joinClubRequest and clubRecommendList are FormUrlEncoded,
 * adding info or location as body fields. Paged lists take a String start and an int count.
 */
package com.alrelin.api.rx;

import com.google.gson.JsonObject;
import com.alrelin.api.data.activity.ClubActInfo;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.api.data.club.ClubCreateCheckInfo;
import com.alrelin.api.data.club.ClubDynamicListInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.ClubRankIndexInfo;
import com.alrelin.api.data.club.ClubRankListInfo;
import com.alrelin.api.data.club.ClubRedDotInfo;
import com.alrelin.api.data.club.ClubTravelInfo;
import com.alrelin.api.data.club.NoticeInfo;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.api.rx.converter.ClubDynamicListInfoConverter;
import com.alrelin.api.rx.converter.ClubIndexDataConverter;
import com.alrelin.api.rx.converter.ClubMemberConverter;
import com.alrelin.api.rx.converter.ClubRankIndexInfoConverter;
import com.alrelin.api.rx.converter.ClubRankListInfoConverter;
import com.alrelin.api.rx.converter.ClubRedDotInfoConverter;
import com.alrelin.base.http.Convert;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.http.HttpResult;
import com.alrelin.base.http.MapJson;
import com.alrelin.ui.club.main.ClubIndexData;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Request keys come from the annotations, not from parameter names. getClubMembers sends its first
 * argument as club_id, its second as flag and its third as start. getClubRankList sends
 * clubRankType as sport_type and sportType as date_type. Keys such as album_type, ref_id and
 * club_no are literal server names and must match exactly.
 */
public interface ClubApi {

    /**
     * Sends a bare GET to /ba/club/create/check and declares ClubCreateCheckInfo directly, naming
     * neither a converter nor a MapJson key.
     */
    @GET("/ba/club/create/check")
    Observable<ClubCreateCheckInfo> clubCreateCheck();

    /**
     * 游记列表
     * @param clubId
     * @param start
     * @param count
     * @return
     */
    @MapJson(map = "articals")
    @POST("/ba/club/detail/tab/artical/list")
    Observable<HttpPageResult<List<ClubTravelInfo>>> getClubTravel(@Query("club_id") long clubId,
                                                                   @Query("start") String start, @Query("count") int count);

    /**
     * 俱乐部活动列表
     *
     * @param clubId
     * @param start
     * @param count
     * @return
     */
    @MapJson(map = "acts")
    @POST("/ba/club/detail/tab/act/list")
    Observable<HttpPageResult<List<ClubActInfo>>> getClubActInfo(@Query("club_id") long clubId,
                                                                 @Query("start") String start, @Query("count") int count);

    /**
     * 相册
     *
     * @return
     */
    @MapJson(map = "albums")
    @POST("/ba/club/detail/tab/album/list")
    Observable<HttpPageResult<List<AlbumInfo>>> getClubAlbum(@Query("album_type") int album_type, @Query("ref_id") String ref_id,
                                                             @Query("start") String start, @Query("count") int count);

    /**
     * 俱乐部首页
     *
     * @param type // 0:4个，其它：5个
     * @param rank // 0:全部，其它：1
     * @return
     */
    @Convert(ClubIndexDataConverter.class)
    @POST("/ba/club/detail/tab/info")
    Observable<ClubIndexData> getClubIndexInfo(@Query("club_id") long clubId, @Query("type") int type, @Query("rank") int rank);

    /**
     * 获取俱乐部信息
     *
     * @param channelId
     * @param target_user_id
     * @return
     */
    @POST("/ba/club/detail")
    Observable<JsonObject> getClubInfo(@Query("club_id") long channelId, @Query("club_no") int target_user_id);

    /**
     * 获取俱乐部动态列表
     *
     * @param start
     * @param count
     * @return
     */
    @Convert(ClubDynamicListInfoConverter.class)
    @POST("/ba/club/detail/tab/sport/list")
    Observable<ClubDynamicListInfo> getClubDynamic(@Query("club_id") long club_id, @Query("start") String start, @Query("count") int count);

    /**
     * 获取俱乐部成员列表
     *
     * @param sort_type
     * @param index
     * @param page_size
     * @return
     */
    @Convert(ClubMemberConverter.class)
    @GET("/ba/club/memeber/list")
    Observable<HttpPageResult<List<WJUserBaseInfo>>> getClubMembers(@Query("club_id") int sort_type, @Query("flag") int index,
                                                                 @Query("start") String item_type, @Query("count") int page_size);

    /**
     * 获取通知列表
     *
     * @param clubId
     * @param flag
     * @param start
     * @param count
     * @return
     */
    @MapJson(map = "notices")
    @POST("/ba/club/notice/list")
    Observable<HttpPageResult<List<NoticeInfo>>> getClubNotice(@Query("club_id") String clubId, @Query("flag") int flag,
                                                               @Query("start") String start, @Query("count") int count);

    /**
     * Takes no parameters and uses the /ba/activity/sport/hot path family. This home call feeds
     * ClubRankIndexInfoConverter, while getClubRankList pages the same family with start and
     * count.
     */
    @Convert(ClubRankIndexInfoConverter.class)
    @GET("/ba/activity/sport/hot/home")
    Observable<ClubRankIndexInfo> getClubRankIndexInfo();


    /**
     * 俱乐部排行榜列表
     *
     * @param clubRankType // cycle; 里程 1,时间 2,牺牲 3,海量 4,夯实 5
     * @param sportType//    0 不显示七日计数，1 显示7日计数
     *                       //   跑步
     *
     * @return
     */
    @Convert(ClubRankListInfoConverter.class)
    @GET("/ba/activity/sport/hot")
    Observable<ClubRankListInfo> getClubRankList(
            @Query("sport_type") int clubRankType,
            @Query("date_type") int sportType,
            @Query("start") String start,
            @Query("count") int count);

    /**
     * 分享
     */
    @POST("/ba/club/share_info")
    @MapJson(map = "share")
    Observable<ShareInfo> getClubShareInfo(@Query("club_id") long club_id);

    /**
     * Returns a plain List under the MapJson key clubs rather than an HttpPageResult. It therefore
     * takes no start or count and cannot page; only userId and flag vary the request.
     */
    @GET("/ba/club/home/list")
    @MapJson(map = "clubs")
    Observable<List<ClubInfo>> getUserClubs(@Query("user_id") long userId, @Query("flag") int flag);

    /**
     * 发布通知信号灯
     * 根据该接口判断发布通知和签到权限
     *
     * @return
     */
    @Convert(ClubRedDotInfoConverter.class)
    @GET("/ba/club/index/status")
    Observable<ClubRedDotInfo> getSignCollectionsStatus();

    /**
     * 加入俱乐部请求
     */
    @FormUrlEncoded
    @MapJson
    @POST("/ba/club/memeber/join")
    Observable<HttpResult<Void>> joinClubRequest(@Query("club_id") long school_id, @Field("info") String info);


    /**
     * Parameter placement is mixed: type, start and count travel in the URL as Query values, while
     * location goes in the form body. If location is null, Retrofit drops that field and the
     * request carries only the URL values.
     */
    @FormUrlEncoded
    @POST("/ba/club/recommend/list")
    @MapJson(map = "clubs")
    Observable<HttpPageResult<List<ClubInfo>>> clubRecommendList(@Query("type") int type, @Query("start") String startId, @Query("count") int count,
                                                                 @Field("location") String location);

}
