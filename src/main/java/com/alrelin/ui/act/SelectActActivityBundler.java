/*
 * Packs and unpacks the four optional int extras that launch SelectActActivity. Builder records
 * only the values the caller sets, and bundle() writes just those into a Bundle. intent() attaches
 * that Bundle to an explicit Intent for SelectActActivity, and start() launches it. Parser reads
 * the same keys back and returns the caller's default when the bundle or key is missing; into()
 * copies only the keys that are present onto the activity's fields. Keys holds the names shared by
 * both sides.
 */
package com.alrelin.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectActActivityBundler {

	public static final String TAG = "SelectActActivityBundler";

	public static Builder build(){
		return new Builder();
	}

	public static void restoreState(SelectActActivity activity, Bundle savedState){
		if (savedState == null){
			return;
		}
	}
	public static Bundle saveState(SelectActActivity activity, Bundle outState){
		if (outState == null) {
			outState = new Bundle();
		}
		return outState;
	}
	public static Parser parse(Bundle bundle){
		return new Parser(bundle);
	}
	public static Parser parse(Intent intent){
		 // A null intent yields a Parser over null, so every has* check returns false and every
		 // getter returns its default.
		 if(intent == null)
			return new Parser(null);
		return parse(intent.getExtras());
	}
	public static class Builder {
		/**
		 * Boxed so that null means "never set"; bundle() then omits the key instead of writing 0.
		 */
		private Integer type;
		private Integer signType;
		private Integer activityType;
		private Integer actType;

		private Builder(){

		}
		public Builder type(int type) {
			this.type = type;
			return this;
		}
		public Builder signType(int signType) {
			this.signType = signType;
			return this;
		}
		public Builder activityType(int activityType) {
			this.activityType = activityType;
			return this;
		}
		public Builder actType(int actType) {
			this.actType = actType;
			return this;
		}
		public Bundle bundle(){
			Bundle bundle = new Bundle();

			if (this.type != null){
				bundle.putInt(Keys.TYPE, this.type);
			}
			if (this.signType != null){
				bundle.putInt(Keys.SIGN_TYPE, this.signType);
			}
			if (this.activityType != null){
				bundle.putInt(Keys.ACTIVITY_TYPE, this.activityType);
			}
			if (this.actType != null){
				bundle.putInt(Keys.ACT_TYPE, this.actType);
			}
			return bundle;
		}
		public Intent intent(Context context){
			Intent intent = new Intent(context, SelectActActivity.class);
			intent.putExtras(bundle());
			return intent;
		}
		public void start(Context context){
			context.startActivity(intent(context));
		}
	}

	public static class Parser {
		private Bundle bundle;
		private Parser(Bundle bundle){
			this.bundle = bundle;
		}
		public boolean isNull() {
			return this.bundle == null;
		}
		public boolean hasType() {
			return !isNull() && this.bundle.containsKey(Keys.TYPE);
		}
		public int type(int defaultValue) {
			// This null check must come first, because getInt on a null bundle would throw.
			if (isNull()) return defaultValue;
			return this.bundle.getInt(Keys.TYPE, defaultValue);
		}
		public boolean hasSignType() {
			return !isNull() && this.bundle.containsKey(Keys.SIGN_TYPE);
		}
		public int signType(int defaultValue) {
			if (isNull()) return defaultValue;
			return this.bundle.getInt(Keys.SIGN_TYPE, defaultValue);
		}
		public boolean hasActivityType() {
			return !isNull() && this.bundle.containsKey(Keys.ACTIVITY_TYPE);
		}
		public int activityType(int defaultValue) {
			if (isNull()) return defaultValue;
			return this.bundle.getInt(Keys.ACTIVITY_TYPE, defaultValue);
		}
		public boolean hasActType() {
			return !isNull() && this.bundle.containsKey(Keys.ACT_TYPE);
		}
		public int actType(int defaultValue) {
			if (isNull()) return defaultValue;
			return this.bundle.getInt(Keys.ACT_TYPE, defaultValue);
		}
		/**
		 * A field is overwritten only when its key is present, and its current value serves as the
		 * fallback. For example, a bundle holding only act_type=3 sets actType to 3 and leaves the
		 * other three fields unchanged.
		 */
		public void into(SelectActActivity target){
			if (hasType()){
				target.type = type(target.type);
			}
			if (hasSignType()){
				target.signType = signType(target.signType);
			}
			if (hasActivityType()){
				target.activityType = activityType(target.activityType);
			}
			if (hasActType()){
				target.actType = actType(target.actType);
			}
		}
	}

	/**
	 * Builder writes and Parser reads these exact strings, so renaming one side breaks the round
	 * trip.
	 */
	public interface Keys {
		String TYPE = "type";
		String SIGN_TYPE = "sign_type";
		String ACTIVITY_TYPE = "activity_type";
		String ACT_TYPE = "act_type";
	}
}
