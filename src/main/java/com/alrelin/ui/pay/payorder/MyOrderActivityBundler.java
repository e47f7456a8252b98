/*
 * Carries an optional tab index into MyOrderActivity. Builder puts page under Keys.PAGE only when
 * page(int) was called, and Parser.into copies it into the activity's page field when the key is
 * present. saveState and restoreState store and read nothing.
 */
package com.alrelin.ui.pay.payorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MyOrderActivityBundler {
    public static final String TAG = "MyOrderActivityBundler";

    public interface Keys {
        String PAGE = "page";
    }

    public static Bundle saveState(MyOrderActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(MyOrderActivity target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a parser with no bundle, so every query returns its default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed so that "not set" differs from 0; bundle() leaves the key out when this is null.
         */
        private Integer page;

        private Builder() {
        }

        public Builder page(int page) {
            this.page = Integer.valueOf(page);
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (page != null) bundle.putInt(Keys.PAGE, page.intValue());

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, MyOrderActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasPage() {
            return !isNull() && bundle.containsKey(Keys.PAGE);
        }

        /**
         * Returns def when there is no bundle or no PAGE key.
         */
        public int page(int def) {
            if (isNull()) {
                return def;
            }

            return bundle.getInt(Keys.PAGE, def);
        }

        public void into(MyOrderActivity target) {
            if (isNull()) {
                return;
            }

            // Without the key, target.page keeps its value, -1 unless already changed.
            if (hasPage()) {
                target.page = page(target.page);
            }
        }

    }

}
