/*
 * Parses a paged member response into an HttpPageResult holding one UserInfo list. Manager members
 * come first, then common members, and a missing or JSON-null array is skipped. Unlike the
 * LinkmanInfo variant, it reads no ts field and drops any quitMembers array.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.http.Transformer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GroupMemberConverter extends Transformer<HttpPageResult<List<UserInfo>>> {

    @Override
    public HttpPageResult<List<UserInfo>> convert(JsonObject object, Gson gson) {
        HttpPageResult<List<UserInfo>> result = new HttpPageResult<>();
        result.start = object.getAsJsonPrimitive("start").getAsString();
        // A missing start or more key throws, because getAsJsonPrimitive returns null; more is
        // true only for the number 1.
        result.more = object.getAsJsonPrimitive("more").getAsInt() == 1;
        // Starting with an empty list means data is never null, even when both member arrays are
        // absent.
        result.data = new ArrayList<>();
        Type type = new TypeToken<List<UserInfo>>(){}.getType();
        if (object.has("managerMembers") && !object.get("managerMembers").isJsonNull()) {
            List<UserInfo> tmp = gson.fromJson(object.get("managerMembers"), type);
            result.data.addAll(tmp);
        }

        if (object.has("commonMembers") && !object.get("commonMembers").isJsonNull()) {
            List<UserInfo> tmp = gson.fromJson(object.get("commonMembers"), type);
            result.data.addAll(tmp);
        }

        return result;
    }
}
