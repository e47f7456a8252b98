/*
 * Intent and state helper for the coupon creator screen, which takes no arguments. Builder makes
 * an Intent that targets the activity with an empty extras Bundle, and start launches it.
 * restoreState and Parser.into do nothing, and saveState only makes sure the caller gets a
 * non-null Bundle.
 */
package com.alrelin.ui.act.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActCouponCreatorActivityBundler {
	
	public static final String TAG = "ActCouponCreatorActivityBundler";

	public interface Keys {
			
	}

	public static void restoreState(ActCouponCreatorActivity target, Bundle state) {
	}

	/**
	 * Returns the given Bundle unchanged, or a new empty one when it is null.
	 */
	public static Bundle saveState(ActCouponCreatorActivity target, Bundle state) {
		if (state == null) {
			state = new Bundle();
		}
		return state;
	}
	
	public static Builder build() {
		return new Builder();
	}
	
	public static class Builder {

		private Builder(){}
			
		public Bundle bundle(){
			Bundle bundle = new Bundle();
			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, ActCouponCreatorActivity.class);
			intent.putExtras(bundle());
			return intent;
		}

		public void start(Context context) {
			context.startActivity(intent(context));
		}
	}
	
	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

    /**
     * A null Intent yields a Parser over a null bundle, and isNull then reports true.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

        public boolean isNull() {
            return bundle == null;
        }

		public void into(ActCouponCreatorActivity target) {
		}

	}
}
