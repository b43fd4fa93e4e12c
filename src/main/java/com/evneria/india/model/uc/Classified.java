package com.evneria.india.model.uc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of used car listings: the listings of this page in items, and in results the total
 * number that match.
 */
public class Classified {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("results")
    @Expose
    private Integer results;
    @SerializedName("items")
    @Expose
    private List<ClassifiedItem> items;

    public Boolean getSuccess() {
        return success;
    }

    public Integer getResults() {
        return results;
    }

    public List<ClassifiedItem> getItems() {
        return items;
    }
}
