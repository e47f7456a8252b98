/*
 * Holds one moments notification message. Most display fields are filled as a side effect of
 * setContent, which parses the stored content string as JSON. After it, text, type, comment, user
 * and the referenced moment's id, text, cover and time are readable. The other fields are plain
 * values set directly.
 */
package com.alrelin.api.data.moments;

import com.alrelin.api.data.activity.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class MomentsDynamicMsgInfo {
    public long createtime;//消息的创建时间

    public String text;//消息标题

    private int rid;//详情id

    private int rtype;//详情类型

    private String content;//详情

    private int sid;// 消息的发起者id  用户id

    private String comment;//评论

    public int status;

    /**
     * Starts as an empty instance, so getUser returns an object even before setContent runs.
     */
    private UserInfo user = new UserInfo();

    public int type;

    public int replyId;

    public long dynamicCreateTime = 0;

    public int dynamicID;//动态的id号

    public String dynamicText;//动态的内容

    public String dynamicCover;//动态被回复图片的封面

    private int unreadCount = 0;

    public long msgid;//每条消息的id

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setMsgid(long msgid) {
        this.msgid = msgid;
    }

    public long getMsgid() {
        return msgid;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getRtype() {
        return rtype;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setRtype(int rtype) {
        this.rtype = rtype;
    }

    public String getContent() {
        return content;
    }

    /**
     * The raw string is stored first, so it is kept even when parsing below fails.
     */
    public void setContent(String content) {
        this.content = content;

        try {
            JSONObject obj = new JSONObject(content);// 使用org.json对   json进行处理json格式
            this.text = obj.optString("text");
            this.type = obj.optInt("type");
            this.setComment(obj.optString("comment"));

            JSONObject userObject = obj.optJSONObject("user");
            // user is replaced with a new instance built from the user object in the content.
            user = new UserInfo(userObject);

            JSONObject dynamicObject = obj.optJSONObject("dynamic");
            // Without a dynamic object, the moment fields keep their previous values, and
            // dynamicCreateTime stays 0 on a fresh message.
            if (dynamicObject != null) {
                this.dynamicID = dynamicObject.optInt("dynamicID");
                this.dynamicText = dynamicObject.optString("text");
                this.dynamicCover = dynamicObject.optString("image");
                this.dynamicCreateTime = dynamicObject.optLong("createTime");
            }

            //类型为5时，头像取自image字段
            if (type == 5) {
                // For type 5 the avatar parsed from the user object is overwritten by the
                // content's top-level image value.
                user.avatar = obj.optString("image");
            }

        } catch (JSONException e) {
            // Malformed JSON is only logged; fields assigned before the failing step keep their
            // new values.
            e.printStackTrace();
        }
    }

}
