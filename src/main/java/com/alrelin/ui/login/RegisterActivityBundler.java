/*
 * Copies RegisterActivity's form fields into a Bundle and back, so typed values survive when the
 * activity is recreated. saveState writes only non-null strings plus gender, and restoreState
 * reads only keys that are present, so an absent key leaves the field's current value. The Builder
 * and Parser carry no extras of their own.
 */
package com.alrelin.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class RegisterActivityBundler {
    public static final String TAG = "RegisterActivityBundler";

    public interface Keys {
    }

    /**
     * A null state gets a fresh Bundle; otherwise the given Bundle is filled and returned.
     */
    public static Bundle saveState(RegisterActivity target, Bundle state) {
        Bundle bundle = state == null ? new Bundle() : state;
        if (target.avatar != null) {
            bundle.putString("avatar", target.avatar);
        }
        if (target.nick != null) {
            bundle.putString("nick", target.nick);
        }
        if (target.password != null) {
            bundle.putString("password", target.password);
        }
        if (target.inviteCode != null) {
            bundle.putString("inviteCode", target.inviteCode);
        }
        // Gender is always written, so an unset 0 is restored as 0 as well.
        bundle.putInt("gender", target.gender);
        if (target.path != null) {
            bundle.putString("path", target.path);
        }
        return bundle;
    }

    public static void restoreState(RegisterActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey("avatar")) {
            target.avatar = state.getString("avatar");
        }
        if (state.containsKey("nick")) {
            target.nick = state.getString("nick");
        }
        if (state.containsKey("password")) {
            target.password = state.getString("password");
        }
        if (state.containsKey("inviteCode")) {
            target.inviteCode = state.getString("inviteCode");
        }
        // Falls back to the current gender when the key is absent.
        target.gender = state.getInt("gender", target.gender);
        if (state.containsKey("path")) {
            target.path = state.getString("path");
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {
        private Builder() {
        }

        /**
         * Returns an empty Bundle, so intent() starts RegisterActivity with no extras, and
         * onCreate then finds no phone or auth_str.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, RegisterActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Copies nothing into the target.
         */
        public void into(RegisterActivity target) {
        }
    }
}
