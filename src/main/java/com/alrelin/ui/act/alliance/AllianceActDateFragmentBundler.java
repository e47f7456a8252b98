/*
 * Packs the date fragment's arguments (a schedule-info list, a line count and a year, month and
 * day) into a Bundle and copies them back onto the fragment. Builder collects optional values and
 * writes only those that were set; create attaches that bundle as a new fragment's arguments.
 * parse wraps a received Bundle in a Parser, whose into method copies each key that is present
 * onto the matching fragment field. saveState and restoreState keep no fragment state of their
 * own.
 */
package com.alrelin.ui.act.alliance;

import android.os.Bundle;

import com.alrelin.api.data.activity.ActScheduleInfo;

import java.util.ArrayList;

public class AllianceActDateFragmentBundler {
  public static final String TAG = "AllianceActDateFragmentBundler";

  /**
   * Does nothing; no fragment field is restored from saved state.
   */
  public static void restoreState(AllianceActDateFragment target, Bundle savedState) {
  }

  /**
   * Returns outState unchanged, or a new empty Bundle when it is null, so callers always get a
   * non-null Bundle.
   */
  public static Bundle saveState(AllianceActDateFragment target, Bundle outState) {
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
    public static final String SCHEDULE_INFOS = "scheduleInfos";

    public static final String LINE_COUNT = "lineCount";

    public static final String YEAR = "year";

    public static final String MONTH = "month";

    public static final String DAY_OF_MONTH = "dayOfMonth";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null bundle makes every has method return false and every getter return null or its
     * default, so no getter throws on missing arguments.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasScheduleInfos() {
      return !isNull() && bundle.containsKey(Keys.SCHEDULE_INFOS);
    }

    public ArrayList<ActScheduleInfo> scheduleInfos() {
      if (isNull()) { return null; }
      return bundle.getParcelableArrayList(Keys.SCHEDULE_INFOS);
    }

    public boolean hasLineCount() {
      return !isNull() && bundle.containsKey(Keys.LINE_COUNT);
    }

    /**
     * With no bundle or no lineCount key, the default comes back; for example, lineCount(3)
     * returns 3.
     */
    public int lineCount(int def) {
      if (isNull()) { return def; }
      return bundle.getInt(Keys.LINE_COUNT, def);
    }

    public boolean hasYear() {
      return !isNull() && bundle.containsKey(Keys.YEAR);
    }

    public int year(int def) {
      if (isNull()) { return def; }
      return bundle.getInt(Keys.YEAR, def);
    }

    public boolean hasMonth() {
      return !isNull() && bundle.containsKey(Keys.MONTH);
    }

    public int month(int def) {
      if (isNull()) { return def; }
      return bundle.getInt(Keys.MONTH, def);
    }

    public boolean hasDayOfMonth() {
      return !isNull() && bundle.containsKey(Keys.DAY_OF_MONTH);
    }

    public int dayOfMonth(int def) {
      if (isNull()) { return def; }
      return bundle.getInt(Keys.DAY_OF_MONTH, def);
    }

    /**
     * Copies only keys that are present, so fields absent from the bundle keep their current
     * values. Each int getter gets the field's current value as its default.
     */
    public void into(AllianceActDateFragment target) {
      if (hasScheduleInfos()) {
        target.scheduleInfos = scheduleInfos();
      }
      if (hasLineCount()) {
        target.lineCount = lineCount(target.lineCount);
      }
      if (hasYear()) {
        target.year = year(target.year);
      }
      if (hasMonth()) {
        target.month = month(target.month);
      }
      if (hasDayOfMonth()) {
        target.dayOfMonth = dayOfMonth(target.dayOfMonth);
      }
    }
  }

  public static class Builder {
    private ArrayList<ActScheduleInfo> scheduleInfos;

    /**
     * Boxed so that null means "not set". bundle() skips null fields, which lets the parser's has
     * checks tell an unset value apart from zero.
     */
    private Integer lineCount;

    private Integer year;

    private Integer month;

    private Integer dayOfMonth;

    private Builder() {
    }

    public Builder scheduleInfos(ArrayList<ActScheduleInfo> scheduleInfos) {
      this.scheduleInfos = scheduleInfos;
      return this;
    }

    public Builder lineCount(int lineCount) {
      this.lineCount = lineCount;
      return this;
    }

    public Builder year(int year) {
      this.year = year;
      return this;
    }

    public Builder month(int month) {
      this.month = month;
      return this;
    }

    public Builder dayOfMonth(int dayOfMonth) {
      this.dayOfMonth = dayOfMonth;
      return this;
    }

    /**
     * Builds a fresh Bundle on each call holding only the values that were set. For example,
     * build().month(3).bundle() holds just the month key, and into then changes only the
     * fragment's month field.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if (scheduleInfos != null) {
        bundler.putParcelableArrayList(Keys.SCHEDULE_INFOS, scheduleInfos);
      }
      if (lineCount != null) {
        bundler.putInt(Keys.LINE_COUNT, lineCount);
      }
      if (year != null) {
        bundler.putInt(Keys.YEAR, year);
      }
      if (month != null) {
        bundler.putInt(Keys.MONTH, month);
      }
      if (dayOfMonth != null) {
        bundler.putInt(Keys.DAY_OF_MONTH, dayOfMonth);
      }
      return bundler;
    }

    /**
     * Arguments are set on the new fragment before it is returned, so the fragment can read them
     * with parse(getArguments()).
     */
    public AllianceActDateFragment create() {
      AllianceActDateFragment fragment = new AllianceActDateFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
