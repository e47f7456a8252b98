/*
 * Turns the full response object into PayRequestInfo through Gson, with no nested field lookup.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alrelin.api.data.pay.PayRequestInfo;
import com.alrelin.base.http.Transformer;

public class PayRequestInfoConverter extends Transformer<PayRequestInfo> {

    @Override
    public PayRequestInfo convert(JsonObject object, Gson gson) {
        return gson.fromJson(object, PayRequestInfo.class);
    }
}
