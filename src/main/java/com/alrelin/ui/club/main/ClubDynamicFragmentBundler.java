package com.alrelin.ui.club.main;

import android.os.Bundle;

/**
 * This class helps you pass arguments to and retrieve them from a fragment.
 *
 * @see Builder
 */
public class ClubDynamicFragmentBundler {
  public static final String TAG = "ClubDynamicFragmentBundler";

  /** Returns a builder to create the bundle for this fragment. */
  public static Builder build() {
    return new Builder();
  }

  /** Returns a parser for the arguments passed to the fragment. */
  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  /**
   * Returns outState, or a new empty Bundle when it is null, so callers always get a non-null
   * result. No fields are saved.
   */
  public static Bundle saveState(ClubDynamicFragment fragment, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }

    return outState;
  }

  /**
   * Restores nothing; the fragment's clubId is left as it is.
   */
  public static void restoreState(ClubDynamicFragment fragment, Bundle savedInstanceState) {
  }

  /**
   * Contains all the keys that will be used to pass arguments to the fragment.
   * You can use these if you want to use fragment.setArguments instead of the builder.
   */
  public interface Keys {
    /**
     * Builder and Parser share this key. Renaming it stops this Parser from reading bundles built
     * with the old key.
     */
    String CLUB_ID = "clubId";
  }

  /**
   * A class to create bundle that can be used with this fragment.
   *
   * @see #bundle()
   * @see #create()
   */
  public static class Builder {
    /**
     * Boxed so that null means "not set". bundle() then omits the key and into leaves the
     * fragment's clubId untouched.
     */
    private Long clubId;

    private Builder() {}

    public Builder clubId(long clubId) {
      this.clubId = clubId;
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
      if (clubId != null) bundle.putLong(Keys.CLUB_ID, clubId);
      return bundle;
    }

    /**
     * Creates a new ClubDynamicFragment with values set.
     *
     * <p>Note: This method will create a new {@link ClubDynamicFragment} everytime.
     *
     * @return A fragment with all the values set using builder.
     * @see #bundle()
     */
    public ClubDynamicFragment create() {
      ClubDynamicFragment fragment = new ClubDynamicFragment();
      // Arguments go on before the fragment is returned to be added. Android rejects setArguments
      // once the fragment's state is saved.
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * A class to help get values out of the arguments.
   *
   * @see #into(ClubDynamicFragment)
   * @see #clubId(long)
   * @see #hasClubId()
   */
  public static class Parser {
    private Bundle bundle;

    /**
     * bundle may be null for a fragment with no arguments, and each getter checks isNull before
     * reading.
     */
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /** Check if the bundle is null. */
    public boolean isNull() {
      return bundle == null;
    }

    /** Check if clubId is argument is available. */
    public boolean hasClubId() {
      return !isNull() && bundle.containsKey(Keys.CLUB_ID);
    }

    /**
     * Returns the value of arguments passed using the key clubId.
     *
     * @param defaultValue The default value to be returned if key is not found
     */
    public long clubId(long defaultValue) {
      if (isNull()) return defaultValue;
      // Returns defaultValue for a missing key or a non-long value. For example, clubId(-1) with
      // no CLUB_ID gives -1.
      return bundle.getLong(Keys.CLUB_ID, defaultValue);
    }

    /**
     * Injects this bundle into given fragment.
     *
     * <p>Note: This only injects values in the fragment if they are set in the bundle. If not
     * available, the existing values will NOT be changed.
     */
    public void into(ClubDynamicFragment fragment) {
      /* Injecting clubId. */
      if (hasClubId()) fragment.clubId = clubId(fragment.clubId);
    }
  }
}
