/*
 * Describes one interior photo by three strings (image address, quality, thumbnail) and carries it
 * through a Parcel. Model writes its list of these with writeTypedList and rebuilds it through
 * this CREATOR. Only the Parcel constructor is declared.
 */
package com.evneria.india.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One interior photo of a model (list element of Model.interior).
 */
public class Interior implements Parcelable {

    private String imageUri;
    private String quality;
    private String thumb;

    public String getImageUri() {
        return imageUri;
    }

    public String getQuality() {
        return quality;
    }

    public String getThumb() {
        return thumb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as Interior(Parcel) reads: imageUri, quality, thumb; any change must be made
        // in both.
        dest.writeString(this.imageUri);
        dest.writeString(this.quality);
        dest.writeString(this.thumb);
    }

    protected Interior(Parcel in) {
        this.imageUri = in.readString();
        this.quality = in.readString();
        this.thumb = in.readString();
    }

    public static final Parcelable.Creator<Interior> CREATOR = new Parcelable.Creator<Interior>() {
        @Override
        public Interior createFromParcel(Parcel source) {
            return new Interior(source);
        }

        @Override
        public Interior[] newArray(int size) {
            return new Interior[size];
        }
    };
}
