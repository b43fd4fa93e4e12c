/*
 * Describes one showroom: its key, its address, its city by id, name and path, the pre-booking
 * contact name and phone, and the dealer's key and name. Each annotation repeats the field name,
 * so renaming a field keeps its JSON key.
 */
package com.evneria.india.model.lmsResponseModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShowroomDetails implements Serializable {

    @SerializedName("showroomKey")
    public String showroomKey;

    @SerializedName("address")
    public String address;

    @SerializedName("cityId")
    public String cityId;

    @SerializedName("cityName")
    public String cityName;

    @SerializedName("cityPath")
    public String cityPath;

    @SerializedName("preBookingPhone")
    public String preBookingPhone;

    @SerializedName("preBookingContactName")
    public String preBookingContactName;

    @SerializedName("dealerKey")
    public String dealerKey;

    @SerializedName("dealerName")
    public String dealerName;
}
