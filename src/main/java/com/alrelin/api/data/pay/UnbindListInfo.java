/*
 * Account entry that can travel either through Java serialization or an Android Parcel. The Parcel
 * path depends on writeToParcel and the Parcel constructor using the same field order: two ints,
 * then five strings.
 */
package com.alrelin.api.data.pay;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UnbindListInfo  implements Serializable, Parcelable{
    public int type;
    public int accountType;
    public String accountName;
    public String tixianSmallPic;
    public String tixianBigPic;
    public String accountSmallPic;
    public String accountBigPic;

    @Override
    public int describeContents() {
        // Zero declares no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    /**
     * Any field added or reordered here must be changed in the same position in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.accountType);
        dest.writeString(this.accountName);
        dest.writeString(this.tixianSmallPic);
        dest.writeString(this.tixianBigPic);
        dest.writeString(this.accountSmallPic);
        dest.writeString(this.accountBigPic);
    }

    public UnbindListInfo() {
    }

    /**
     * Reads must follow the write order exactly, or values shift into the wrong fields, for
     * example accountName landing in tixianSmallPic.
     */
    protected UnbindListInfo(Parcel in) {
        this.type = in.readInt();
        this.accountType = in.readInt();
        this.accountName = in.readString();
        this.tixianSmallPic = in.readString();
        this.tixianBigPic = in.readString();
        this.accountSmallPic = in.readString();
        this.accountBigPic = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel and to allocate
     * typed arrays of them.
     */
    public static final Parcelable.Creator<UnbindListInfo> CREATOR = new Parcelable.Creator<UnbindListInfo>() {
        @Override
        public UnbindListInfo createFromParcel(Parcel source) {
            return new UnbindListInfo(source);
        }

        @Override
        public UnbindListInfo[] newArray(int size) {
            return new UnbindListInfo[size];
        }
    };
}
