/*
 * Builds launch intents for ActCouponManagerActivity and wraps its incoming extras in a Parser.
 * The activity takes no arguments, so the builder's bundles are empty, and parsing, saving and
 * restoring move no fields. Parser.isNull reports whether there were no extras at all.
 */
package com.alrelin.ui.act.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActCouponManagerActivityBundler {

	public static final String TAG = "ActCouponManagerActivityBundler";

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new ActCouponManagerActivityBundler.Parser(bundle);
	}

	public static Parser parse(Intent intent) {
		// A null intent gives a parser whose isNull() is true instead of failing on getExtras.
		if (intent == null) return new ActCouponManagerActivityBundler.Parser(null);
		return parse(intent.getExtras());
	}

	/**
	 * Returns the given bundle unchanged, or a new empty one when null is passed, so callers
	 * always get a usable Bundle.
	 */
	public static Bundle saveState(ActCouponManagerActivity target, Bundle state) {
		if (state == null) {
			state = new Bundle();
		}
		return state;
	}

	public static void restoreState(ActCouponManagerActivity target, Bundle state) {
	}

	public interface Keys {
	}

		
	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return bundle == null;
		}

		public void into(ActCouponManagerActivity target) {
			if (isNull()) return;
		}
	}

		
	public static class Builder {
		private Builder() {
		}

		/**
		 * Each call makes a fresh empty bundle, and intent() adds it as extras.
		 */
		public Bundle bundle() {
			Bundle bundle = new Bundle();
			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, ActCouponManagerActivity.class);
			intent.putExtras(bundle());
			return intent;
		}

		public void start(Context context) {
			// Uses startActivity, so the caller gets no result back.
			context.startActivity(intent(context));
		}
	}

		

}
