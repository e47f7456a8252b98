package com.alrelin.ui.club.discovery;

import android.os.Bundle;

public class ClubDiscoveryFragmentBundler {
  public static final String TAG = "ClubDiscoveryFragmentBundler";

  /**
   * Writes nothing and returns the given bundle or a new empty one, never null.
   */
  public static Bundle saveState(ClubDiscoveryFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  /**
   * Nothing is saved, so there is nothing to restore.
   */
  public static void restoreState(ClubDiscoveryFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public interface Keys {
    String TYPE = "type";
  }

  public static class Builder {
    /**
     * Boxed so that an unset type stays null and no key is written, which keeps "not passed"
     * distinct from 0.
     */
    private Integer type;

    private Builder() {
    }

    public Builder type(int type) {
      this.type = type;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (type != null) {
        bundle.putInt(Keys.TYPE, type);
      }

      return bundle;
    }

    public ClubDiscoveryFragment create() {
      ClubDiscoveryFragment fragment = new ClubDiscoveryFragment();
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
    public boolean hasType() {
      return !isNull() && bundle.containsKey(Keys.TYPE);
    }

    /** @return the value in {@code bundle} or {@code defaultValue} if {@code bundle} is null or no value was put in this {@code key}. */
    public int type(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }

      // Returns defaultValue when the key is absent.
      return bundle.getInt(Keys.TYPE, defaultValue);
    }

    /** Inject the Bundle's values to {@code target}. */
    public void into(ClubDiscoveryFragment target) {
      // When the key is absent, target.type keeps the fragment's own initial value.
      if (hasType()) {
        target.type = type(target.type);
      }
    }
  }
}
