/*
 * One recommended used car as Gson reads it: its guid, brand, model, city, fuel type, kilometres
 * driven, price and thumbnail. Each field has @Expose, so it is still read by a Gson that skips
 * fields without that annotation. The class only has getters.
 */
package com.evneria.india.model.uc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A used car recommended alongside another one.
 */
public class Recommendation {

    @SerializedName("guid")
    @Expose
    private String guid;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("fuel_type")
    @Expose
    private String fuelType;
    /**
     * The kilometres driven and the price arrive as strings and are returned unchanged, so any
     * number formatting is up to the caller.
     */
    @SerializedName("km_driven")
    @Expose
    private String kmDriven;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("thumb")
    @Expose
    private String thumb;

    public String getGuid() {
        return guid;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getCity() {
        return city;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getKmDriven() {
        return kmDriven;
    }

    public String getPrice() {
        return price;
    }

    public String getThumb() {
        return thumb;
    }
}
