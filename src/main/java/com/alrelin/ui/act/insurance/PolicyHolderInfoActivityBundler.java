/*
 * Passes the launch arguments of the policy holder screen through an Android Bundle. Builder
 * collects optional values, writes only the ones that were set, and can wrap them in an Intent
 * aimed at PolicyHolderInfoActivity or start that activity directly. Parser reads the same keys
 * back, and into() copies the present ones onto the activity's fields. Both sides depend on the
 * Keys strings, so extras written under one key string can only be read back under that same
 * string. saveState and restoreState keep no state of their own.
 */
package com.alrelin.ui.act.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrelin.api.data.activity.ActInsuranceData;
import com.alrelin.api.data.activity.PolicyHolderInfo;

import in.workarounds.bundler.annotations.Utils;

public class PolicyHolderInfoActivityBundler {
    public static final String TAG = "PolicyHolderInfoActivityBundler";
    /**
     * Keys shared by Builder.bundle() and Parser; a value written under one string is found only
     * by reading that same string.
     */
    public interface Keys {
        String USER_TYPE = "user_type";
        String POLICY_HOLDER = "policy_holder";
        String INSURED_PERSON = "insured_person";
        String APPLY_ID = "apply_id";
        String INSURANCE_START_TIME = "insurance_start_time";
    }

    public static void restoreState(PolicyHolderInfoActivity target, Bundle state) {
    }

    /**
     * Writes nothing into the state. Its only effect is to return a non-null Bundle, creating one
     * when state is null.
     */
    public static Bundle saveState(PolicyHolderInfoActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    /**
     * A null Intent, or one whose getExtras() is null, gives a Parser with no bundle. For that
     * Parser every has* check is false and each getter returns its default or null.
     */
    public static Parser parse(Intent source) {
        if (source == null) {
            return new Parser(null);
        }
        return parse(source.getExtras());
    }

    /**
     * Fields are boxed so that an unset value stays null and is left out of the bundle, rather
     * than being written as 0.
     */
    public static class Builder {
        private Integer userType;
        private PolicyHolderInfo policyHolder;
        private ActInsuranceData.UserBean insuredPerson;
        private Long applyId;
        private Long insuranceStartTime;

        private Builder() {
        }

        public Builder userType(int userType) {
            this.userType = userType;
            return this;
        }

        public Builder policyHolder(PolicyHolderInfo policyHolder) {
            this.policyHolder = policyHolder;
            return this;
        }

        public Builder insuredPerson(ActInsuranceData.UserBean user) {
            this.insuredPerson = user;
            return this;
        }

        public Builder applyId(long applyId) {
            this.applyId = applyId;
            return this;
        }

        public Builder insuranceStartTime(long startTime) {
            this.insuranceStartTime = startTime;
            return this;
        }

        /**
         * Example: build().userType(2).applyId(7).bundle() yields a Bundle holding only
         * user_type=2 and apply_id=7. The other three keys are absent, so the Parser's has* checks
         * report false for them.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (userType != null) bundler.putInt(Keys.USER_TYPE, userType);
            // Both objects go in through putSerializable, so PolicyHolderInfo and UserBean must
            // implement Serializable for this to compile.
            if (policyHolder != null) bundler.putSerializable(Keys.POLICY_HOLDER, policyHolder);
            if (insuredPerson != null) bundler.putSerializable(Keys.INSURED_PERSON, insuredPerson);
            if (applyId != null) bundler.putLong(Keys.APPLY_ID, applyId);
            if (insuranceStartTime != null) bundler.putLong(Keys.INSURANCE_START_TIME, insuranceStartTime);
            return bundler;
        }

        public Intent intent(Context context) {
            Intent i = new Intent(context, com.alrelin.ui.act.insurance.PolicyHolderInfoActivity.class);
            i.putExtras(bundle());
            return i;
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

        public boolean hasUserType() {
            return !isNull() && bundle.containsKey(Keys.USER_TYPE);
        }

        public int userType(int def) {
            if (isNull()) return def;
            return bundle.getInt(Keys.USER_TYPE, def);
        }

        public boolean hasPolicyHolder() {
            return !isNull() && bundle.containsKey(Keys.POLICY_HOLDER);
        }

        /**
         * Returns null when the key or the bundle is missing. Otherwise the stored Serializable
         * goes through Utils.silentCast with the field name, the expected class name, null as the
         * fallback and TAG.
         */
        public PolicyHolderInfo policyHolder() {
            if (hasPolicyHolder()) {
                return Utils.silentCast("policyHolder", bundle.getSerializable(Keys.POLICY_HOLDER), "com.alrelin.api.data.activity.PolicyHolderInfo", null, TAG);
            }
            return null;
        }

        public boolean hasInsuredPerson() {
            return !isNull() && bundle.containsKey(Keys.INSURED_PERSON);
        }

        public ActInsuranceData.UserBean insuredPerson() {
            if (hasInsuredPerson()) {
                return Utils.silentCast("insuredPerson", bundle.getSerializable(Keys.INSURED_PERSON), "com.alrelin.api.data.activity.ActInsuranceData.UserBean", null, TAG);
            }
            return null;
        }

        public boolean hasApplyId() {
            return !isNull() && bundle.containsKey(Keys.APPLY_ID);
        }

        public long applyId(long def) {
            if (isNull()) return def;
            return bundle.getLong(Keys.APPLY_ID, def);
        }

        public boolean hasInsuranceStartTime() {
            return !isNull() && bundle.containsKey(Keys.INSURANCE_START_TIME);
        }

        public long insuranceStartTime(long def) {
            if (isNull()) return def;
            return bundle.getLong(Keys.INSURANCE_START_TIME, def);
        }

        /**
         * Assigns only the fields whose keys are present, so any argument the caller never set
         * leaves the activity's field as it was. For the primitive values, the current field value
         * is also passed as the default.
         */
        public void into(PolicyHolderInfoActivity target) {
            if (hasUserType()) target.userType = userType(target.userType);
            if (hasPolicyHolder()) target.policyHolder = policyHolder();
            if (hasInsuredPerson()) target.insuredPerson = insuredPerson();
            if (hasApplyId()) target.applyId = applyId(target.applyId);
            if (hasInsuranceStartTime()) target.insuranceStartTime = insuranceStartTime(target.insuranceStartTime);
        }
    }
}
