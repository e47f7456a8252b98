package com.alrelin.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Class with functions to launch com.alrelin.ui.act.ActInsuranceTypeActivity Activity
 * using the builder pattern.
 */
public class ActInsuranceTypeActivityBundler {
    public static final String TAG = "ActInsuranceTypeActivityBundler";

    /**
     * Creates a builder for creating {@link Intent} or {@link Bundle}.
     *
     * @return The builder to create.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Intentionally empty: the activity has no fields that survive a state restore.
     */
    public static void restoreState(ActInsuranceTypeActivity activity, Bundle state) {
    }

    /**
     * Returns the given bundle unchanged, or a new empty one when state is null. Nothing is added
     * to it.
     */
    public static Bundle saveState(ActInsuranceTypeActivity activity, Bundle state) {
        Bundle bundler;
        if (state == null) {
            bundler = new Bundle();
        } else {
            bundler = state;
        }

        return bundler;
    }

    /**
     * Creates a parser for the {@link com.alrelin.ui.act.ActInsuranceTypeActivity} to read the arguments
     * and inject it into activity.
     *
     * @param bundle The bundle created by this builder. If the passed bundle was null then this
     *               creates empty parser.
     * @return The parser to parse the arguments passed to the activity.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a parser with no bundle, so into() leaves the activity untouched.
        return (null == intent) ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * Creates a {@link Bundle} of arguments that shall be passed to {@link com.alrelin.ui.act.ActInsuranceTypeActivity}.
     */
    public static class Builder {
        /**
         * Boxed so that "never set" stays distinguishable. bundle() then omits the key rather than
         * writing 0.
         */
        private Integer insuranceType;

        private Builder() {
        }

        public Builder insuranceType(int insuranceType) {
            this.insuranceType = insuranceType;
            return this;
        }

        /**
         * @return The bundle of all required and optional arguments.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.insuranceType != null) {
                bundle.putInt("insurance_type", this.insuranceType);
            }
            return bundle;
        }

        /**
         * @return The intent with attached arguments to start com.alrelin.ui.act.ActInsuranceTypeActivity.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, com.alrelin.ui.act.ActInsuranceTypeActivity.class);
            intent.putExtras(this.bundle());
            return intent;
        }

        /**
         * Sets the arguments as intent for the activity and starts the activity.
         */
        public void start(Context context) {
            context.startActivity(this.intent(context));
        }
    }

    /**
     * Reads the value of all required and optional arguments from the intent and injects the
     * value into the {@link com.alrelin.ui.act.ActInsuranceTypeActivity} class fields.
     */
    public static class Parser {
        private Bundle bundle;

        /**
         * @param bundle The bundle that was created using the {@link Builder}.
         */
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * @return true if the arguments bundle is null.
         */
        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasInsuranceType() {
            return !isNull() && this.bundle.containsKey("insurance_type");
        }

        public int insuranceType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            // Returns defaultValue when the key is absent.
            return this.bundle.getInt("insurance_type", defaultValue);
        }

        /**
         * Injects the values from the arguments in to the fields of the passed activity.
         *
         * @param activity The activity to inject arguments to.
         */
        public void into(ActInsuranceTypeActivity activity) {
            // Writes the field only when the key exists. The current field value serves as the
            // default, so the activity's initializer wins when no extra was passed.
            if (hasInsuranceType()) {
                activity.insuranceType = insuranceType(activity.insuranceType);
            }
        }
    }

    public interface Keys {
        /**
         * Must match the literal key used by Builder.bundle() and Parser.
         */
        String INSURANCE_TYPE = "insurance_type";
    }
}
