/*
 * Passes an ActivityInfo, a modifyAct flag and a PayeeInfo into ActCostTypeSelectActivity through
 * Intent extras. The Builder collects each value, and bundle() writes only the ones that were set,
 * under the names in Keys. intent() and start() wrap that Bundle in an Intent for the activity.
 * The Parser reads the same keys back from a Bundle or an Intent, and into() copies only the keys
 * that are present onto the activity's fields. saveState and restoreState store nothing beyond
 * returning a non-null Bundle.
 */
package com.alrelin.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrelin.api.data.activity.ActivityInfo;
import com.alrelin.api.data.club.PayeeInfo;

import in.workarounds.bundler.annotations.Utils;

public class ActCostTypeSelectActivityBundler {
    public static final String TAG = "ActCostTypeSelectActivityBundler";

    public static Bundle saveState(ActCostTypeSelectActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ActCostTypeSelectActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent gives a Parser over a null Bundle. Its has methods then return false, the
     * object getters return null and modifyAct returns its default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    public interface Keys {
        String ACTIVITY_INFO = "activity_info";
        String MODIFY_ACT = "modify_act";
        String PAYEE_INFO = "payee_info";
    }

    public static class Builder {
        private ActivityInfo activityInfo;

        /**
         * Boxed so bundle() can tell an unset flag (null) from an explicit false, and writes only
         * a value that was set.
         */
        private Boolean modifyAct;

        private PayeeInfo payeeInfo;

        private Builder() {
        }

        public Builder activityInfo(ActivityInfo activityInfo) {
            this.activityInfo = activityInfo;
            return this;
        }

        /**
         * For example, modifyAct(false) stores Boolean.FALSE, so bundle() writes MODIFY_ACT=false
         * and Parser.hasModifyAct() becomes true.
         */
        public Builder modifyAct(boolean modifyAct) {
            this.modifyAct = modifyAct;
            return this;
        }

        public Builder payeeInfo(PayeeInfo payeeInfo) {
            this.payeeInfo = payeeInfo;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.activityInfo != null) {
                bundle.putSerializable(Keys.ACTIVITY_INFO, this.activityInfo);
            }

            if (this.modifyAct != null) {
                bundle.putBoolean(Keys.MODIFY_ACT, this.modifyAct);
            }

            if (this.payeeInfo != null) {
                bundle.putSerializable(Keys.PAYEE_INFO, this.payeeInfo);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ActCostTypeSelectActivity.class);
            intent.putExtras(this.bundle());

            return intent;
        }

        public void start(Context context) {
            Intent intent = new Intent(context, ActCostTypeSelectActivity.class);
            intent.putExtras(this.bundle());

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

        public boolean hasActivityInfo() {
            return !isNull() && this.bundle.containsKey(Keys.ACTIVITY_INFO);
        }

        public ActivityInfo activityInfo() {
            if (this.hasActivityInfo()) {
                // The value stored under ACTIVITY_INFO is passed, with the expected class name,
                // through Utils.silentCast, and its result is returned as is.
                ActivityInfo result = Utils.silentCast("activityInfo", this.bundle.getSerializable(Keys.ACTIVITY_INFO), "com.alrelin.api.data.activity.ActivityInfo", null, "ActCostTypeSelectActivityBundler");
                return result;
            } else {
                return null;
            }
        }

        public boolean hasModifyAct() {
            return !isNull() && this.bundle.containsKey(Keys.MODIFY_ACT);
        }

        /**
         * Returns defaultValue when the Bundle is null, and Bundle.getBoolean also returns it when
         * the key is missing or holds a non-boolean.
         */
        public boolean modifyAct(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            } else {
                return this.bundle.getBoolean((Keys.MODIFY_ACT), defaultValue);
            }
        }

        public boolean hasPayeeInfo() {
            return !isNull() && this.bundle.containsKey(Keys.PAYEE_INFO);
        }

        public PayeeInfo payeeInfo() {
            if (this.hasPayeeInfo()) {
                PayeeInfo result = Utils.silentCast("payeeInfo", this.bundle.getSerializable(Keys.PAYEE_INFO), "com.alrelin.api.data.club.PayeeInfo", null, "ActCostTypeSelectActivityBundler");
                return result;
            } else {
                return null;
            }
        }

        /**
         * Each field is written only when its key exists. modifyAct passes the current field value
         * as the default, which getBoolean returns only if the stored value is not a boolean. For
         * example, extras holding only PAYEE_INFO change payeeInfo and leave activityInfo and
         * modifyAct as they were.
         */
        public void into(ActCostTypeSelectActivity target) {
            if (this.hasActivityInfo()) {
                target.activityInfo = this.activityInfo();
            }
            if (this.hasModifyAct()) {
                target.modifyAct = this.modifyAct(target.modifyAct);
            }
            if (this.hasPayeeInfo()) {
                target.payeeInfo = this.payeeInfo();
            }
        }
    }
}
