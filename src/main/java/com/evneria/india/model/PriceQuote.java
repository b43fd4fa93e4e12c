package com.evneria.india.model;

/**
 * A used-car valuation: the fair price and the band around it, in rupees.
 */
public class PriceQuote {

    private long price;
    private long minPrice;
    private long maxPrice;

    public long getPrice() {
        return price;
    }

    public long getMinPrice() {
        return minPrice;
    }

    public long getMaxPrice() {
        return maxPrice;
    }
}
