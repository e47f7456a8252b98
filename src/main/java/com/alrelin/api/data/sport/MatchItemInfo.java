/*
 * Plain public fields describing one match item and the user's standing in it; isMyClub starts
 * false and nothing here sets it.
 */
package com.alrelin.api.data.sport;

public class MatchItemInfo {
    public int id;
    public String name;
    public String cover;
    public String address;
    public int applyNum;
    public int needSignInCount;
    public int signInCount;
    public int userMatchStatus;
    public double sum;
    public int rank;
    public int costTime;
    public long finishTime;
    public boolean isMyClub = false;
}
