package com.evneria.india.model.postModel;

import com.google.gson.annotations.SerializedName;

/**
 * It is the model of User Details Finance, the first loan application step; the reply carries the
 * lead id the later steps send.
 */
public class UserDetailsFinance {

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    @SerializedName("city")
    private String city;

    /**
     * Key of the car the loan is for.
     */
    @SerializedName("make_model")
    private String make_model;

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setMake_model(String make_model) {
        this.make_model = make_model;
    }
}
