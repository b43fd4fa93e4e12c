/*
 * Holds a feature's title, description and image as strings and carries them through a Parcel in
 * that order. ModelExtended parcels its list of these with writeTypedList and this CREATOR. Only
 * the Parcel constructor is declared, so there is no default constructor.
 */
package com.evneria.india.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A key feature badge of a model or variant.
 */
public class KeyFeature implements Parcelable {

    private String title;
    private String description;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // KeyFeature(Parcel) reads title, description, image in this same order.
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.image);
    }

    protected KeyFeature(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.image = in.readString();
    }

    public static final Parcelable.Creator<KeyFeature> CREATOR = new Parcelable.Creator<KeyFeature>() {
        @Override
        public KeyFeature createFromParcel(Parcel source) {
            return new KeyFeature(source);
        }

        @Override
        public KeyFeature[] newArray(int size) {
            return new KeyFeature[size];
        }
    };
}
