/*
 * Carries the single match_id extra for MatchMainActivity. Builder writes the id into a Bundle or
 * Intent (or starts the activity directly). Parser reads it back, and into() copies it onto the
 * activity's matchID field. saveState only guarantees a non-null Bundle and stores nothing.
 */
package com.alrelin.ui.sport.online_match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MatchMainActivityBundler {
    public static final String TAG = "MatchMainActivityBundler";

    public static void restoreState(MatchMainActivity target, Bundle state) {
    }

    public static Bundle saveState(MatchMainActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static Builder build() { return new Builder(); }

    /**
     * A null intent still yields a Parser; its null bundle makes every getter return its default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle args) {
        return new Parser(args);
    }

    public interface Keys {
        static final String MATCH_ID = "match_id";

    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle args) {
            bundle = args;
        }

        public boolean isNull() { return bundle == null; }

        public boolean hasMatchID() {
            return !isNull() && bundle.containsKey(Keys.MATCH_ID);
        }

        /**
         * Returns defaultValue when there is no bundle or the key is missing.
         */
        public long matchID(long defaultValue) {
            if (isNull()) { return defaultValue; }
            return bundle.getLong(Keys.MATCH_ID, defaultValue);
        }

        /**
         * Overwrites matchID only when the key is present; otherwise the target keeps its current
         * value.
         */
        public void into(MatchMainActivity target) {
            if (hasMatchID()) {
                target.matchID = matchID(target.matchID);
            }
        }
    }

    public static class Builder {
        /**
         * Boxed so that "never set" differs from 0. bundle() then omits the key, and a Parser
         * reports hasMatchID as false.
         */
        private Long matchID;

        private Builder() {}

        public Builder matchID(long matchID) {
            this.matchID = matchID;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (matchID != null) {
                bundle.putLong(Keys.MATCH_ID, matchID);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, MatchMainActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }
}
