/*
 * Writes and reads the Intent extras for MatchClubRankActivity under four fixed keys. Builder
 * collects optional values and writes only the ones that were set. Parser wraps a Bundle that may
 * be null and returns the caller's default when the Bundle or a key is missing. into copies only
 * the keys that are present onto the activity's fields. saveState and restoreState keep no fields.
 */
package com.alrelin.ui.sport.online_match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MatchClubRankActivityBundler {

    public static final String TAG = "MatchClubRankActivityBundler";

    /**
     * Extra names shared by Builder and Parser. Anything that sends extras without Builder must
     * use these same strings.
     */
    public interface Keys {

        String MATCH_ID = "match_id";
        String CLUB_ID = "club_id";
        String CLUB_NAME = "club_name";
        String IS_MY_CLUB = "is_my_club";
    }

    /**
     * Stores nothing. It only returns the given Bundle, or a new empty one when that is null.
     */
    public static Bundle saveState(MatchClubRankActivity target, Bundle state) {
        Bundle bundle = state;
        if(bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(MatchClubRankActivity target, Bundle state) {
        if(state == null) {
            return;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent yields a Parser over a null Bundle, so every getter returns its default and
     * every has check returns false.
     */
    public static Parser parse(Intent intent) {
        if(intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    
    public static class Builder {
    
        /**
         * Boxed types so that null means not set, which lets bundle() leave keys out. For example,
         * build().matchID(5).bundle() holds only match_id.
         */
        private Long matchID;
        private Long clubID;
        private String clubName;
        private Boolean isMyClub;

        private Builder() {
        }
    
        public Builder matchID(long matchID) {
            this.matchID = matchID;
            return this;
        }
    
        public Builder clubID(long clubID) {
            this.clubID = clubID;
            return this;
        }
    
        public Builder clubName(String clubName) {
            this.clubName = clubName;
            return this;
        }
    
        public Builder isMyClub(boolean isMyClub) {
            this.isMyClub = isMyClub;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (matchID != null) {
                bundle.putLong(Keys.MATCH_ID, matchID);
            }
            if (clubID != null) {
                bundle.putLong(Keys.CLUB_ID, clubID);
            }
            if (clubName != null) {
                bundle.putString(Keys.CLUB_NAME, clubName);
            }
            if (isMyClub != null) {
                bundle.putBoolean(Keys.IS_MY_CLUB, isMyClub);
            }
            return bundle;
        }

        /**
         * Targets MatchClubRankActivity with the built extras; start launches it through the given
         * context.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, MatchClubRankActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            Intent intent = intent(context);
            context.startActivity(intent);
        }

    }
    
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMatchID() {
            return !isNull() && this.bundle.containsKey(Keys.MATCH_ID);
        }

        /**
         * Returns the default both when there is no Bundle and when the key is absent.
         */
        public long matchID(long defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getLong(Keys.MATCH_ID, defaultValue);
        }
    
        public boolean hasClubID() {
            return !isNull() && this.bundle.containsKey(Keys.CLUB_ID);
        }

        public long clubID(long defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getLong(Keys.CLUB_ID, defaultValue);
        }
    
        public boolean hasClubName() {
            return !isNull() && this.bundle.containsKey(Keys.CLUB_NAME);
        }

        /**
         * Null when there is no Bundle or no club name.
         */
        public String clubName() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.CLUB_NAME);
        }
    
        public boolean hasIsMyClub() {
            return !isNull() && this.bundle.containsKey(Keys.IS_MY_CLUB);
        }

        public boolean isMyClub(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.IS_MY_CLUB, defaultValue);
        }

        /**
         * Only present keys overwrite the fields, and each current field value is passed as the
         * default. For example, an intent without club_id leaves target.clubID unchanged.
         */
        public void into(MatchClubRankActivity target) {
            if (hasMatchID()) {
                target.matchID = matchID(target.matchID);
            }
            if (hasClubID()) {
                target.clubID = clubID(target.clubID);
            }
            if (hasClubName()) {
                target.clubName = clubName();
            }
            if (hasIsMyClub()) {
                target.isMyClub = isMyClub(target.isMyClub);
            }
        }

    }
    
}
