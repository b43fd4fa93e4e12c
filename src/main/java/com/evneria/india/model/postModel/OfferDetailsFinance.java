/*
 * Post model for one offer that carries its rate, EMI, purchase fee, tenure, loan amount and car
 * price, and names the bank, the bank offer and one more offer by id, all on top of BaseDetails.
 * Every value is a String, so no number formatting or rounding happens here.
 */
package com.evneria.india.model.postModel;

import com.google.gson.annotations.SerializedName;

/**
 * It is the model of Offer Details Finance
 */

public class OfferDetailsFinance extends BaseDetails {

    /**
     * Rate, EMI, purchase fee and tenure go out under given_-prefixed keys, not the ROI and EMI
     * names used by BankOfferModel. Values copied from a BankOfferModel must therefore be mapped
     * field by field.
     */
    @SerializedName("given_roi")
    private String roi;

    @SerializedName("given_emi")
    private String emi;

    @SerializedName("given_purchase_fee")
    private String purchaseFee;

    @SerializedName("given_tenure")
    private String tenure;

    /**
     * Sent as loan_amt, while BankOffersFinance sends the same kind of value as loan_amount.
     */
    @SerializedName("loan_amt")
    private String loanAmount;

    @SerializedName("car_price")
    private String carPrice;

    @SerializedName("bank_id")
    private String bankId;

    @SerializedName("bank_offer_id")
    private String bankOfferId;

    /**
     * The field name and the JSON key differ. The annotation decides the key, so renaming the
     * field does not change the payload.
     */
    @SerializedName("autoportl_offer_id")
    private String evneriaOfferId;

    public String getRoi() {
        return roi;
    }

    public void setRoi(String roi) {
        this.roi = roi;
    }

    public String getEmi() {
        return emi;
    }

    public void setEmi(String emi) {
        this.emi = emi;
    }

    public String getPurchaseFee() {
        return purchaseFee;
    }

    public void setPurchaseFee(String purchaseFee) {
        this.purchaseFee = purchaseFee;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankOfferId() {
        return bankOfferId;
    }

    public void setBankOfferId(String bankOfferId) {
        this.bankOfferId = bankOfferId;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getTenure() {
        return tenure;
    }

    public void setTenure(String tenure) {
        this.tenure = tenure;
    }

    public String getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(String carPrice) {
        this.carPrice = carPrice;
    }

    public String getEvneriaOfferId() {
        return evneriaOfferId;
    }

    public void setEvneriaOfferId(String evneriaOfferId) {
        this.evneriaOfferId = evneriaOfferId;
    }
}
