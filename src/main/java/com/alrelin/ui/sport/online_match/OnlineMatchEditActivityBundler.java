/*
 * Packs launch extras for OnlineMatchEditActivity and copies them back into its matchId and
 * applyType fields. Builder records optional values, writes only those that were set into a fresh
 * Bundle, and either wraps it in an Intent for that activity or starts it. Parser reads a Bundle
 * that may be null, checking each key for presence and falling back to defaults the caller
 * supplies. Here the match id travels as an int under match_id, so it must fit in 32 bits.
 */
package com.alrelin.ui.sport.online_match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings({"unused"})
public class OnlineMatchEditActivityBundler {

  public static final String TAG = "OnlineMatchEditActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  // A null intent gives a Parser with no bundle: has-checks return false and getters return their
  // defaults.
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static void restoreState(OnlineMatchEditActivity target, Bundle state) {
  }

  // Stores nothing; callers just get a non-null Bundle, a new one when state is null.
  public static Bundle saveState(OnlineMatchEditActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public interface Keys {

    String APPLY_TYPE = "apply_type";

    String MATCH_ID = "match_id";
  }

  public static class Builder {

    private Integer applyType;

    private Integer matchId;

    private Builder() {
    }

    /**
     * Keys left unset are omitted rather than written as 0, so Parser.into will not overwrite the
     * activity's field for them.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (matchId != null) {
        bundle.putInt("match_id", matchId);
      }
      if (applyType != null) {
        bundle.putInt("apply_type", applyType);
      }
      return bundle;
    }

    public Builder applyType(int applyType) {
      this.applyType = applyType;
      return this;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, OnlineMatchEditActivity.class);
      intent.putExtras(bundle());
      return intent;
    }

    public Builder matchId(int matchId) {
      this.matchId = matchId;
      return this;
    }

    public void start(Context context) {
      Intent intent = new Intent(context, OnlineMatchEditActivity.class);
      intent.putExtras(bundle());
      context.startActivity(intent);
    }
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public int applyType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }

      return bundle.getInt("apply_type", defaultValue);
    }

    public boolean hasApplyType() {
      return !isNull() && bundle.containsKey("apply_type");
    }

    /**
     * Uses each field's current value as the fallback, so only keys present in the bundle change
     * the activity.
     */
    public void into(OnlineMatchEditActivity target) {
      if (hasMatchId()) {
        target.matchId = matchId(target.matchId);
      }
      if (hasApplyType()) {
        target.applyType = applyType(target.applyType);
      }
    }

    public boolean isNull() {
      return bundle == null;
    }

    public int matchId(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }

      return bundle.getInt("match_id", defaultValue);
    }

    public boolean hasMatchId() {
      return !isNull() && bundle.containsKey("match_id");
    }
  }
}
