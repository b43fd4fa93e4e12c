package com.evneria.india.event;

/**
 * Base event definition
 *
 * @param <T> data type
 */
public class ApiEvent<T> implements BaseEvent {

    /**
     * Event payload; ErrorApiEvent's message-only constructor leaves this null.
     */
    public final T data;

    public ApiEvent(T data) {
        this.data = data;
    }
}
