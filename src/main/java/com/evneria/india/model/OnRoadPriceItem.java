package com.evneria.india.model;

/**
 * The on-road price of one variant in one city, split into its parts. onRoadPrice is worked out
 * on the device from the parts.
 */
public class OnRoadPriceItem {

    // variant key
    private String model;
    private double showroomPrice;
    private double rtoPrice;
    private double insurancePrice;
    private double depotPrice;
    private double rsaPrice;
    private double warrantyPrice;
    private double lbtPrice;
    private double discountPrice;
    private double onRoadPrice;

    public String getModel() {
        return model;
    }

    public double getShowroomPrice() {
        return showroomPrice;
    }

    public double getRtoPrice() {
        return rtoPrice;
    }

    public double getInsurancePrice() {
        return insurancePrice;
    }

    public double getDepotPrice() {
        return depotPrice;
    }

    public double getRsaPrice() {
        return rsaPrice;
    }

    public double getWarrantyPrice() {
        return warrantyPrice;
    }

    public double getLbtPrice() {
        return lbtPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public double getOnRoadPrice() {
        return onRoadPrice;
    }

    public void setOnRoadPrice(double onRoadPrice) {
        this.onRoadPrice = onRoadPrice;
    }
}
