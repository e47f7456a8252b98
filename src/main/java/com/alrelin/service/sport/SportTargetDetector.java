/*
 * Tracks whether a distance, time or energy target has been reached, and calls the reminder at the
 * moment a live value first meets it. resumeSportRecord sets the flag from a restored record, so a
 * target that was already met is not announced again. Each current* method acts only when the
 * target type matches its own kind. setSportReminder must be called before any live value can
 * reach the target, because the reminder is called without a null check.
 */
package com.alrelin.service.sport;

import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.api.data.sport.SportTargetInfo;

public class SportTargetDetector extends SportAction {
    /**
     * Only resumeSportRecord can set this back to false; once a current* call sets it, later calls
     * skip the reminder.
     */
    private boolean isTargetComplete = false;
    private final SportTargetInfo targetInfo;
    private SportReminder sportReminder;

    public SportTargetDetector(SportDataRefreshListener listener, SportTargetInfo info) {
        super(listener);
        targetInfo = info;
    }

    public void setSportReminder(SportReminder sportReminder) {
        this.sportReminder = sportReminder;
    }

    @Override
    public void resumeSportRecord(SportMainInfo info) {
        super.resumeSportRecord(info);
        // 0: distance, 1: time, 2: energy; any other type counts as already reached
        switch (targetInfo.type) {
            case 0:
                isTargetComplete = info.distance >= targetInfo.value;
                break;
            case 1:
                isTargetComplete = info.totalTime >= targetInfo.value;
                break;
            case 2:
                isTargetComplete = info.energy >= targetInfo.value;
                break;
            default:
                isTargetComplete = true;
                break;
        }
    }

    public void currentTime(long time) {
        // Example: with type 1 and value 600000, time 599000 does nothing, 600000 sets the flag
        // and reminds once, and 601000 is then skipped by the flag.
        if (!isTargetComplete && targetInfo.type == 1 && time >= targetInfo.value) {
            isTargetComplete = true;
            sportReminder.remindTargetSportComplete();
        }
    }

    public void currentEnergy(double energy) {
        if (!isTargetComplete && targetInfo.type == 2 && energy >= targetInfo.value) {
            isTargetComplete = true;
            sportReminder.remindTargetSportComplete();
        }
    }

    public void currentDistance(double distance) {
        if (!isTargetComplete && targetInfo.type == 0 && distance >= targetInfo.value) {
            isTargetComplete = true;
            sportReminder.remindTargetSportComplete();
        }
    }
}
