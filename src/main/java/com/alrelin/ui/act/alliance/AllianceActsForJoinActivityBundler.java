/*
 * Writes and reads the intent extras for AllianceActsForJoinActivity. Builder collects optional
 * values and puts into the Bundle only those that were set, and it can wrap them in an Intent or
 * start the activity directly. Parser reads the same keys back, and its into method copies only
 * keys that are present, so missing extras leave the target's field defaults unchanged. saveState
 * and restoreState store and restore nothing.
 */
package com.alrelin.ui.act.alliance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AllianceActsForJoinActivityBundler {
	
	public static final String TAG = "AllianceActsForJoinActivityBundler";
	
	
	public static interface Keys {
			
		String SEARCH_MODE = "search_mode";
				
		String RULES = "rules";
				
		String TITLE = "title";
			
	}
	
	public static class Builder {
		
		/**
		 * Boxed so that an unset mode can be told apart from false and left out of the bundle.
		 */
		private Boolean searchMode;
		
		private String rules;
		
		private String title;
		
		private Builder() {
		}
				
		public Builder searchMode(boolean searchMode) {
			this.searchMode = searchMode;
			return this;
		}
		
		public Builder rules(String rules) {
			this.rules = rules;
			return this;
		}
		
		public Builder title(String title) {
			this.title = title;
			return this;
		}
				
		public Bundle bundle() {
			Bundle extras = new Bundle();
			
			if (searchMode != null)
				extras.putBoolean(Keys.SEARCH_MODE, searchMode);
			if (rules != null)
				extras.putString(Keys.RULES, rules);
			if (title != null)
				extras.putString(Keys.TITLE, title);
						
			return extras;
		}
		
		public Intent intent(Context context) {
			Intent intent = new Intent(context, AllianceActsForJoinActivity.class);
			intent.putExtras(bundle());
			return intent;
		}
		
		public void start(Context context) {
			context.startActivity(intent(context));
		}
		
	}
	
	public static Builder build() {
		return new Builder();
	}
	
	
	public static class Parser {
		
		private Bundle bundle;
		
		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}
		
		
		public boolean isNull() {
			return bundle == null;
		}
		
		
		public boolean hasSearchMode() {
			return !isNull() && bundle.containsKey(Keys.SEARCH_MODE);
		}
		
		/**
		 * Returns the default when there is no bundle or the key is missing.
		 */
		public boolean searchMode(boolean defaultValue) {
			if (isNull())
				return defaultValue;
			
			return bundle.getBoolean(Keys.SEARCH_MODE, defaultValue);
		}
		
		
		public boolean hasRules() {
			return !isNull() && bundle.containsKey(Keys.RULES);
		}
		
		public String rules() {
			if (isNull())
				return null;
				
			return bundle.getString(Keys.RULES);
		}
		
		
		public boolean hasTitle() {
			return !isNull() && bundle.containsKey(Keys.TITLE);
		}
		
		public String title() {
			if (isNull())
				return null;
				
			return bundle.getString(Keys.TITLE);
		}
						
		
		public void into(AllianceActsForJoinActivity target) {
			if (hasSearchMode()) {
				// The current field value is passed as the default, so it is kept if the stored
				// value cannot be read as a boolean.
				target.searchMode = searchMode(target.searchMode);
			}
			
			if (hasRules()) {
				target.rules = rules();
			}
			
			if (hasTitle()) {
				target.title = title();
			}
					
		}
		
	}
	
	public static Parser parse(Bundle extras) {
		return new Parser(extras);
	}
	
	public static Parser parse(Intent intent) {
		// A null intent yields a parser over no bundle, whose getters return null or the given
		// default.
		if (intent == null)
			return new Parser(null);
		
		return parse(intent.getExtras());
	}
	
	
	public static Bundle saveState(AllianceActsForJoinActivity target, Bundle state) {
		if (state == null)
			state = new Bundle();
		
		
		return state;
	}
	
	public static void restoreState(AllianceActsForJoinActivity target, Bundle state) {
		if (state == null)
			return;
		
	}
	
	
}
