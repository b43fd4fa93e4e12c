/*
 * Carries one voucher's image, hint, short description and list of terms, and lets Android pass it
 * between components inside a Parcel. A Parcel keeps no field names, so writeToParcel and the
 * Parcel constructor must handle the four values in one fixed order. CREATOR is what the platform
 * calls to rebuild single instances and arrays.
 */
package com.evneria.india.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A voucher shown on the offers screen.
 */
public class WidgetVoucherObject implements Parcelable {

    private String image;
    private String hint;
    private String short_description;
    private List<String> termsAndConditions;

    public String getImage() {
        return image;
    }

    public String getHint() {
        return hint;
    }

    public String getShort_description() {
        return short_description;
    }

    public List<String> getTermsAndConditions() {
        return termsAndConditions;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order image, hint, short_description, termsAndConditions must match the reads in the
        // constructor exactly; a new field goes in at the same position on both sides.
        dest.writeString(this.image);
        dest.writeString(this.hint);
        dest.writeString(this.short_description);
        dest.writeStringList(this.termsAndConditions);
    }

    protected WidgetVoucherObject(Parcel in) {
        this.image = in.readString();
        this.hint = in.readString();
        this.short_description = in.readString();
        // createStringArrayList is the read counterpart of writeStringList, so a null list written
        // out comes back as null.
        this.termsAndConditions = in.createStringArrayList();
    }

    public static final Parcelable.Creator<WidgetVoucherObject> CREATOR = new Parcelable.Creator<WidgetVoucherObject>() {
        @Override
        public WidgetVoucherObject createFromParcel(Parcel source) {
            return new WidgetVoucherObject(source);
        }

        @Override
        public WidgetVoucherObject[] newArray(int size) {
            return new WidgetVoucherObject[size];
        }
    };
}
