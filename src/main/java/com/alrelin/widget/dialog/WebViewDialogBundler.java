/*
 * Passes a SysWebPopupInfo to a WebViewDialog through its arguments Bundle. Builder stores the
 * value, bundle() writes it as a Serializable under "info" only when it is non-null, and create()
 * installs that Bundle on a new dialog. Parser handles a possibly null Bundle, and into() sets the
 * dialog's info field only when the key is present. saveState gives back the given Bundle, or a
 * new empty one when it is null.
 */
package com.alrelin.widget.dialog;

import android.os.Bundle;

import com.alrelin.api.data.sys.SysWebPopupInfo;

import in.workarounds.bundler.annotations.Utils;

@SuppressWarnings({"ConstantConditions", "WeakerAccess", "UnnecessaryLocalVariable", "JavadocReference", "CheckStyle", "Reflection"})
public class WebViewDialogBundler {
    public static final String TAG = "WebViewDialogBundler";

    public static void restoreState(WebViewDialog target, Bundle state) {
    }

    public static Bundle saveState(WebViewDialog target, final Bundle state) {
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
            // Because of putSerializable, SysWebPopupInfo must implement Serializable. An unset
            // info leaves the Bundle empty.
            if (this.info != null) {result.putSerializable("info", this.info);}
            return result;
        }

        public WebViewDialog create() {
            WebViewDialog fragment = new WebViewDialog();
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
            // A null bundle or missing key means null is returned directly. Otherwise the stored
            // value goes to Utils.silentCast along with the expected class name, a null default
            // and this class's name.
            if (hasInfo()) {
                return Utils.silentCast("info", this.bundle.getSerializable("info"), "com.alrelin.api.data.sys.SysWebPopupInfo", null, "WebViewDialogBundler");
            }
            return null;
        }

        public void into(WebViewDialog target) {
            // Only a present key overwrites info, so arguments without "info" leave the field as
            // it was.
            if (hasInfo()) {
                target.info = info();
            }
        }
    }
}
