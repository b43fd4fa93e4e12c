/*
 * Holds either one specification row, with a value for each of up to two compared variants, or a
 * named group whose child rows sit in modelParameters. The copy constructor lets a caller set
 * values on a new object without touching the source. Equality and hashing use only paramName, so
 * any two objects with the same name match. Parceling writes the four fields in a fixed order that
 * the Parcel constructor reads back, and child rows are parceled through the same CREATOR.
 */
package com.evneria.india.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One specification row (name and value) or, when it holds modelParameters, a named group
 * of rows. Equality is by name only: lists are searched with indexOf using a probe that carries
 * just the name.
 */
public class ModelParameter implements Parcelable {

    private String paramName;
    private String paramValue;
    // value of the second variant when two variants are compared
    private String paramValueSecond;
    /**
     * Child rows of a group. A copy made by the copy constructor holds the same list object as its
     * source, so adding or removing rows through either one changes both.
     */
    private List<ModelParameter> modelParameters;

    /**
     * Both values stay null until their setters are called.
     */
    public ModelParameter(String paramName, List<ModelParameter> modelParameters) {
        this.paramName = paramName;
        this.modelParameters = modelParameters;
    }

    /**
     * Copies the name and both values, but shares the child list reference. Setting
     * paramValueSecond on the copy therefore leaves the source's values unchanged.
     */
    public ModelParameter(ModelParameter other) {
        this.paramName = other.paramName;
        this.paramValue = other.paramValue;
        this.paramValueSecond = other.paramValueSecond;
        this.modelParameters = other.modelParameters;
    }

    public String getParamName() {
        return paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public String getParamValueSecond() {
        return paramValueSecond;
    }

    public List<ModelParameter> getModelParameters() {
        return modelParameters;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public void setParamValueSecond(String paramValueSecond) {
        this.paramValueSecond = paramValueSecond;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ModelParameter)) {
            return false;
        }
        // Values and children are ignored. A row ("Airbags", value "6") equals a probe with name
        // "Airbags" and null values, and two null names count as equal.
        String otherName = ((ModelParameter) o).paramName;
        return paramName == null ? otherName == null : paramName.equals(otherName);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal names give equal hashes, and a null name hashes to 0.
        return paramName != null ? paramName.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay the same as the reads in the Parcel constructor. A null child
        // list is written as a marker that createTypedArrayList reads back as null.
        dest.writeString(this.paramName);
        dest.writeString(this.paramValue);
        dest.writeString(this.paramValueSecond);
        dest.writeTypedList(this.modelParameters);
    }

    protected ModelParameter(Parcel in) {
        this.paramName = in.readString();
        this.paramValue = in.readString();
        this.paramValueSecond = in.readString();
        // Each nested row is rebuilt by this class's own CREATOR, so groups of any depth
        // round-trip.
        this.modelParameters = in.createTypedArrayList(ModelParameter.CREATOR);
    }

    public static final Parcelable.Creator<ModelParameter> CREATOR = new Parcelable.Creator<ModelParameter>() {
        @Override
        public ModelParameter createFromParcel(Parcel source) {
            return new ModelParameter(source);
        }

        @Override
        public ModelParameter[] newArray(int size) {
            return new ModelParameter[size];
        }
    };
}
