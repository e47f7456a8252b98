/*
 * Serializable row in a club ranking: club ID, logo, title, detail and rank position, with the
 * member count and city name held as strings.
 */
package com.alrelin.api.data.club;

import java.io.Serializable;

public class ClubRankInfo implements Serializable {


    public long clubID;
    public String logo;
    public String title;
    public String detail;
    public int rise;//排名名次
    public String MemberCount;//成员数
    public String CityName;//城市名字
}
