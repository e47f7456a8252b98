/*
 * Carries the activity id that ActInvitationActivity needs through an Intent. Builder writes
 * act_id only when actId() was called, and it can also start the activity. Parser reads the id
 * back, and into() copies it onto the activity's actId field only when the key is present.
 * saveState and restoreState store nothing.
 */
package com.alrelin.ui.act.invitation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActInvitationActivityBundler {
    public static final String TAG = "ActInvitationActivityBundler";
    public interface Keys {
        String ACT_ID = "act_id";
    }

    public static void restoreState(ActInvitationActivity target, Bundle state) {
    }

    public static Bundle saveState(ActInvitationActivity target, Bundle state) {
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
     * A null Intent and null extras both give a Parser with no bundle, for which hasActId() is
     * false and actId(def) returns def.
     */
    public static Parser parse(Intent source) {
        if (source == null) {
            return new Parser(null);
        }
        return parse(source.getExtras());
    }

    public static class Builder {
        /**
         * Boxed so that an unset id stays null and no act_id key is written.
         */
        private Long actId;

        private Builder() {
        }

        public Builder actId(long actId) {
            this.actId = actId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (actId != null) bundler.putLong(Keys.ACT_ID, actId);
            return bundler;
        }

        public Intent intent(Context context) {
            Intent i = new Intent(context, com.alrelin.ui.act.invitation.ActInvitationActivity.class);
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

        public boolean hasActId() {
            return !isNull() && bundle.containsKey(Keys.ACT_ID);
        }

        public long actId(long def) {
            if (isNull()) return def;
            return bundle.getLong(Keys.ACT_ID, def);
        }

        public void into(ActInvitationActivity target) {
            // Without act_id the field keeps its prior value; with it, the stored long replaces
            // that value.
            if (hasActId()) target.actId = actId(target.actId);
        }
    }
}
