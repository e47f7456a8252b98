/*
 * Carries an integer type and an optional Bundle. The one-argument constructor leaves bundle null,
 * so subscribers must check it.
 */
package com.alrelin.events;

import android.os.Bundle;

public class SysMsgEvent {

    public final int type;
    public final Bundle bundle;

    public SysMsgEvent(int systemNotify) {
        this.type = systemNotify;
        this.bundle = null;
    }

    public SysMsgEvent(int systemSynStatus, Bundle bundle) {
        this.type = systemSynStatus;
        this.bundle = bundle;
    }
}
