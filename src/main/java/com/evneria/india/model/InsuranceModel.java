package com.evneria.india.model;

import java.util.List;

/**
 * A model that can be insured, with the keys of its variants.
 */
public class InsuranceModel {

    private String key;
    private String brandName;
    private String complectName;
    private List<String> variants;

    public String getKey() {
        return key;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getComplectName() {
        return complectName;
    }

    public List<String> getVariants() {
        return variants;
    }
}
