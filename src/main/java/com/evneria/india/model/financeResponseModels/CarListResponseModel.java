/*
 * Response that carries a count and its result object as a map from string keys to string values.
 */
package com.evneria.india.model.financeResponseModels;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class CarListResponseModel extends BaseResponse {

    @SerializedName("result")
    public HashMap<String, String> carsMap;

    public int count = 0;

}
