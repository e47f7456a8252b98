/*
 * Carries an ActivityInfo into ActCostRefundActivity through Intent extras. The Builder collects
 * the value and writes it under Keys.ACTIVITY_INFO, and the Parser reads it back from a Bundle or
 * an Intent and can copy it onto the activity's field. saveState and restoreState keep no fields,
 * so only the launch extras carry data.
 */
package com.alrelin.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrelin.api.data.activity.ActivityInfo;

import in.workarounds.bundler.annotations.Utils;

public class ActCostRefundActivityBundler {
    public static final String TAG = "ActCostRefundActivityBundler";

    /**
     * Returns the given Bundle unchanged, or a new empty one when state is null, so callers always
     * get a non-null Bundle back.
     */
    public static Bundle saveState(ActCostRefundActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ActCostRefundActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent yields a Parser whose isNull() is true, so later has and getter calls answer
     * false or null instead of failing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    public interface Keys {
        String ACTIVITY_INFO = "activity_info";
    }

    public static class Builder {
        private ActivityInfo activityInfo;

        private Builder() {
        }

        public Builder activityInfo(ActivityInfo activityInfo) {
            this.activityInfo = activityInfo;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null activityInfo writes no key at all, so Parser.hasActivityInfo() later reports
            // false rather than finding a null entry.
            if (this.activityInfo != null) {
                bundle.putSerializable(Keys.ACTIVITY_INFO, this.activityInfo);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ActCostRefundActivity.class);
            intent.putExtras(this.bundle());

            return intent;
        }

        /**
         * Builds the same Intent as intent(context) and starts it at once with the given Context.
         */
        public void start(Context context) {
            Intent intent = new Intent(context, ActCostRefundActivity.class);
            intent.putExtras(this.bundle());

            context.startActivity(intent);
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasActivityInfo() {
            return !isNull() && this.bundle.containsKey(Keys.ACTIVITY_INFO);
        }

        public ActivityInfo activityInfo() {
            if (this.hasActivityInfo()) {
                ActivityInfo result = Utils.silentCast("activityInfo", this.bundle.getSerializable(Keys.ACTIVITY_INFO), "com.alrelin.api.data.activity.ActivityInfo", null, "ActCostRefundActivityBundler");
                return result;
            } else {
                return null;
            }
        }

        /**
         * Leaves target.activityInfo untouched when the key is absent, so a value set earlier
         * survives parsing empty extras.
         */
        public void into(ActCostRefundActivity target) {
            if (this.hasActivityInfo()) {
                target.activityInfo = this.activityInfo();
            }
        }
    }
}
