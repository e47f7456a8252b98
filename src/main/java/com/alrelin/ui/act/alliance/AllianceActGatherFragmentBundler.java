/*
 * Passes a single activity start time, stored as a long, into the gather fragment's arguments and
 * copies it back out. Builder holds the value as a nullable Long so an unset time is left out of
 * the bundle, and Parser.into writes the field only when the key is present. saveState returns the
 * given Bundle or a new empty one, and restoreState does nothing.
 */
package com.alrelin.ui.act.alliance;

import android.os.Bundle;

public class AllianceActGatherFragmentBundler {
  public static final String TAG = "AllianceActGatherFragmentBundler";

  public static void restoreState(AllianceActGatherFragment target, Bundle savedState) {
  }

  public static Bundle saveState(AllianceActGatherFragment target, Bundle outState) {
    Bundle internalState = outState;
    if (internalState == null) {
      internalState = new Bundle();
    }
    return internalState;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  public static interface Keys {
    public static final String ACT_START_TIME = "actStartTime";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasActStartTime() {
      return !isNull() && bundle.containsKey(Keys.ACT_START_TIME);
    }

    /**
     * Returns def when there is no bundle or no such key. Bundle.getLong also returns def when the
     * key holds a value that is not a long.
     */
    public long actStartTime(long def) {
      if (isNull()) { return def; }
      return bundle.getLong(Keys.ACT_START_TIME, def);
    }

    public void into(AllianceActGatherFragment target) {
      // Passing the current field value as the default leaves actStartTime unchanged if the read
      // falls back.
      if (hasActStartTime()) {
        target.actStartTime = actStartTime(target.actStartTime);
      }
    }
  }

  public static class Builder {
    /**
     * null means not set; bundle() writes the key only when this is non-null.
     */
    private Long actStartTime;

    private Builder() {
    }

    public Builder actStartTime(long actStartTime) {
      this.actStartTime = actStartTime;
      return this;
    }

    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if (actStartTime != null) {
        bundler.putLong(Keys.ACT_START_TIME, actStartTime);
      }
      return bundler;
    }

    public AllianceActGatherFragment create() {
      AllianceActGatherFragment fragment = new AllianceActGatherFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
