/*
 * Builds and reads the launch extras for PreviewGroupByCostWebActivity. Builder collects an
 * optional url and activity id into a Bundle, wraps it in an Intent and can start the activity.
 * Parser reads the same two keys back and tolerates a missing bundle or intent, and into() copies
 * only the values that are present onto the activity's fields.
 */
package com.alrelin.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PreviewGroupByCostWebActivityBundler {
    public static final String TAG = "PreviewGroupByCostWebActivityBundler";

    public static void restoreState(PreviewGroupByCostWebActivity activity, Bundle bundle) {
    }

    /**
     * Returns the bundle it was given, or a new one when that is null, without writing any
     * activity state into it.
     */
    public static Bundle saveState(PreviewGroupByCostWebActivity activity, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent yields a Parser over a null bundle, so every has* call returns false and each
     * getter returns null or the caller's default instead of throwing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public interface Keys {
        String URL = "url";
        String ACTIVITY_ID = "activity_id";
    }

    public static class Builder {
        private String url;
        /**
         * Boxed so that "never set" (null) differs from 0; bundle() writes only values that were
         * set.
         */
        private Long activityId;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder activityId(long activityId) {
            this.activityId = activityId;
            return this;
        }

        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            if (url != null) {
                bundle.putString(Keys.URL, url);
            }
            if (activityId != null) {
                bundle.putLong(Keys.ACTIVITY_ID, activityId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            final Intent intent = new Intent(context, PreviewGroupByCostWebActivity.class);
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

        public boolean hasUrl() {
            return !isNull() && bundle.containsKey(Keys.URL);
        }

        public String url() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.URL);
        }

        public boolean hasActivityId() {
            return !isNull() && bundle.containsKey(Keys.ACTIVITY_ID);
        }

        /**
         * Example: with no bundle, activityId(-1) returns -1; with the key holding 42, it returns
         * 42.
         */
        public long activityId(long defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getLong(Keys.ACTIVITY_ID, defaultValue);
        }

        /**
         * Only keys present in the bundle are copied, so activity fields keep their current values
         * when a key is absent; the current activityId also serves as the fallback default.
         */
        public void into(PreviewGroupByCostWebActivity activity) {
            if (hasUrl()) {
                activity.url = url();
            }
            if (hasActivityId()) {
                activity.activityId = activityId(activity.activityId);
            }
        }

    }
}
