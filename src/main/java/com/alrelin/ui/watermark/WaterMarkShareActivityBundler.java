/*
 * Moves the watermark file path between an Intent and WaterMarkShareActivity. Builder writes the
 * path into extras under one key and can start the activity, and Parser reads the path back and
 * assigns it to the activity's field. The state save and restore methods carry no fields.
 */
package com.alrelin.ui.watermark;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WaterMarkShareActivityBundler {


	public static final String TAG = WaterMarkShareActivityBundler.class.getSimpleName();


	public interface Keys {
		String WATER_MARK_PATH = "water_mark_path";
	}


	public static Builder build() {
		return new Builder();
	}


	public static Parser parse(android.content.Intent intent) {
		if (intent == null) {
			// A null intent yields a parser over no bundle, so every query reports the path as
			// absent.
			return new Parser(null);
		}
		return parse(intent.getExtras());
	}


	public static Parser parse(android.os.Bundle bundle) {
		return new Parser(bundle);
	}


	public static Bundle saveState(com.alrelin.ui.watermark.WaterMarkShareActivity injectable, android.os.Bundle bundle) {
		if (bundle == null) {
			// No fields are saved; the bundle is returned as given, or new and empty.
			bundle = new android.os.Bundle();
		}

		return bundle;
	}

	public static void restoreState(com.alrelin.ui.watermark.WaterMarkShareActivity injectable, android.os.Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			return;
		}
	}


	public static class Builder {

		private String waterMarkPath;

		private Builder() {
		}

		public Builder waterMarkPath(String param) {
			waterMarkPath = param;
			return this;
		}

		public void start(android.content.Context context) {
			context.startActivity(intent(context));
		}


		public android.content.Intent intent(android.content.Context context) {
			android.content.Intent intent = new android.content.Intent(context, com.alrelin.ui.watermark.WaterMarkShareActivity.class);
			intent.putExtras(bundle());
			return intent;
		}


		public android.os.Bundle bundle() {
			Bundle bundle = new android.os.Bundle();

			// A null path is left out, so the receiving Parser reports no path and leaves the
			// activity field unchanged.
			if (waterMarkPath != null) {
				bundle.putString(Keys.WATER_MARK_PATH, waterMarkPath);
			}

			return bundle;
		}

	}


	public static class Parser {

		private android.os.Bundle bundle;

		private Parser(android.os.Bundle bundle) {
			this.bundle = bundle;
		}


		public void into(com.alrelin.ui.watermark.WaterMarkShareActivity injectable) {
			// Assigns only when the key exists and otherwise keeps the field's current value.
			if (hasWaterMarkPath()) injectable.waterMarkPath = waterMarkPath();

		}


		public boolean isNull() {
			return bundle == null;
		}


		public boolean hasWaterMarkPath() {
			return !isNull() && bundle.containsKey(Keys.WATER_MARK_PATH);
		}

		public String waterMarkPath() {
			if (isNull()) return null;
			return bundle.getString(Keys.WATER_MARK_PATH);
		}



	}

}
