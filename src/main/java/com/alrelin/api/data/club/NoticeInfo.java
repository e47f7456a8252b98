/*
 * Represents a club notice built from JSON, from plain text, or from a Parcel. It can be both
 * serialized and parceled. The JSON key noticeID is stored in noticeId.
 */
package com.alrelin.api.data.club;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeInfo implements Parcelable,Serializable{

    private static final String TAG = "NoticeInfo";

	private static final long serialVersionUID = 1L;
	/**
     * 公告ID
     */
    public long noticeId;
    /**
     * 公告内容
     */
    public String content;
    /**
     * 创建时间 毫秒
     */
    public long createTime;
    /**
     * 阅读数
     */
    public int viewCount;
    /**
     * 发布人
     */
    public String username;

    public NoticeInfo(JSONObject jsonObject) throws JSONException {
        noticeId = jsonObject.optLong("noticeID");
        content = jsonObject.optString("content");
        createTime = jsonObject.optLong("createTime");
        viewCount = jsonObject.optInt("viewCount");
        username = jsonObject.optString("username");
    }

    /**
     * Sets only content; the id, time and count stay 0 and username stays null.
     */
    public NoticeInfo(String notice){
        content = notice;
    }

    public NoticeInfo() {
        //Empty
    }

    /**
     * CREATOR lets Android rebuild single notices and arrays from a Parcel through the protected
     * Parcel constructor.
     */
    public static final Creator<NoticeInfo> CREATOR = new Creator<NoticeInfo>() {
        @Override
        public NoticeInfo createFromParcel(Parcel source) {
            return new NoticeInfo(source);
        }

        @Override
        public NoticeInfo[] newArray(int size) {
            return new NoticeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel is read by position, so the order here must match the Parcel constructor: id,
        // content, create time, view count, username.
        dest.writeLong(this.noticeId);
        dest.writeString(this.content);
        dest.writeLong(this.createTime);
        dest.writeInt(this.viewCount);
        dest.writeString(this.username);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A new field must be added at
     * the same position in both methods.
     */
    protected NoticeInfo(Parcel in) {
        this.noticeId = in.readLong();
        this.content = in.readString();
        this.createTime = in.readLong();
        this.viewCount = in.readInt();
        this.username = in.readString();
    }
}
