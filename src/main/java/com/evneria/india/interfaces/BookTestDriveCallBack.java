package com.evneria.india.interfaces;

/**
 * to be used for test drive booking process.
 */
public interface BookTestDriveCallBack {
    void testDriveBookingSuccess();
    /**
     * A failure carries no error detail, so callers cannot tell its causes apart.
     */
    void testDriveBookingFailure();
}
