/*
 * Maps the whole response object onto ClubIndexData with the supplied Gson, doing nothing further.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alrelin.base.http.Transformer;
import com.alrelin.ui.club.main.ClubIndexData;

public class ClubIndexDataConverter extends Transformer<ClubIndexData> {

    @Override
    public ClubIndexData convert(JsonObject jsonObject, Gson gson) {
        return gson.fromJson(jsonObject, ClubIndexData.class);
    }
}
