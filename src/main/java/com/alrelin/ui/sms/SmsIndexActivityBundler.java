/*
 * Builds launch intents for SmsIndexActivity and parses its extras. The activity takes no
 * arguments, so the bundle is always empty and Keys has no members. into and restoreState do
 * nothing, and saveState only makes sure a non-null Bundle is returned.
 */
package com.alrelin.ui.sms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SmsIndexActivityBundler {

  public static final String TAG = "SmsIndexActivityBundler";

  public interface Keys { }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedInstanceState) {
    return new Parser(savedInstanceState);
  }

  /**
   * A null intent gives a Parser whose isNull returns true, and no extras are read.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    } else {
      return parse(intent.getExtras());
    }
  }

  public static class Builder  {

    private Builder() { }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    /**
     * The launch intent targets SmsIndexActivity and carries the empty bundle from bundle().
     */
    public Intent intent(Context caller) {
      Intent intent = new Intent(caller, SmsIndexActivity.class);
      intent.putExtras(bundle());
      return intent;
    }

    public void start(Context caller) {
      Intent intent = intent(caller);
      caller.startActivity(intent);
    }

  }

  public static class Parser  {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(SmsIndexActivity target) {}

  }

  /**
   * Returns the given bundle unchanged, or a new empty one when it is null, because there is no
   * activity state to store.
   */
  public static Bundle saveState(com.alrelin.ui.sms.SmsIndexActivity arg, Bundle savedState) {
    Bundle state = savedState;
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(com.alrelin.ui.sms.SmsIndexActivity arg, Bundle savedState) {}

}
