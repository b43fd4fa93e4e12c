/*
 * Describes one car model for the finance flow: its name, year, buying period, body type and
 * brand, the list of variants on offer, and one variant marked as selected. It sits on top of the
 * success flag and messages from BaseResponse.
 */
package com.evneria.india.model.financeResponseModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarVariantsResponseModel extends BaseResponse {

    public String id;

    @SerializedName("model_year")
    public String modelYear;

    @SerializedName("car_name")
    public String carName;

    @SerializedName("buying_period")
    public String buyingPeriod;

    @SerializedName("body_type")
    public String bodyType;

    @SerializedName("brand_name")
    public String brandName;

    @SerializedName("variants")
    public List<VariantDetailModel> variants;

    /**
     * Read as its own object from the selected key, so it stays null when that key is absent. No
     * field ties it to an entry of variants.
     */
    @SerializedName("selected")
    public VariantDetailModel selectedVarient;

}
