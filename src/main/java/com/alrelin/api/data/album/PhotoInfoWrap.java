/*
 * Groups up to four photos under one type and time string, filling the slots in order through
 * insert while cursor counts how many are used.
 */
package com.alrelin.api.data.album;

public class PhotoInfoWrap {
    public int type = 1;
    public int cursor = 0;
    public String time;
    /**
     * Four slots by default; setInfos can swap in an array of another length, which changes how
     * many photos insert accepts.
     */
    public PhotoInfo[] infos = new PhotoInfo[4];

    public PhotoInfoWrap() {
    }

    public int getType() {
        return type;
    }

    /**
     * @param type 类型
     */
    public void setType(int type) {
        this.type = type;
    }

    public PhotoInfo[] getInfos() {
        return infos;
    }

    /**
     * @param infos 照片信息
     */
    public void setInfos(PhotoInfo[] infos) {
        this.infos = infos;
    }

    public String getTime() {
        return time;
    }

    /**
     * @param time 时间
     */
    public void setTime(String time) {
        this.time = time;
    }

    public int getCursor() {
        return cursor;
    }

    /**
     * Returns null for a null array or an index past the end; a negative index still throws.
     */
    public PhotoInfo getInfo(int i) {
        if (infos == null) return null;
        if (i >= infos.length) return null;
        return infos[i];
    }

    /**
     * 放入下一个空位，已满时返回false
     *
     * @param photo  PhotoInfo
     */
    public boolean insert(PhotoInfo photo) {
        // Compares cursor with the current array length. With four slots, the fifth call returns
        // false and leaves the array unchanged.
        if (cursor < infos.length) {
            infos[cursor] = photo;
            ++cursor;
            return true;
        }

        return false;
    }

}
