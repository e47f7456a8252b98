/*
 * Passes the search type and keyword to MoreSearchActivity through Intent extras. Builder writes
 * only the values that were set into a Bundle under the Keys names and can build or start the
 * Intent; Parser reads them back from a Bundle or Intent, accepting a null one, and into copies
 * onto the activity only the keys that are present, so absent ones keep the activity's defaults.
 * Instance state is not saved: saveState returns the given Bundle, or a new empty one, unchanged.
 */
package com.alrelin.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MoreSearchActivityBundler {
    public static final String TAG = "MoreSearchActivityBundler";

    public static Bundle saveState(MoreSearchActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(MoreSearchActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(android.content.Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public interface Keys {
        String TYPE = "type";
        String KEY_WORD = "key_word";
    }

    public static class Builder {
        /**
         * Boxed so an unset type stays null and is left out of the bundle rather than written as
         * 0.
         */
        private Integer type;
        private String keyWord;

        private Builder() {
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder keyWord(String keyWord) {
            this.keyWord = keyWord;
            return this;
        }

        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            if (type != null) {
                bundle.putInt(Keys.TYPE, type);
            }
            if (keyWord != null) {
                bundle.putString(Keys.KEY_WORD, keyWord);
            }
            return bundle;
        }

        public android.content.Intent intent(Context context) {
            Intent intent = new Intent(context, MoreSearchActivity.class);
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

        public boolean hasType() {
            return !isNull() && bundle.containsKey(Keys.TYPE);
        }

        /**
         * Falls back to defaultValue when the bundle is null or lacks the key.
         */
        public int type(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.TYPE, defaultValue);
        }

        public boolean hasKeyWord() {
            return !isNull() && bundle.containsKey(Keys.KEY_WORD);
        }

        public String keyWord() {
            if (isNull()) return null;
            return bundle.getString(Keys.KEY_WORD);
        }

        /**
         * Example: a bundle built with only type(1) sets target.type to 1 and leaves
         * target.keyWord as it was.
         */
        public void into(MoreSearchActivity target) {
            if (hasType()) {
                target.type = type(target.type);
            }
            if (hasKeyWord()) {
                target.keyWord = keyWord();
            }
        }

    }
}
