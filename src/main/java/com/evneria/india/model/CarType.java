package com.evneria.india.model;

/**
 * A body type offered by the search filters.
 */
public class CarType {

    private String key;
    // label of the body type
    private String carType;

    public String getCarType() {
        return carType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }
}
