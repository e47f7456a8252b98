/*
 * Serializable club sport record with user details copied into flat fields.
 */
package com.alrelin.api.data.club;

import com.alrelin.api.data.linkman.UserInfo;

import java.io.Serializable;

public class ClubDynamicPageSportsInfo implements Serializable {
    public int sportID;

    public UserInfo user;
    public int userID;
    public String nick;
    public String avatar;
    public long createTime;
    public String sumRanges;
    public long costTime;
    public int type;

    public String trackImg;
    /**
     * Transient, so Java serialization drops clubId and rank and they come back as 0.
     */
    public transient int clubId;
    public transient int rank;

    public long mycostTime;

}
