/*
 * Moves WaterMarkJoinActivity's fields into and out of bundles. Builder packs an optional
 * RecordInfo and WaterMark into an intent under the sport_info and water_mark keys, and Parser
 * reads them back and copies whichever are present into the activity. saveState and restoreState
 * carry sportInfo, waterMark and selectPhoto across recreation under their own keys, which differ
 * from the intent keys.
 */
package com.alrelin.ui.watermark;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrelin.api.data.sport.RecordInfo;
import com.alrelin.api.data.watermark.WaterMark;

import in.workarounds.bundler.annotations.Utils;

/**
 * Enclosing Class : WaterMarkJoinActivity
 */
@SuppressWarnings("unused")
public class WaterMarkJoinActivityBundler {
    public static final String TAG = "WaterMarkJoinActivityBundler";

    public static final void restoreState(WaterMarkJoinActivity instance, Bundle savedState) {

        // With no saved state, as on first creation, the fields keep whatever the intent supplied.
        if (savedState == null) {
            return;
        }

        // Each object is restored only when its key exists, and it is cast directly instead of
        // through silentCast as Parser does.
        if (savedState.containsKey("sportInfo")) {
            instance.sportInfo = (RecordInfo) savedState.getSerializable("sportInfo");
        }

        if (savedState.containsKey("waterMark")) {
            instance.waterMark = (WaterMark) savedState.getSerializable("waterMark");
        }

        // A missing selectPhoto key falls back to the field's current value, which is false on a
        // new instance.
        instance.selectPhoto = savedState.getBoolean("selectPhoto", instance.selectPhoto);

    }

    public static final Bundle saveState(WaterMarkJoinActivity instance, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        // Null objects are left out instead of stored, which matches restoreState's containsKey
        // checks.
        if (instance.sportInfo != null) {
            state.putSerializable("sportInfo", instance.sportInfo);
        }

        if (instance.waterMark != null) {
            state.putSerializable("waterMark", instance.waterMark);
        }

        // selectPhoto is always written, so after any recreation it comes back true if the picker
        // had already been opened.
        state.putBoolean("selectPhoto", instance.selectPhoto);

        return state;
    }

    public static final Builder build() {
        return new Builder();
    }

    public static final Parser parse(Intent intent) {
        // A null intent yields a Parser over a null bundle, and all of its has checks return
        // false.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static final Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {

        private RecordInfo sportInfo;

        private WaterMark waterMark;

        private Builder() {

        }

        public final Builder sportInfo(RecordInfo sportInfo) {
            this.sportInfo = sportInfo;
            return this;
        }

        public final Builder waterMark(WaterMark waterMark) {
            this.waterMark = waterMark;
            return this;
        }

        /**
         * Null fields are left out, so the parser reports them as absent.
         */
        public final Bundle bundle() {
            Bundle bundle = new Bundle();
            if (sportInfo != null) {
                bundle.putSerializable(Keys.SPORT_INFO, sportInfo);
            }
            if (waterMark != null) {
                bundle.putSerializable(Keys.WATER_MARK, waterMark);
            }
            return bundle;
        }

        public final Intent intent(Context context) {
            Intent intent = new Intent(context, WaterMarkJoinActivity.class);
            intent.putExtras(bundle());
            return intent;
        }


        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasSportInfo() {
            return !isNull() && bundle.containsKey(Keys.SPORT_INFO);
        }

        public RecordInfo sportInfo() {
            if (hasSportInfo()) {
                Object object = bundle.getSerializable(Keys.SPORT_INFO);
                String fieldName = "sportInfo";

                return Utils.silentCast(fieldName, object, "com.alrelin.api.data.sport.RecordInfo", null, TAG);
            } else {
                return null;
            }
        }

        public boolean hasWaterMark() {
            return !isNull() && bundle.containsKey(Keys.WATER_MARK);
        }

        public WaterMark waterMark() {
            if (hasWaterMark()) {
                Object object = bundle.getSerializable(Keys.WATER_MARK);
                String fieldName = "waterMark";

                // The value is cast through Utils.silentCast, with null as the fallback.
                return Utils.silentCast(fieldName, object, "com.alrelin.api.data.watermark.WaterMark", null, TAG);
            } else {
                return null;
            }
        }

        /**
         * Each field is assigned only when its key is present; absent keys leave the activity's
         * value unchanged.
         */
        public void into(WaterMarkJoinActivity instance) {
            if (hasSportInfo()) {
                instance.sportInfo = sportInfo();
            }

            if (hasWaterMark()) {
                instance.waterMark = waterMark();
            }

        }
    }

    public interface Keys {
        String SPORT_INFO = "sport_info";
        String WATER_MARK = "water_mark";
    }
}
