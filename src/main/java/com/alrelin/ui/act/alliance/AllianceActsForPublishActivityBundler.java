/*
 * Builds and parses the launch extras for AllianceActsForPublishActivity, which carry only an
 * optional city id under the key in Keys. Builder writes the id into a Bundle or an Intent, and
 * Parser reads it back while into() copies it onto the activity. saveState and restoreState keep
 * no state of their own.
 */
package com.alrelin.ui.act.alliance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AllianceActsForPublishActivityBundler {
  public static final String TAG = "AllianceActsForPublishActivityBundler";

  public static Bundle saveState(AllianceActsForPublishActivity target, Bundle state) {
    // Returns the caller's bundle when one is given, otherwise a new empty one; nothing is written
    // to it.
    Bundle bundle = null;
    if (state != null) {
      bundle = state;
    } else {
      bundle = new Bundle();
    }
    return bundle;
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
    } else {
      return parse(intent.getExtras());
    }
  }

  public static void restoreState(AllianceActsForPublishActivity target, Bundle savedInstanceState) {
  }

  public interface Keys {
    String CITY_ID = "city_id";
  }

  public static class Builder {
    /**
     * Boxed so that null means "not set", in which case bundle() leaves the key out.
     */
    private Integer cityId;

    private Builder() {
    }

    public Builder cityId(int cityId) {
      this.cityId = cityId;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (cityId != null) {
        bundle.putInt(Keys.CITY_ID, cityId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, AllianceActsForPublishActivity.class);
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

    public boolean hasCityId() {
      return bundle != null && bundle.containsKey(Keys.CITY_ID);
    }

    /**
     * Falls back to defaultValue both for a null bundle and for a missing key.
     */
    public int cityId(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.CITY_ID, defaultValue);
    }

    public void into(AllianceActsForPublishActivity target) {
      // Assigns only when the key is present and passes the current field as the fallback; extras
      // built with cityId(5) set target.cityId to 5, and no extras leave it unchanged.
      if (hasCityId()) target.cityId = cityId(target.cityId);
    }
  }
}
