package com.alrelin.sport;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The running sport's figures that SportService passes across ISportService: distance in metres,
 * times in milliseconds, speed in m/s.
 */
public class SportInfo implements Parcelable {

    public long sportId;
    public int sportType;
    public double distance;
    public double energy;
    public double currentSpeed;
    public double averagePace;
    public long totalTime;
    public long startTime;

    public SportInfo() {
    }

    protected SportInfo(Parcel in) {
        sportId = in.readLong();
        sportType = in.readInt();
        distance = in.readDouble();
        energy = in.readDouble();
        currentSpeed = in.readDouble();
        averagePace = in.readDouble();
        totalTime = in.readLong();
        startTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sportId);
        dest.writeInt(sportType);
        dest.writeDouble(distance);
        dest.writeDouble(energy);
        dest.writeDouble(currentSpeed);
        dest.writeDouble(averagePace);
        dest.writeLong(totalTime);
        dest.writeLong(startTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SportInfo> CREATOR = new Creator<SportInfo>() {
        @Override
        public SportInfo createFromParcel(Parcel in) {
            return new SportInfo(in);
        }

        @Override
        public SportInfo[] newArray(int size) {
            return new SportInfo[size];
        }
    };
}
