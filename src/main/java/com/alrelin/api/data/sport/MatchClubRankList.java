/*
 * Groups a page of MatchClubRankInfo rows with myRank, a more value and start, which defaults to
 * "0".
 */
package com.alrelin.api.data.sport;

import java.util.List;

public class MatchClubRankList {
    public int more;
    public List<MatchClubRankInfo> ranks;
    public MatchClubRankInfo myRank;
    public String start = "0";
}
