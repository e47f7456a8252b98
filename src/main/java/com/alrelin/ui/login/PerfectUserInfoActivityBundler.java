/*
 * Saves and restores PerfectUserInfoActivity's form fields to and from a Bundle, and offers a
 * builder and a parser for launch intents. saveState writes each non-null string under its field
 * name and always writes gender. restoreState copies back only the keys that are present, so
 * fields missing from the bundle keep their current values. The builder and parser carry no
 * extras: the intent holds just the target class, and into leaves the activity unchanged.
 */
package com.alrelin.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PerfectUserInfoActivityBundler {
    public static final String TAG = "PerfectUserInfoActivityBundler";

    public interface Keys {
    }

    /**
     * A null state gets a fresh Bundle, which is returned so that callers can use the result
     * either way.
     */
    public static Bundle saveState(PerfectUserInfoActivity inst, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        // Null strings are skipped rather than stored, so restoreState's containsKey checks leave
        // those fields as they were.
        if (null != inst.avatar) {
            state.putString("avatar", inst.avatar);
        }
        if (null != inst.nick) {
            state.putString("nick", inst.nick);
        }
        if (null != inst.password) {
            state.putString("password", inst.password);
        }
        state.putInt("gender", inst.gender);
        if (null != inst.inviteCode) {
            state.putString("inviteCode", inst.inviteCode);
        }
        if (null != inst.path) {
            state.putString("path", inst.path);
        }
        return state;
    }

    public static void restoreState(PerfectUserInfoActivity inst, Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey("avatar")) {
            inst.avatar = state.getString("avatar");
        }
        if (state.containsKey("nick")) {
            inst.nick = state.getString("nick");
        }
        if (state.containsKey("password")) {
            inst.password = state.getString("password");
        }
        // The current gender serves as the default, so a bundle without the key changes nothing.
        inst.gender = state.getInt("gender", inst.gender);
        if (state.containsKey("inviteCode")) {
            inst.inviteCode = state.getString("inviteCode");
        }
        if (state.containsKey("path")) {
            inst.path = state.getString("path");
        }
    }

    public static PerfectUserInfoActivityBundler.Builder build() {
        return new PerfectUserInfoActivityBundler.Builder();
    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            final Bundle state = new Bundle();
            return state;
        }

        public Intent intent(Context context) {
            final Intent intent = new Intent(context, PerfectUserInfoActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }

    public static PerfectUserInfoActivityBundler.Parser parse(Bundle bundle) {
        return new PerfectUserInfoActivityBundler.Parser(bundle);
    }

    /**
     * A null intent yields a parser whose isNull returns true.
     */
    public static PerfectUserInfoActivityBundler.Parser parse(Intent intent) {
        if (intent != null) {
            return parse(intent.getExtras());
        }
        return new PerfectUserInfoActivityBundler.Parser(null);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(PerfectUserInfoActivity inst) {
        }
    }
}
