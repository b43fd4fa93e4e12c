package com.evneria.india.model;

import java.io.Serializable;

/**
 * An offer (coupon) on one variant of a car in one city. Serializable, as offer lists travel
 * between screens in an ArrayList extra.
 */
public class VariantOffer implements Serializable {

    private String name;
    // brand path
    private String brand;
    // model key
    private String model;
    // variant name
    private String variant;
    private String city;
    private String carName;
    private String image;
    private String brief;
    // yyyy-MM-dd
    private String expireDate;
    // value of the offer in rupees
    private int worth;
    private String onroadPrice;

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getVariant() {
        return variant;
    }

    public String getCity() {
        return city;
    }

    public String getCarName() {
        return carName;
    }

    public String getImage() {
        return image;
    }

    public String getBrief() {
        return brief;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public int getWorth() {
        return worth;
    }

    public String getOnroadPrice() {
        return onroadPrice;
    }
}
