package com.alrelin.ui.club.main;

import android.os.Bundle;

/**
 * This class helps you pass arguments to and retrieve them from a fragment.
 *
 * @see Builder
 */
public class ClubTravelFragmentBundler {
  public static final String TAG = "ClubTravelFragmentBundler";

  /** Returns a builder to create the bundle for this fragment. */
  public static Builder build() {
    return new Builder();
  }

  /** Returns a parser for the arguments passed to the fragment. */
  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  /**
   * Returns outState, or a new empty Bundle when it is null, so the result is never null. No
   * fields are written.
   */
  public static Bundle saveState(ClubTravelFragment fragment, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }

    return outState;
  }

  /**
   * Restores nothing; the fragment's clubId is left unchanged.
   */
  public static void restoreState(ClubTravelFragment fragment, Bundle savedInstanceState) {
  }

  /**
   * Contains all the keys that will be used to pass arguments to the fragment.
   * You can use these if you want to use fragment.setArguments instead of the builder.
   */
  public interface Keys {
    /**
     * Builder and Parser share this key. Renaming it stops bundles built with the old key from
     * being read here.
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
     * Boxed so that null means "not set". bundle() then omits CLUB_ID and into keeps the
     * fragment's own clubId.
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
     * Creates a new ClubTravelFragment with values set.
     *
     * <p>Note: This method will create a new {@link ClubTravelFragment} everytime.
     *
     * @return A fragment with all the values set using builder.
     * @see #bundle()
     */
    public ClubTravelFragment create() {
      ClubTravelFragment fragment = new ClubTravelFragment();
      // Arguments are attached before the fragment is returned and added. Android rejects
      // setArguments after the fragment's state is saved.
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * A class to help get values out of the arguments.
   *
   * @see #into(ClubTravelFragment)
   * @see #clubId(long)
   * @see #hasClubId()
   */
  public static class Parser {
    private Bundle bundle;

    /**
     * bundle may be null when the fragment has no arguments, and each getter checks isNull first.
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
      // Returns defaultValue when the key is absent or holds a non-long value. For example,
      // clubId(0) on an empty bundle gives 0.
      return bundle.getLong(Keys.CLUB_ID, defaultValue);
    }

    /**
     * Injects this bundle into given fragment.
     *
     * <p>Note: This only injects values in the fragment if they are set in the bundle. If not
     * available, the existing values will NOT be changed.
     */
    public void into(ClubTravelFragment fragment) {
      /* Injecting clubId. */
      if (hasClubId()) fragment.clubId = clubId(fragment.clubId);
    }
  }
}
