/*
 * Carries the activity's single launch argument, a user id, in a Bundle. Builder writes it into an
 * Intent and starts the activity. Parser reads it back and copies it into the activity's userId.
 * saveState and restoreState keep nothing, so this class does not preserve userId across state
 * restores.
 */
package com.alrelin.ui.sport.stats;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SportStatsActivityBundler {
    public static final String TAG = "SportStatsActivityBundler";



    public interface Keys {
        String USER_ID = "user_id";
    }

    public static Bundle saveState(SportStatsActivity target, Bundle b) {
        if (b == null) {
            b = new Bundle();
        }

        return b;
    }

    public static void restoreState(SportStatsActivity target, Bundle b) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private Builder() {
        }

        /**
         * Boxed so an id that was never set is left out of the bundle rather than written as 0.
         */
        private Long userId;

        public Builder userId(long userId) {
            this.userId = userId;
            return this;
        }

        public Bundle bundle() {

            Bundle b = new Bundle();
            if (userId != null) b.putLong(Keys.USER_ID, userId);
            return b;
        }

        public Intent intent(Context context) {
            Intent b = new Intent(context, SportStatsActivity.class);
            b.putExtras(bundle());
            return b;
        }

        public void start(Context context) {
            Intent starter = intent(context);
            context.startActivity(starter);
        }
    }

    public static Parser parse(Bundle b) {
        return new Parser(b);
    }

    public static Parser parse(Intent i) {
        // A null intent gives a parser with a null bundle, whose queries all return their
        // defaults.
        if (i == null) return new Parser(null);
        return parse(i.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle b) {
            this.bundle = b;
        }

        public boolean isNull() {

            return bundle == null;
        }

        public boolean hasUserId() {

            return !isNull() && bundle.containsKey(Keys.USER_ID);
        }

        /**
         * Returns def when the bundle is null or the key is absent.
         */
        public long userId(long def) {
            if (isNull()) return def;
            return bundle.getLong(Keys.USER_ID, def);
        }

        /**
         * Overwrites userId only when the key is present; the current value is passed as the
         * default, so it is kept in any other case.
         */
        public void into(SportStatsActivity target) {
            if (hasUserId()) {
                target.userId = userId(target.userId);
            }

        }
    }
}
