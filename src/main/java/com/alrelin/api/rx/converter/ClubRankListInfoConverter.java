/*
 * Parses ClubRankListInfo with Gson, then copies rankList, start and more into its nested paged
 * result.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alrelin.api.data.club.ClubRankListInfo;
import com.alrelin.base.http.Transformer;

public class ClubRankListInfoConverter extends Transformer<ClubRankListInfo> {

    @Override
    public ClubRankListInfo convert(JsonObject jsonObject, Gson gson) {
        ClubRankListInfo info = gson.fromJson(jsonObject, ClubRankListInfo.class);
        if (info != null) {
            // result must be non-null after parsing for these assignments; more becomes true only
            // when it equals 1.
            info.result.data = info.rankList;
            info.result.start = info.start;
            info.result.more = (info.more == 1);
        }
        return info;
    }
}
