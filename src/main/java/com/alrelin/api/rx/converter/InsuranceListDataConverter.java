/*
 * Maps the whole response object straight onto InsuranceListData with Gson, with no unwrapping of
 * an inner field.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alrelin.api.data.activity.InsuranceListData;
import com.alrelin.base.http.Transformer;

public class InsuranceListDataConverter extends Transformer<InsuranceListData>{
    @Override
    public InsuranceListData convert(JsonObject object, Gson gson) {
        return gson.fromJson(object, InsuranceListData.class);
    }

}
