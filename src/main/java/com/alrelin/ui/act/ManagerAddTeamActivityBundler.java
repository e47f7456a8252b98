/*
 * Builds and reads the launch extras for ManagerAddTeamActivity, whose only key is activity_id.
 * The Builder keeps a boxed id and writes it only when a caller has set it; intent() and start()
 * then target ManagerAddTeamActivity. The Parser returns the caller's default when the bundle or
 * the key is absent. into() copies the id onto the activity only when the key is present.
 * saveState and restoreState keep nothing.
 */
package com.alrelin.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 这是一个Bundle生成器，会根据ManagerAddTeamActivity中字段生成相应Bundle.
 */
public class ManagerAddTeamActivityBundler {
    public static final String TAG = "ManagerAddTeamActivityBundler";


    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent yields a Parser over null, so hasActivityId is false and activityId returns
     * the default.
     */
    public static Parser parse(Intent intent) {
        if(intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Bundle saveState(ManagerAddTeamActivity target, Bundle state) {
        if(state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(ManagerAddTeamActivity target, Bundle state) {
    }

    public interface Keys {

        String ACTIVITY_ID = "activity_id";


    }

    public static class Builder {
        /**
         * Null means never set, and bundle() then omits the key entirely rather than writing 0.
         */
        private Long activityId;

        private Builder() {
        }

        public Builder activityId(long data) {
            this.activityId = data;
            return this;
        }


        public Bundle bundle() {
            Bundle bundle = new Bundle();


            if(activityId != null) {
                bundle.putLong(Keys.ACTIVITY_ID, activityId);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ManagerAddTeamActivity.class);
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



        public boolean hasActivityId() {
            return !isNull() && bundle.containsKey(Keys.ACTIVITY_ID);
        }

        /**
         * Returns defaultValue when the bundle is null or the key is missing.
         */
        public long activityId(long defaultValue) {
            if(isNull()) {
                return defaultValue;
            }
            return bundle.getLong(Keys.ACTIVITY_ID, defaultValue);
        }


        /**
         * When the key is absent the field keeps its current value, for example 0 for a freshly
         * created activity; that 0 is what sendGetTeamNumRequest then sends.
         */
        public void into(ManagerAddTeamActivity target) {
            if(hasActivityId()) {
                target.activityId = activityId(target.activityId);
            }

        }
    }
}
