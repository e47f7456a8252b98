/*
 * Holds a sport goal as a type code plus a target value and carries it between Android components
 * as a Parcelable. The Parcel constructor and writeToParcel must keep the same order, an int type
 * then a double value, or an unparcelled goal would read its fields shifted.
 */
package com.alrelin.api.data.sport;

import android.os.Parcel;
import android.os.Parcelable;

public class SportTargetInfo implements Parcelable {
    public static final String KEY = "SportTargetInfo_1";
    public static final String BIKE_GAOL = "BIKE_GAOL";
    public static final String RUN_GOAL = "RUN_GOAL";
    public static final String HIKE_GOAL = "HIKE_GOAL";

    public static final int TYPE_DISTANCE = 0;
    public static final int TYPE_TIME = 1;
    public static final int TYPE_ENERGY = 2;


    public int type = TYPE_DISTANCE;// 目标type  0距离 1时间 2能量
    public double value = 0;// 目标值

    public SportTargetInfo() {
    }

    public SportTargetInfo(int type, double value) {
        this.type = type;
        this.value = value;
    }

    protected SportTargetInfo(Parcel in) {
        type = in.readInt();
        value = in.readDouble();
    }

    /**
     * True only for TYPE_TIME (1).
     */
    public boolean timeTarget() {
        return type == TYPE_TIME;
    }

    /**
     * Accepts any type up to TYPE_ENERGY; for example 2 passes and 3 is rejected.
     */
    public boolean checkTargetType() {
        if (type <= TYPE_ENERGY) {
            return true;
        } else {
            return false;
        }
    }

    public static final Creator<SportTargetInfo> CREATOR = new Creator<SportTargetInfo>() {
        @Override
        public SportTargetInfo createFromParcel(Parcel in) {
            return new SportTargetInfo(in);
        }

        @Override
        public SportTargetInfo[] newArray(int size) {
            return new SportTargetInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeDouble(value);
    }
}
