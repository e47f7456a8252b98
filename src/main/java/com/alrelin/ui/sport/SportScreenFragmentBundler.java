/*
 * Bundle helper for SportScreenFragment that carries no keys. saveState returns the given bundle,
 * or a new empty one when given null. restoreState and Parser.into do nothing, and Builder yields
 * an empty Bundle.
 */
package com.alrelin.ui.sport;

import android.os.Bundle;

public class SportScreenFragmentBundler {

	public static final String TAG = "SportScreenFragmentBundler";

    public interface Keys {
    }


	public static Bundle saveState(SportScreenFragment fragment, Bundle outState) {
        return outState == null ? new Bundle(): outState;
	}

	public static void restoreState(SportScreenFragment fragment, Bundle savedInstanceState) {
    }

	public static class Builder {
		private Builder() {
		}


		public Bundle bundle() {
        	Bundle savedInstanceState = new Bundle();
        	return savedInstanceState;
		}
	}

	public static Builder build() {
		return new Builder();
	}

	public static class Parser {
		/**
		 * Reports only whether parse was given a null bundle.
		 */
		public boolean isNull() {
			return bundle == null;
		}
		private Bundle bundle;

		public void into(SportScreenFragment fragment) {
        }
		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}
}
