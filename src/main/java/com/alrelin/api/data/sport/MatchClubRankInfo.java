/*
 * One ranking row with user, display fields, distance and rank, with no behavior.
 */
package com.alrelin.api.data.sport;

public class MatchClubRankInfo {
    public long userID;
    public String cover;
    public String nick;
    public String address;
    public double distance;
    public int rank;
}
