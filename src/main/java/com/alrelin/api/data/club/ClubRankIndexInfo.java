/*
 * Groups four rank entries: RunList, BikeList, HikeList and ActivityList.
 */
package com.alrelin.api.data.club;

/**
 * 排行榜
 */

public class ClubRankIndexInfo {


    public ClubRankIndexItemInfo RunList;
    public ClubRankIndexItemInfo BikeList;
    public ClubRankIndexItemInfo HikeList;
    public ClubRankIndexItemInfo ActivityList;



    /**
     * Holds a list's top three places as strings.
     */
    public static class ClubRankIndexItemInfo {
        public String risefirst;
        public String risetwo;
        public String risethree;
    }




}
