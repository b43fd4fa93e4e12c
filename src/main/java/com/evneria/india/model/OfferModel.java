package com.evneria.india.model;

import java.util.ArrayList;

/**
 * A model that has offers, with the keys of its variants.
 */
public class OfferModel {

    private String key;
    private String complectName;
    private String brandPath;
    private ArrayList<String> variants;

    public String getKey() {
        return key;
    }

    public String getComplectName() {
        return complectName;
    }

    public String getBrandPath() {
        return brandPath;
    }

    public ArrayList<String> getVariants() {
        return variants;
    }
}
