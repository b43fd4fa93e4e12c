/*
 * Reads only the success flag from the reply to a used car lead.
 */
package com.evneria.india.model.uc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a used car lead.
 */
public class LeadCreateResponse {

    /**
     * A Boolean object: it is null when the reply has no success key, and unboxing it then throws.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }
}
