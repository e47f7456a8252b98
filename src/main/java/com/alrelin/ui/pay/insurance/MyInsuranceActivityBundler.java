/*
 * Builds and reads the launch extras of MyInsuranceActivity, which carry a single activityId.
 * Builder puts the id under Keys.ACTIVITY_ID only if it was set, and intent wraps that bundle in
 * an explicit Intent for the activity. Parser reads the same key, and into writes it onto the
 * activity's activityId field only when present. saveState returns the Bundle it was given, or a
 * new one when given null, with nothing added.
 */
package com.alrelin.ui.pay.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MyInsuranceActivityBundler {

    public static final String TAG = "MyInsuranceActivityBundler";

    public final static Bundle saveState(final MyInsuranceActivity target, Bundle state) {
        final Bundle bundle = state == null ? new Bundle() : state;
        return bundle;
    }

    public interface Keys {
        String ACTIVITY_ID = "activity_id";
    }

    public static void restoreState(final MyInsuranceActivity target, final Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(final Bundle arguments) {
        return new Parser(arguments);
    }

    public static Parser parse(final Intent intent) {
        // A null intent gives a Parser with no bundle, so hasActivityId is false and activityId
        // returns its default.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed so that an id that was never set stays null and is left out of the bundle.
         */
        private Long activityId;

        private Builder() {
        }

        public Builder activityId(long activityId) {
            this.activityId = activityId;
            return this;
        }

        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            if (activityId != null) bundle.putLong(Keys.ACTIVITY_ID, activityId);
            return bundle;
        }

        public Intent intent(final Context context) {
            final Intent intent = new Intent(context, MyInsuranceActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(final Context context) {
            context.startActivity(intent(context));
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle arguments) {
            this.bundle = arguments;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasActivityId() {
            return !isNull() && bundle.containsKey(Keys.ACTIVITY_ID);
        }

        /**
         * A null bundle, or one without the key, returns defaultValue. A bundle built with
         * activityId(42) returns 42 whatever the default is.
         */
        public long activityId(long defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getLong(Keys.ACTIVITY_ID, defaultValue);
        }

        public void into(final MyInsuranceActivity target) {
            // When the extra is absent, the field keeps its current value, which for a new
            // activity is the long default 0.
            if (hasActivityId()) target.activityId = activityId(target.activityId);
        }
    }
}
