/*
 * Parses one activity comment: content, time and id from the object itself, and the author's nick,
 * id and avatar from its nested user object, which is read without a null check.
 */
package com.alrelin.api.data.activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动评论
 *
 */
public class ActCommentInfo {

    public String content; // 评论内容
    public long createTime; // 评论时间戳
    public long commentID; // 评论id
    public String nick; // 用户昵称
    public long userID; // 用户id
    public String avatar; // 用户头像

    public ActCommentInfo(JSONObject ob) throws JSONException {
        content = ob.optString("content", "");
        createTime = ob.optLong("createTime");
        commentID = ob.optLong("commentID");
        JSONObject user = ob.optJSONObject("user");
        nick = user.optString("nick", "");
        userID = user.optLong("userID");
        avatar = user.optString("avatar"); // 用户头像
    }

}
