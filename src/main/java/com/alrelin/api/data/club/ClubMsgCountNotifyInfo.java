/*
 * Serializable per-club message counters that sort by count.
 */
package com.alrelin.api.data.club;

import java.io.Serializable;

public class ClubMsgCountNotifyInfo implements Serializable, Comparable<ClubMsgCountNotifyInfo> {

    private static final long serialVersionUID = 1L;

    /** 战队ID */
    public int clubId;
    public String image;
    public String cover;
    public int numCounter = 0;
    public int pointMaker = 0;
    public int notePoint = 0;

    public long updateTime = 0;

    @Override
    public int compareTo(ClubMsgCountNotifyInfo oth) {
        if (oth == null) return 1;
        if (numCounter != oth.numCounter) return oth.numCounter - numCounter;
        if (pointMaker != oth.pointMaker) return oth.pointMaker - pointMaker;
        return clubId - oth.clubId;
    }
}
