package com.evneria.india.model.postModel;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the loan application steps sent after the first one: each carries the lead id that
 * the first step returned, so the server files it under the same lead.
 */
public class BaseDetails {

    @SerializedName("id")
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
