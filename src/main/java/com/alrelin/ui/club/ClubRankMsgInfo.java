/*
 * Keeps one club ranking message in the local store under the key "ClubRankMsgInfo". saveRanking
 * parses new JSON, sets up from the ranking stored before it and marks the message unread.
 * getRanking reads the stored copy back, and setRead rewrites only its hasRead flag.
 */
package com.alrelin.ui.club;

import com.google.gson.Gson;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.klog.KLog;

public class ClubRankMsgInfo {

    public int type;
    public long clubID;
    public String clubLogo;
    public String clubName;
    public int ranking;
    public int up;
    public boolean hasRead;

    /**
     * 存储 排名 信息
     *
     * @param clubRank
     */
    public static void saveRanking(String clubRank) {
        // The previous record must be read before the new one overwrites the same key, because up
        // is computed from it.
        ClubRankMsgInfo rankMsgInfo = getRanking();

        ClubRankMsgInfo rankInfo = new Gson().fromJson(clubRank, ClubRankMsgInfo.class);
        if (rankInfo == null) {
            KLog.e("dev", "JSON排名信息解析失败");
            return;
        }

        if (rankMsgInfo == null) {
            rankInfo.up = 0;
        } else {
            // The new ranking minus the old one: stored 5 and new 3 gives up = -2, and with no
            // stored record up is 0.
            rankInfo.up = (rankInfo.ranking - rankMsgInfo.ranking);
        }
        rankInfo.hasRead = false;
        LocalStore.shareInstance().putClazz("ClubRankMsgInfo", rankInfo);
    }

    public static ClubRankMsgInfo getRanking() {
        return LocalStore.shareInstance().getClazz("ClubRankMsgInfo", ClubRankMsgInfo.class);
    }

    public static void setRead(boolean on) {
        ClubRankMsgInfo rankMsgInfo = getRanking();
        if (rankMsgInfo == null) {
            return;
        }

        rankMsgInfo.hasRead = on;
        LocalStore.shareInstance().putClazz("ClubRankMsgInfo", rankMsgInfo);
    }
}
