/*
 * Contract for a step source that can be started, stopped and given a listener.
 */
package com.alrelin.service.sport.step;


public interface IStepDetector {
    void start();

    void stop();

    void setStepChangeListener(OnStepChangeListener listener);
}
