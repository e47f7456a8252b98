/*
 * Carries launch arguments for ManagerAddTeamMemberActivity in Intent extras. Builder holds values
 * and writes only the ones that were set, under the names in Keys; Parser reads them back from a
 * Bundle or Intent, and into copies each present value onto the activity's package-private fields.
 * saveState and restoreState store and restore nothing.
 */
package com.alrelin.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class ManagerAddTeamMemberActivityBundler {
  public static final String TAG = "ManagerAddTeamMemberActivityBundler";

  /**
   * Writes nothing; returns the given bundle, or a new empty one when it is null.
   */
  public static Bundle saveState(ManagerAddTeamMemberActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(ManagerAddTeamMemberActivity target, Bundle state) {
  }



  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over null, whose getters return null or the supplied default.
    if(intent == null){ return new Parser(null); }
    return parse(intent.getExtras());
  }

  public interface Keys {
    String ACTIVITY_ID = "activity_id";
    String IS_CHARGE = "is_charge";
    String GROUP_NUM = "group_num";
    String GROUP_NAME = "group_name";
  }

  public static class Builder {
    /**
     * Fields are boxed so null means "not set"; bundle() skips null fields, leaving those keys
     * absent.
     */
    private Long activityId;

    private Boolean isCharge;

    private String groupNum;

    private String groupName;

    private Builder() { }

    public Builder activityId(Long activityId) {
      this.activityId = activityId;
      return this;
    }

    public Builder isCharge(boolean isCharge) {
      this.isCharge = isCharge;
      return this;
    }

    public Builder groupNum(String groupNum) {
      this.groupNum = groupNum;
      return this;
    }

    public Builder groupName(String groupName) {
      this.groupName = groupName;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // The boxed Long is stored as a Serializable, and activityId() reads it back the same way.
      if(activityId != null) bundle.putSerializable(Keys.ACTIVITY_ID, activityId);
      if(isCharge != null) bundle.putBoolean(Keys.IS_CHARGE, isCharge);
      if(groupNum != null) bundle.putString(Keys.GROUP_NUM, groupNum);
      if(groupName != null) bundle.putString(Keys.GROUP_NAME, groupName);
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ManagerAddTeamMemberActivity.class);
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

    public boolean hasActivityId() {
      return !isNull() && bundle.containsKey(Keys.ACTIVITY_ID);
    }

    /**
     * Returns null when the bundle is null or lacks the key.
     */
    public Long activityId() {
      return hasActivityId() ? Utils.silentCast("activityId",bundle.getSerializable(Keys.ACTIVITY_ID),"java.lang.Long",null,"ManagerAddTeamMemberActivityBundler") :  null;
    }

    public boolean hasIsCharge() {
      return !isNull() && bundle.containsKey(Keys.IS_CHARGE);
    }

    /**
     * Returns defaultVal when the bundle is null or the key is missing.
     */
    public boolean isCharge(boolean defaultVal) {
      return isNull() ? defaultVal : bundle.getBoolean(Keys.IS_CHARGE, defaultVal);
    }

    public boolean hasGroupNum() {
      return !isNull() && bundle.containsKey(Keys.GROUP_NUM);
    }

    public String groupNum() {
      return isNull() ? null : bundle.getString(Keys.GROUP_NUM);
    }

    public boolean hasGroupName() {
      return !isNull() && bundle.containsKey(Keys.GROUP_NAME);
    }

    public String groupName() {
      return isNull() ? null : bundle.getString(Keys.GROUP_NAME);
    }

    /**
     * Only keys present in the bundle overwrite the target, so absent extras keep the field's
     * current value; isCharge passes that current value as its default.
     */
    public void into(ManagerAddTeamMemberActivity target) {
      if (hasActivityId()) target.activityId = activityId();
      if (hasIsCharge()) target.isCharge = isCharge(target.isCharge);
      if (hasGroupNum()) target.groupNum = groupNum();
      if (hasGroupName()) target.groupName = groupName();
    }
  }
}
