/*
 * A bundle helper for the leader fragment that carries no keys. The builder yields an empty
 * Bundle, and saveState returns the given Bundle, or a new one when it is null, without adding
 * anything. restoreState and Parser.into leave the fragment unchanged.
 */
package com.alrelin.ui.act.alliance;

import android.os.Bundle;

public class AllianceActLeaderFragmentBundler {

    public static final String TAG = "AllianceActLeaderFragmentBundler";

    public interface Keys {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Bundle saveState(AllianceActLeaderFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(AllianceActLeaderFragment target, Bundle state) {
    }

    /**
     * The parser only wraps the Bundle; isNull reports whether it was null.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public void into(AllianceActLeaderFragment target) {
        }
    }
}
