/*
 * Plain serializable holder for a featured activity and its club. It has no parsing logic, so its
 * fields stay at their defaults until assigned.
 */
package com.alrelin.api.data.activity;

import java.io.Serializable;

public class ActHotInfo implements Serializable {

    public long beginTime;
    public long endTime;
    public int actStatus;
    public int activityID;
    public int howToPay;
    public int ticketCount;
    public double cost;
    public String cover;
    public String title;
    public String detailUrl;
    public String address;
    public String weekday;
    public String content;

    public ClubInfo clubInfo;

    /**
     * A non-static inner class: each instance needs an enclosing ActHotInfo, and serializing one
     * also serializes that enclosing object.
     */
    public class ClubInfo implements Serializable {
        public long clubID;
        public String markUrl;
        public String title;
        public String logo;
        
    }
}
