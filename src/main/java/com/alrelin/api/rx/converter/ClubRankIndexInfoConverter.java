/*
 * Maps the whole response object onto ClubRankIndexInfo with the supplied Gson, doing nothing
 * further.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alrelin.api.data.club.ClubRankIndexInfo;
import com.alrelin.base.http.Transformer;

public class ClubRankIndexInfoConverter extends Transformer<ClubRankIndexInfo> {

    @Override
    public ClubRankIndexInfo convert(JsonObject jsonObject, Gson gson) {
        return gson.fromJson(jsonObject, ClubRankIndexInfo.class);
    }
}
