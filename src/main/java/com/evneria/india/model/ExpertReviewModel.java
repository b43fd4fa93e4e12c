/*
 * Holds one titled section of an expert review and passes it through a Parcel as two strings,
 * title before description. Only the protected Parcel constructor is declared, so Java gives the
 * class no default constructor.
 */
package com.evneria.india.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One expert review section of a model: a heading and its text.
 */
public class ExpertReviewModel implements Parcelable {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ExpertReviewModel(Parcel) reads title then description; swapping either side silently
        // exchanges the two strings.
        dest.writeString(this.title);
        dest.writeString(this.description);
    }

    protected ExpertReviewModel(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<ExpertReviewModel> CREATOR = new Parcelable.Creator<ExpertReviewModel>() {
        @Override
        public ExpertReviewModel createFromParcel(Parcel source) {
            return new ExpertReviewModel(source);
        }

        @Override
        public ExpertReviewModel[] newArray(int size) {
            return new ExpertReviewModel[size];
        }
    };
}
