/*
 * Builds and reads the launch extras for SportingDescActivity, which carry one optional boolean
 * under resume_sport. Builder puts the key only when resumeSport was set, so an unset value leaves
 * the bundle empty. Parser.into copies the value onto the activity's resumeSport field only when
 * the key is present, otherwise keeping the field's current value. restoreState carries no fields,
 * and saveState only supplies an empty Bundle for a null one.
 */
package com.alrelin.ui.sport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SportingDescActivityBundler {
    public static final String TAG = "SportingDescActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    public interface Keys {
        String RESUME_SPORT = "resume_sport";
    }

    public static class Builder {
        /**
         * Boxed so that null means not set, which keeps the key out of the bundle.
         */
        private Boolean resumeSport;

        private Builder() {
        }

        public Builder resumeSport(boolean resumeSport) {
            this.resumeSport = resumeSport;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (resumeSport != null) {
                bundle.putBoolean(Keys.RESUME_SPORT, resumeSport);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SportingDescActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }

    public static void restoreState(SportingDescActivity target, Bundle savedInstanceState) {

    }

    public static Bundle saveState(SportingDescActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * A null intent is parsed as a null bundle, and the Parser then returns defaults for every
     * read.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return parse((Bundle) null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasResumeSport() {
            return !isNull() && this.bundle.containsKey(Keys.RESUME_SPORT);
        }

        public boolean resumeSport(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            // The default also covers a bundle that lacks the key.
            return this.bundle.getBoolean(Keys.RESUME_SPORT, defaultValue);
        }

        public void into(SportingDescActivity target) {
            if (hasResumeSport()) {
                // The field's current value is passed as the default, so it is only overwritten
                // when the key exists.
                target.resumeSport = resumeSport(target.resumeSport);
            }
        }
    }
}
