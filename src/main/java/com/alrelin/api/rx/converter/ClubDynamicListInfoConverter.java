/*
 * Maps the whole response object onto ClubDynamicListInfo with the supplied Gson, doing nothing
 * further.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alrelin.api.data.club.ClubDynamicListInfo;
import com.alrelin.base.http.Transformer;

public class ClubDynamicListInfoConverter extends Transformer<ClubDynamicListInfo> {

    @Override
    public ClubDynamicListInfo convert(JsonObject jsonObject, Gson gson) {
        return gson.fromJson(jsonObject, ClubDynamicListInfo.class);
    }
}
