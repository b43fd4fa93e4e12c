/*
 * Post model that extends BaseDetails with the make and model, the city by id and by name, the
 * price and on-road price, the variant, the registration type, and a date of birth, buying status
 * and residence details. Gson serializes the private fields by reflection under their annotated
 * keys, and the accessors only let other code fill and read them. Every value except submit is a
 * String, so no parsing or checking happens in this class.
 */
package com.evneria.india.model.postModel;

import com.google.gson.annotations.SerializedName;

/**
 * It is the model of Car details Finance
 */
public class CarDetailsFinance extends BaseDetails {

    @SerializedName("make_model")
    private String makeModel;

    /**
     * cityId is sent as id_city, while city below goes out under its own name, so the id and the
     * name can be posted side by side.
     */
    @SerializedName("id_city")
    private String cityId;

    /**
     * city and price have no SerializedName, so Gson writes them under the keys city and price.
     */
    private String city;
    private String price;

    @SerializedName("date_of_birth")
    private String dob;

    /**
     * Starts true, so a freshly built instance serializes with submit set to true unless
     * setSubmit(false) is called. As a primitive it is always written, unlike unset String fields,
     * which Gson drops as null under its default settings.
     */
    private boolean submit = true;

    @SerializedName("buying_status")
    private String buyingStatus;

    @SerializedName("residence_type")
    private String residenceType;

    @SerializedName("residing_since")
    private String residingSince;

    @SerializedName("orp_price")
    private String orpPrice;

    /**
     * The field is spelled varientId but is sent as variant_id. The key in the annotation, not the
     * field name, is what appears in the JSON.
     */
    @SerializedName("variant_id")
    private String varientId;

    @SerializedName("registration_type")
    private String registrationType;

    public String getMakeModel() {
        return makeModel;
    }

    public void setMakeModel(String makeModel) {
        this.makeModel = makeModel;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getBuyingStatus() {
        return buyingStatus;
    }

    public void setBuyingStatus(String buyingStatus) {
        this.buyingStatus = buyingStatus;
    }

    public String getResidenceType() {
        return residenceType;
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    public String getResidingSince() {
        return residingSince;
    }

    public void setResidingSince(String residingSince) {
        this.residingSince = residingSince;
    }


    public String getOrpPrice() {
        return orpPrice;
    }

    public void setOrpPrice(String orpPrice) {
        this.orpPrice = orpPrice;
    }

    public String getVarientId() {
        return varientId;
    }

    public void setVarientId(String varientId) {
        this.varientId = varientId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getRegistrationType() {
        return registrationType;
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }

    /**
     * Boolean getter with the is prefix; it returns the value setSubmit last stored, or true if
     * setSubmit was never called.
     */
    public boolean isSubmit() {
        return submit;
    }

    public void setSubmit(boolean submit) {
        this.submit = submit;
    }
}
