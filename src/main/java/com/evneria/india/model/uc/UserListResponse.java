/*
 * Holds the users listed in a reply. It has no success flag.
 */
package com.evneria.india.model.uc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply listing used-car site users.
 */
public class UserListResponse {

    /**
     * Null when the reply has no items key.
     */
    @SerializedName("items")
    @Expose
    private List<User> items;

    public List<User> getItems() {
        return items;
    }
}
