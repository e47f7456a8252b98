/*
 * One ranked user's row, filled field by field by RankingInClubInfo's constructor.
 */
package com.alrelin.api.data.sport;

public class RankInfo {

    public int ranked;
    public double sumRanges;
    public long sumSteps;
    public String nick;
    public String avatar;
    public int userID;
    public int likeCount;
    public int isLike;

}
