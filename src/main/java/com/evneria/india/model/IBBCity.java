package com.evneria.india.model;

/**
 * A city of the used-car valuation catalogue.
 */
public class IBBCity {

    private String city;

    public String getCity() {
        return city;
    }
}
