/*
 * Turns an API failure into an event holding a message and a show-as-toast flag, taken either from
 * an ApiError or given directly.
 */
package com.evneria.india.event;

import android.text.TextUtils;

import com.evneria.india.model.ApiError;

/**
 * Error API event
 *
 *
 */
public class ErrorApiEvent extends ApiEvent<ApiError> {

    public String message;
    public boolean displayToast;

    public ErrorApiEvent(ApiError error) {
        super(error);
        this.message = error.message;
        this.displayToast = error.displayToast;
    }

    /**
     * Leaves data null; TextUtils.isEmpty also treats a null message as empty, so it gets no toast
     * either.
     */
    public ErrorApiEvent(String message, boolean displayToast) {
        super(null);
        this.message = message;
        // If message is empty string, don't display toast.
        this.displayToast = !TextUtils.isEmpty(message) && displayToast;
    }
}
