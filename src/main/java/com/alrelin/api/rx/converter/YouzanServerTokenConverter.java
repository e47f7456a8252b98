/*
 * Reads a YouzanServerToken from the data object under result. When either key is missing, it
 * defers to the base Transformer conversion.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alrelin.api.data.mall.YouzanServerToken;
import com.alrelin.base.http.Transformer;

public class YouzanServerTokenConverter extends Transformer<YouzanServerToken> {

    @Override
    public YouzanServerToken convert(JsonObject object, Gson gson) {
        if (object.has("result")) {
            JsonObject result = object.getAsJsonObject("result");
            if (result.has("data")) {
                return gson.fromJson(result.get("data"), YouzanServerToken.class);
            }
        }
        // This fallback covers a missing result or a result without data; a JSON-null data still
        // goes to Gson above.
        return super.convert(object, gson);
    }

}
