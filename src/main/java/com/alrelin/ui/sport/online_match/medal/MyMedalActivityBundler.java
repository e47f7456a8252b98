package com.alrelin.ui.sport.online_match.medal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the intent extras for MyMedalActivity. The user id travels under the key
 * "user_id".
 */
public class MyMedalActivityBundler {
  public static final String TAG = "MyMedalActivityBundler";

  /**
   * No state is saved. The given bundle, or a new one when it is null, comes back unchanged.
   */
  public static Bundle saveState(MyMedalActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(MyMedalActivity target, Bundle state) {
  }

  public static class Builder {
    /**
     * Boxed so that an id never set leaves "user_id" out of the bundle.
     */
    private Long userID;

    private Builder() {
    }

    public Builder userID(long userID) {
      this.userID = userID;
      return this;
    }

    public Bundle bundle() {
      final Bundle extras = new Bundle();
      if(userID != null) {
        extras.putLong("user_id", userID);
      }
      return extras;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, MyMedalActivity.class);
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

    /**
     * @return {@code true} when bundle is null, {@code false} when bundle isn't null.
     */
    public boolean isNull() {
      return bundle == null;
    }

    /**
     * @return {@code true} when value is set in bundle, {@code false} when value is not set or when
     * bundle is null.
     */
    public boolean hasUserID() {
      return !isNull() && bundle.containsKey("user_id");
    }

    /**
     * @return user_id value from bundle.
     */
    public long userID(long defaultValue) {
      if(isNull()) {
        return defaultValue;
      }
      return bundle.getLong("user_id", defaultValue);
    }

    /**
     * Sets the bundled values into the target {@link MyMedalActivity}.
     *
     * @param target the activity to fill
     */
    public void into(MyMedalActivity target) {
      // Overwrites the field only when the key is present. Otherwise the activity keeps its
      // current userID.
      if(hasUserID()) {
        target.userID = userID(target.userID);
      }
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static interface Keys {
    public static final String USER_ID = "user_id";
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if(intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }
}
