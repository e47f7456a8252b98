/*
 * Maps a JSON response to a DatebaoInfo by reading the string field DATEBAO inside its constants
 * object and parsing that string a second time as JSON with Gson. It returns null when the
 * constants object or the DATEBAO key is absent.
 */
package com.alrelin.ui.login;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.alrelin.api.data.sys.DatebaoInfo;

import rx.functions.Func1;

final class DatebaoInfoMapper implements Func1<JsonObject, DatebaoInfo> {
    final LoginActivity loginActivity;

    DatebaoInfoMapper(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public DatebaoInfo call(JsonObject jsonObject) {
        final JsonObject constants = jsonObject.getAsJsonObject("constants");
        if (constants == null) {
            return null;
        }
        if (!constants.has("DATEBAO")) {
            return null;
        }
        JsonPrimitive primitive = constants.getAsJsonPrimitive("DATEBAO");
        Gson gson = new Gson();
        return gson.fromJson(primitive.getAsString(), DatebaoInfo.class);
    }
}
