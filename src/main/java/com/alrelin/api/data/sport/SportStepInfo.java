/*
 * Daily step-count record loaded from a database row by fromCursor, which fills every column field
 * but leaves topRecord at zero. toString joins the first save time, formatted by
 * DateTimeUtils.timeT16, and the step count with an underscore.
 */
package com.alrelin.api.data.sport;

import android.database.Cursor;

import com.alrelin.api.utils.DateTimeUtils;

//计步信息
public class SportStepInfo {
    public long id; // 唯一标识
    public int step;// 步数
    public String formatTime; // 格式化的日期
    public long firstSaveTime;// 开始保存时间
    public long lastSaveTime;// 最后一次保存时间
    public int isUpload;// 是否已上传至服务器

    // -------------------
    public long topRecord;// 历史

    // ------------------
    public static SportStepInfo fromCursor(Cursor cursor) {
        // Columns are looked up by name, so the cursor must contain id, step, formatTime,
        // firstSaveTime, lastSaveTime and isUpload.
        SportStepInfo stepInfo = new SportStepInfo();
        stepInfo.id = cursor.getLong(cursor
                .getColumnIndex("id"));
        stepInfo.step = cursor.getInt(cursor
                .getColumnIndex("step"));
        stepInfo.formatTime = cursor.getString(cursor
                .getColumnIndex("formatTime"));
        stepInfo.firstSaveTime = cursor.getLong(cursor
                .getColumnIndex("firstSaveTime"));
        stepInfo.lastSaveTime = cursor.getLong(cursor
                .getColumnIndex("lastSaveTime"));
        stepInfo.isUpload = cursor.getInt(cursor
                .getColumnIndex("isUpload"));
        return stepInfo;
    }

    @Override
    public String toString() {
        return DateTimeUtils.timeT16(this.firstSaveTime) + "_" + step;
    }
}
