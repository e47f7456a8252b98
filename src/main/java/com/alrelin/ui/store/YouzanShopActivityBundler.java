/*
 * Moves YouzanShopActivity's single url argument between Intent extras and the activity. Builder
 * writes it under the key "url" and can start the activity, and Parser reads it back and copies it
 * into the activity's field. State saving keeps nothing: saveState only returns the bundle,
 * creating one if given null, and restoreState is empty.
 */
package com.alrelin.ui.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class YouzanShopActivityBundler {
    public static final String TAG = "YouzanShopActivityBundler";
    public static Bundle saveState(YouzanShopActivity value, Bundle state) {
        if(state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(YouzanShopActivity value, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    public static Parser parse(Intent source) {
        // A null intent yields a parser over a null bundle, for which hasUrl returns false and url
        // returns null instead of throwing.
        return source == null ? new Parser(null) : parse(source.getExtras());
    }

    public interface Keys {
        String URL = "url";
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle source) {
            bundle = source;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasUrl() {
            return !isNull() && bundle.containsKey(Keys.URL);
        }
        public String url() {
            return isNull() ? null : bundle.getString(Keys.URL);
        }

        public void into(YouzanShopActivity value) {
            // Overwrites the field only when the key is present, so a missing extra leaves the
            // activity's current value.
            if(hasUrl()) value.url = url();
        }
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

            // A null url is left out rather than stored, so a parser over this bundle reports
            // hasUrl as false.
            if(url != null) bundle.putString(Keys.URL, url);

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, YouzanShopActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }
}
