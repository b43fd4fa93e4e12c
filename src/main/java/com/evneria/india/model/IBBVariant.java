/*
 * Names one variant together with its brand and model as three strings, and carries it through a
 * Parcel in brand, model, variant order. Among the valuation catalogue classes shown, only this
 * one implements Parcelable.
 */
package com.evneria.india.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A variant in the used-car valuation catalogue; returned to the sell-car form as a parcel.
 */
public class IBBVariant implements Parcelable {

    private String brand;
    private String model;
    private String variant;

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getVariant() {
        return variant;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // IBBVariant(Parcel) reads brand, model, variant in this order; all three are strings, so
        // reordering either side swaps values without any error.
        dest.writeString(this.brand);
        dest.writeString(this.model);
        dest.writeString(this.variant);
    }

    protected IBBVariant(Parcel in) {
        this.brand = in.readString();
        this.model = in.readString();
        this.variant = in.readString();
    }

    public static final Parcelable.Creator<IBBVariant> CREATOR = new Parcelable.Creator<IBBVariant>() {
        @Override
        public IBBVariant createFromParcel(Parcel source) {
            return new IBBVariant(source);
        }

        @Override
        public IBBVariant[] newArray(int size) {
            return new IBBVariant[size];
        }
    };
}
