/*
 * Carries the three launch parameters of AllianceActPublishActivity through an Intent or Bundle.
 * Builder keeps boxed values so that only the parameters that were set become bundle keys. Parser
 * reads them back, and its into method copies only the keys that are present, leaving the
 * activity's field defaults otherwise. Example: build().actId(42).intent(context) writes only
 * act_id, so into sets actId to 42 while lineId stays 0 and lineCount stays 2.
 */
package com.alrelin.ui.act.alliance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AllianceActPublishActivityBundler {

    public static final String TAG = "AllianceActPublishActivityBundler";

    public interface Keys {
        String LINE_ID = "line_id";
        String ACT_ID = "act_id";
        String LINE_COUNT = "line_count";
    }

    /**
     * Adds nothing to the state; it only guarantees a non-null Bundle, creating one when state is
     * null.
     */
    public static Bundle saveState(AllianceActPublishActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(AllianceActPublishActivity target, Bundle state) {
    }

    public static class Builder {
        /**
         * A null value means the parameter was not set, and bundle() then omits its key.
         */
        private Integer lineId;
        private Long actId;
        private Integer lineCount;

        private Builder() {
        }

        public Builder lineId(int lineId) {
            this.lineId = lineId;
            return this;
        }

        public Builder actId(long actId) {
            this.actId = actId;
            return this;
        }

        public Builder lineCount(int lineCount) {
            this.lineCount = lineCount;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (lineId != null) {
                bundle.putInt(Keys.LINE_ID, lineId);
            }

            if (actId != null) {
                bundle.putLong(Keys.ACT_ID, actId);
            }

            if (lineCount != null) {
                bundle.putInt(Keys.LINE_COUNT, lineCount);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AllianceActPublishActivity.class);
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

        /**
         * A null bundle, e.g. from parse with a null intent or an intent without extras, makes
         * every has method false and every getter return its default.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasLineId() {
            return !isNull() && bundle.containsKey(Keys.LINE_ID);
        }

        public int lineId(int def) {
            if (isNull()) {
                return def;
            }
            return bundle.getInt(Keys.LINE_ID, def);
        }

        public boolean hasActId() {
            return !isNull() && bundle.containsKey(Keys.ACT_ID);
        }

        public long actId(long def) {
            if (isNull()) {
                return def;
            }
            return bundle.getLong(Keys.ACT_ID, def);
        }

        public boolean hasLineCount() {
            return !isNull() && bundle.containsKey(Keys.LINE_COUNT);
        }

        public int lineCount(int def) {
            if (isNull()) {
                return def;
            }
            return bundle.getInt(Keys.LINE_COUNT, def);
        }

        /**
         * Each field is read with its current value as the default, so a present key is copied and
         * an absent key leaves the field untouched.
         */
        public void into(AllianceActPublishActivity target) {

            if (hasLineId()) {
                target.lineId = lineId(target.lineId);
            }

            if (hasActId()) {
                target.actId = actId(target.actId);
            }

            if (hasLineCount()) {
                target.lineCount = lineCount(target.lineCount);
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
}
