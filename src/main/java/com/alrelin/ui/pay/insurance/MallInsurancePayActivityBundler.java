/*
 * Packs and unpacks the launch extras of MallInsurancePayActivity, which are an unPayId and a
 * myInsuranceUrl. Builder puts the values it was given into a Bundle or an explicit Intent, and
 * can start the activity with it. Parser reads the same keys back, and into copies only the values
 * that are present onto the activity's fields. Both sides use the strings in Keys, so a value
 * written by Builder is found by Parser. saveState returns the Bundle it was given, or a new empty
 * one when given null, and adds no entries to it.
 */
package com.alrelin.ui.pay.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MallInsurancePayActivityBundler {

    public static final String TAG = "MallInsurancePayActivityBundler";

    public final static Bundle saveState(final MallInsurancePayActivity target, Bundle state) {
        final Bundle bundle = state == null ? new Bundle() : state;
        return bundle;
    }

    /**
     * Shared key names. Builder.bundle and Parser both rely on these exact strings, so renaming
     * one side alone breaks the round trip.
     */
    public interface Keys {
        String UN_PAY_ID = "un_pay_id";
        String MY_INSURANCE_URL = "my_insurance_url";
    }

    public static void restoreState(final MallInsurancePayActivity target, final Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(final Bundle arguments) {
        return new Parser(arguments);
    }

    public static Parser parse(final Intent intent) {
        // A null intent still yields a Parser; its isNull() is true, so the has-methods return
        // false and the getters return their defaults or null.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed Long rather than long, so an id that was never set stays null and is left out of
         * the bundle instead of being written as 0.
         */
        private Long unPayId;
        private String myInsuranceUrl;

        private Builder() {
        }

        public Builder unPayId(long unPayId) {
            this.unPayId = unPayId;
            return this;
        }

        public Builder myInsuranceUrl(String myInsuranceUrl) {
            this.myInsuranceUrl = myInsuranceUrl;
            return this;
        }

        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            if (unPayId != null) bundle.putLong(Keys.UN_PAY_ID, unPayId);
            if (myInsuranceUrl != null) bundle.putString(Keys.MY_INSURANCE_URL, myInsuranceUrl);
            return bundle;
        }

        public Intent intent(final Context context) {
            final Intent intent = new Intent(context, MallInsurancePayActivity.class);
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

        public boolean hasUnPayId() {
            return !isNull() && bundle.containsKey(Keys.UN_PAY_ID);
        }

        /**
         * Falls back to defaultValue when there is no bundle or the key is absent. For example,
         * parse((Intent) null).unPayId(-1) returns -1.
         */
        public long unPayId(long defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getLong(Keys.UN_PAY_ID, defaultValue);
        }

        public boolean hasMyInsuranceUrl() {
            return !isNull() && bundle.containsKey(Keys.MY_INSURANCE_URL);
        }

        public String myInsuranceUrl() {
            if (isNull()) return null;
            return bundle.getString(Keys.MY_INSURANCE_URL);
        }

        public void into(final MallInsurancePayActivity target) {
            // The has-checks leave a field untouched when its extra is missing, so the activity
            // keeps its own initial value. Passing target.unPayId as the default keeps the current
            // value as the fallback.
            if (hasUnPayId()) target.unPayId = unPayId(target.unPayId);
            if (hasMyInsuranceUrl()) target.myInsuranceUrl = myInsuranceUrl();
        }
    }
}
