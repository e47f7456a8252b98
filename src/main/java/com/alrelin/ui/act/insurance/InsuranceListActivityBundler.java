/*
 * Carries the single activityId launch argument of InsuranceListActivity. Builder writes it under
 * Keys.ACTIVITY_ID only when set, and Parser reads it back from a Bundle or Intent that may be
 * null. into copies it onto the target field only when the key exists, so an intent without it
 * leaves activityId at 0. saveState and restoreState hold no state.
 */
package com.alrelin.ui.act.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class InsuranceListActivityBundler {
  public static final String TAG = "InsuranceListActivityBundler";

  public interface Keys {
    String ACTIVITY_ID = "activity_id";
  }

  public static Bundle saveState(InsuranceListActivity target, Bundle state) {
    if(state==null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(InsuranceListActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if(intent==null) {
      // A null intent gives a Parser over no bundle; every getter then returns its default and
      // hasActivityId returns false.
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    /**
     * Null until activityId is called, so an unset id adds no extra rather than writing 0.
     */
    private Long activityId;

    private Builder() {
    }

    /**
    * APP活动id
    */
    public Builder activityId(long activityId) {
      this.activityId = activityId;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if(activityId != null) {
        bundle.putLong(Keys.ACTIVITY_ID, activityId);
      }

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, InsuranceListActivity.class);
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
      return bundle==null;
    }

    /**
    * APP活动id
    */
    public boolean hasActivityId() {
      return !isNull() && bundle.containsKey(Keys.ACTIVITY_ID);
    }

    /**
    * APP活动id
    */
    public long activityId(long defaultValue) {
      if(isNull()) {
        return defaultValue;
      }
      return bundle.getLong(Keys.ACTIVITY_ID, defaultValue);
    }

    // This is used by Bundler library. Not useful to be called from your code.
    public void into(InsuranceListActivity target) {
      if(hasActivityId()) {
        // Uses the current field as the fallback, although containsKey has already confirmed that
        // the key is present.
        target.activityId = activityId(target.activityId);
      }
    }
  }
}
