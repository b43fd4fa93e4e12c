/*
 * Describes one car variant with its key, display name, price, on-road price and image URL, all
 * held as strings exactly as the JSON gives them.
 */
package com.evneria.india.model.financeResponseModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VariantDetailModel implements Serializable {

    @SerializedName("version_key")
    public String versionKey;

    /**
     * Filled from the version_name key, not from a key spelled variant_name.
     */
    @SerializedName("version_name")
    public String variantName;

    @SerializedName("price")
    public String price;

    @SerializedName("on_road_price")
    public String onRoadPrice;

    @SerializedName("image_url")
    public String imageUrl;
}
