/*
 * Carries two long ids, unPayId and activityId, into InsurancePayActivity through Intent extras. A
 * caller chains build(), the setters and then bundle(), intent() or start(), and the Builder
 * writes only the values that were set. On the receiving side, parse() wraps the extras, which may
 * be null, in a Parser. Its into() copies each key that is present onto the activity's fields and
 * leaves the others untouched. saveState and restoreState store and restore nothing.
 */
package com.alrelin.ui.pay.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class InsurancePayActivityBundler {

    public static final String TAG = "InsurancePayActivityBundler";

    // ==================== //

    public interface Keys {
        /**
         * Builder and Parser both read these constants, so writing and reading stay in step as
         * long as a key is changed here and nowhere else.
         */
        String UN_PAY_ID = "un_pay_id";
        String ACTIVITY_ID = "activity_id";
    }

    public static Bundle saveState(InsurancePayActivity target, Bundle outState) {
        // Only makes sure a Bundle comes back; no field is written, which matches restoreState
        // reading nothing.
        outState = (outState == null) ? new Bundle() : outState;

        return outState;
    }

    public static void restoreState(InsurancePayActivity target, Bundle savedState) {
    }

    // ==================== //

    public static InsurancePayActivityBundler.Builder build() {
        return new InsurancePayActivityBundler.Builder();
    }

    public static InsurancePayActivityBundler.Parser parse(Intent intent) {
        // A null intent still gives a Parser, over a null bundle, whose getters then return the
        // caller's default.
        if (intent == null) {
            return parse((Bundle) null);
        }
        return parse(intent.getExtras());
    }

    public static InsurancePayActivityBundler.Parser parse(Bundle bundle) {
        return new InsurancePayActivityBundler.Parser(bundle);
    }

    // ==================== //

    public static class Builder {
        /**
         * Boxed so that null means never set, which lets bundle() tell an unset id from an
         * explicit 0.
         */
        private Long unPayId;

        private Long activityId;

        private Builder() {
        }

        public Builder unPayId(long unPayId) {
            this.unPayId = unPayId;
            return this;
        }

        public Builder activityId(long activityId) {
            this.activityId = activityId;
            return this;
        }



        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (unPayId != null) bundle.putLong(Keys.UN_PAY_ID, unPayId.longValue());
            if (activityId != null) bundle.putLong(Keys.ACTIVITY_ID, activityId.longValue());

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, InsurancePayActivity.class);

            intent.putExtras(bundle());

            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }

    // ==================== //

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return (bundle == null);
        }

        // ==================== //

        public boolean hasUnPayId() {
            return !isNull() && bundle.containsKey(Keys.UN_PAY_ID);
        }

        public long unPayId(long defaultValue) {
            if (isNull()) return defaultValue;

            return bundle.getLong(Keys.UN_PAY_ID, defaultValue);
        }

        public boolean hasActivityId() {
            return !isNull() && bundle.containsKey(Keys.ACTIVITY_ID);
        }

        public long activityId(long defaultValue) {
            if (isNull()) return defaultValue;

            return bundle.getLong(Keys.ACTIVITY_ID, defaultValue);
        }

        // ==================== //

        public void into(InsurancePayActivity target) {
            // The has-check guards each copy, and the field's current value is passed as the
            // default, so a missing key leaves the field as it was: extras holding only the
            // activity id change activityId and keep unPayId.
            if (hasUnPayId()) {
                target.unPayId = unPayId(target.unPayId);
            }

            if (hasActivityId()) {
                target.activityId = activityId(target.activityId);
            }
        }
    }
}
