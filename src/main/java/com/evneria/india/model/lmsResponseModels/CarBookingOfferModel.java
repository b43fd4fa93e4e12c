/*
 * A booking offer's title and worth, with the set of city paths it applies to.
 */
package com.evneria.india.model.lmsResponseModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Set;

public class CarBookingOfferModel implements Serializable {

    public String title;
    public String worth;

    @SerializedName("citiesPath")
    public Set<String> citiesPath;
}
