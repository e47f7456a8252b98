/*
 * Packs and unpacks the single optional city id passed to ActCityListActivity. Builder collects
 * the id, writes it to a Bundle and wraps that Bundle in an explicit Intent for the activity.
 * Parser reads the id back and tolerates a null bundle, and into() copies it onto the activity's
 * cityId field.
 */
package com.alrelin.ui.act.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActCityListActivityBundler {
	public static final String TAG = "ActCityListActivityBundler";

	public interface Keys {
		String CITY_ID = "city_id";
	}

	public static void restoreState(ActCityListActivity target, Bundle savedState) {
		if (savedState == null) {
			return;
		}
	}

	/**
	 * Returns the given bundle, or a new empty one when it is null, so callers always get a
	 * non-null result.
	 */
	public static Bundle saveState(ActCityListActivity target, Bundle outState) {
		if (outState == null) {
			outState = new Bundle();
		}
		return outState;
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	/**
	 * A null intent and an intent without extras both give a parser whose isNull() is true.
	 */
	public static Parser parse(Intent intent) {
		if (null == intent) {
			return new Parser(null);
		} else {
			return parse(intent.getExtras());
		}
	}

	public static class Builder {
		/**
		 * Boxed so that null means never set, in which case bundle() leaves the key out entirely.
		 */
		private Integer cityId;

		private Builder() {
			// empty
		}

		public Builder cityId(int val) {
			cityId = val;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			if (cityId != null) {
				bundle.putInt(Keys.CITY_ID, cityId);
			}
			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, ActCityListActivity.class);
			intent.putExtras(bundle());
			return intent;
		}

		public void start(Context context) {
			Intent intent = intent(context);
			context.startActivity(intent);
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

		public boolean hasCityId() {
			return !isNull() && bundle.containsKey(Keys.CITY_ID);
		}

		public int cityId(int fallback) {
			if (isNull()) {
				return fallback;
			}
			// getInt also returns fallback when the key is absent.
			return bundle.getInt(Keys.CITY_ID, fallback);
		}

		public void into(ActCityListActivity target) {
			if (hasCityId()) {
				// The field's current value is passed as the fallback, so the field keeps its
				// value unless a city id is stored.
				target.cityId = cityId(target.cityId);
			}
		}
	}
}
