/*
 * Holds one media URL and carries it across Parcel boundaries. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, which here is only url.
 */
package com.evneria.india.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A link to a media file of a model, such as its engine video.
 */
public class BaseMediaModel implements Parcelable {

    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    /**
     * Protected, so outside code gets instances through CREATOR.
     */
    protected BaseMediaModel(Parcel in) {
        this.url = in.readString();
    }

    public static final Parcelable.Creator<BaseMediaModel> CREATOR = new Parcelable.Creator<BaseMediaModel>() {
        @Override
        public BaseMediaModel createFromParcel(Parcel source) {
            return new BaseMediaModel(source);
        }

        @Override
        public BaseMediaModel[] newArray(int size) {
            return new BaseMediaModel[size];
        }
    };
}
