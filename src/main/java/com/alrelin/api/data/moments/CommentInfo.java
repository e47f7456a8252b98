/*
 * Holds one comment on a moment: its id, time, text, the author and a referenced user.
 */
package com.alrelin.api.data.moments;

import com.google.gson.annotations.SerializedName;
import com.alrelin.api.data.sys.WJUserBaseInfo;

import java.io.Serializable;

public class CommentInfo implements Serializable {

    /**
     * Gson fills this field from the JSON key canDeleteComment rather than from the field's own
     * name.
     */
    @SerializedName("canDeleteComment")
    public int canDelete;
    public long commentID;
    public long createTime;
    public WJUserBaseInfo refUser;
    public WJUserBaseInfo user;
    public String text;
}
