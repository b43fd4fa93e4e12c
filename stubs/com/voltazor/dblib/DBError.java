// Stand-in for voltazor dblib (not served on Maven Central): why a database loader failed.
package com.voltazor.dblib;

public class DBError {

    private final Throwable cause;

    public DBError(Throwable cause) {
        this.cause = cause;
    }

    /**
     * The failure's own message, or its class name when it has none.
     */
    public String getMessage() {
        String message = cause.getMessage();
        return message != null ? message : cause.getClass().getSimpleName();
    }
}
