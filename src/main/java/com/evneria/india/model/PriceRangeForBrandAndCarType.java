package com.evneria.india.model;

import java.util.List;

/**
 * The price bands available for a brand and body type.
 */
public class PriceRangeForBrandAndCarType {

    private List<CarPriceRange> carPriceRangeList;

    public List<CarPriceRange> getCarPriceRangeList() {
        return carPriceRangeList;
    }

    public void setCarPriceRangeList(List<CarPriceRange> carPriceRangeList) {
        this.carPriceRangeList = carPriceRangeList;
    }
}
