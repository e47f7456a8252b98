/*
 * Carries WaterMarkCameraActivity's one launch argument. Builder puts an optional RecordInfo into
 * an intent under the sport_info key, and Parser reads it back from intent extras or a Bundle and
 * can copy it into the activity's sportInfo field. saveState and restoreState exist but neither
 * writes nor reads anything, so sportInfo is never kept in the saved-instance bundle.
 */
package com.alrelin.ui.watermark;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrelin.api.data.sport.RecordInfo;

import in.workarounds.bundler.annotations.Utils;

/**
 * Enclosing Class : WaterMarkCameraActivity
 */
@SuppressWarnings("unused")
public class WaterMarkCameraActivityBundler {
    public static final String TAG = "WaterMarkCameraActivityBundler";

    public static final void restoreState(WaterMarkCameraActivity instance, Bundle savedState) {


    }

    public static final Bundle saveState(WaterMarkCameraActivity instance, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }


        return state;
    }

    public static final Builder build() {
        return new Builder();
    }

    public static final Parser parse(Intent intent) {
        // A null intent yields a Parser over a null bundle, for which isNull is true and
        // hasSportInfo is false.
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

        private Builder() {

        }

        public final Builder sportInfo(RecordInfo sportInfo) {
            this.sportInfo = sportInfo;
            return this;
        }

        public final Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null sportInfo is left out, so the parser later reports hasSportInfo as false
            // instead of finding a stored null.
            if (sportInfo != null) {
                bundle.putSerializable(Keys.SPORT_INFO, sportInfo);
            }
            return bundle;
        }

        public final Intent intent(Context context) {
            Intent intent = new Intent(context, WaterMarkCameraActivity.class);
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

                // The stored value is cast to RecordInfo through Utils.silentCast, with null as
                // the fallback value.
                return Utils.silentCast(fieldName, object, "com.alrelin.api.data.sport.RecordInfo", null, TAG);
            } else {
                return null;
            }
        }

        public void into(WaterMarkCameraActivity instance) {
            // The field is assigned only when the key is present, so an absent key leaves the
            // activity's current value in place.
            if (hasSportInfo()) {
                instance.sportInfo = sportInfo();
            }
        }
    }

    public interface Keys {
        String SPORT_INFO = "sport_info";
    }
}
