package com.evneria.india.model;

/**
 * A failed API call as reported to the screens through ErrorApiEvent.
 */
public class ApiError {

    public String message;
    public boolean displayToast;

    public ApiError(String message, boolean displayToast) {
        this.message = message;
        this.displayToast = displayToast;
    }
}
