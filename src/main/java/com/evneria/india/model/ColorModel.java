package com.evneria.india.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A body colour offered for a model or variant.
 */
public class ColorModel implements Parcelable {

    // display name of the colour
    private String color;
    // RGB hex code without the leading #
    private String hex;
    private String image;
    private boolean metallic;

    /**
     * A colour known only by its hex code, as the exterior gallery builds them.
     */
    public ColorModel(String hex) {
        this.hex = hex;
    }

    public String getColor() {
        return color;
    }

    public String getHex() {
        return hex;
    }

    public String getImage() {
        return image;
    }

    public boolean isMetallic() {
        return metallic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.color);
        dest.writeString(this.hex);
        dest.writeString(this.image);
        dest.writeByte(this.metallic ? (byte) 1 : (byte) 0);
    }

    protected ColorModel(Parcel in) {
        this.color = in.readString();
        this.hex = in.readString();
        this.image = in.readString();
        this.metallic = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ColorModel> CREATOR = new Parcelable.Creator<ColorModel>() {
        @Override
        public ColorModel createFromParcel(Parcel source) {
            return new ColorModel(source);
        }

        @Override
        public ColorModel[] newArray(int size) {
            return new ColorModel[size];
        }
    };
}
