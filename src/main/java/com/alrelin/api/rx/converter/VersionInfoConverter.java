/*
 * Deserializes the whole response object into VersionInfo through Gson, with no nested field
 * lookup.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alrelin.api.data.sys.VersionInfo;
import com.alrelin.base.http.Transformer;

public class VersionInfoConverter extends Transformer<VersionInfo> {
    @Override
    public VersionInfo convert(JsonObject object, Gson gson) {
        return gson.fromJson(object, VersionInfo.class);
    }
}
