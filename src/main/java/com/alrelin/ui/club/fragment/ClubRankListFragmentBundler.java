package com.alrelin.ui.club.fragment;

import android.os.Bundle;

/**
 * This class helps you pass arguments to and retrieve them from a fragment.
 *
 * @see Builder
 */
public class ClubRankListFragmentBundler {
  public static final String TAG = "ClubRankListFragmentBundler";

  /** Returns a builder to create the bundle for this fragment. */
  public static Builder build() {
    return new Builder();
  }

  /** Returns a parser for the arguments passed to the fragment. */
  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  /**
   * Returns outState, or a new empty Bundle when it is null, so callers can always write into the
   * result. This fragment has no saved fields, so nothing is added.
   */
  public static Bundle saveState(ClubRankListFragment fragment, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }

    return outState;
  }

  /**
   * Reads nothing from savedInstanceState; the fragment's fields are left as they are.
   */
  public static void restoreState(ClubRankListFragment fragment, Bundle savedInstanceState) {
  }

  /**
   * Contains all the keys that will be used to pass arguments to the fragment.
   * You can use these if you want to use fragment.setArguments instead of the builder.
   */
  public interface Keys {
    /**
     * Builder.bundle() and Parser both read this key, so a change here moves both sides together.
     * Bundles already built with the old key would then no longer be read.
     */
    String DATE_TYPE = "dateType";
  }

  /**
   * A class to create bundle that can be used with this fragment.
   *
   * @see #bundle()
   * @see #create()
   */
  public static class Builder {
    /**
     * Boxed so that null means "never set". In that case bundle() leaves the key out and
     * Parser.into keeps the fragment's own dateType.
     */
    private Integer dateType;

    private Builder() {}

    public Builder dateType(int dateType) {
      this.dateType = dateType;
      return this;
    }

    /**
     * Creates bundle using the values set.
     *
     * @return Bundle with the given values wrapped inside
     * @see #create()
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (dateType != null) bundle.putInt(Keys.DATE_TYPE, dateType);
      return bundle;
    }

    /**
     * Creates a new ClubRankListFragment with values set.
     *
     * <p>Note: This method will create a new {@link ClubRankListFragment} everytime.
     *
     * @return A fragment with all the values set using builder.
     * @see #bundle()
     */
    public ClubRankListFragment create() {
      ClubRankListFragment fragment = new ClubRankListFragment();
      // Arguments are attached right after construction, before the fragment can be added. Android
      // rejects setArguments once a fragment's state has been saved.
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * A class to help get values out of the arguments.
   *
   * @see #into(ClubRankListFragment)
   * @see #dateType(int)
   * @see #hasDateType()
   */
  public static class Parser {
    private Bundle bundle;

    /**
     * bundle may be null, for example for a fragment created without arguments. Every getter
     * checks isNull first.
     */
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /** Check if the bundle is null. */
    public boolean isNull() {
      return bundle == null;
    }

    /** Check if dateType is argument is available. */
    public boolean hasDateType() {
      return !isNull() && bundle.containsKey(Keys.DATE_TYPE);
    }

    /**
     * Returns the value of arguments passed using the key dateType.
     *
     * @param defaultValue The default value to be returned if key is not found
     */
    public int dateType(int defaultValue) {
      if (isNull()) return defaultValue;
      // Returns defaultValue when the key is missing or holds a non-int value. into passes the
      // fragment's current dateType as the default, so the field keeps its value in that case.
      return bundle.getInt(Keys.DATE_TYPE, defaultValue);
    }

    /**
     * Injects this bundle into given fragment.
     *
     * <p>Note: This only injects values in the fragment if they are set in the bundle. If not
     * available, the existing values will NOT be changed.
     */
    public void into(ClubRankListFragment fragment) {
      /* Injecting dateType. */
      if (hasDateType()) fragment.dateType = dateType(fragment.dateType);
    }
  }
}
