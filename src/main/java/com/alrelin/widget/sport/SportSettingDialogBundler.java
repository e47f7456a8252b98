/*
 * Packs the sport type and running flag for a SportSettingDialog into its arguments Bundle and
 * restores them. Builder records either value, bundle() writes only those that were set, and
 * create() attaches the Bundle to a new dialog. Parser wraps a possibly null Bundle. into() copies
 * each present key onto the dialog and leaves the other fields untouched. saveState returns the
 * given Bundle, or a new empty one when it is null.
 */
package com.alrelin.widget.sport;

import android.os.Bundle;

@SuppressWarnings({"ConstantConditions", "WeakerAccess", "UnnecessaryLocalVariable", "JavadocReference", "CheckStyle", "Reflection"})
public class SportSettingDialogBundler {
    public static final String TAG = "SportSettingDialogBundler";

    public static void restoreState(SportSettingDialog target, Bundle state) {
    }

    public static Bundle saveState(SportSettingDialog target, final Bundle state) {
        Bundle outState = state;
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static Builder build() {
        return new Builder();
    }


    @SuppressWarnings("all")
    public interface Keys {
        String SPORT_TYPE = "sportType";
        String SPORT_RUNNING = "sportRunning";
    }

    public static class Builder {
        /**
         * Boxed so that bundle() can tell an unset value from 0 or false; calling sportType(0) or
         * sportRunning(false) still writes the key.
         */
        private Integer sportType;
        private Boolean sportRunning;

        private Builder() {
        }

        public Builder sportType(final int sportType) {
            this.sportType = sportType;
            return this;
        }
        public Builder sportRunning(final boolean sportRunning) {
            this.sportRunning = sportRunning;
            return this;
        }

        public Bundle bundle() {
            Bundle result = new Bundle();
            if (this.sportType != null) {result.putInt("sportType", this.sportType);}
            if (this.sportRunning != null) {result.putBoolean("sportRunning", this.sportRunning);}
            return result;
        }

        /**
         * Each create() call gets its own fresh Bundle from bundle().
         */
        public SportSettingDialog create() {
            SportSettingDialog fragment = new SportSettingDialog();
            fragment.setArguments(bundle());
            return fragment;
        }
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

        public boolean hasSportType() {
            return !isNull() && bundle.containsKey("sportType");
        }

        /**
         * Returns fallback when the bundle is null or has no "sportType"; for example, a fallback
         * of 2 on an empty bundle gives 2.
         */
        public int sportType(int fallback) {
            if (isNull()) {
                return fallback;
            } else {
                return this.bundle.getInt("sportType", fallback);
            }
        }

        public boolean hasSportRunning() {
            return !isNull() && bundle.containsKey("sportRunning");
        }

        /**
         * Works the same way as sportType: a missing key or null bundle yields fallback.
         */
        public boolean sportRunning(boolean fallback) {
            if (isNull()) {
                return fallback;
            } else {
                return this.bundle.getBoolean("sportRunning", fallback);
            }
        }

        /**
         * For example, a bundle holding only sportType 1 sets sportType to 1 and leaves
         * sportRunning at its current value. Each field has its own has check and uses its current
         * value as the fallback.
         */
        public void into(SportSettingDialog target) {
            if (hasSportType()) {
                target.sportType = sportType(target.sportType);
            }
            if (hasSportRunning()) {
                target.sportRunning = sportRunning(target.sportRunning);
            }
        }
    }
}
