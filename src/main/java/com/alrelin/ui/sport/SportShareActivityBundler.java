/*
 * Defines the intent keys for SportShareActivity, builds its extras, reads them back, and carries
 * preShareWord across recreation. Builder puts only non-null values into a Bundle, which intent()
 * attaches as extras. Parser reads that Bundle, and into() assigns only the keys that are present,
 * so absent ones leave the activity's fields untouched. Serializable values are read through
 * Utils.silentCast, with the expected class name and null as the fallback.
 */
package com.alrelin.ui.sport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.sport.SportRecordInfo;

import in.workarounds.bundler.annotations.Utils;

public class SportShareActivityBundler {
    public static final String TAG = "SportShareActivityBundler";

    /**
     * Extra names shared by Builder and Parser, so writing and reading use the same strings.
     */
    public interface Keys {
        String TRACK_SHOT = "track_shot";
        String SPORT_INFO = "sport_info";
        String SHARE_INFO = "share_info";
    }

    /**
     * A null preShareWord writes no key, so a later restore leaves the field at its default.
     */
    public static Bundle saveState(SportShareActivity target, Bundle state_) {
        if (state_ == null) state_ = new Bundle();
        if (target.preShareWord != null) {
            state_.putString("preShareWord", target.preShareWord);
        }
        return state_;
    }

    /**
     * On a first launch state_ is null and nothing is restored.
     */
    public static void restoreState(SportShareActivity target, Bundle state_) {
        if (state_ == null) return;
        if (state_.containsKey("preShareWord")) {
            target.preShareWord = state_.getString("preShareWord");
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser whose has methods return false and whose getters return null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle_) {
            this.bundle = bundle_;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasTrackShot() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.TRACK_SHOT);
        }

        public String trackShot() {
            if (isNull()) return null;
            return bundle.getString(Keys.TRACK_SHOT);
        }

        public boolean hasSportInfo() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.SPORT_INFO);
        }

        /**
         * Checks the key before reading, so an absent value returns null without calling
         * silentCast.
         */
        public SportRecordInfo sportInfo() {
            if (!hasSportInfo()) return null;
            return Utils.silentCast(
                    "sportInfo",
                    bundle.getSerializable(Keys.SPORT_INFO),
                    "com.alrelin.api.data.sport.SportRecordInfo",
                    null,
                    TAG);
        }

        public boolean hasShareInfo() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.SHARE_INFO);
        }

        public ShareInfo shareInfo() {
            if (!hasShareInfo()) return null;
            return Utils.silentCast(
                    "shareInfo",
                    bundle.getSerializable(Keys.SHARE_INFO),
                    "com.alrelin.api.data.activity.ShareInfo",
                    null,
                    TAG);
        }

        /**
         * Only keys present in the bundle are assigned, so a missing extra keeps the field's
         * current value.
         */
        public void into(SportShareActivity target) {
            if (hasTrackShot()) {
                target.trackShot = trackShot();
            }
            if (hasSportInfo()) {
                target.sportInfo = sportInfo();
            }
            if (hasShareInfo()) {
                target.shareInfo = shareInfo();
            }
        }
    }

    public static class Builder {
        private String trackShot;
        private SportRecordInfo sportInfo;
        private ShareInfo shareInfo;

        private Builder() {}

        public Builder trackShot(String trackShot) {
            this.trackShot = trackShot;
            return this;
        }

        public Builder sportInfo(SportRecordInfo sportInfo) {
            this.sportInfo = sportInfo;
            return this;
        }

        public Builder shareInfo(ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }

        /**
         * Null fields are left out, so on the receiving side the matching has method returns
         * false.
         */
        public Bundle bundle() {
            Bundle bundle_ = new Bundle();
            if (trackShot != null) {
                bundle_.putString(Keys.TRACK_SHOT, trackShot);
            }
            if (sportInfo != null) {
                bundle_.putSerializable(Keys.SPORT_INFO, sportInfo);
            }
            if (shareInfo != null) {
                bundle_.putSerializable(Keys.SHARE_INFO, shareInfo);
            }
            return bundle_;
        }

        public Intent intent(Context context) {
            Intent intent_ = new Intent(context, SportShareActivity.class);
            intent_.putExtras(bundle());

            return intent_;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }
}
