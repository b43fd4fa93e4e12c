/*
 * Describes a city with on-road prices and the variant keys priced there, passed between
 * components as a Parcelable. equals and hashCode use only cityPath. Lookups such as indexOf or
 * contains therefore match a city by path, whatever its display name or variant list. Parceling
 * writes three fields in an order the Parcel constructor mirrors.
 */
package com.evneria.india.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A city for which on-road prices exist, with the keys of the variants priced there. Two are
 * equal when their cityPath is.
 */
public class OnRoadCityModel implements Parcelable {

    private String city;
    private String cityPath;
    private List<String> variants;

    public String getCity() {
        return city;
    }

    public String getCityPath() {
        return cityPath;
    }

    public List<String> getVariants() {
        return variants;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnRoadCityModel)) {
            return false;
        }
        // Two cities with the same cityPath are equal even if their variant lists differ, and two
        // null paths are also equal.
        String otherPath = ((OnRoadCityModel) o).cityPath;
        return cityPath == null ? otherPath == null : cityPath.equals(otherPath);
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: the same path gives the same hash, and a null path gives 0.
        return cityPath != null ? cityPath.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor. A null variants list returns
        // as null.
        dest.writeString(this.city);
        dest.writeString(this.cityPath);
        dest.writeStringList(this.variants);
    }

    protected OnRoadCityModel(Parcel in) {
        this.city = in.readString();
        this.cityPath = in.readString();
        this.variants = in.createStringArrayList();
    }

    public static final Parcelable.Creator<OnRoadCityModel> CREATOR = new Parcelable.Creator<OnRoadCityModel>() {
        @Override
        public OnRoadCityModel createFromParcel(Parcel source) {
            return new OnRoadCityModel(source);
        }

        @Override
        public OnRoadCityModel[] newArray(int size) {
            return new OnRoadCityModel[size];
        }
    };
}
