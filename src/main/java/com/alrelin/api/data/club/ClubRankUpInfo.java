/*
 * Parses a club's rank-up status from JSON into three integer fields. Each field defaults to 0
 * when its key is absent.
 */
package com.alrelin.api.data.club;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubRankUpInfo {
    // 0-否，1-升级
    public int isUp;
    //升级相差活动数
    public int num;
    //0-编辑资料，1-累计活动次数 2-组建广度、3-协助次数、4-组建活动次数、 5-扩充人数、6-创仗次数
    public int type;

    public ClubRankUpInfo(JSONObject jsonObject) throws JSONException {
        // A null object leaves isUp, num and type at 0, the same as when every key is absent.
        if (jsonObject == null)
            return;
        isUp = jsonObject.optInt("isUp", 0);
        num = jsonObject.optInt("num", 0);
        type = jsonObject.optInt("type", 0);
    }

}
