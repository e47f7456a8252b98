/*
 * Extracts the appInfo object nested under result and deserializes it into OnlineMatchApplyInfo. A
 * missing or JSON-null appInfo raises an exception instead of returning null.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alrelin.base.http.Transformer;
import com.alrelin.ui.sport.online_match.OnlineMatchApplyInfo;

public class OnlineMatchApplyInfoConverter extends Transformer<OnlineMatchApplyInfo> {
    @Override
    public OnlineMatchApplyInfo convert(JsonObject object, Gson gson) {
        // If result is absent, this returns null and the has call on the next line throws.
        JsonObject jsonObject = object.getAsJsonObject("result");
        if (jsonObject.has("appInfo") && !jsonObject.get("appInfo").isJsonNull()) {
            return gson.fromJson(jsonObject.get("appInfo"), OnlineMatchApplyInfo.class);
        }
        // Throwing here surfaces an absent appInfo to the caller as an error, rather than handing
        // it a null value.
        throw new NullPointerException("appInfo is null");
    }
}
