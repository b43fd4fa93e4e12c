/*
 * Holds one insurance lead as a request body: the car (model key, variant, fuel type, RTO,
 * registration year), its current policy (type, previous insurer, expiry date) and the contact
 * details. Gson writes each field under its @SerializedName key, so a Java field can be renamed
 * freely, but changing a key changes what the server receives. There are only setters, and a field
 * that is never set stays null.
 */
package com.evneria.india.model.postModel;

import com.google.gson.annotations.SerializedName;

/**
 * It is the model of an Insurance Lead: the car, its current policy and the contact details.
 */
public class InsuranceLeadFinance {

    @SerializedName("model_key")
    private String modelKey;

    @SerializedName("variant_name")
    private String variantName;

    @SerializedName("fuel_type")
    private String fuelType;

    @SerializedName("rto")
    private String rto;

    /**
     * "New", "Renew" or "Expired".
     */
    @SerializedName("insurance_type")
    private String insuranceType;

    /**
     * The registration year is held and sent as a String, not as a number.
     */
    @SerializedName("registration_year")
    private String registrationYear;

    @SerializedName("previous_insurer")
    private String previousInsurer;

    /**
     * Expiry of the current policy, yyyy-MM-dd.
     */
    @SerializedName("expiry_date")
    private String expiryDate;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    /**
     * The phone number is a String, so a leading zero or a plus sign is kept as entered.
     */
    @SerializedName("phone_number")
    private String phoneNumber;

    public void setModelKey(String modelKey) {
        this.modelKey = modelKey;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setRto(String rto) {
        this.rto = rto;
    }

    /**
     * No check is made against the three values named on the field; any string is sent as given.
     */
    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public void setRegistrationYear(String registrationYear) {
        this.registrationYear = registrationYear;
    }

    public void setPreviousInsurer(String previousInsurer) {
        this.previousInsurer = previousInsurer;
    }

    /**
     * The caller must already have formatted the date as yyyy-MM-dd; the string is sent unchanged.
     */
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
