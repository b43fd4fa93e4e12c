/*
 * Pairs a colour hex code with an image and carries the pair through a Parcel as two strings, hex
 * first. Only the protected Parcel constructor is declared, so the class has no default
 * constructor.
 */
package com.evneria.india.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One exterior photo of a model in one body colour, keyed by the colour's hex code.
 */
public class Exterior implements Parcelable {

    private String hex;
    private String image;

    /**
     * Returned exactly as stored; nothing here normalises case or a leading #.
     */
    public String getHex() {
        return hex;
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
        // Exterior(Parcel) reads hex then image, matching this order.
        dest.writeString(this.hex);
        dest.writeString(this.image);
    }

    protected Exterior(Parcel in) {
        this.hex = in.readString();
        this.image = in.readString();
    }

    public static final Parcelable.Creator<Exterior> CREATOR = new Parcelable.Creator<Exterior>() {
        @Override
        public Exterior createFromParcel(Parcel source) {
            return new Exterior(source);
        }

        @Override
        public Exterior[] newArray(int size) {
            return new Exterior[size];
        }
    };
}
