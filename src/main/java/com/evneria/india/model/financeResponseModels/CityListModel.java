/*
 * Wraps the city-list JSON object as a HashMap, whose iteration order does not follow the JSON
 * order.
 */
package com.evneria.india.model.financeResponseModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class CityListModel implements Serializable{

    @SerializedName("city-list")
    public HashMap<String, String > cityList;
}
