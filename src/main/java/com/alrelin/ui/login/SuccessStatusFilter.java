/*
 * Passes only JSON responses whose integer status field equals 1, letting later stages handle
 * successful responses alone.
 */
package com.alrelin.ui.login;

import com.google.gson.JsonObject;

import rx.functions.Func1;

final class SuccessStatusFilter implements Func1<JsonObject, Boolean> {
    final LoginActivity loginActivity;

    SuccessStatusFilter(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public Boolean call(JsonObject jsonObject) {

        return jsonObject.getAsJsonPrimitive("status").getAsInt() == 1;
    }
}
