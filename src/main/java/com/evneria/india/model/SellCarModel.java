/*
 * Carries a used car offered for sale through the flow as a Parcelable. The constructor fills the
 * six car and contact fields known at the start. Price, name, email, address, pincode and the
 * appointment are filled later through setters. Parceling writes all fourteen strings in a fixed
 * order, and the Parcel constructor reads them back in that same order.
 */
package com.evneria.india.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A used car the user offers for sale and the inspection appointment booked for it.
 */
public class SellCarModel implements Parcelable {

    /**
     * No setter exists and the public constructor leaves it null. In this class, only the Parcel
     * constructor gives it a value.
     */
    private String id;
    private String brand;
    private String model;
    private String variant;
    private String year;
    /**
     * Kept as text, not a number, and filled only through setPrice or parceling.
     */
    private String price;
    private String city;
    private String phone;
    private String name;
    private String email;
    private String address;
    /**
     * Kept as text, so leading zeros or any format survive unchanged.
     */
    private String pincode;
    // yyyy-MM-dd
    private String appointmentDate;
    /**
     * Filled, together with the date, by the setters when an inspection slot is chosen. Its format
     * is not enforced here.
     */
    private String appointmentTime;

    /**
     * Fields not passed here, including id, price and the appointment, stay null until set.
     */
    public SellCarModel(String brand, String model, String variant, String year, String city, String phone) {
        this.brand = brand;
        this.model = model;
        this.variant = variant;
        this.year = year;
        this.city = city;
        this.phone = phone;
    }

    public String getId() {
        return id;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getVariant() {
        return variant;
    }

    public String getYear() {
        return year;
    }

    public String getPrice() {
        return price;
    }

    public String getCity() {
        return city;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getPincode() {
        return pincode;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    /**
     * Overwrites the phone given to the constructor, so the latest value wins.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All fourteen fields go out in this order, and the Parcel constructor reads them in the
        // same order. Inserting a field on one side only would shift every later string into the
        // wrong field.
        dest.writeString(this.id);
        dest.writeString(this.brand);
        dest.writeString(this.model);
        dest.writeString(this.variant);
        dest.writeString(this.year);
        dest.writeString(this.price);
        dest.writeString(this.city);
        dest.writeString(this.phone);
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.address);
        dest.writeString(this.pincode);
        dest.writeString(this.appointmentDate);
        // The appointment time is written last, so it must also be read last.
        dest.writeString(this.appointmentTime);
    }

    /**
     * Restores every field, including id, which no other path in this class sets.
     */
    protected SellCarModel(Parcel in) {
        this.id = in.readString();
        this.brand = in.readString();
        this.model = in.readString();
        this.variant = in.readString();
        this.year = in.readString();
        this.price = in.readString();
        this.city = in.readString();
        this.phone = in.readString();
        this.name = in.readString();
        this.email = in.readString();
        this.address = in.readString();
        this.pincode = in.readString();
        this.appointmentDate = in.readString();
        this.appointmentTime = in.readString();
    }

    /**
     * Lets Android rebuild the model from a Parcel. newArray gives an array of nulls.
     */
    public static final Parcelable.Creator<SellCarModel> CREATOR = new Parcelable.Creator<SellCarModel>() {
        @Override
        public SellCarModel createFromParcel(Parcel source) {
            return new SellCarModel(source);
        }

        @Override
        public SellCarModel[] newArray(int size) {
            return new SellCarModel[size];
        }
    };
}
