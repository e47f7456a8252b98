/*
 * Counts steps by adding one for each StepDetector callback while not paused, and reports every
 * new total through updateStep. The count can be seeded from a restored record and is never
 * cleared by onStart. onStart builds a fresh detector each time, and onStop stops it and reports
 * the final total.
 */
package com.alrelin.service.sport;

import android.content.Context;

import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.service.sport.step.IStepDetector;
import com.alrelin.service.sport.step.OnStepChangeListener;
import com.alrelin.service.sport.step.StepDetector;

public class StepCounter extends SportAction implements OnStepChangeListener {
    private IStepDetector mStepDetector;
    /**
     * Not reset on start, so a restored total keeps growing from its restored value.
     */
    private int CURRENT_STEP;

    StepCounter(SportDataRefreshListener listener) {
        super(listener);
    }

    public int getCurrentStep() {
        return CURRENT_STEP;
    }

    @Override
    public void resumeSportRecord(SportMainInfo info) {
        if (info != null)
            CURRENT_STEP = info.totalStep;
    }

    @Override
    public void onStart(Context context) {
        mStepDetector = new StepDetector(context);
        mStepDetector.setStepChangeListener(this);
        mStepDetector.start();
    }

    @Override
    public void onStop() {
        if (mStepDetector != null)
            mStepDetector.stop();

        // Reported even when no step came since the last report, so the final total is always
        // sent.
        updateStep(CURRENT_STEP);
    }

    @Override
    public void onStepChange() {
        if (isPause()) {
            return;
        }
        CURRENT_STEP += 1;
        updateStep(CURRENT_STEP);
    }
}
