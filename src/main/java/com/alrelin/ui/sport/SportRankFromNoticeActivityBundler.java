/*
 * Packs and unpacks the intent extras that open SportRankFromNoticeActivity. Builder holds each
 * optional value in a boxed field, writes only the values that were set into a Bundle under the
 * Keys names, and can wrap that Bundle in an explicit Intent or start the activity. Parser reads
 * the same keys back and accepts a null bundle or intent. Its into() copies only the keys that are
 * present onto the activity's fields, so the activity's own values stay for absent ones.
 * restoreState and saveState take part in instance-state handling but read or write none of these
 * keys.
 */
package com.alrelin.ui.sport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SportRankFromNoticeActivityBundler {

    public static final String TAG = "SportRankFromNoticeActivityBundler";

    /**
     * Key strings shared by Builder.bundle() and Parser, so a value is read back under exactly the
     * name it was written with.
     */
    public interface Keys {
        String SPORT_TYPE = "sport_type";

        String CLUB_ID = "club_id";

        String DATE_TYPE = "date_type";

        String RANGE_DATE = "range_date";

        String PRAISE_USER_ID = "praise_user_id";
    }

    /**
     * Returns at once when savedState is null; in either case this method leaves target unchanged.
     */
    public static void restoreState(SportRankFromNoticeActivity target, Bundle savedState) {
        if (null == savedState) {
            return;
        }
    }

    /**
     * Never returns null: a null outState is replaced by a new empty Bundle, and whichever bundle
     * is in hand is returned with no keys added.
     */
    public static Bundle saveState(SportRankFromNoticeActivity target, Bundle outState) {
        if (null == outState) {
            outState = new Bundle();
        }

        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    /**
     * A null intent, or one whose getExtras() is null, yields a Parser over a null bundle, so
     * isNull() is true and every getter returns its default.
     */
    public static Parser parse(Intent source) {
        if (source == null) {
            return new Parser(null);
        }
        return parse(source.getExtras());
    }

    /**
     * Fields are boxed so that null means "not set"; setters return this for chaining, and calling
     * one twice keeps the last value.
     */
    public static class Builder {

        private Builder() {
        }

        private Integer sportType;

        public Builder sportType(int val) {
            sportType = val;
            return this;
        }

        private Long clubID;

        public Builder clubID(long val) {
            clubID = val;
            return this;
        }

        private Integer dateType;

        public Builder dateType(int val) {
            dateType = val;
            return this;
        }

        private String range_date;

        public Builder range_date(String val) {
            range_date = val;
            return this;
        }

        private Long praiseUserID;

        public Builder praiseUserID(long val) {
            praiseUserID = val;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call and writes a key only for non-null fields, so
         * Parser.hasX stays false for anything never set. For example,
         * build().sportType(2).bundle() holds the single entry sport_type=2.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (null != sportType) {
                bundle.putInt(Keys.SPORT_TYPE, (int) (sportType));
            }
            if (null != clubID) {
                bundle.putLong(Keys.CLUB_ID, (long) (clubID));
            }
            if (null != dateType) {
                bundle.putInt(Keys.DATE_TYPE, (int) (dateType));
            }
            if (null != range_date) {
                bundle.putString(Keys.RANGE_DATE, range_date);
            }
            if (null != praiseUserID) {
                bundle.putLong(Keys.PRAISE_USER_ID, (long) (praiseUserID));
            }
            return bundle;
        }

        /**
         * Explicit intent aimed at SportRankFromNoticeActivity, carrying the extras from bundle().
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, SportRankFromNoticeActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            Intent intent = intent(context);
            context.startActivity(intent);
        }
    }

    /**
     * Wraps a bundle that may be null; every accessor checks isNull() first, so none of them
     * throws on a missing bundle.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return (null == bundle);
        }

        public boolean hasSportType() {
            return !isNull() && bundle.containsKey(Keys.SPORT_TYPE);
        }

        /**
         * Gives defVal when the bundle is null or the key is absent; Bundle.getInt also gives
         * defVal if the key holds a different type.
         */
        public int sportType(int defVal) {
            if (isNull())
                return defVal;
            return bundle.getInt(Keys.SPORT_TYPE, defVal);
        }

        public boolean hasClubID() {
            return !isNull() && bundle.containsKey(Keys.CLUB_ID);
        }

        public long clubID(long defVal) {
            if (isNull())
                return defVal;
            return bundle.getLong(Keys.CLUB_ID, defVal);
        }

        public boolean hasDateType() {
            return !isNull() && bundle.containsKey(Keys.DATE_TYPE);
        }

        public int dateType(int defVal) {
            if (isNull())
                return defVal;
            return bundle.getInt(Keys.DATE_TYPE, defVal);
        }

        public boolean hasRangeDate() {
            return !isNull() && bundle.containsKey(Keys.RANGE_DATE);
        }

        /**
         * Has no default parameter: gives null when the bundle is null or the key is missing.
         */
        public String range_date() {
            if (isNull())
                return null;
            return bundle.getString(Keys.RANGE_DATE);
        }

        public boolean hasPraiseUserID() {
            return !isNull() && bundle.containsKey(Keys.PRAISE_USER_ID);
        }

        public long praiseUserID(long defVal) {
            if (isNull())
                return defVal;
            return bundle.getLong(Keys.PRAISE_USER_ID, defVal);
        }

        /**
         * Each getter receives the target's current field as its default, so a present key
         * replaces the field and an absent key leaves it. For example, extras holding only
         * club_id=7 set clubID to 7 and leave the other fields as they were. The hasRangeDate()
         * check matters most, because range_date() would otherwise overwrite the field with null.
         */
        public void into(SportRankFromNoticeActivity target) {
            if (hasSportType()) {
                target.sportType = sportType(target.sportType);
            }
            if (hasClubID()) {
                target.clubID = clubID(target.clubID);
            }
            if (hasDateType()) {
                target.dateType = dateType(target.dateType);
            }
            if (hasRangeDate()) {
                target.range_date = range_date();
            }
            if (hasPraiseUserID()) {
                target.praiseUserID = praiseUserID(target.praiseUserID);
            }
        }
    }
}
