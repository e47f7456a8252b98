/*
 * Declares Retrofit calls for online matches: the match home and its share data, individual and
 * club result boards, club enrollment lists, applying and editing an application, official and
 * personal match lists, medals and base enrollment info. Each returns an rx Observable that sends
 * its request on subscription. A result is shaped either by a Convert converter or by the key
 * given to MapJson, such as infos, matchs, datas, applyClubs or url. Applying and editing both
 * return the String under the key url, so their callers receive the same kind of value.
 */
package com.alrelin.api.rx;

import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.sport.MatchClubRankList;
import com.alrelin.api.data.sport.MatchItemInfo;
import com.alrelin.api.data.sport.MatchMainInfo;
import com.alrelin.api.data.sport.MyMatchInfo;
import com.alrelin.api.data.sport.OfficialMatchInfo;
import com.alrelin.api.rx.converter.MatchClubRankListConverter;
import com.alrelin.api.rx.converter.MatchMainInfoConverter;
import com.alrelin.api.rx.converter.OnlineMatchApplyInfoConverter;
import com.alrelin.base.http.Convert;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.http.MapJson;
import com.alrelin.ui.sport.online_match.OnlineMatchApplyInfo;
import com.alrelin.ui.sport.online_match.OnlineMatchEnrollInfo;
import com.alrelin.ui.sport.online_match.medal.MedalGroupInfo;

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
 * Id types differ between calls. myApplyMatchDetail and editApplyMatchDetail take match_id as an
 * int, the others take it as a long, and getMatchItemList sends match_type as a long. Paging is
 * uneven as well. getMatchItemList, getMatchClubRankList and getMatchClub take only a start
 * string, while the official and personal lists also take count. getMyMedalInfos returns an
 * HttpPageResult without any paging argument. getMatchClub is the one call that sends start in a
 * form body rather than the URL, which its FormUrlEncoded marker permits.
 */
public interface MatchApi {

    /**
     * 获取赛事详情
     * @param matchId     线上赛事id
     * @return 线上比赛详情
     */
    @GET("/ba/match/home")
    @Convert(MatchMainInfoConverter.class)
    Observable<MatchMainInfo> getMatchMainInfo(@Query("match_id") long matchId);

    /**
     *
     * @return  赛事分享
     */
    @GET("/ba/sys/share/info")
    @MapJson(map = "share")
    Observable<ShareInfo> getMatchMainShareInfo(@Query("type") int type, @Query("value") long activity_id);
    /**
     * 获取赛事的个人赛成绩榜
     * @param match_item_id     赛事id
     *  start  起始id
     * @return 比赛成绩榜
     */
    @GET("/ba/match/applies")
    @MapJson(map = "infos")
    Observable<HttpPageResult<List<MatchItemInfo>>> getMatchItemList(@Query("item_id") long match_item_id, @Query("match_type") long match_type, @Query("start") String start);

    /**
     * 获取赛事的团队成绩榜
     * @param match_id     赛事id
     *  start  起始id
     * @return 比赛俱乐部成绩榜
     */
    @GET("/ba/match/club/rank")
    @Convert(MatchClubRankListConverter.class)
    Observable<MatchClubRankList> getMatchClubRankList(@Query("match_id") long match_id, @Query("club_id") long club_id, @Query("start") String start);

    /**
     * 获取赛事的团队成绩列表
     * @param match_id     赛事id
     *  start  起始id
     * @return 比赛团队报名俱乐部列表
     */
    @FormUrlEncoded
    @POST("/ba/match/apply/club/list")
    @MapJson(map = "applyClubs")
    Observable<HttpPageResult<List<OnlineMatchEnrollInfo.ApplyClub>>> getMatchClub(@Field("match_id") long match_id, @Field("start") String start);


    /**
     * 提交线上赛事报名信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ba/match/apply")
    @MapJson(map = "url")
    Observable<String> applyOnlineMatch(@FieldMap Map<String, String> params);

    /**
     * 获取赛事官方加人赛列表
     * @param start
     * @param count
     * @return
     */
    @GET("/ba/match/official")
    @MapJson(map = "matchs")
    Observable<HttpPageResult<List<OfficialMatchInfo>>> getOfficialMatchList(@Query("start") String start, @Query("count") int count);

    /**
     * 获取赛事我的报名列表
     * @param start
     * @param count
     * @return
     */
    @GET("/ba/match/person")
    @MapJson(map = "matchs")
    Observable<HttpPageResult<List<MyMatchInfo>>> getMyMatchList(@Query("start") String start, @Query("count") int count);

    /**
     * 获取徽章数据
     * @param user_id
     * @return
     */
    @GET("/ba/match/medal/list")
    @MapJson(map = "datas")
    Observable<HttpPageResult<List<MedalGroupInfo>>> getMyMedalInfos(@Query("user_id") long user_id);

    /**
     * 查看自己的赛事报名信息
     * @param match_id
     * @return
     */
    @GET("/ba/match/apply/info")
    @Convert(OnlineMatchApplyInfoConverter.class)
    Observable<OnlineMatchApplyInfo> myApplyMatchDetail(@Query("match_id") int match_id);

    /**
     * 修改自己的赛事报名信息
     * @param match_id
     * @param match_item_id
     * @param club_id
     * @param nick
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("/ba/match/update")
    @MapJson(map = "url")
    Observable<String> editApplyMatchDetail(@Field("match_id") int match_id, @Field("match_item_id") int match_item_id,
                                            @Field("club_id") int club_id, @Field("nick") String nick,
                                            @Field("mobile") String mobile);

    /**
     * 获取赛事基本信息
     * @param match_id
     * @param match_type
     * @return
     */
    @MapJson
    @GET("/ba/match/apply/base/info")
    Observable<OnlineMatchEnrollInfo> getOnlineMatchEnrollInfo(@Query("match_id") long match_id, @Query("apply_type") int match_type);
}
