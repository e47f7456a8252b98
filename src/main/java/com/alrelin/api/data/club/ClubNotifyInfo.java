/*
 * Serializable club notification: a message ID, the raw content string, the creation time, and the
 * rid, rtype and sid values.
 */
package com.alrelin.api.data.club;

import java.io.Serializable;

public class ClubNotifyInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public long msgid;
    public String content;
    public long createtime;
    public int rid;
    public int rtype;
    public int sid;
}
