package com.evneria.india.model;

/**
 * The server's record of a pre-booking payment.
 */
public class PreBookingResponseModel {

    public String userPaymentId;

    /**
     * Link to the booking receipt.
     */
    public String receipt;

    /**
     * Creation time in Unix seconds, as decimal text.
     */
    public String created;
}
