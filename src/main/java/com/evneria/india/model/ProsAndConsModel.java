/*
 * Holds one pro or con line of a model and parcels it as two strings. writeToParcel and the Parcel
 * constructor must keep the order like, then text.
 */
package com.evneria.india.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One pro or con of a model; like tells which ("yes" for a pro, "no" for a con).
 */
public class ProsAndConsModel implements Parcelable {

    private String like;
    private String text;

    public String getLike() {
        return like;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the Parcel constructor reads, like first and then text.
        dest.writeString(this.like);
        dest.writeString(this.text);
    }

    /**
     * The only constructor, so instances come from CREATOR or from code with subclass or package
     * access.
     */
    protected ProsAndConsModel(Parcel in) {
        this.like = in.readString();
        this.text = in.readString();
    }

    public static final Parcelable.Creator<ProsAndConsModel> CREATOR = new Parcelable.Creator<ProsAndConsModel>() {
        @Override
        public ProsAndConsModel createFromParcel(Parcel source) {
            return new ProsAndConsModel(source);
        }

        @Override
        public ProsAndConsModel[] newArray(int size) {
            return new ProsAndConsModel[size];
        }
    };
}
