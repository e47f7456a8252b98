/*
 * Writes a coupon list fragment's optional type argument into a Bundle and reads it back. Builder
 * writes type only when it was set and attaches the Bundle to a new fragment in create. Parser
 * reads a possibly null Bundle, and into copies the value onto the fragment only when the key is
 * present.
 */
package com.alrelin.ui.act.coupon;

import android.os.Bundle;

public class ActCouponListFragmentBundler {
  public static final String TAG = "ActCouponListFragmentBundler";

  public interface Keys {
    String TYPE = "type";
  }

  /**
   * Returns the given bundle, or a new empty Bundle when state is null.
   */
  public static Bundle saveState(ActCouponListFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  public static void restoreState(ActCouponListFragment target, Bundle state) {
    if (state == null) {
      return;
    }

  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {

    /**
     * Stays null until type() is called, so an unset type adds no key and into leaves the
     * fragment's default in place.
     */
    private Integer type;

    private Builder() {
    }

    public Builder type(int val) {
      type = val;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (type != null) {
        bundle.putInt(Keys.TYPE, type);
      }

      return bundle;
    }

    public ActCouponListFragment create() {
      ActCouponListFragment fragment = new ActCouponListFragment();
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

    public boolean hasType() {
      return !isNull() && bundle.containsKey(Keys.TYPE);
    }

    public int type(int def) {
      if (isNull()) {
        return def;
      }

      return bundle.getInt(Keys.TYPE, def);
    }

    public void into(ActCouponListFragment target) {
      if (hasType()) {
        // The field's own value serves as the fallback if the stored entry is not an int.
        target.type = type(target.type);
      }

    }
  }

}
