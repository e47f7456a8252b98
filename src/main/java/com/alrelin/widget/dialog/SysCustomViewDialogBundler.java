/*
 * Carries a SysWebPopupInfo into a SysCustomViewDialog through its arguments Bundle.
 * Builder.info() stores the value, bundle() writes it under "info" as a Serializable only when it
 * is non-null, and create() attaches that Bundle to a new dialog. Parser accepts a Bundle that may
 * be null, and into() assigns the dialog's info field only when the key is present. saveState
 * returns the given Bundle, or a new empty one when it is null.
 */
package com.alrelin.widget.dialog;

import android.os.Bundle;

import com.alrelin.api.data.sys.SysWebPopupInfo;

import in.workarounds.bundler.annotations.Utils;

@SuppressWarnings({"ConstantConditions", "WeakerAccess", "UnnecessaryLocalVariable", "JavadocReference", "CheckStyle", "Reflection"})
public class SysCustomViewDialogBundler {
    public static final String TAG = "SysCustomViewDialogBundler";

    public static void restoreState(SysCustomViewDialog target, Bundle state) {
    }

    public static Bundle saveState(SysCustomViewDialog target, final Bundle state) {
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
        String INFO = "info";
    }

    public static class Builder {
        private SysWebPopupInfo info;

        private Builder() {
        }

        public Builder info(final SysWebPopupInfo info) {
            this.info = info;
            return this;
        }

        public Bundle bundle() {
            Bundle result = new Bundle();
            // putSerializable requires SysWebPopupInfo to be Serializable. If info is never set,
            // the Bundle stays empty and Parser.hasInfo() later reports false.
            if (this.info != null) {result.putSerializable("info", this.info);}
            return result;
        }

        public SysCustomViewDialog create() {
            SysCustomViewDialog fragment = new SysCustomViewDialog();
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

        public boolean hasInfo() {
            return !isNull() && bundle.containsKey("info");
        }

        public SysWebPopupInfo info() {
            // A null bundle or a missing key returns null before any cast is tried. Otherwise the
            // stored value is passed to Utils.silentCast with the expected class name, a null
            // default and this class's name.
            if (hasInfo()) {
                return Utils.silentCast("info", this.bundle.getSerializable("info"), "com.alrelin.api.data.sys.SysWebPopupInfo", null, "SysCustomViewDialogBundler");
            }
            return null;
        }

        public void into(SysCustomViewDialog target) {
            // Without this guard, arguments that lack "info" would overwrite an existing info
            // value with null.
            if (hasInfo()) {
                target.info = info();
            }
        }
    }
}
