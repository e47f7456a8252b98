/*
 * Holds one bound payout account and lets it travel between Android components as both
 * Serializable and Parcelable. writeToParcel and the Parcel constructor handle the same nine
 * fields in the same order, because a Parcel is read back by position. CREATOR rebuilds single
 * instances and arrays.
 */
package com.alrelin.api.data.pay;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BindListInfo implements Serializable ,Parcelable{


    /**
     * 0：无；1：微信；2：支付宝；4：银行卡；8：微信（钱包）；16：支付宝（钱包）
     * type：0  无
     * 1    微信红包
     * 2    支付宝
     *
     */
    public int type;
    public int accountID;
    public String accountNo;
    public int accountType;
    /**
     * 0	微信
     * 1	支付宝
     * 2	银行卡
     * 3	超级星球的专属账户
     */
    public String accountName;
    public String tixianSmallPic;
    public String tixianBigPic;

    /**
     * 列表显示小图片
     */
    public String accountSmallPic;
    /**
     * 账户信息页大图片
     */
    public String accountBigPic;



    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must go at the same position here and in the Parcel constructor, or every
        // later value is read into the wrong field.
        dest.writeInt(this.type);
        dest.writeInt(this.accountID);
        dest.writeString(this.accountNo);
        dest.writeInt(this.accountType);
        dest.writeString(this.accountName);
        dest.writeString(this.tixianSmallPic);
        dest.writeString(this.tixianBigPic);
        dest.writeString(this.accountSmallPic);
        dest.writeString(this.accountBigPic);
    }

    public BindListInfo() {
    }

    protected BindListInfo(Parcel in) {
        this.type = in.readInt();
        this.accountID = in.readInt();
        this.accountNo = in.readString();
        this.accountType = in.readInt();
        this.accountName = in.readString();
        this.tixianSmallPic = in.readString();
        this.tixianBigPic = in.readString();
        this.accountSmallPic = in.readString();
        this.accountBigPic = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR, so it must stay public, static and named that
     * way.
     */
    public static final Creator<BindListInfo> CREATOR = new Creator<BindListInfo>() {
        @Override
        public BindListInfo createFromParcel(Parcel source) {
            return new BindListInfo(source);
        }

        @Override
        public BindListInfo[] newArray(int size) {
            return new BindListInfo[size];
        }
    };
}
