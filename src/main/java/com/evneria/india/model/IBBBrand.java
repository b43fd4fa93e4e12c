package com.evneria.india.model;

/**
 * A brand in the used-car valuation catalogue.
 */
public class IBBBrand {

    private String brand;

    public String getBrand() {
        return brand;
    }
}
