/*
 * Converts the whole response object into MatchMainInfo with a single Gson call and no unwrapping.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alrelin.api.data.sport.MatchMainInfo;
import com.alrelin.base.http.Transformer;

public class MatchMainInfoConverter extends Transformer<MatchMainInfo> {
    @Override
    public MatchMainInfo convert(JsonObject object, Gson gson) {
        return gson.fromJson(object, MatchMainInfo.class);
    }
}
