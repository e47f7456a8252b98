/*
 * Plain holder for one match entry of the user; rank and badge are strings, while the distance and
 * completion values are doubles.
 */
package com.alrelin.api.data.sport;

public class MyMatchInfo {
    public int userMatchStatus;
    public long matchId;
    public String matchTitle;
    public String matchCover;
    public long matchItemId;
    public String matchItemName;
    public int matchType;
    public long endTime;
    public int useTime;
    public double finshDistance;
    public double complete;
    public String rank;
    public String badge;
    public int signInCount;
    public int needSignInCount;
}
