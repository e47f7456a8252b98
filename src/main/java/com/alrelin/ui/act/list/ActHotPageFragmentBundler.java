package com.alrelin.ui.act.list;

import android.os.Bundle;

public class ActHotPageFragmentBundler {
  public static final String TAG = "ActHotPageFragmentBundler";

  /**
   * Writes nothing into the bundle. It only returns the given bundle or a new empty one, never
   * null.
   */
  public static Bundle saveState(ActHotPageFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  /**
   * Nothing is saved, so there is nothing to restore.
   */
  public static void restoreState(ActHotPageFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public interface Keys {
    String NEW_VERSION = "newVersion";
  }

  public static class Builder {
    /**
     * Boxed so that an unset value stays null and no key is written. The parser can then tell "not
     * passed" apart from false.
     */
    private Boolean newVersion;

    private Builder() {
    }

    public Builder newVersion(boolean newVersion) {
      this.newVersion = newVersion;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (newVersion != null) {
        bundle.putBoolean(Keys.NEW_VERSION, newVersion);
      }

      return bundle;
    }

    public ActHotPageFragment create() {
      ActHotPageFragment fragment = new ActHotPageFragment();
      fragment.setArguments(bundle());
      return fragment;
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

    /** @return true if {@code bundle} is not null and contains {@code key} */
    public boolean hasNewVersion() {
      return !isNull() && bundle.containsKey(Keys.NEW_VERSION);
    }

    /** @return the value in {@code bundle} or {@code defaultValue} if {@code bundle} is null or no value was put in this {@code key}. */
    public boolean newVersion(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }

      // Returns defaultValue when the key is absent.
      return bundle.getBoolean(Keys.NEW_VERSION, defaultValue);
    }

    /** Inject the Bundle's values to {@code target}. */
    public void into(ActHotPageFragment target) {
      // The field is assigned only when the key is present. Without the key, the fragment keeps
      // its own initial value.
      if (hasNewVersion()) {
        target.newVersion = newVersion(target.newVersion);
      }
    }
  }
}
