/*
 * Maps the whole response object onto ActLocationInfo with the supplied Gson, doing nothing
 * further.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alrelin.api.data.activity.ActLocationInfo;
import com.alrelin.base.http.Transformer;

public class ActLocationInfoConverter extends Transformer<ActLocationInfo> {

    @Override
    public ActLocationInfo convert(JsonObject jsonObject, Gson gson) {
        return gson.fromJson(jsonObject, ActLocationInfo.class);
    }
}
