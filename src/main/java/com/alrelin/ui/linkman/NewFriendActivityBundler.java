/*
 * Builds and reads the extras for NewFriendActivity, which carry one optional boolean under
 * search_mode. Builder writes the key only when searchMode was called, and can produce a Bundle,
 * an Intent, or start the activity. Parser wraps a possibly null Bundle, answers with defaults
 * when the Bundle or the key is absent, and into copies the value onto the activity only when the
 * key exists. restoreState does nothing, and saveState stores no fields.
 */
package com.alrelin.ui.linkman;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NewFriendActivityBundler {

    public static final String TAG = "NewFriendActivityBundler";

    /**
     * Holds the extra keys shared by Builder and Parser.
     */
    public interface Keys {
        public static final String SEARCH_MODE = "search_mode";
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Does nothing, because no field is restored from saved state.
     */
    public static void restoreState(NewFriendActivity instance, Bundle savedInstanceState) {
    }

    public static Bundle saveState(NewFriendActivity instance, Bundle savedInstanceState) {
        // Returns the given bundle, or a new empty one when it is null, so callers always get a
        // non-null Bundle.
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        return savedInstanceState;
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a parser over a null bundle, so every read falls back to its
        // default.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed so that null means never set. bundle() then leaves the key out entirely instead of
         * writing false.
         */
        private Boolean searchMode;

        private Builder() {
        }

        public Builder searchMode(boolean searchMode) {
            this.searchMode = (searchMode);
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // With the key absent, the receiving activity keeps its own default instead of being
            // forced to false.
            if (searchMode != null) {
                bundle.putBoolean(Keys.SEARCH_MODE, searchMode);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NewFriendActivity.class);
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

        public boolean hasSearchMode() {
            if (isNull())
                return false;
            return bundle.containsKey(Keys.SEARCH_MODE);
        }

        public boolean searchMode(boolean defaultValue) {
            if (isNull()) return defaultValue;
            // Returns defaultValue when the key is missing.
            return bundle.getBoolean(Keys.SEARCH_MODE, defaultValue);
        }

        public void into(NewFriendActivity instance) {
            // The field is overwritten only when the key exists. Its current value is passed as
            // the default, so a missing key leaves it unchanged.
            if (hasSearchMode()) {
                instance.searchMode = searchMode(instance.searchMode);
            }
        }
    }
}
