/*
 * Page of club rankings with a paging start, the current user's own club position and a more flag.
 */
package com.alrelin.api.data.club;

import com.alrelin.base.http.HttpPageResult;

import java.util.List;

public class ClubRankListInfo {

    public String start = "0";
    public List<ClubRankInfo> rankList;
    public MyClubInfo club;
    public int more;

    /**
     * A separate paged result of the same row type, created empty up front.
     */
    public HttpPageResult<List<ClubRankInfo>> result = new HttpPageResult<List<ClubRankInfo>>();

    public static class MyClubInfo{

        public long clubID;
        public String title;
        public int rise;//排名名次
    }
}
