/*
 * Represents a selectable numeric tag that can be written to an Android Parcel, serialized and
 * sorted. toString returns only the id, so string-based deduplication treats tags with equal ids
 * as the same. compareTo puts selected tags before unselected ones, then orders by ascending id.
 */
package com.alrelin.api.data.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Tag implements Parcelable, Serializable, Comparable<Tag> {

    public static final int TYPE_CAREER = 1;
    public static final int TYPE_SPORT = 2;
    public static final int TYPE_FOOTPRINT = 3;
    public static final int TYPE_CLUB_MAJOR = 4;

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
    public boolean select;//选中状态
    public int id;//数字标签
    public String name;//标签显示字符串

    public Tag() {

    }

    public String toString() {

        //返回服务器需要的值  同时也为了去重需求
        return String.valueOf(id);
    }

    public int compareTo(Tag o) {

        //比较规则 规则一：选中状态排在未选中状态前  规则二：数字标签小的 < 数字标签大的

        int sign = 0;

        // Inside this branch the flags differ, so the inner equality case is never reached; a
        // selected this gives sign 1, which is negated to -1, so it sorts first.
        if (select != o.select) {

            boolean tagSelect = select;
            boolean compareTagSelect = o.select;

            if (tagSelect == compareTagSelect) {
                sign = 0;
            } else if (tagSelect) {
                sign = 1;
            } else {
                sign = -1;
            }

            return -sign;

        } else {

            if (id < o.id) {
                sign = -1;
            } else if (id == o.id) {
                sign = 0;
            } else {
                sign = 1;
            }
        }

        return sign;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order id, name, select must match the read order in the Parcel constructor.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    protected Tag(Parcel in) {

        this.id = in.readInt();
        this.name = in.readString();
        // Any non-zero byte reads back as true.
        this.select = in.readByte() != 0;
    }

}
