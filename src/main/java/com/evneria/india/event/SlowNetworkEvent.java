package com.evneria.india.event;

/**
 * Event signalling a slow network connection
 *
 */

public class SlowNetworkEvent {

    /**
     * No fields; the event type alone tells subscribers the network is slow.
     */
    public SlowNetworkEvent() {
    }
}
