/*
 * Adds an id and the value read from the hash-key JSON key.
 */
package com.evneria.india.model.financeResponseModels;

import com.google.gson.annotations.SerializedName;

public class UserDetailResponseModel extends BaseResponse {

    public String id;

    @SerializedName("hash-key")
    public String hashKey;
}
