package com.alrelin.sport;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The sport settings (voice, screen lock, count down, auto pause) as stored by LocalStore and passed
 * to SportService through ISportService.updateSettingInfo. The first four fields and their defaults
 * come from api.data.sport.SportSettingInfo.
 */
public class SportSettingInfo extends com.alrelin.api.data.sport.SportSettingInfo implements Parcelable {

    public boolean isAutoPause = false;         //自动暂停

    public SportSettingInfo() {
    }

    protected SportSettingInfo(Parcel in) {
        voiceSwitch = in.readInt() != 0;
        voiceRate = in.readFloat();
        autoLock = in.readInt() != 0;
        countDown = in.readInt();
        isAutoPause = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(voiceSwitch ? 1 : 0);
        dest.writeFloat(voiceRate);
        dest.writeInt(autoLock ? 1 : 0);
        dest.writeInt(countDown);
        dest.writeInt(isAutoPause ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SportSettingInfo> CREATOR = new Creator<SportSettingInfo>() {
        @Override
        public SportSettingInfo createFromParcel(Parcel in) {
            return new SportSettingInfo(in);
        }

        @Override
        public SportSettingInfo[] newArray(int size) {
            return new SportSettingInfo[size];
        }
    };
}
