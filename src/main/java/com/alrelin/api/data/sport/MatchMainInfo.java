/*
 * Plain holder for a match's main view: apply and detail links, role and status codes, progress
 * counts, distances and rank, and the match's items as a list of ItemInfoBean entries.
 */
package com.alrelin.api.data.sport;

import java.util.List;

public class MatchMainInfo {
    public int applyStatus;
    public String applyUrl;
    public String detailUrl;
    public String medalCover;
    public String matchRuleIntr;
    public String matchTitle;
    public String matchCover;
    public long userJoinItemId;
    public int hasCertificate;
    public int roleType;
    public int matchStatus;
    public int manageStatus;
    public int signCount;
    public List<Long> signTime;
    public int completeChanllageCount;
    public int totalDistance;
    public int targetDistance;
    public int finishTarget;//是否完成目标 0--未完成 1--完成
    public int useTime;
    public int myRank;
    public int remainDays;
    public double complete;
    public int endSignCount;
    public List<ItemInfoBean> items;
    public int haveApplyNum;
    public int matchType;
    public long clubID;

    /**
     * Minimal item entry carrying only a long id and a name; userJoinItemId above uses the same
     * long type as itemId.
     */
    public static class ItemInfoBean {

        public long itemId;
        public String itemName;
    }
}
