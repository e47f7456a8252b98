/*
 * Immutable upload result: two ids and the isArgue flag, all fixed at construction.
 */
package com.alrelin.api.data.sport;

public class SportUploadResultInfo {
    public final long sportId;
    public final long sportRecordID;
    public final boolean isArgue;

    public SportUploadResultInfo(long sportId, long sportRecordID, boolean isArgue) {
        this.sportId = sportId;
        this.sportRecordID = sportRecordID;
        this.isArgue = isArgue;
    }

}
