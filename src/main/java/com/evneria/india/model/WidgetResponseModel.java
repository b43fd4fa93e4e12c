/*
 * Groups five lists returned by the api server: four of car objects and one of voucher offers.
 * Each list is parcelled as a presence byte, followed by the list contents when that byte is 1, so
 * a null list survives the round trip as null rather than becoming empty. writeToParcel and the
 * Parcel constructor must handle the lists in the same order: new launches, top searches,
 * trending, upcoming, then offers.
 */
package com.evneria.india.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Object Returned from the api server.
 */
public class WidgetResponseModel implements Parcelable {

    //Disponible los siguientes elementoes: newlanch, topsearch, trending, upcoming, offers
    private List<WidgetCarObject> newlaunch;
    private List<WidgetCarObject> topsearch;
    private List<WidgetCarObject> trending;
    private List<WidgetCarObject> upcoming;
    private List<WidgetVoucherObject> offers;

    /**
     * Leaves all five lists null until they are set.
     */
    public WidgetResponseModel() {

    }

    public List<WidgetCarObject> getNewlaunch() {
        return newlaunch;
    }

    public void setNewlaunch(List<WidgetCarObject> newlaunch) {
        this.newlaunch = newlaunch;
    }

    public List<WidgetCarObject> getTopsearch() {
        return topsearch;
    }

    public void setTopsearch(List<WidgetCarObject> topsearch) {
        this.topsearch = topsearch;
    }

    public List<WidgetCarObject> getTrending() {
        return trending;
    }

    public void setTrending(List<WidgetCarObject> trending) {
        this.trending = trending;
    }

    public List<WidgetCarObject> getUpcoming() {
        return upcoming;
    }

    public void setUpcoming(List<WidgetCarObject> upcoming) {
        this.upcoming = upcoming;
    }

    public List<WidgetVoucherObject> getOffers() {
        return offers;
    }

    public void setOffers(List<WidgetVoucherObject> offers) {
        this.offers = offers;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A 0 byte marks a null list and a 1 byte a present one; an empty list still writes 1
        // followed by a zero-length list, so emptiness stays distinct from null.
        if (newlaunch == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Each element goes through writeValue, which needs it to be a type Parcel supports,
            // such as a Parcelable, or the write throws.
            dest.writeList(newlaunch);
        }
        if (topsearch == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(topsearch);
        }
        if (trending == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(trending);
        }
        if (upcoming == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(upcoming);
        }
        if (offers == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(offers);
        }
    }

    protected WidgetResponseModel(Parcel in) {
        // Only a byte equal to 1 means a list follows; any other value leaves the field null and
        // reads nothing more for it.
        if (in.readByte() == 1) {
            newlaunch = new ArrayList<WidgetCarObject>();
            // The class loader lets Parcel resolve the element classes that writeList recorded.
            in.readList(newlaunch, WidgetCarObject.class.getClassLoader());
        } else {
            newlaunch = null;
        }
        if (in.readByte() == 1) {
            topsearch = new ArrayList<WidgetCarObject>();
            in.readList(topsearch, WidgetCarObject.class.getClassLoader());
        } else {
            topsearch = null;
        }
        if (in.readByte() == 1) {
            trending = new ArrayList<WidgetCarObject>();
            in.readList(trending, WidgetCarObject.class.getClassLoader());
        } else {
            trending = null;
        }
        if (in.readByte() == 1) {
            upcoming = new ArrayList<WidgetCarObject>();
            in.readList(upcoming, WidgetCarObject.class.getClassLoader());
        } else {
            upcoming = null;
        }
        if (in.readByte() == 1) {
            offers = new ArrayList<WidgetVoucherObject>();
            // Offers use the voucher class's loader, matching their element type.
            in.readList(offers, WidgetVoucherObject.class.getClassLoader());
        } else {
            offers = null;
        }
    }

    /**
     * Creates the model from a Parcel through the protected constructor above.
     */
    public static final Creator<WidgetResponseModel> CREATOR = new Creator<WidgetResponseModel>() {
        @Override
        public WidgetResponseModel createFromParcel(Parcel in) {
            return new WidgetResponseModel(in);
        }

        @Override
        public WidgetResponseModel[] newArray(int size) {
            return new WidgetResponseModel[size];
        }
    };

}
