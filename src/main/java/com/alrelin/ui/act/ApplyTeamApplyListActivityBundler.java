/*
 * Builds and reads the Intent extras for ApplyTeamApplyListActivity under six fixed string keys. A
 * caller chains Builder setters, then calls bundle(), intent() or start(). On the receiving side,
 * a Parser wraps a possibly null Bundle. Each Parser getter falls back to the caller's default, or
 * null for strings, when the bundle or the key is missing. into() copies only the keys that are
 * present onto the activity's fields, so absent keys keep the activity's current values. saveState
 * writes nothing into the state and restoreState does nothing, so this class carries no field
 * through instance state.
 */
package com.alrelin.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 这是一个Bundle生成器，会根据ApplyTeamApplyListActivity中字段生成相应Bundle.
 */
public class ApplyTeamApplyListActivityBundler {
    public static final String TAG = "ApplyTeamApplyListActivityBundler";


    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over null, so every has method returns false and every
        // getter returns its default instead of throwing.
        if(intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Only guarantees a non-null Bundle: when state is null a new empty one is created, and none
     * of target's fields are written into it.
     */
    public static Bundle saveState(ApplyTeamApplyListActivity target, Bundle state) {
        if(state == null) {
            state = new Bundle();
        }

        return state;
    }

    /**
     * Empty: no field of target is read back from state here.
     */
    public static void restoreState(ApplyTeamApplyListActivity target, Bundle state) {
    }

    /**
     * Builder writes and Parser reads under these same constants; a value stored under any other
     * string is invisible to the has and get methods.
     */
    public interface Keys {

        String ACTIVITY_ID = "activity_id";

        String GROUP_ID = "group_id";

        String GROUP_NAME = "group_name";

        String GROUP_NUM = "group_num";

        String CHARGE_ACT = "charge_act";

        String COUNT = "count";


    }

    public static class Builder {
        /**
         * Boxed types let null mean "not set"; bundle() skips nulls, so Parser.hasX can tell an
         * unset value from a real 0 or false.
         */
        private Long activity_id;

        private Long groupId;

        private String groupName;

        private String groupNum;

        private Boolean chargeAct;

        private Integer count;

        private Builder() {
        }

        public Builder activity_id(long data) {
            this.activity_id = data;
            return this;
        }

        public Builder groupId(long data) {
            this.groupId = data;
            return this;
        }

        public Builder groupName(String data) {
            this.groupName = data;
            return this;
        }

        public Builder groupNum(String data) {
            this.groupNum = data;
            return this;
        }

        public Builder chargeAct(boolean data) {
            this.chargeAct = data;
            return this;
        }

        public Builder count(int data) {
            this.count = data;
            return this;
        }


        /**
         * Builds a fresh Bundle on each call from the set fields only, e.g.
         * build().groupId(5).count(2).bundle() holds just group_id=5L and count=2, and the other
         * four keys are absent.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();


            if(activity_id != null) {
                bundle.putLong(Keys.ACTIVITY_ID, activity_id);
            }

            if(groupId != null) {
                bundle.putLong(Keys.GROUP_ID, groupId);
            }

            if(groupName != null) {
                bundle.putString(Keys.GROUP_NAME, groupName);
            }

            if(groupNum != null) {
                bundle.putString(Keys.GROUP_NUM, groupNum);
            }

            if(chargeAct != null) {
                bundle.putBoolean(Keys.CHARGE_ACT, chargeAct);
            }

            if(count != null) {
                bundle.putInt(Keys.COUNT, count);
            }

            return bundle;
        }

        /**
         * An explicit Intent to ApplyTeamApplyListActivity carrying the extras from bundle();
         * start() hands it straight to context.startActivity.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, ApplyTeamApplyListActivity.class);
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

        public long activity_id(long defaultValue) {
            if(isNull()) {
                return defaultValue;
            }
            return bundle.getLong(Keys.ACTIVITY_ID, defaultValue);
        }

        public boolean hasGroupId() {
            return !isNull() && bundle.containsKey(Keys.GROUP_ID);
        }

        public long groupId(long defaultValue) {
            if(isNull()) {
                return defaultValue;
            }
            return bundle.getLong(Keys.GROUP_ID, defaultValue);
        }

        public boolean hasGroupName() {
            return !isNull() && bundle.containsKey(Keys.GROUP_NAME);
        }

        /**
         * Returns null both when the bundle is null and when the key is missing; call hasGroupName
         * to tell an absent key from a stored null.
         */
        public String groupName() {
            if(isNull()) {
                return null;
            }
            return bundle.getString(Keys.GROUP_NAME);
        }

        public boolean hasGroupNum() {
            return !isNull() && bundle.containsKey(Keys.GROUP_NUM);
        }

        public String groupNum() {
            if(isNull()) {
                return null;
            }
            return bundle.getString(Keys.GROUP_NUM);
        }

        public boolean hasChargeAct() {
            return !isNull() && bundle.containsKey(Keys.CHARGE_ACT);
        }

        public boolean chargeAct(boolean defaultValue) {
            if(isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.CHARGE_ACT, defaultValue);
        }

        public boolean hasCount() {
            return !isNull() && bundle.containsKey(Keys.COUNT);
        }

        public int count(int defaultValue) {
            if(isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.COUNT, defaultValue);
        }


        /**
         * Each numeric or boolean field passes its own current value as the default, so a present
         * key normally overwrites it and otherwise the field keeps its value. target is
         * dereferenced as soon as any key is present, so it must be non-null then.
         */
        public void into(ApplyTeamApplyListActivity target) {
            if(hasActivityId()) {
                target.activity_id = activity_id(target.activity_id);
            }

            if(hasGroupId()) {
                target.groupId = groupId(target.groupId);
            }

            if(hasGroupName()) {
                target.groupName = groupName();
            }

            if(hasGroupNum()) {
                target.groupNum = groupNum();
            }

            if(hasChargeAct()) {
                target.chargeAct = chargeAct(target.chargeAct);
            }

            if(hasCount()) {
                target.count = count(target.count);
            }

        }
    }
}
