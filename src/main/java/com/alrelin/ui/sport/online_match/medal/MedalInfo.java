package com.alrelin.ui.sport.online_match.medal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One medal of a group: its picture and title, the lines explaining it, the certificate page and
 * what sharing it sends.
 */
public class MedalInfo implements Parcelable {
    public long id;
    public long matchID;
    public String title;
    public String image;
    public String desc;        // 说明, one line per explanation
    public String url;         // 证书链接
    public String shareTitle;  // 分享标题
    public String shareDesc;   // 分享内容
    public String shareUrl;    // 分享链接
    public String shareUrlApp; // 站内应用分享链接

    public MedalInfo() {
    }

    protected MedalInfo(Parcel in) {
        id = in.readLong();
        matchID = in.readLong();
        title = in.readString();
        image = in.readString();
        desc = in.readString();
        url = in.readString();
        shareTitle = in.readString();
        shareDesc = in.readString();
        shareUrl = in.readString();
        shareUrlApp = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(matchID);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(desc);
        dest.writeString(url);
        dest.writeString(shareTitle);
        dest.writeString(shareDesc);
        dest.writeString(shareUrl);
        dest.writeString(shareUrlApp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MedalInfo> CREATOR = new Creator<MedalInfo>() {
        @Override
        public MedalInfo createFromParcel(Parcel in) {
            return new MedalInfo(in);
        }

        @Override
        public MedalInfo[] newArray(int size) {
            return new MedalInfo[size];
        }
    };
}
