/*
 * Passes unPayId and an optional myInsuranceUrl string into InsurancePayResultActivity through
 * Intent extras. build() returns a Builder whose setters record values and whose bundle() writes
 * only those that are non-null. intent() targets the activity with that bundle, and start()
 * launches it. parse() wraps the extras, possibly null, in a Parser, and into() copies onto the
 * activity only the keys the bundle contains. saveState and restoreState keep no state.
 */
package com.alrelin.ui.pay.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class InsurancePayResultActivityBundler {

    public static final String TAG = "InsurancePayResultActivityBundler";

    // ==================== //

    public interface Keys {
        String UN_PAY_ID = "un_pay_id";
        String MY_INSURANCE_URL = "my_insurance_url";
    }

    public static Bundle saveState(InsurancePayResultActivity target, Bundle outState) {
        outState = (outState == null) ? new Bundle() : outState;

        return outState;
    }

    public static void restoreState(InsurancePayResultActivity target, Bundle savedState) {
    }

    // ==================== //

    public static InsurancePayResultActivityBundler.Builder build() {
        return new InsurancePayResultActivityBundler.Builder();
    }

    public static InsurancePayResultActivityBundler.Parser parse(Intent intent) {
        if (intent == null) {
            // A null intent still yields a Parser; over a null bundle every has-check is false and
            // the getters return their default or null.
            return parse((Bundle) null);
        }
        return parse(intent.getExtras());
    }

    public static InsurancePayResultActivityBundler.Parser parse(Bundle bundle) {
        return new InsurancePayResultActivityBundler.Parser(bundle);
    }

    // ==================== //

    public static class Builder {
        private Long unPayId;

        /**
         * Stays null unless set, and bundle() then omits the key, so hasMyInsuranceUrl on the
         * receiving side reports false.
         */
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
            Bundle bundle = new Bundle();

            if (unPayId != null) bundle.putLong(Keys.UN_PAY_ID, unPayId.longValue());
            if (myInsuranceUrl != null) bundle.putString(Keys.MY_INSURANCE_URL, myInsuranceUrl);

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, InsurancePayResultActivity.class);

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

        public boolean hasMyInsuranceUrl() {
            return !isNull() && bundle.containsKey(Keys.MY_INSURANCE_URL);
        }

        /**
         * Takes no default value: an absent key or a null bundle both give null.
         */
        public String myInsuranceUrl() {
            if (isNull()) return null;

            return bundle.getString(Keys.MY_INSURANCE_URL);
        }

        // ==================== //

        public void into(InsurancePayResultActivity target) {
            // unPayId passes the current field as its default, so the field changes only when the
            // key is present. The URL copy checks only that the key is present, so a bundle built
            // elsewhere that maps the URL key to null would set myInsuranceUrl to null.
            if (hasUnPayId()) {
                target.unPayId = unPayId(target.unPayId);
            }

            if (hasMyInsuranceUrl()) {
                target.myInsuranceUrl = myInsuranceUrl();
            }
        }
    }
}
