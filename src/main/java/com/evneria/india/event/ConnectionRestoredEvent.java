package com.evneria.india.event;

/**
 * Event signalling that the internet connection is restored.
 *
 */
public class ConnectionRestoredEvent {

    /**
     * Carries no data; its type alone is the signal to subscribers.
     */
    public ConnectionRestoredEvent() {
        // empty constructor
    }
}
