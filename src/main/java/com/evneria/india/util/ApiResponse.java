/*
 * Wraps either a Retrofit response or a thrown error into one result holding the HTTP status, the
 * body on success, and a user-facing message on failure. Failed results carry one of two fixed
 * messages.
 */
package com.evneria.india.util;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.Response;

public class ApiResponse<T> {
    private T body;
    private int statusCode;
    private String errorMessage;

    public ApiResponse(Response<T> response) {
        statusCode = response.code();

        if (response.isSuccessful()) {
            body = response.body();
        } else {
            String message = null;
            try {
                if (response.errorBody() != null) {
                    message = response.errorBody().string();
                }
            } catch (NullPointerException | IOException ignored) {
            }

            if (message == null || message.trim().length() == 0) {
                message = response.message();
            }

            errorMessage = "Something went wrong";
        }
    }

    public ApiResponse(Throwable error) {
        statusCode = 500;

        // HttpException is excluded first, so only network IOExceptions map to "No Internet". The
        // status is 500 either way, which makes isSuccess false.
        if (!(error instanceof HttpException) && error instanceof IOException) {
            errorMessage = "No Internet";
        } else {
            errorMessage = "Something went wrong";
        }
    }

    public boolean isSuccess() {
        // Success depends on the status alone: any 2xx counts, including 204, where the body can
        // be null.
        return statusCode >= 200 && statusCode < 300;
    }

    public T response() {
        return body;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public T getResponse() {
        return body;
    }
}
