/*
 * Holds one user's ranking entry. sumRanges is a boxed Double and may be null.
 */
package com.alrelin.api.data.club;

public class RankingInfo  {
    //用户昵称
    public String nick;
    //用户的排名
    public int ranked;
    //用户的累计里程
    public Double sumRanges;
    //用户的头像
    public String avatar;

    public int userID;

}
