package com.evneria.india.event;

/**
 * Event requesting the cities
 *
 */

public class GetCitiesEvent {

    /**
     * A request with no parameters; its type alone identifies it.
     */
    public GetCitiesEvent() {
    }
}
