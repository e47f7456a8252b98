package com.alrelin.sport;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A track point that SportService passes to its callbacks (ISportServiceCallBack.updatePath).
 * pointFlag 1 marks a point taken while paused, drawn dotted.
 */
public class Location implements Parcelable {

    public long id;
    public double lat;
    public double lng;
    public int pointFlag;

    public Location() {
    }

    protected Location(Parcel in) {
        id = in.readLong();
        lat = in.readDouble();
        lng = in.readDouble();
        pointFlag = in.readInt();
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeInt(pointFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
