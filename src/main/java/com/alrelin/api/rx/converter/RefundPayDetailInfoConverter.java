/*
 * Deserializes the complete response object into RefundPayDetailInfo through Gson, without
 * unwrapping.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alrelin.api.data.pay.RefundPayDetailInfo;
import com.alrelin.base.http.Transformer;

public class RefundPayDetailInfoConverter extends Transformer<RefundPayDetailInfo> {

    @Override
    public RefundPayDetailInfo convert(JsonObject object, Gson gson) {
        return gson.fromJson(object, RefundPayDetailInfo.class);
    }
}
