/*
 * Carries a list of brands as an event payload; the constructor and setter keep the list reference
 * exactly as given, without copying.
 */
package com.evneria.india.event;

import com.evneria.india.model.Brand;

import java.util.List;

public class BrandsEvent {

    private List<Brand> brands;

    public BrandsEvent(List<Brand> brandsModels) {
        this.brands = brandsModels;
    }

    public List<Brand> getBrandsList() {
        return brands;
    }

    public void setBrandsList(List<Brand> brands) {
        this.brands = brands;
    }
}
