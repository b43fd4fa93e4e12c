/*
 * Declares an empty event type that has no fields or methods and so carries no data.
 */
package com.evneria.india.model.events;

public class CitySelectedEvent {

}
