/*
 * Bundle helper for NewFriendFragment that carries no arguments or saved fields: the builder
 * yields an empty Bundle, saveState returns the given Bundle or a new one when null, and
 * restoreState and Parser.into do nothing.
 */
package com.alrelin.ui.linkman;

import android.os.Bundle;

public class NewFriendFragmentBundler {
    public static final String TAG = "NewFriendFragmentBundler";

    public interface Keys {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    public static Bundle saveState(NewFriendFragment target, Bundle outState) {
        return outState == null ? new Bundle() : outState;
    }

    public static void restoreState(NewFriendFragment target, Bundle savedState) {
    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            return new Bundle();
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle savedState) {
            this.bundle = savedState;
        }

        /**
         * Reports only whether a Bundle was supplied; nothing is read from it.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public void into(NewFriendFragment target) {
        }
    }
}
