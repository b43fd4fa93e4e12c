/*
 * Holds one user review as six strings and carries it between Android components as a Parcel.
 * writeToParcel and the Parcel constructor walk the fields in one fixed order, key first and
 * rating last.
 */
package com.evneria.india.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user review of a model.
 */
public class Comment implements Parcelable {

    private String key;
    private String title;
    private String comment;
    private String userName;
    // yyyy-MM-dd HH:mm:ss
    private String date;
    // rating as decimal text, e.g. "4.5"
    private String rating;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getComment() {
        return comment;
    }

    public String getUserName() {
        return userName;
    }

    public String getDate() {
        return date;
    }

    public String getRating() {
        return rating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here is the order Comment(Parcel) reads. Since every field is a
        // string, a field added or moved on only one side is not caught: each later value lands in
        // the wrong field.
        dest.writeString(this.key);
        dest.writeString(this.title);
        dest.writeString(this.comment);
        dest.writeString(this.userName);
        dest.writeString(this.date);
        dest.writeString(this.rating);
    }

    /**
     * Reads the six strings in writeToParcel's order; a field written as null comes back as null.
     */
    protected Comment(Parcel in) {
        this.key = in.readString();
        this.title = in.readString();
        this.comment = in.readString();
        this.userName = in.readString();
        this.date = in.readString();
        this.rating = in.readString();
    }

    public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
