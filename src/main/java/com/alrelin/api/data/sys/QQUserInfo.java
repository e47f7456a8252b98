/*
 * QQ login user data passed between Android components as a Parcelable, with a helper that turns
 * the gender text into a numeric code. Parcel reading and writing must list the seven strings in
 * the same order.
 */
package com.alrelin.api.data.sys;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrelin.utils.StringUtils;

public class QQUserInfo implements Parcelable {

    public String openid;
    public String access_token;
    public String expires_in;
    public String nickname;
    public String figureurl_qq_2;
    public String figureurl_qq_1;
    public String gender;

    /**
     * Checks for 男 before 女 and returns 2 or 1 for the first one found; text with neither returns
     * 0. For example "男" gives 2 and "女" gives 1.
     */
    public int getGender() {
        if (gender.indexOf("男") >= 0) {
            return 2;
        } else if (gender.indexOf("女") >= 0) {
            return 1;
        }

        if (StringUtils.isEmpty(gender)) {

        }

        return 0;
    }

    public QQUserInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them.
     */
    protected QQUserInfo(Parcel in) {
        openid = in.readString();
        access_token = in.readString();
        expires_in = in.readString();
        nickname = in.readString();
        figureurl_qq_2 = in.readString();
        figureurl_qq_1 = in.readString();
        gender = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(openid);
        dest.writeString(access_token);
        dest.writeString(expires_in);
        dest.writeString(nickname);
        dest.writeString(figureurl_qq_2);
        dest.writeString(figureurl_qq_1);
        dest.writeString(gender);
    }

    public static final Parcelable.Creator<QQUserInfo> CREATOR = new Parcelable.Creator<QQUserInfo>() {
        @Override
        public QQUserInfo createFromParcel(Parcel in) {
            return new QQUserInfo(in);
        }

        @Override
        public QQUserInfo[] newArray(int size) {
            return new QQUserInfo[size];
        }
    };
}
