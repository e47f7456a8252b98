/*
 * Flattens a member list grouped by role into one paged list of WJUserBaseInfo. Each user is
 * tagged with the roleName and roleType of the role it appeared under, and users are kept in role
 * order and then in array order.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.http.Transformer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ClubMemberConverter extends Transformer<HttpPageResult<List<WJUserBaseInfo>>> {
    @Override
    public HttpPageResult<List<WJUserBaseInfo>> convert(JsonObject jsonObject, Gson gson) {
        HttpPageResult<List<WJUserBaseInfo>> baseResult = new HttpPageResult<>();
        baseResult.start = jsonObject.get("start").getAsString();
        // start and more are required; more counts as true only when it equals 1, so 0 or any
        // other number gives false.
        baseResult.more = jsonObject.get("more").getAsInt() == 1;
        baseResult.data = new ArrayList<>();
        // data starts as an empty list, so a missing or null members value still yields a result
        // with an empty, non-null list.
        if (jsonObject.has("members") && !jsonObject.get("members").isJsonNull()) {
            Type listType = new TypeToken<List<WJUserBaseInfo>>() {}.getType();
            JsonArray members = jsonObject.getAsJsonArray("members");
            for (int i = 0; i < members.size(); ++i) {
                JsonObject roleObj = (JsonObject) members.get(i);
                // Roles with no users, or with null users, are skipped; roleType and roleName are
                // read only for roles that have users.
                if (roleObj.has("users") && !roleObj.get("users").isJsonNull()) {
                    int roleType = roleObj.get("roleType").getAsInt();
                    String roleName = roleObj.get("roleName").getAsString();
                    JsonArray memberArray = roleObj.getAsJsonArray("users");
                    List<WJUserBaseInfo> members1 = gson.fromJson(memberArray, listType);
                    for (WJUserBaseInfo member : members1) {
                        member.roleName = roleName;
                        member.roleType = roleType;
                        baseResult.data.add(member);
                    }
                }
            }
        }
        return baseResult;
    }
}
