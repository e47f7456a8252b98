/*
 * Moves a SysWebPopupInfo into a SysWebViewDialog by way of its arguments Bundle. Builder holds
 * the value, bundle() stores it as a Serializable under "info" only if it is non-null, and
 * create() sets that Bundle as a new dialog's arguments. Parser reads a Bundle that may be null,
 * and into() fills the dialog's info field only when the key exists. saveState returns the given
 * Bundle, or a new empty one when it is null.
 */
package com.alrelin.widget.dialog;

import android.os.Bundle;

import com.alrelin.api.data.sys.SysWebPopupInfo;

import in.workarounds.bundler.annotations.Utils;

@SuppressWarnings({"ConstantConditions", "WeakerAccess", "UnnecessaryLocalVariable", "JavadocReference", "CheckStyle", "Reflection"})
public class SysWebViewDialogBundler {
    public static final String TAG = "SysWebViewDialogBundler";

    public static void restoreState(SysWebViewDialog target, Bundle state) {
    }

    public static Bundle saveState(SysWebViewDialog target, final Bundle state) {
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
            // SysWebPopupInfo must be Serializable for this call. If info is left null, no key is
            // written, so Parser.hasInfo() on the result returns false.
            if (this.info != null) {result.putSerializable("info", this.info);}
            return result;
        }

        public SysWebViewDialog create() {
            SysWebViewDialog fragment = new SysWebViewDialog();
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
            // When the key is absent or the bundle is null, this returns null without touching
            // Utils. Otherwise Utils.silentCast receives the raw value, the expected class name, a
            // null default and this class's name.
            if (hasInfo()) {
                return Utils.silentCast("info", this.bundle.getSerializable("info"), "com.alrelin.api.data.sys.SysWebPopupInfo", null, "SysWebViewDialogBundler");
            }
            return null;
        }

        public void into(SysWebViewDialog target) {
            // The guard keeps the dialog's current info when the arguments carry no "info" key.
            if (hasInfo()) {
                target.info = info();
            }
        }
    }
}
