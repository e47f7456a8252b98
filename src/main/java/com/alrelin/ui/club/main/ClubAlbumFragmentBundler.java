package com.alrelin.ui.club.main;

import android.os.Bundle;

import com.alrelin.api.data.club.ClubInfo;

import in.workarounds.bundler.annotations.Utils;

/**
 * This class helps you pass arguments to and retrieve them from a fragment.
 *
 * @see Builder
 */
public class ClubAlbumFragmentBundler {
  /**
   * Passed to Utils.silentCast in clubInfo().
   */
  public static final String TAG = "ClubAlbumFragmentBundler";

  /** Returns a builder to create the bundle for this fragment. */
  public static Builder build() {
    return new Builder();
  }

  /** Returns a parser for the arguments passed to the fragment. */
  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  /**
   * Returns outState, or a new empty Bundle when it is null. Neither clubId nor clubInfo is
   * written here.
   */
  public static Bundle saveState(ClubAlbumFragment fragment, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }

    return outState;
  }

  /**
   * Reads nothing, so clubId and clubInfo keep their current values.
   */
  public static void restoreState(ClubAlbumFragment fragment, Bundle savedInstanceState) {
  }

  /**
   * Contains all the keys that will be used to pass arguments to the fragment.
   * You can use these if you want to use fragment.setArguments instead of the builder.
   */
  public interface Keys {
    String CLUB_ID = "clubId";
    /**
     * Both keys are read by Parser and written by Builder. The two fields are independent, and
     * either one may be absent.
     */
    String CLUB_INFO = "clubInfo";
  }

  /**
   * A class to create bundle that can be used with this fragment.
   *
   * @see #bundle()
   * @see #create()
   */
  public static class Builder {
    /**
     * Boxed so that an unset id is null and is left out of the bundle rather than stored as 0.
     */
    private Long clubId;

    /**
     * Stays null unless set. The null check in bundle() keeps a null clubInfo out of the bundle,
     * so hasClubInfo stays false.
     */
    private ClubInfo clubInfo;

    private Builder() {}

    public Builder clubId(long clubId) {
      this.clubId = clubId;
      return this;
    }

    public Builder clubInfo(ClubInfo clubInfo) {
      this.clubInfo = clubInfo;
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
      // Stored as Serializable, so ClubInfo has to be Serializable for this call to compile.
      if (clubInfo != null) bundle.putSerializable(Keys.CLUB_INFO, clubInfo);
      return bundle;
    }

    /**
     * Creates a new ClubAlbumFragment with values set.
     *
     * <p>Note: This method will create a new {@link ClubAlbumFragment} everytime.
     *
     * @return A fragment with all the values set using builder.
     * @see #bundle()
     */
    public ClubAlbumFragment create() {
      ClubAlbumFragment fragment = new ClubAlbumFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * A class to help get values out of the arguments.
   *
   * @see #into(ClubAlbumFragment)
   * @see #clubId(long)
   * @see #clubInfo()
   * @see #hasClubId()
   * @see #hasClubInfo()
   */
  public static class Parser {
    private Bundle bundle;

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
      // Returns defaultValue when the key is missing or holds a non-long value. into passes the
      // fragment's current clubId as the default.
      return bundle.getLong(Keys.CLUB_ID, defaultValue);
    }

    /** Check if clubInfo is argument is available. */
    public boolean hasClubInfo() {
      return !isNull() && bundle.containsKey(Keys.CLUB_INFO);
    }

    /** Returns the clubInfo argument (or null if not found) inside this bundle. */
    public ClubInfo clubInfo() {
      // hasClubInfo already covers a null bundle, so getSerializable below never runs on null.
      if (hasClubInfo()) {
        // TAG and the field name are handed to silentCast along with the expected class name.
        Object obj = Utils.silentCast("clubInfo", bundle.getSerializable(Keys.CLUB_INFO), "com.alrelin.api.data.club.ClubInfo", null, TAG);
        return (ClubInfo) obj;
      }

      // Reached when the bundle is null or lacks CLUB_INFO. into checks hasClubInfo first, so this
      // null never overwrites the fragment's clubInfo.
      return null;
    }

    /**
     * Injects this bundle into given fragment.
     *
     * <p>Note: This only injects values in the fragment if they are set in the bundle. If not
     * available, the existing values will NOT be changed.
     */
    public void into(ClubAlbumFragment fragment) {
      /* Injecting clubId. */
      if (hasClubId()) fragment.clubId = clubId(fragment.clubId);

      /* Injecting clubInfo. */
      if (hasClubInfo()) fragment.clubInfo = clubInfo();
    }
  }
}
