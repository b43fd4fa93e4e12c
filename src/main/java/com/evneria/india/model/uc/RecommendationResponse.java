/*
 * Wraps a recommendations reply: a success flag and the list of Recommendation entries.
 */
package com.evneria.india.model.uc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply listing recommended used cars.
 */
public class RecommendationResponse {

    /**
     * A Boolean object, null when the key is absent, so unboxing it directly can throw.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * Null, not empty, when the reply has no recommendations key.
     */
    @SerializedName("recommendations")
    @Expose
    private List<Recommendation> recommendations;

    public Boolean getSuccess() {
        return success;
    }

    public List<Recommendation> getRecommendations() {
        return recommendations;
    }
}
