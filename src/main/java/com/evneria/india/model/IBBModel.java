package com.evneria.india.model;

/**
 * A model in the used-car valuation catalogue.
 */
public class IBBModel {

    private String model;

    public String getModel() {
        return model;
    }
}
