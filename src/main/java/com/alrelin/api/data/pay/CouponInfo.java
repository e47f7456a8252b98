package com.alrelin.api.data.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可用于订单的优惠券, filled by Gson from the order's "coupons" array.
 */
public class CouponInfo implements Parcelable {

	public long id;          //优惠券id
	public int price;        //优惠券面额(元)
	public String title;     //优惠券名称
	public String rule;      //使用条件
	public long expiredTime; //过期时间
	public int isValid;      //1 可用, 2 不可用
	public int used;         //1 已默认使用
	/** 是否选中, set by the selection screen */
	public boolean selected;

	public CouponInfo() {
	}

	protected CouponInfo(Parcel in) {
		id = in.readLong();
		price = in.readInt();
		title = in.readString();
		rule = in.readString();
		expiredTime = in.readLong();
		isValid = in.readInt();
		used = in.readInt();
		selected = in.readByte() != 0;
	}

	public double getCouponPrice() {
		return price;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeInt(price);
		dest.writeString(title);
		dest.writeString(rule);
		dest.writeLong(expiredTime);
		dest.writeInt(isValid);
		dest.writeInt(used);
		dest.writeByte((byte) (selected ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
		@Override
		public CouponInfo createFromParcel(Parcel in) {
			return new CouponInfo(in);
		}

		@Override
		public CouponInfo[] newArray(int size) {
			return new CouponInfo[size];
		}
	};
}
