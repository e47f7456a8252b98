/*
 * Reads the array at constants.ACTIVITY_BANNERS in the response and deserializes it with the
 * supplied Gson into a list of BannerInfo.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alrelin.api.data.ad.BannerInfo;
import com.alrelin.base.http.Transformer;

import java.lang.reflect.Type;
import java.util.List;

public class ActBannersConverter extends Transformer<List<BannerInfo>> {
    @Override
    public List<BannerInfo> convert(JsonObject jsonObject, Gson gson) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // BannerInfo objects for each array element.
        Type listBannerType = new TypeToken<List<BannerInfo>>() {}.getType();
        return gson.fromJson(
                jsonObject.getAsJsonObject("constants")
                        .get("ACTIVITY_BANNERS"),
                listBannerType);
    }
}
