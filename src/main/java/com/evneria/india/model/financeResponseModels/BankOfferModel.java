/*
 * Holds one bank's loan offer as Gson parses it from JSON, with every figure kept as a String, and
 * nests the list of extra offers that come with it. Because it is Serializable and its nested
 * offer type is too, a whole instance can be sent through Java serialization.
 */
package com.evneria.india.model.financeResponseModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BankOfferModel implements Serializable {

    @SerializedName("bank_name")
    public String bankName;

    @SerializedName("bank_id")
    public String bankId;

    @SerializedName("offer_id")
    public String bankOfferId;

    @SerializedName("bank_img")
    public String bankImg;

    @SerializedName("EMI")
    public String emi;

    @SerializedName("ROI")
    public String interestRate;

    @SerializedName("closure_charges")
    public String closureCharges;

    @SerializedName("max_tenure")
    public String maxTenure;

    @SerializedName("max_loan")
    public String maxLoan;

    @SerializedName("processing_fee")
    public String processingFee;

    @SerializedName("savings")
    public String totalSavings;

    @SerializedName("auto_offer")
    public List<EvneriaOfferModel> autoOffers;

    /**
     * Gson uses this no-arg constructor, so autoOffers is an empty list rather than null when the
     * auto_offer key is missing. An explicit JSON null still overwrites it with null.
     */
    public BankOfferModel() {
        autoOffers = new ArrayList<>();
    }
}
