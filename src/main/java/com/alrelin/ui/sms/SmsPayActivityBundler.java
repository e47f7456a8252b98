/*
 * Builds and reads the intent extras that carry SmsPayActivity's unpay id under the key
 * "unpay_id". Builder writes the id only when it was set, and Parser copies it into the activity
 * only when the key is present. saveState and restoreState keep no fields.
 */
package com.alrelin.ui.sms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SmsPayActivityBundler {

	public interface Keys {
		static final String UNPAY_ID = "unpay_id";
	}

	public static final String TAG = "SmsPayActivityBundler";

	/**
	 * Returns the given bundle, or a new one when it is null, without adding any entries.
	 */
	public static Bundle saveState(SmsPayActivity target, Bundle state) {
		Bundle savedState = state;
		if (savedState == null) {
			savedState = new  Bundle();
		}
		return savedState;
	}

	public static void restoreState(SmsPayActivity target, Bundle savedState) {
		if (savedState == null) {
			return;
		}
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle arguments) {
		return new Parser(arguments);
	}

	public static Parser parse(Intent intent) {
		if (intent == null) {
			// A null intent gives a Parser over a null bundle, so isNull is true and unpayId
			// returns the default.
			return new Parser(null);
		}
		return parse(intent.getExtras());
	}

	public static class Builder {

		/**
		 * Boxed Long so an id that was never set can be told apart from 0.
		 */
		private Long unpayId;

		private Builder() {
		}

		public Builder unpayId(long unpayId) {
			this.unpayId = unpayId;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			// When no id was set the key is left out, so Parser.hasUnpayId is false for that
			// bundle.
			if (unpayId != null) {
				bundle.putLong(Keys.UNPAY_ID, unpayId);
			}
			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, SmsPayActivity.class);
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


		public boolean hasUnpayId() {
			return !isNull() && bundle.containsKey(Keys.UNPAY_ID);
		}

		public long unpayId(long defaultValue) {
			if (isNull()) {
				return defaultValue;
			}
			// getLong also returns defaultValue when the key is missing or holds a non-long value.
			return bundle.getLong(Keys.UNPAY_ID, defaultValue);
		}

		public void into(SmsPayActivity target) {
			// The field is only overwritten when the key exists; otherwise the activity keeps its
			// current value, 0 for a fresh instance.
			if (hasUnpayId()) {
				target.unpayId = unpayId(target.unpayId);
			}
		}
	}
}
