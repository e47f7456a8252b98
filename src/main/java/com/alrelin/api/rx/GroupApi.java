/*
 * Retrofit calls for group membership: a paged member list, member removal, and two-list member
 * data built by GroupAtMemberConverter, each returned as an rx Observable.
 */
package com.alrelin.api.rx;

import android.util.Pair;

import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.api.rx.converter.GroupAtMemberConverter;
import com.alrelin.api.rx.converter.GroupMemberConverter;
import com.alrelin.base.http.Convert;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.http.MapJson;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface GroupApi {
    @GET("/ba/group/member/list")
    @Convert(GroupMemberConverter.class)
    Observable<HttpPageResult<List<UserInfo>>> groupMembers(@Query("group_id") long groupId, @Query("start") String startId, @Query("count") int count);

    /**
     * user_ids is a single String field, so several ids must arrive already joined into one value.
     */
    @POST("/ba/group/user/remove")
    @MapJson
    @FormUrlEncoded
    Observable<String> removeMembers(@Field("group_id") long groupId, @Field("user_ids") String userIds);

    /**
     * Unlike groupMembers, start is an int here. The converter yields a Pair of two LinkmanInfo
     * lists inside the page result.
     */
    @GET("/ba/group/reference/list")
    @Convert(GroupAtMemberConverter.class)
    Observable<HttpPageResult<Pair<List<LinkmanInfo>, List<LinkmanInfo>>>> atGroupMembers(@Query("group_id") long groupId, @Query("start") int start, @Query("count") int count);

    /**
     * Shares its converter and result shape with atGroupMembers but is keyed by a ts value instead
     * of start and count.
     */
    @GET("/ba/group/member/change/list")
    @Convert(GroupAtMemberConverter.class)
    Observable<HttpPageResult<Pair<List<LinkmanInfo>, List<LinkmanInfo>>>> atGroupChangeMembers(@Query("group_id") long groupId, @Query("ts") long ts);
}
