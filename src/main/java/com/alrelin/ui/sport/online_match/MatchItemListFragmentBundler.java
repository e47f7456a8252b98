/*
 * Carries the four match identifiers of a MatchItemListFragment through an Android Bundle, using
 * one shared set of keys. Builder writes the values, Parser reads them back, and the fragment's
 * fields are the place where they end up. A caller chains the Builder setters and then calls
 * create(), which attaches the bundle as the fragment's arguments. Later,
 * parse(bundle).into(fragment) copies back only the keys that are present. For example,
 * build().matchID(7).create() stores only "matchID", so into() sets matchID to 7 and leaves the
 * other three fields untouched.
 */
package com.alrelin.ui.sport.online_match;

import android.os.Bundle;

public class MatchItemListFragmentBundler {
	public static final String TAG = "MatchItemListFragmentBundler";

	/**
	 * Does nothing, so no fragment state is restored from savedState here.
	 */
	public static void restoreState(MatchItemListFragment instance, Bundle savedState) {

	}

	/**
	 * Writes no fields into the bundle. It only ensures a non-null Bundle is returned, creating an
	 * empty one when savedState is null.
	 */
	public static Bundle saveState(MatchItemListFragment instance, Bundle savedState) {
		if (null == savedState) {
			savedState = new Bundle();
		}
		return savedState;
	}

	/**
	 * Builder.bundle() writes with these keys and Parser reads with them, so renaming one changes
	 * both sides at once.
	 */
	public interface Keys {
		String MATCH_ITEM_ID = "matchItemID";
		String MATCH_TYPE = "matchType";
		String MATCH_ID = "matchID";
		String CLUB_ID = "clubID";
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static Builder build() {
		return new Builder();
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		/**
		 * A null bundle is allowed. Every has* method then returns false and every getter returns
		 * the caller's default.
		 */
		public boolean isNull() {
			return null == bundle;
		}

		public boolean hasMatchItemID() {
			return !isNull() && bundle.containsKey(Keys.MATCH_ITEM_ID);
		}

		public long matchItemID(long defaultValue) {
			if (isNull()) {
				return defaultValue;
			}
			return bundle.getLong(Keys.MATCH_ITEM_ID, defaultValue);
		}

		public boolean hasMatchType() {
			return !isNull() && bundle.containsKey(Keys.MATCH_TYPE);
		}

		public int matchType(int defaultValue) {
			if (isNull()) {
				return defaultValue;
			}
			return bundle.getInt(Keys.MATCH_TYPE, defaultValue);
		}

		public boolean hasMatchID() {
			return !isNull() && bundle.containsKey(Keys.MATCH_ID);
		}

		public long matchID(long defaultValue) {
			if (isNull()) {
				return defaultValue;
			}
			return bundle.getLong(Keys.MATCH_ID, defaultValue);
		}

		public boolean hasClubID() {
			return !isNull() && bundle.containsKey(Keys.CLUB_ID);
		}

		public long clubID(long defaultValue) {
			if (isNull()) {
				return defaultValue;
			}
			return bundle.getLong(Keys.CLUB_ID, defaultValue);
		}

		/**
		 * Each field is assigned only when its key exists, and the field's current value is passed
		 * as the default. An absent key therefore leaves the fragment's value as it was instead of
		 * resetting it to zero.
		 */
		public void into(MatchItemListFragment instance) {
			if (hasMatchItemID()) {
				instance.matchItemID = matchItemID(instance.matchItemID);
			}
			if (hasMatchType()) {
				instance.matchType = matchType(instance.matchType);
			}
			if (hasMatchID()) {
				instance.matchID = matchID(instance.matchID);
			}
			if (hasClubID()) {
				instance.clubID = clubID(instance.clubID);
			}
		}
	}

	public static class Builder {
		/**
		 * The fields are boxed so that null can mean "never set". bundle() relies on this to leave
		 * those keys out.
		 */
		private Long matchItemID;
		private Integer matchType;
		private Long matchID;
		private Long clubID;

		private Builder() {
		}

		public Builder matchItemID(long matchItemID) {
			this.matchItemID = matchItemID;
			return this;
		}

		public Builder matchType(int matchType) {
			this.matchType = matchType;
			return this;
		}

		public Builder matchID(long matchID) {
			this.matchID = matchID;
			return this;
		}

		public Builder clubID(long clubID) {
			this.clubID = clubID;
			return this;
		}

		/**
		 * Only keys whose value was set are written, which lets Parser's has* checks tell an unset
		 * value apart from an explicit zero.
		 */
		public Bundle bundle() {
			Bundle bundle = new Bundle();
			if (null != matchItemID) {
				bundle.putLong(Keys.MATCH_ITEM_ID, matchItemID);
			}
			if (null != matchType) {
				bundle.putInt(Keys.MATCH_TYPE, matchType);
			}
			if (null != matchID) {
				bundle.putLong(Keys.MATCH_ID, matchID);
			}
			if (null != clubID) {
				bundle.putLong(Keys.CLUB_ID, clubID);
			}
			return bundle;
		}

		public MatchItemListFragment create() {
			MatchItemListFragment fragment = new MatchItemListFragment();
			fragment.setArguments(bundle());
			return fragment;
		}
	}
}
