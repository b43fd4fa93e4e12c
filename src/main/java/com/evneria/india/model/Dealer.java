/*
 * Holds one dealer's listing (address, phone list, sales and service flags kept as text, premium
 * status and map coordinates) and moves it between Android components as a Parcel. writeToParcel
 * and Dealer(Parcel) walk the sixteen fields in one order, so the two must change together. The
 * public constructor fills only the name, and every other field stays null or false.
 */
package com.evneria.india.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A dealer showroom or service centre of a brand.
 */
public class Dealer implements Parcelable {

    private String key;
    private String name;
    private String city;
    private String cityName;
    private String localityName;
    private String address;
    private String postcode;
    /**
     * May hold several numbers; null for a dealer built from a name alone.
     */
    private List<String> phones;
    private String email;
    private String site;
    // "1" when the dealer sells new cars
    private String newCarSales;
    // "1" when the dealer sells used cars
    private String usedCarSales;
    // "1" when the dealer runs a service centre
    private String serviceCenter;
    private boolean premium;
    // latitude
    private String point_0;
    // longitude
    private String point_1;

    /**
     * A dealer known only by the name shown, such as the "select a showroom" row of a spinner.
     */
    public Dealer(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getLocalityName() {
        return localityName;
    }

    public String getAddress() {
        return address;
    }

    public String getPostcode() {
        return postcode;
    }

    public List<String> getPhones() {
        return phones;
    }

    public String getEmail() {
        return email;
    }

    public String getSite() {
        return site;
    }

    /**
     * Returns the raw text, not a boolean; by the field's rule only "1" marks new-car sales, so
     * null or any other value means no.
     */
    public String getNewCarSales() {
        return newCarSales;
    }

    public String getUsedCarSales() {
        return usedCarSales;
    }

    public String getServiceCenter() {
        return serviceCenter;
    }

    public boolean isPremium() {
        return premium;
    }

    /**
     * Returned as text and not parsed; null for a dealer built from a name alone.
     */
    public String getPoint_0() {
        return point_0;
    }

    public String getPoint_1() {
        return point_1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.name);
        dest.writeString(this.city);
        dest.writeString(this.cityName);
        dest.writeString(this.localityName);
        dest.writeString(this.address);
        dest.writeString(this.postcode);
        // writeStringList keeps a null list distinct from an empty one, so createStringArrayList
        // in Dealer(Parcel) gives back whichever was written.
        dest.writeStringList(this.phones);
        dest.writeString(this.email);
        dest.writeString(this.site);
        dest.writeString(this.newCarSales);
        dest.writeString(this.usedCarSales);
        dest.writeString(this.serviceCenter);
        // The boolean travels as one byte, 1 for true and 0 for false; Dealer(Parcel) reads any
        // non-zero byte as true.
        dest.writeByte(this.premium ? (byte) 1 : (byte) 0);
        dest.writeString(this.point_0);
        dest.writeString(this.point_1);
    }

    /**
     * Reads exactly in writeToParcel's order: sixteen values, with the phone list eighth and the
     * premium byte fourteenth.
     */
    protected Dealer(Parcel in) {
        this.key = in.readString();
        this.name = in.readString();
        this.city = in.readString();
        this.cityName = in.readString();
        this.localityName = in.readString();
        this.address = in.readString();
        this.postcode = in.readString();
        this.phones = in.createStringArrayList();
        this.email = in.readString();
        this.site = in.readString();
        this.newCarSales = in.readString();
        this.usedCarSales = in.readString();
        this.serviceCenter = in.readString();
        this.premium = in.readByte() != 0;
        this.point_0 = in.readString();
        this.point_1 = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild Dealer objects, and arrays of them
     * through newArray, from a Parcel.
     */
    public static final Parcelable.Creator<Dealer> CREATOR = new Parcelable.Creator<Dealer>() {
        @Override
        public Dealer createFromParcel(Parcel source) {
            return new Dealer(source);
        }

        @Override
        public Dealer[] newArray(int size) {
            return new Dealer[size];
        }
    };
}
