package com.evneria.india.model;

/**
 * The ex-showroom price of one variant.
 */
public class ModelPrice {

    // variant key
    private String variant;
    private double price;

    public String getVariant() {
        return variant;
    }

    public double getPrice() {
        return price;
    }
}
