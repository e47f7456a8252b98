/*
 * Wraps greenrobot EventBus's default instance behind a lazily created singleton. initialize
 * configures and installs that default, with debug deciding whether subscriber exceptions are
 * logged, thrown and re-posted. Every other method forwards to EventBus.getDefault().
 */
package com.alrelin.events;

import com.alrelin.EventBusIndex;
import com.alrelin.utils.klog.KLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public class BusProvider {
    private static volatile BusProvider instance;
    public static void initialize(boolean debug) {
        // installDefaultEventBus throws EventBusException once a default bus exists, so initialize
        // must run before any getDefault use. A later call is only logged.
        try {
            EventBus.builder()
                    .eventInheritance(false)
                    .sendNoSubscriberEvent(false)
                    .sendSubscriberExceptionEvent(debug)
                    .logNoSubscriberMessages(debug)
                    .logSubscriberExceptions(debug)
                    .throwSubscriberException(debug)
                    .addIndex(new EventBusIndex())
                    .installDefaultEventBus();
        } catch (EventBusException e) {
            KLog.d(e);
        }
    }
    public static BusProvider getDefault() {
        if (instance == null) {
            synchronized (BusProvider.class) {
                if (instance == null) {
                    instance = new BusProvider();
                }
            }
        }
        return instance;
    }

    private BusProvider() {
    }

    public void register(Object obj) {
        EventBus.getDefault().register(obj);
    }

    public void unregister(Object obj) {
        EventBus.getDefault().unregister(obj);
    }

    public boolean isRegistered(Object o) {
        return EventBus.getDefault().isRegistered(o);
    }

    public void post(Object event) {
        // Events with no subscriber for their exact class are dropped here. event must be
        // non-null, because its class is read first.
        if (hasSubscriberForEvent(event.getClass())) {
            EventBus.getDefault().post(event);
        }
    }

    public boolean hasSubscriberForEvent(Class<?> eventClass) {
        return EventBus.getDefault().hasSubscriberForEvent(eventClass);
    }
}
