/*
 * Holds a moment's counters: likes, comments, reposts, creation time and a delete permission flag.
 */
package com.alrelin.api.data.moments;

import java.io.Serializable;

public class CountInfo implements Serializable {
    public int likeCount;
    public int commentCount;
    public long createTime;
    //转发次数
    public int transferCount;
    //是否可以删除动态
    public int canDeleteDynamic;

    public CountInfo() {
    }

    /**
     * Copies each argument into the field of the same name, in the order the parameters are
     * listed.
     */
    public CountInfo(int likeCount, int commentCount, long createTime, int transferCount, int canDeleteDynamic) {
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.createTime = createTime;
        this.transferCount = transferCount;
        this.canDeleteDynamic = canDeleteDynamic;
    }
}
