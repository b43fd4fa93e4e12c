package com.evneria.india.event;

/**
 * Base event definition.
 *
 */
public interface BaseEvent {
}
