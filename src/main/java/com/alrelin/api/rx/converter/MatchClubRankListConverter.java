/*
 * Deserializes the entire response object directly into MatchClubRankList through Gson, without
 * reading any nested key.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alrelin.api.data.sport.MatchClubRankList;
import com.alrelin.base.http.Transformer;

public class MatchClubRankListConverter extends Transformer<MatchClubRankList> {
    @Override
    public MatchClubRankList convert(JsonObject object, Gson gson) {
        return gson.fromJson(object, MatchClubRankList.class);
    }
}
