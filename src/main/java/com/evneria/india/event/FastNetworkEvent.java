package com.evneria.india.event;

/**
 * Event signalling a fast network connection
 *
 */

public class FastNetworkEvent {

    /**
     * No fields; subscribers react to the event type alone.
     */
    public FastNetworkEvent() {
    }
}
