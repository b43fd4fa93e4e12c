/*
 * Booking list reply with a status string, the car details and the cities. None of these fields
 * has a default, so missing keys leave nulls.
 */
package com.evneria.india.model.lmsResponseModels;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarBookingListResponseModel implements Serializable {

    public String status;
    public List<BookingCarDetails> data;
    public ArrayList<BookingCityModel> cities;
}
