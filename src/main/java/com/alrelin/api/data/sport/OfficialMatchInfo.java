/*
 * Plain holder for an official match listing, with begin, end, start and nowDate kept as long
 * values beside its status flags.
 */
package com.alrelin.api.data.sport;

public class OfficialMatchInfo {
    public long matchId;
    public String matchCover;
    public String matchTitle;
    public int joinStatus;
    public int viewCount;
    public int beginStatus;
    public long beginTime;
    public long endTime;
    public long nowDate;
    public String detailUrl;
    public int isNew;
    public int matchType;
    public long startTime;
}
