package com.alrelin.ui.sport.online_match.medal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A group of medals, shown as one tab of the medal screen with its own tab pictures.
 */
public class MedalGroupInfo implements Parcelable {
    public String title;
    public int type;
    public String tabImgOn;
    public String tabImgOff;
    public List<MedalInfo> medals;

    public MedalGroupInfo() {
    }

    protected MedalGroupInfo(Parcel in) {
        title = in.readString();
        type = in.readInt();
        tabImgOn = in.readString();
        tabImgOff = in.readString();
        medals = in.createTypedArrayList(MedalInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(tabImgOn);
        dest.writeString(tabImgOff);
        dest.writeTypedList(medals);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MedalGroupInfo> CREATOR = new Creator<MedalGroupInfo>() {
        @Override
        public MedalGroupInfo createFromParcel(Parcel in) {
            return new MedalGroupInfo(in);
        }

        @Override
        public MedalGroupInfo[] newArray(int size) {
            return new MedalGroupInfo[size];
        }
    };
}
