/*
 * Carries only the status string of a booking check reply.
 */
package com.evneria.india.model.lmsResponseModels;

import java.io.Serializable;

public class CheckBookingResponseModel implements Serializable {

    public String status;
}
