package com.evneria.india.model;

/**
 * A price band offered by the search filters.
 */
public class CarPriceRange {

    private String key;
    // label of the band
    private String priceRange;
    private String tagValue;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }
}
