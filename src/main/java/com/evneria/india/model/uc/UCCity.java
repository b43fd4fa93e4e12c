package com.evneria.india.model.uc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A city of the used cars catalogue: keyValue is its key, name its display name.
 */
public class UCCity {

    @SerializedName("key_value")
    @Expose
    private String keyValue;
    @SerializedName("name")
    @Expose
    private String name;

    public String getKeyValue() {
        return keyValue;
    }

    public String getName() {
        return name;
    }
}
