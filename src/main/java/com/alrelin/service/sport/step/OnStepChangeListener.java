/*
 * Callback invoked once for each detected step.
 */
package com.alrelin.service.sport.step;


public interface OnStepChangeListener {

    void onStepChange();
}
