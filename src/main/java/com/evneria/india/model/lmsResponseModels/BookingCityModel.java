/*
 * Pairs a city's display name with its path string.
 */
package com.evneria.india.model.lmsResponseModels;

import java.io.Serializable;

public class BookingCityModel implements Serializable {

    public String name;
    public String path;
}
