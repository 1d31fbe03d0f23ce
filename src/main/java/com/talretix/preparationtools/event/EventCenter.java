/*
 * Wraps the greenrobot EventBus default instance in a singleton built when the class loads, so
 * every caller shares one bus. register, unregister and post forward to that bus, and register
 * first checks isRegistered.
 */
package com.talretix.preparationtools.event;

import de.greenrobot.event.EventBus;

/**
 * The app's event bus under the name its screens use. It is the default EventBus, so an event
 * posted here reaches the subscribers registered through EventBus.getDefault() and the other
 * way round (e.g. the profile screen posts PrepatationEvent on EventBus, the "me" page listens
 * here).
 */
public class EventCenter {

    /**
     * Created eagerly, and the private constructor keeps it the only instance.
     */
    private static final EventCenter INSTANCE = new EventCenter();

    private EventCenter() {
    }

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    /** Registers subscriber's onEvent methods; registering twice keeps one registration. */
    public void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    /**
     * Forwards with no isRegistered check, so passing a subscriber that was never registered is
     * left to EventBus itself.
     */
    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
