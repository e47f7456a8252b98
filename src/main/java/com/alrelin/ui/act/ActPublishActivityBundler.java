/*
 * Carries the launch arguments and the saved instance state of ActPublishActivity through Bundles.
 * Callers chain Builder setters after build() and then take a Bundle, an Intent aimed at
 * ActPublishActivity, or start the screen directly. The receiving side wraps the Intent extras in
 * a Parser and calls into() to copy only the keys actually present onto the activity's fields.
 * saveState and restoreState write and read a larger set of the activity's fields under literal
 * keys. restoreState keeps the activity's current value for any key the Bundle lacks.
 */
package com.alrelin.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrelin.api.data.activity.ActivityDetailInfo;
import com.alrelin.api.data.activity.ActivityInfo;
import com.alrelin.api.data.club.PayeeInfo;

public class ActPublishActivityBundler {

    public static final String TAG = "ActPublishActivityBundler";


    /**
     * Extra names shared by Builder.bundle() and Parser, so a change here moves both sides
     * together. saveState and restoreState also use the literal "from", but they store the
     * activity id under "activityId", not under ACTIVITY_ID.
     */
    public interface Keys {
        String FROM = "from";
        String ACTIVITY_ID = "activity_id";
    }

    public static class Builder {

        /**
         * Boxed so an unset value stays null and bundle() can leave its key out, which lets Parser
         * tell a value that was never given from an explicit 0.
         */
        private Integer from;
        private Integer activityId;

        private Builder() {
        }

        public Builder from(int from) {
            this.from = from;
            return this;
        }

        public Builder activityId(int id) {
            this.activityId = id;
            return this;
        }

        /**
         * Each call builds a fresh Bundle, so one Builder can produce several. A key whose setter
         * was never called is absent rather than stored as 0.
         */
        public Bundle bundle() {
            Bundle b = new Bundle();
            if (from != null) b.putInt(Keys.FROM, from);
            if (activityId != null) b.putInt(Keys.ACTIVITY_ID, activityId);

            return b;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ActPublishActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }

    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Read-only view over a Bundle that may be null. Every accessor checks isNull() first, so a
     * Parser built from a null Intent, or from one without extras, answers false from each has
     * method and returns the caller's default.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasFrom() {
            return !isNull() && bundle.containsKey(Keys.FROM);
        }

        /**
         * The default comes back both for a null Bundle and for a missing key; for example,
         * from(3) on an empty Bundle returns 3.
         */
        public int from(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.FROM, defaultValue);
        }

        public boolean hasActivityId() {
            return !isNull() && bundle.containsKey(Keys.ACTIVITY_ID);
        }

        public int activityId(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.ACTIVITY_ID, defaultValue);
        }

        /**
         * A field is touched only when its key is present, and the activity's current value is
         * passed as the default, so a missing extra leaves the field's initial value in place.
         */
        public void into(ActPublishActivity activity) {
            if (hasFrom()) activity.from = from(activity.from);
            if (hasActivityId()) activity.activityId = activityId(activity.activityId);
        }
    }

    /**
     * getExtras() gives null for an Intent without extras, and the Parser then behaves as it does
     * for a null Intent.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle b) {
        return new Parser(b);
    }


    /**
     * A null outState is replaced by a new Bundle, and the Bundle that was written is returned
     * either way. Strings and serializable objects are written only when non-null, so restoreState
     * can use containsKey to decide whether to overwrite a field.
     */
    public static Bundle saveState(ActPublishActivity activity, Bundle outState) {
        if (outState == null) outState = new Bundle();

        outState.putInt("lat", activity.lat);
        outState.putInt("lng", activity.lng);
        outState.putInt("imageSelectType", activity.imageSelectType);
        if (activity.cover != null)
            outState.putString("cover", activity.cover);
        outState.putInt("data_type", activity.data_type);
        outState.putInt("cancel_apply", activity.cancel_apply);
        outState.putLong("begin_sms_time", activity.begin_sms_time);
        if (activity.begin_sms_msg != null)
            outState.putString("begin_sms_msg", activity.begin_sms_msg);

        if (activity.beginTimeStr != null)
            outState.putString("beginTimeStr", activity.beginTimeStr);

        outState.putInt("actType", activity.actType);
        outState.putBoolean("isMoreSetting", activity.isMoreSetting);
        outState.putLong("joinEndTime", activity.joinEndTime);
        outState.putLong("actStartTime", activity.actStartTime);
        outState.putLong("actEndTime", activity.actEndTime);
        outState.putInt("curItemIndex", activity.curItemIndex);
        outState.putBoolean("lockEditContent", activity.lockEditContent);

        if (activity.actPublishData != null)
            outState.putSerializable("actPublishData", activity.actPublishData);
        if (activity.actUiData != null)
            outState.putSerializable("actUiData", activity.actUiData);

        if (activity.payeeInfo != null) {
            outState.putSerializable("payeeInfo", activity.payeeInfo);
        }

        outState.putInt("from", activity.from);
        outState.putInt("activityId", activity.activityId);
        outState.putInt("notifyRefundSetting", activity.notifyRefundSetting);

        return outState;
    }

    /**
     * A null Bundle leaves the activity untouched. Primitive fields fall back to their current
     * value when their key is missing, and object fields are assigned only if their key exists.
     * The casts expect the same types that saveState wrote under each key.
     */
    public static void restoreState(ActPublishActivity activity, Bundle savedInstanceState) {
        if (savedInstanceState == null) return;

        activity.lat = savedInstanceState.getInt("lat", activity.lat);
        activity.lng = savedInstanceState.getInt("lng", activity.lng);
        activity.imageSelectType = savedInstanceState.getInt("imageSelectType", activity.imageSelectType);
        if (savedInstanceState.containsKey("cover"))
            activity.cover = savedInstanceState.getString("cover");
        activity.data_type = savedInstanceState.getInt("data_type", activity.data_type);
        activity.cancel_apply = savedInstanceState.getInt("cancel_apply", activity.cancel_apply);
        activity.begin_sms_time = savedInstanceState.getLong("begin_sms_time", activity.begin_sms_time);
        if (savedInstanceState.containsKey("begin_sms_msg"))
            activity.begin_sms_msg = savedInstanceState.getString("begin_sms_msg");

        if (savedInstanceState.containsKey("beginTimeStr"))
            activity.beginTimeStr = savedInstanceState.getString("beginTimeStr");

        activity.actType = savedInstanceState.getInt("actType", activity.actType);
        activity.isMoreSetting = savedInstanceState.getBoolean("isMoreSetting", activity.isMoreSetting);
        activity.joinEndTime = savedInstanceState.getLong("joinEndTime", activity.joinEndTime);
        activity.actStartTime = savedInstanceState.getLong("actStartTime", activity.actStartTime);
        activity.actEndTime = savedInstanceState.getLong("actEndTime", activity.actEndTime);
        activity.curItemIndex = savedInstanceState.getInt("curItemIndex", activity.curItemIndex);
        activity.lockEditContent = savedInstanceState.getBoolean("lockEditContent", activity.lockEditContent);

        if (savedInstanceState.containsKey("actPublishData"))
            activity.actPublishData = (ActivityInfo) savedInstanceState.getSerializable("actPublishData");
        if (savedInstanceState.containsKey("actUiData"))
            activity.actUiData = (ActivityDetailInfo) savedInstanceState.getSerializable("actUiData");

        if (savedInstanceState.containsKey("payeeInfo")) {
            activity.payeeInfo = (PayeeInfo) savedInstanceState.getSerializable("payeeInfo");
        }
        activity.from = savedInstanceState.getInt("from", activity.from);
        activity.activityId = savedInstanceState.getInt("activityId", activity.activityId);
        activity.notifyRefundSetting = savedInstanceState.getInt("notifyRefundSetting", activity.notifyRefundSetting);
    }
}
