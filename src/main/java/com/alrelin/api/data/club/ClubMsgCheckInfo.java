/*
 * Club join request message pairing the applicant's user record with the club, the join text, its
 * status and its creation time.
 */
package com.alrelin.api.data.club;

import com.alrelin.api.data.sys.WJUserInfo;

public class ClubMsgCheckInfo {
    /**
     * 用户信息
     */
    public WJUserInfo user;
    /**
     * 俱乐部信息
     */
    public ClubInfo club;
    /**
     * 加入信息
     */
    public String joinInfo;
    /**
     * 加入状态
     */
    public int joinStatus;
    /**
     * 创建时间
     */
    public long createTime;

}
