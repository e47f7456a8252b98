/*
 * Flattens a search response into one untyped list for display. It takes users, clubs, acts and
 * articles in that fixed order. Each non-empty group gets a string header, then its items. The act
 * and article groups also end with a SearchMoreModel footer that carries the matching
 * MoreSearchActivity type. Missing, JSON-null or empty groups add nothing, so consumers must check
 * each element's runtime type.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.club.ActInfo;
import com.alrelin.api.data.club.ArticleInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.base.http.Transformer;
import com.alrelin.ui.main.MoreSearchActivity;
import com.alrelin.ui.search.SearchMoreModel;
import com.alrelin.utils.CollectionUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchInfoConverter extends Transformer<List>{
    @Override
    public List convert(JsonObject jsonObject) {
        Gson gson = new Gson();
        // The raw List deliberately mixes String headers, data objects and SearchMoreModel
        // footers; for example, 2 users and 1 act give header, user, user, header, act, footer,
        // six entries.
        List list = new ArrayList();

        if(jsonObject.has("users") && !jsonObject.get("users").isJsonNull()){
            Type type = new TypeToken<List<UserInfo>>() {
            }.getType();
            List<UserInfo> userInfoList = gson.fromJson(jsonObject.get("users"), type);
            // The header is added only when the parsed list is non-empty, so an empty array never
            // leaves an orphan header.
            if(!CollectionUtils.isEmpty(userInfoList)){
                list.add("联系人");
                list.addAll(userInfoList);
            }
        }

        if(jsonObject.has("clubs") && !jsonObject.get("clubs").isJsonNull()){
            Type type = new TypeToken<List<ClubInfo>>() {
            }.getType();
            List<ClubInfo> ClubInfoList = gson.fromJson(jsonObject.get("clubs"), type);
            // Club results get a header but no "more" footer, the same as users.
            if(!CollectionUtils.isEmpty(ClubInfoList)){
                list.add("俱乐部");
                list.addAll(ClubInfoList);
            }
        }

        if(jsonObject.has("acts") && !jsonObject.get("acts").isJsonNull()){
            Type type = new TypeToken<List<ActInfo>>() {
            }.getType();
            List<ActInfo> actInfoList = gson.fromJson(jsonObject.get("acts"), type);
            if(!CollectionUtils.isEmpty(actInfoList)){
                list.add("活动");
                list.addAll(actInfoList);
                // The footer goes after the act items, and its type tells the more-search screen
                // to list acts.
                SearchMoreModel searchMoreModel = new SearchMoreModel();
                searchMoreModel.type = MoreSearchActivity.TYPE_SEARCH_ACT;
                searchMoreModel.text = "查看更多";
                list.add(searchMoreModel);
            }
        }

        if(jsonObject.has("articles") && !jsonObject.get("articles").isJsonNull()){
            Type type = new TypeToken<List<ArticleInfo>>() {
            }.getType();
            List<ArticleInfo> articleInfoList = gson.fromJson(jsonObject.get("articles"), type);
            if(!CollectionUtils.isEmpty(articleInfoList)){
                list.add("游记");
                list.addAll(articleInfoList);
                // Same footer pattern as acts, but typed for articles.
                SearchMoreModel searchMoreModel = new SearchMoreModel();
                searchMoreModel.type = MoreSearchActivity.TYPE_SEARCH_ARTICLE;
                searchMoreModel.text = "查看更多";
                list.add(searchMoreModel);
            }
        }

        return list;
    }
}
