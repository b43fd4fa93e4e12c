package com.evneria.india.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A model's horn sound recording: a media link of its own type, so it keeps its own list and
 * parcel creator.
 */
public class HornSound extends BaseMediaModel {

    protected HornSound(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<HornSound> CREATOR = new Parcelable.Creator<HornSound>() {
        @Override
        public HornSound createFromParcel(Parcel source) {
            return new HornSound(source);
        }

        @Override
        public HornSound[] newArray(int size) {
            return new HornSound[size];
        }
    };
}
