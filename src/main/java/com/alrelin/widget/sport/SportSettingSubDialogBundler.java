/*
 * Carries a single int type into a SportSettingSubDialog through its arguments Bundle. Builder
 * records the value, bundle() writes "type" only if it was set, and create() puts that Bundle on a
 * new dialog. Parser reads a possibly null Bundle, and into() overwrites the dialog's type only
 * when the key is present. saveState returns the given Bundle, or a new empty one when it is null.
 */
package com.alrelin.widget.sport;

import android.os.Bundle;

@SuppressWarnings({"ConstantConditions", "WeakerAccess", "UnnecessaryLocalVariable", "JavadocReference", "CheckStyle", "Reflection"})
public class SportSettingSubDialogBundler {
    public static final String TAG = "SportSettingSubDialogBundler";

    public static void restoreState(SportSettingSubDialog target, Bundle state) {
    }

    public static Bundle saveState(SportSettingSubDialog target, final Bundle state) {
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
        String TYPE = "type";
    }

    public static class Builder {
        /**
         * Boxed so that null marks an unset type; type(0) still writes the key because 0 becomes a
         * non-null Integer.
         */
        private Integer type;

        private Builder() {
        }

        public Builder type(final int type) {
            this.type = type;
            return this;
        }

        public Bundle bundle() {
            Bundle result = new Bundle();
            if (this.type != null) {result.putInt("type", this.type);}
            return result;
        }

        public SportSettingSubDialog create() {
            SportSettingSubDialog fragment = new SportSettingSubDialog();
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

        public boolean hasType() {
            return !isNull() && bundle.containsKey("type");
        }

        /**
         * A null bundle or missing "type" key returns fallback; for example, a fallback of 5 on an
         * empty bundle returns 5.
         */
        public int type(int fallback) {
            if (isNull()) {
                return fallback;
            } else {
                return this.bundle.getInt("type", fallback);
            }
        }

        public void into(SportSettingSubDialog target) {
            // The has check plus passing the current value as fallback mean arguments without
            // "type" leave the dialog's type unchanged.
            if (hasType()) {
                target.type = type(target.type);
            }
        }
    }
}
