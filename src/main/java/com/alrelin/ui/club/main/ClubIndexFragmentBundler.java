package com.alrelin.ui.club.main;

import android.os.Bundle;

import com.alrelin.api.data.club.ClubInfo;

import in.workarounds.bundler.annotations.Utils;

/**
 * This class helps you pass arguments to and retrieve them from a fragment.
 *
 * @see Builder
 */
public class ClubIndexFragmentBundler {
  /**
   * Passed to Utils.silentCast in clubInfo().
   */
  public static final String TAG = "ClubIndexFragmentBundler";

  /** Returns a builder to create the bundle for this fragment. */
  public static Builder build() {
    return new Builder();
  }

  /** Returns a parser for the arguments passed to the fragment. */
  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  /**
   * Returns outState, or a new empty Bundle when it is null. Neither clubInfo nor clubId is saved
   * here.
   */
  public static Bundle saveState(ClubIndexFragment fragment, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }

    return outState;
  }

  /**
   * Reads nothing, so clubInfo and clubId keep their current values.
   */
  public static void restoreState(ClubIndexFragment fragment, Bundle savedInstanceState) {
  }

  /**
   * Contains all the keys that will be used to pass arguments to the fragment.
   * You can use these if you want to use fragment.setArguments instead of the builder.
   */
  public interface Keys {
    String CLUB_INFO = "clubInfo";

    /**
     * The two keys are independent, and a bundle may carry either, both or neither.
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
     * Stays null unless set. bundle() skips null, so hasClubInfo is false for a bundle built
     * without it.
     */
    private ClubInfo clubInfo;

    /**
     * Boxed so that an unset id is left out of the bundle instead of being written as 0.
     */
    private Long clubId;

    private Builder() {}

    public Builder clubInfo(ClubInfo clubInfo) {
      this.clubInfo = clubInfo;
      return this;
    }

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
      // Stored as Serializable, so ClubInfo has to be Serializable for this call to compile.
      if (clubInfo != null) bundle.putSerializable(Keys.CLUB_INFO, clubInfo);
      if (clubId != null) bundle.putLong(Keys.CLUB_ID, clubId);
      return bundle;
    }

    /**
     * Creates a new ClubIndexFragment with values set.
     *
     * <p>Note: This method will create a new {@link ClubIndexFragment} everytime.
     *
     * @return A fragment with all the values set using builder.
     * @see #bundle()
     */
    public ClubIndexFragment create() {
      ClubIndexFragment fragment = new ClubIndexFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * A class to help get values out of the arguments.
   *
   * @see #into(ClubIndexFragment)
   * @see #clubInfo()
   * @see #clubId(long)
   * @see #hasClubInfo()
   * @see #hasClubId()
   */
  public static class Parser {
    private Bundle bundle;

    /**
     * bundle may be null for a fragment created without arguments, and all getters guard against
     * it.
     */
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /** Check if the bundle is null. */
    public boolean isNull() {
      return bundle == null;
    }

    /** Check if clubInfo is argument is available. */
    public boolean hasClubInfo() {
      return !isNull() && bundle.containsKey(Keys.CLUB_INFO);
    }

    /** Returns the clubInfo argument (or null if not found) inside this bundle. */
    public ClubInfo clubInfo() {
      // hasClubInfo already returns false for a null bundle, so the read below never runs on null.
      if (hasClubInfo()) {
        // The field name, expected class name and TAG are handed to silentCast together with the
        // stored value.
        Object obj = Utils.silentCast("clubInfo", bundle.getSerializable(Keys.CLUB_INFO), "com.alrelin.api.data.club.ClubInfo", null, TAG);
        return (ClubInfo) obj;
      }

      // Reached when the bundle is null or lacks CLUB_INFO. into tests hasClubInfo first, so this
      // null never replaces the fragment's clubInfo.
      return null;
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
      // Returns defaultValue for a missing key or a non-long value. into passes the fragment's
      // current clubId, so the field is kept in that case.
      return bundle.getLong(Keys.CLUB_ID, defaultValue);
    }

    /**
     * Injects this bundle into given fragment.
     *
     * <p>Note: This only injects values in the fragment if they are set in the bundle. If not
     * available, the existing values will NOT be changed.
     */
    public void into(ClubIndexFragment fragment) {
      /* Injecting clubInfo. */
      if (hasClubInfo()) fragment.clubInfo = clubInfo();

      /* Injecting clubId. */
      if (hasClubId()) fragment.clubId = clubId(fragment.clubId);
    }
  }
}
