/*
 * Holds one like record: the liker's id, name, nick, avatar and time.
 */
package com.alrelin.api.data.moments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PraiseInfo implements Serializable {
    /**
     * Gson fills userId from the JSON key userID.
     */
    @SerializedName("userID")
    public long userId;
    public long id;
    public String name;
    public long createtime;
    public String nick;
    public String avatar;
}
