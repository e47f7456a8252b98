/*
 * Builds and reads the launch extras for ChoosePeopleActivity under the single key "type", the
 * same string as its EXTRA_TYPE. Builder collects an optional value into a Bundle or an Intent,
 * and Parser reads it back from a Bundle or an Intent and copies it into the activity. saveState
 * returns the given bundle, or a new one, without adding anything, and restoreState does nothing.
 */
package com.alrelin.ui.linkman;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ChoosePeopleActivityBundler {

    public static final String TAG = "ChoosePeopleActivityBundler";

    public interface Keys {
        String TYPE = "type";
    }

    public static Bundle saveState(ChoosePeopleActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(ChoosePeopleActivity target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent is passed on as a null bundle, which Parser handles through isNull.
        return parse(intent == null ? null : intent.getExtras());
    }

    public static class Builder {
        /**
         * An Integer, so "never set" differs from 0, and bundle() leaves the key out when type was
         * never called.
         */
        private Integer type;

        private Builder() {
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Bundle bundle() {
            Bundle state = new Bundle();
            if (this.type != null) {
                state.putInt(Keys.TYPE, type);
            }
            return state;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ChoosePeopleActivity.class);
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

        public boolean hasType() {
            return !isNull() && bundle.containsKey(Keys.TYPE);
        }

        /**
         * Returns defaultValue when there is no bundle or the key is absent.
         */
        public int type(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.TYPE, defaultValue);
        }

        public void into(ChoosePeopleActivity target) {
            // Only overwrites target.type when the key is present. Otherwise the field keeps its
            // current value.
            if (hasType()) {
                target.type = type(target.type);
            }
        }
    }
}
