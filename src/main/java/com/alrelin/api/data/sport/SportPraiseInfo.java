/*
 * Serializable holder for one like: the liker's nickname, user id, avatar and time.
 */
package com.alrelin.api.data.sport;

import java.io.Serializable;

public class SportPraiseInfo implements Serializable {

    public String nick; // 点赞人昵称
    public long useId;// 用户id
    public String avatar;// 头像
    public long createtime;// 时间



}
