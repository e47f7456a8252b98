/*
 * Writes and reads the intent extras for VideoBrowserActivity under the single "url" key. Builder
 * puts the url into a Bundle only when it is non-null, wraps that Bundle in an explicit intent, or
 * starts the activity directly. Parser reads the same key back from an intent or bundle and can
 * copy it into the activity's url field. restoreState and saveState keep no state; saveState only
 * supplies a fresh Bundle when given null.
 */
package com.alrelin.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * VideoBrowserActivity的Bundler
 */
public class VideoBrowserActivityBundler {
    public static final String TAG = "VideoBrowserActivityBundler";

    public interface Keys {
        /**
         * Same key that VideoBrowserActivity.onCreate reads with getStringExtra.
         */
        public static final String URL = "url";
    }

    public static void restoreState(VideoBrowserActivity activity, Bundle savedInstanceState) {
    }

    /**
     * Save the activity state into a bundle
     *
     * @param activity VideoBrowserActivity
     * @param outState Bundle, may be null
     * @return Bundle
     */
    public static Bundle saveState(VideoBrowserActivity activity, Bundle outState) {
        // A non-null outState is returned unchanged, with nothing added.
        if (null == outState) outState = new Bundle();

        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private String url;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            // A null url is never written, so hasUrl on the receiving side reports false.
            if (null != url) bundle.putString(Keys.URL, url);

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, VideoBrowserActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }

    public static Parser parse(Intent intent) {
        // A null intent, or an intent whose getExtras returns null, yields a Parser with a null
        // bundle, for which isNull is true and url() returns null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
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
            return null == bundle;
        }

        public boolean hasUrl() {
            return !isNull() && bundle.containsKey(Keys.URL);
        }

        public String url() {
            return isNull() ? null : bundle.getString(Keys.URL);
        }

        /**
         * Inject the Bundle into VideoBrowserActivity's fields
         * 
         * @param target
         *            VideoBrowserActivity
         */
        public void into(VideoBrowserActivity target) {
            // The field is overwritten only when the key is present, so an earlier value survives
            // a bundle without "url".
            if (hasUrl()) target.url = url();
        }
    }
}
