/*
 * Saves and restores the creation screen's ClubInfo under the "inf" key. It also offers a builder
 * that starts that screen with no extras, and a parser whose into step copies nothing.
 */
package com.alrelin.ui.club;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrelin.api.data.club.ClubInfo;

public class CreateClubFirstActivityBundler {
	public static final String TAG = "CreateClubFirstActivityBundler";

	public interface Keys {
	}

	public static Bundle saveState(CreateClubFirstActivity target,
			Bundle state) {
		if (state == null) {
			state = new Bundle();
		}
        // A null inf is left out. restoreState then finds no key and leaves the target's field as
        // it was.
        if (target.inf != null)
            state.putSerializable("inf", target.inf);
		return state;
	}

	public static void restoreState(CreateClubFirstActivity target,
			Bundle state) {
		if (state == null) {
			return;
		}
		
		if (state.containsKey("inf"))
            target.inf = (ClubInfo) state.getSerializable("inf");
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static Parser parse(Intent intent) {
		if (intent == null) {
			return new Parser(null);
		}
		return parse(intent.getExtras());
	}

	public static class Builder {
		private Builder() {
		}

		/**
		 * No keys are defined, so every bundle and intent built here carries no extras.
		 */
		public Bundle bundle() {
			Bundle bundle = new Bundle();
			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, CreateClubFirstActivity.class);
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

		public void into(CreateClubFirstActivity target) {
		}
	}

}
