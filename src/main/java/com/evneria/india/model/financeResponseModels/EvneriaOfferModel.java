/*
 * One extra offer attached to a bank offer, holding its id, heading, text content and value, all
 * as strings.
 */
package com.evneria.india.model.financeResponseModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EvneriaOfferModel implements Serializable {

    @SerializedName("offer_id")
    public String offerId;

    @SerializedName("heading")
    public String heading;

    @SerializedName("content")
    public String content;

    @SerializedName("value")
    public String value;
}
