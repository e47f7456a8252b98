/*
 * Builds ActivityDetailInfo by hand from the response: activityId and detailUrl are required
 * primitives, and share is parsed with Gson only when it holds an object.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alrelin.api.data.activity.ActivityDetailInfo;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.base.http.Transformer;

public class ActivityDetailInfoConverter extends Transformer<ActivityDetailInfo> {
    @Override
    public ActivityDetailInfo convert(JsonObject jsonObject, Gson gson) {
        ActivityDetailInfo info = new ActivityDetailInfo();
        info.activityId = jsonObject.getAsJsonPrimitive("activityId").getAsInt();
        // share must be present, since get returns null for an absent key and isJsonNull would
        // then throw; a JSON null share leaves info.share unset.
        if (!jsonObject.get("share").isJsonNull()) {
            JsonObject joShare = jsonObject.getAsJsonObject("share");
            if (joShare != null) {
                info.share = gson.fromJson(joShare, ShareInfo.class);
            }
        }
        info.detailUrl = jsonObject.getAsJsonPrimitive("detailUrl").getAsString();
        return info;
    }
}
