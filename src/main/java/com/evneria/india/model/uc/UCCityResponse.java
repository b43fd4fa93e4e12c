/*
 * Wraps the used car city reply: a success flag and the UCCity entries.
 */
package com.evneria.india.model.uc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply listing used-car cities.
 */
public class UCCityResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * Stays null, not empty, when the reply has no items key.
     */
    @SerializedName("items")
    @Expose
    private List<UCCity> items;

    public Boolean getSuccess() {
        return success;
    }

    public List<UCCity> getItems() {
        return items;
    }
}
