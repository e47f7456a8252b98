/*
 * Builds and reads the intent extras for YouzanNormalShopActivity under the key "url". Builder
 * collects the address and starts the activity; Parser reads a Bundle or Intent and copies url
 * onto the activity. restoreState does nothing, and saveState adds nothing, returning outState or
 * a new Bundle when outState is null.
 */
package com.alrelin.ui.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class YouzanNormalShopActivityBundler {

    public interface Keys {
        String URL = "url";
    }

    public static void restoreState(
            final YouzanNormalShopActivity target,
            final Bundle savedInstanceState
    ) {
    }

    public static Bundle saveState(
            final YouzanNormalShopActivity state,
            final Bundle outState
    ) {
        return (
                /* return current bundle or create new bundle */
                null != outState
                        ? outState
                        : new Bundle()
        );
    }

    /**
     * Helper to build data Bundle
     */
    public static class Builder {

        private String url;

        /**
         * Private so instances come only from build().
         */
        private Builder() {

        }

        /* Setters */
        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            // A null url leaves the key out, so hasUrl on the receiving side is false.
            if (null != this.url) {
                bundle.putString(Keys.URL, this.url);
            }
            return bundle;
        }

        public Intent intent(final Context context) {
            final Intent intent = new Intent(context, YouzanNormalShopActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(final Context context) {
            context.startActivity(intent(context));
        }

    }

    /**
     * Static helper that build data bundle by builder
     */
    public static Builder build() {
        return new Builder();
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        /* Has(s) */
        public boolean isNull() {
            return null == this.bundle;
        }

        /**
         * Checks the key rather than the value, so a key stored with a null value still counts as
         * present.
         */
        public boolean hasUrl() {
            return !isNull() && this.bundle.containsKey(Keys.URL);
        }

        /* Getters */
        public String url() {
            return (
                    isNull()
                            ? null
                            : this.bundle.getString(Keys.URL)
            );
        }

        /* Intoers */
        public void into(final YouzanNormalShopActivity target) {
            // Only a present key overwrites target.url, so an absent key leaves the field as it
            // was; the package-level url field lets this class set it directly.
            if (hasUrl()) {
                target.url = url();
            }
        }
    }

    /**
     * Parse data from bundle
     */
    public static Parser parse(final Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Parse data from intent
     */
    public static Parser parse(final Intent intent) {
        // A null intent gives a Parser over a null bundle: isNull is true, hasUrl false and url
        // null, so into changes nothing.
        return (
                (null == intent)
                        ? new Parser(null)
                        : parse(intent.getExtras())
        );
    }

    public static final String TAG = "YouzanNormalShopActivityBundler";

}
