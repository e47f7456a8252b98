/*
 * Schedule entry for one date string that can travel in an Android Parcel. flatDay parses the
 * yyyy-MM-dd date into year, month and dayOfMonth, which sameDay then compares. These parsed
 * fields are transient and are not written to the Parcel, so a copy read from a Parcel has them at
 * zero until flatDay runs again.
 */
package com.alrelin.api.data.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrelin.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 活动行程信息
 *
 */
public class ActScheduleInfo implements Parcelable{
	/** 时间*/
	public String date;

	/** 由date解析出的年月日*/
	public transient int year;
	/**
	 * Taken from Calendar.MONTH, which is zero-based (January is 0), so callers of sameDay must
	 * pass months the same way.
	 */
	public transient int month;
	private transient int dayOfMonth;

	/** 是否有我的活动 0否 1是*/
	public int selfActivity;
	/** 有我的活动的俱乐部id*/
	public int clubID;

	/**
	 * 判断是否是同一天
	 */
	public boolean sameDay(int year,int month,int day){
		return this.year == year && this.month == month && this.dayOfMonth == day;
	}

	public void flatDay(){
		// year == 0 means not parsed yet, so later calls skip the work. A failed parse leaves year
		// at 0, and the next call tries again.
		if(this.year == 0 && StringUtils.notEmpty(date)){
			try {
				Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
				Calendar cal = Calendar.getInstance();
				cal.setTime(d);
				this.year = cal.get(Calendar.YEAR);
				this.month = cal.get(Calendar.MONTH);
				this.dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	public boolean isMySchedule(){
		return this.selfActivity == 1;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.date);
		dest.writeInt(this.selfActivity);
		dest.writeInt(this.clubID);
	}

	protected ActScheduleInfo(Parcel in) {
		this.date = in.readString();
		this.selfActivity = in.readInt();
		this.clubID = in.readInt();
	}

	public static final Creator<ActScheduleInfo> CREATOR = new Creator<ActScheduleInfo>() {
		@Override
		public ActScheduleInfo createFromParcel(Parcel source) {
			return new ActScheduleInfo(source);
		}

		@Override
		public ActScheduleInfo[] newArray(int size) {
			return new ActScheduleInfo[size];
		}
	};
}
