/*
 * Convert targets override one hook; the Gson overload is tried first, and both default to null.
 */
package com.alrelin.base.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public abstract class Transformer<T> {


    @Deprecated
    public T convert(JsonObject jsonObject) {
        return null;
    }

    public T convert(JsonObject jsonObject, Gson gson) {
        return null;
    }
}
