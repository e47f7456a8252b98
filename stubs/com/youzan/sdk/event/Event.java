package com.youzan.sdk.event;

/**
 * Stand-in for the base of Youzan's browser events (web store, not rebuilt).
 */
public interface Event {
}
