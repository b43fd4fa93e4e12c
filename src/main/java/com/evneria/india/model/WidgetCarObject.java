package com.evneria.india.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A car entry of the home widget lists; no fields are read by the app.
 */
public class WidgetCarObject implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected WidgetCarObject(Parcel in) {
    }

    public static final Parcelable.Creator<WidgetCarObject> CREATOR = new Parcelable.Creator<WidgetCarObject>() {
        @Override
        public WidgetCarObject createFromParcel(Parcel source) {
            return new WidgetCarObject(source);
        }

        @Override
        public WidgetCarObject[] newArray(int size) {
            return new WidgetCarObject[size];
        }
    };
}
