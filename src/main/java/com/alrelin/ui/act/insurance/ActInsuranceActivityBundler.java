/*
 * Packs the two launch arguments of ActInsuranceActivity, an activity id and an InsuranceInfo,
 * into a Bundle or Intent and reads them back. Builder collects optional values and writes only
 * the ones that were set, under the names in Keys. Parser wraps whatever Bundle it is given,
 * including null, and into copies only the keys that are present onto the target activity's
 * fields. The state hooks keep no fields: saveState only makes sure a Bundle exists, and
 * restoreState does nothing.
 */
package com.alrelin.ui.act.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrelin.api.data.activity.InsuranceInfo;

import in.workarounds.bundler.annotations.Utils;

public class ActInsuranceActivityBundler {
  public static final String TAG = "ActInsuranceActivityBundler";

  /**
   * Extra names shared by Builder and Parser; renaming one means intents built with the old name
   * can no longer be read.
   */
  public interface Keys {
    String ACTIVITY_ID = "activity_id";
    String INSURANCE_INFO = "insurance_info";
  }

  public static Bundle saveState(ActInsuranceActivity target, Bundle state) {
    if(state==null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(ActInsuranceActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if(intent==null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    /**
     * Boxed so an unset id stays null and is left out of the bundle, which keeps it distinct from
     * an explicit 0.
     */
    private Long activityId;

    private InsuranceInfo insuranceInfo;

    private Builder() {
    }

    /**
    * 投保的活动id
    */
    public Builder activityId(long activityId) {
      this.activityId = activityId;
      return this;
    }

    /**
    * 保险详情
    */
    public Builder insuranceInfo(InsuranceInfo insuranceInfo) {
      this.insuranceInfo = insuranceInfo;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if(activityId != null) {
        bundle.putLong(Keys.ACTIVITY_ID, activityId);
      }

      if(insuranceInfo != null) {
        bundle.putSerializable(Keys.INSURANCE_INFO, insuranceInfo);
      }

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ActInsuranceActivity.class);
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
    * 投保的活动id
    */
    public boolean hasActivityId() {
      return !isNull() && bundle.containsKey(Keys.ACTIVITY_ID);
    }

    /**
    * 投保的活动id
    */
    public long activityId(long defaultValue) {
      if(isNull()) {
        return defaultValue;
      }
      // If the key is missing, the caller's default comes back; for example, activityId(-1) on an
      // empty bundle gives -1.
      return bundle.getLong(Keys.ACTIVITY_ID, defaultValue);
    }

    /**
    * 保险详情
    */
    public boolean hasInsuranceInfo() {
      return !isNull() && bundle.containsKey(Keys.INSURANCE_INFO);
    }

    /**
    * 保险详情
    */
    public InsuranceInfo insuranceInfo() {
      if(hasInsuranceInfo()) {
        return Utils.silentCast("insuranceInfo", bundle.getSerializable(Keys.INSURANCE_INFO), "com.alrelin.api.data.activity.InsuranceInfo", null, TAG);
      }
      return null;
    }

    // This is used by Bundler library. Not useful to be called from your code.
    public void into(ActInsuranceActivity target) {
      if(hasActivityId()) {
        // The field's current value serves as the default, so the field is kept unless the extra
        // exists.
        target.activityId = activityId(target.activityId);
      }
      if(hasInsuranceInfo()) {
        target.insuranceInfo = insuranceInfo();
      }
    }
  }
}
