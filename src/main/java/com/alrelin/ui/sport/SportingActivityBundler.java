/*
 * Builds and parses the launch extras for SportingActivity, which carry one optional resume_sport
 * flag. Builder writes the flag only when it was set, and Parser treats a null bundle or intent as
 * empty and returns defaults. saveState and restoreState keep no activity fields.
 */
package com.alrelin.ui.sport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SportingActivityBundler {

	public static final String TAG = "SportingActivityBundler";


	public static Bundle saveState(SportingActivity instance, Bundle clearDirtyFlagsFrom) {
		// The given bundle is reused when present and returned with nothing added.
		Bundle state = clearDirtyFlagsFrom == null? new Bundle(): clearDirtyFlagsFrom;
		return state;
	}

    public static Builder build() {
		return new Builder();
	}

    public static Parser parse(Bundle state) {
		return new Parser(state);
	}

    /**
     * A null intent, or one without extras, gives a Parser whose queries all return defaults.
     */
    public static Parser parse(Intent intent) {
		if (intent == null) {
			return new Parser(null);
		}
		else {
			return parse(intent.getExtras());
		}
	}

	public static void restoreState(SportingActivity instance, Bundle savedInstanceState) {
	}

	public static class Builder {
		/**
		 * Boxed so that an unset flag is left out of the bundle instead of being written as false.
		 */
		private Boolean resumeSport;


		private Builder() {
		}

        public Builder resumeSport(boolean resumeSport) {
			this.resumeSport = resumeSport;
			return this;

		}

        public Bundle bundle() {
			Bundle bundle = new Bundle();
			if (resumeSport != null) {
				bundle.putBoolean(Keys.RESUME_SPORT, resumeSport);

			}
			return bundle;
		}

        public Intent intent(Context packageContext) {
			Intent intent = new Intent(packageContext, SportingActivity.class);
			Bundle bundle = bundle();
			intent.putExtras(bundle);
			return intent;
		}

		public void start(Context packageContext) {
			Intent intent = intent(packageContext);
			packageContext.startActivity(intent);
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

		public boolean hasResumeSport() {
			return !isNull() && bundle.containsKey(Keys.RESUME_SPORT);

		}

		public boolean resumeSport(boolean defaultValue) {
			if (isNull()) {
					return defaultValue;
			}
			return bundle.getBoolean(Keys.RESUME_SPORT, defaultValue);
		}

		public void into(SportingActivity instance) {
			if (hasResumeSport()) {
				// The field's current value is the default, so a present key overrides it and an
				// absent key leaves it unchanged.
				instance.resumeSport = resumeSport(instance.resumeSport);

			}


		}

	}

	public interface Keys {
		public static final String RESUME_SPORT = "resume_sport";
	}

}
