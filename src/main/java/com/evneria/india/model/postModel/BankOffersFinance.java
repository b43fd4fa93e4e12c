/*
 * Post model that adds tenure, car_amount and loan_amount strings to whatever BaseDetails carries.
 * Gson writes each private field under its annotated key.
 */
package com.evneria.india.model.postModel;

import com.google.gson.annotations.SerializedName;

/**
 * It is the model of Bank Offers Finance
 */

public class BankOffersFinance extends BaseDetails {

    /**
     * Gson reads the private fields directly by reflection, so the getters and setters below serve
     * other code, not serialization.
     */
    @SerializedName("tenure")
    private String tenure;

    @SerializedName("car_amount")
    private String carAmount;

    @SerializedName("loan_amount")
    private String loanAmount;

    public String getTenure() {
        return tenure;
    }

    public void setTenure(String tenure) {
        this.tenure = tenure;
    }


    public String getCarAmount() {
        return carAmount;
    }

    public void setCarAmount(String carAmount) {
        this.carAmount = carAmount;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }
}
