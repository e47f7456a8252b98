/*
 * Maps the whole response object onto ActivityCityList with the supplied Gson, doing nothing
 * further.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alrelin.api.data.activity.ActivityCityList;
import com.alrelin.base.http.Transformer;

public class ActivityCityListConverter extends Transformer<ActivityCityList> {

    @Override
    public ActivityCityList convert(JsonObject jsonObject, Gson gson) {
        return gson.fromJson(jsonObject, ActivityCityList.class);
    }
}
