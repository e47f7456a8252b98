/*
 * Parses a paged group-member response into an HttpPageResult whose data is a Pair of two
 * LinkmanInfo lists. Members who have quit form the pair's first element, and manager plus common
 * members, merged, form its second. The paging fields start, more and ts must be present, because
 * getAsJsonPrimitive returns null for a missing key and the chained getter then throws.
 */
package com.alrelin.api.rx.converter;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.http.Transformer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GroupAtMemberConverter extends Transformer<HttpPageResult<Pair<List<LinkmanInfo>, List<LinkmanInfo>>>> {

    @Override
    public HttpPageResult<Pair<List<LinkmanInfo>, List<LinkmanInfo>>> convert(JsonObject object, Gson gson) {
        HttpPageResult<Pair<List<LinkmanInfo>, List<LinkmanInfo>>> result = new HttpPageResult<>();
        result.start = object.getAsJsonPrimitive("start").getAsString();
        // Only a numeric 1 sets more to true; 0 or any other number means no further page.
        result.more = object.getAsJsonPrimitive("more").getAsInt() == 1;
        result.ts = object.getAsJsonPrimitive("ts").getAsLong();
        List<LinkmanInfo> first = new ArrayList<>();
        // The merged list starts empty and is never null, while the quit list stays null unless
        // quitMembers holds a non-null value.
        List<LinkmanInfo> second = null;
        Type type = new TypeToken<List<LinkmanInfo>>(){}.getType();
        if (object.has("managerMembers") && !object.get("managerMembers").isJsonNull()) {
            // Managers are added before common members, so with 2 managers and 3 common members,
            // indexes 0–1 are managers and 2–4 are common members.
            List<LinkmanInfo> tmp = gson.fromJson(object.get("managerMembers"), type);
            first.addAll(tmp);
        }

        if (object.has("commonMembers") && !object.get("commonMembers").isJsonNull()) {
            List<LinkmanInfo> tmp =gson.fromJson(object.get("commonMembers"), type);
            first.addAll(tmp);
        }

        if (object.has("quitMembers") && !object.get("quitMembers").isJsonNull()) {
            second = gson.fromJson(object.get("quitMembers"), type);
        }

        // Quit members come first and may be null; managers plus common members come second.
        result.data = new Pair<>(second, first);
        return result;
    }
}
