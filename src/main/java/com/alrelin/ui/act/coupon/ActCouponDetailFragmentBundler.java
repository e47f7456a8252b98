/*
 * Writes a coupon detail fragment's type and couponId arguments into a Bundle and reads them back.
 * Builder collects optional values and writes only those that were set, and create attaches that
 * Bundle as the new fragment's arguments. Parser accepts a possibly null Bundle, and into copies
 * each present value onto the fragment's matching field. Both sides depend on the key strings in
 * Keys.
 */
package com.alrelin.ui.act.coupon;

import android.os.Bundle;

public class ActCouponDetailFragmentBundler {
  public static final String TAG = "ActCouponDetailFragmentBundler";

  /**
   * Builder and Parser share these keys; changing a key on only one side makes parsed values fall
   * back to their defaults.
   */
  public interface Keys {
    String COUPON_ID = "couponId";
    String TYPE = "type";
  }

  /**
   * Returns the given bundle, or a new empty one when state is null, so the result is never null.
   */
  public static Bundle saveState(ActCouponDetailFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  public static void restoreState(ActCouponDetailFragment target, Bundle state) {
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
     * Boxed so that null can mean not set; for example, build().type(2).bundle() holds only "type"
     * mapped to 2, with no couponId entry.
     */
    private Integer type;
    private Long couponId;

    private Builder() {
    }

    public Builder type(int val) {
      type = val;
      return this;
    }

    public Builder couponId(long val) {
      couponId = val;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (type != null) {
        bundle.putInt(Keys.TYPE, type);
      }

      if (couponId != null) {
        bundle.putLong(Keys.COUPON_ID, couponId);
      }

      return bundle;
    }

    public ActCouponDetailFragment create() {
      ActCouponDetailFragment fragment = new ActCouponDetailFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * With a null bundle, every has method returns false and every getter returns its default.
     */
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

    public boolean hasCouponId() {
      return !isNull() && bundle.containsKey(Keys.COUPON_ID);
    }

    public long couponId(long def) {
      if (isNull()) {
        return def;
      }

      return bundle.getLong(Keys.COUPON_ID, def);
    }

    public void into(ActCouponDetailFragment target) {
      if (hasType()) {
        // The current field value is the fallback, so a key holding a value of another type leaves
        // the field unchanged.
        target.type = type(target.type);
      }

      if (hasCouponId()) {
        target.couponId = couponId(target.couponId);
      }

    }
  }

}
