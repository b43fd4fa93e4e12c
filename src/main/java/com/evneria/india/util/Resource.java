package com.evneria.india.util;

/**
 * A value together with its loading state, as handed to the screens by the repositories.
 * Status is 0 for success, 1 for error and 2 while loading.
 */
public class Resource<T> {

    private static final int SUCCESS = 0;
    private static final int ERROR = 1;
    private static final int LOADING = 2;

    private final int status;
    private final T data;
    private final String message;

    private Resource(int status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String message, T data) {
        return new Resource<>(ERROR, data, message);
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(LOADING, null, null);
    }

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
