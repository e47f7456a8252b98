/*
 * Packs an optional integer "type" into extras for SportGoalPickerActivity and reads it back out.
 * Builder holds the value, writes it to a Bundle only if it was set, and wraps that Bundle in an
 * explicit Intent to start the activity. Parser wraps a Bundle that may be null, and into() copies
 * the value onto the activity's type field. saveState only makes sure a non-null Bundle is
 * returned.
 */
package com.alrelin.ui.sport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SportGoalPickerActivityBundler
{
	public final static String TAG = "SportGoalPickerActivityBundler";
	public interface Keys
	{
		public final static String TYPE = "type";
	}

	public static Bundle saveState(SportGoalPickerActivity mActivity, Bundle mOutState)
	{
		if(mOutState == null)
		{
			mOutState = new Bundle();
		}
		return mOutState;
	}

	public static Builder build()
	{
		return new Builder();
	}
	public static Parser parse(Bundle mBundle)
	{
		return new Parser(mBundle);
	}
	public static Parser parse(Intent mIntent)
	{
		// A null Intent gives a Parser over a null Bundle, so callers get isNull() true instead of
		// an exception.
		if(mIntent == null)
		{
			return new Parser(null);
		}
		return parse(mIntent.getExtras());
	}
	
	public static void restoreState(SportGoalPickerActivity mActivity, Bundle mSavedInstanceState)
	{
	}

	public static class Builder
	{
		private Integer type;
		private Builder()
		{
		}
		public Builder type(int type)
		{
			this.type = type;
			return this;
		}
			
		public Bundle bundle()
		{
			Bundle mBundle = new Bundle();
			// The key is written only when type() was called, so an unset builder yields an empty
			// Bundle and Parser.hasType() stays false.
			if(this.type != null)
				mBundle.putInt(Keys.TYPE, this.type);
			return mBundle;
		}

		public Intent intent(Context mContext)
		{
			Intent mIntent = new Intent(mContext,SportGoalPickerActivity.class);
			mIntent.putExtras(bundle());
			return mIntent;
		}
		
		public void start(Context mContext)
		{
			mContext.startActivity(intent(mContext));
		}

	}
	public static class Parser
	{
		private Bundle bundle;
		
		private Parser(Bundle mBundle)
		{
			this.bundle = mBundle;
		}
		public boolean isNull()
		{
			return bundle == null;
		}
		
		public boolean hasType()
		{
			return !isNull() && bundle.containsKey(Keys.TYPE);
		}
			public int type(int defaultValue)
			{
				if(isNull())
				{
					return defaultValue;
				}
				return bundle.getInt(Keys.TYPE, defaultValue);
			}
			
		public void into(SportGoalPickerActivity mActivity)
		{
			if(hasType())
			{
				// The activity's current type is the fallback, and the hasType() guard leaves the
				// field untouched when the key is absent.
				mActivity.type = type(mActivity.type);
			}
		}
	}
}
