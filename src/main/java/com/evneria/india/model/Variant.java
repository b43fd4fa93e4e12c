/*
 * Holds a vehicle variant's name, price, tag text and several path strings, plus a key that alone
 * decides equality and hashing. Instances move between Android components as Parcelables.
 * writeToParcel emits the nine fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Subclasses extend this layout by writing
 * their own fields after calling the base writer, so the base order must stay stable.
 */
package com.evneria.india.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Variant implements Parcelable {

    /**
     * These are the seed and multiplier for HashCodeBuilder, which rejects even or zero values;
     * with them a null key hashes to 13 × 23 = 299, and any other key hashes to 299 plus the key's
     * own hash.
     */
    private static final int INITIAL_NON_ZERO_ODD_NUMBER = 13;
    private static final int MULTIPLIER_NON_ZERO_ODD_NUMBER = 23;

    /**
     * Rebuilds a Variant through the protected Parcel constructor; each subclass declares its own
     * CREATOR to read its own type and layout.
     */
    public static final Parcelable.Creator<Variant> CREATOR = new Parcelable.Creator<Variant>() {
        public Variant createFromParcel(Parcel source) { return new Variant(source);}
        public Variant[] newArray(int size) { return new Variant[size]; }
    };

    private String modelName;
    private String modelPath;
    private String modelCustomText;
    private String modelTags;
    private double modelPrice;
    private String powerPath;
    private String mileagePath;
    private String fuelPath;
    private String key;

    /**
     * Sets only the key and the name; every other string stays null and the price stays 0.0.
     */
    public Variant(String key, String modelName) {
        this.key = key;
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelPath() {
        return modelPath;
    }

    public void setModelPath(String modelPath) {
        this.modelPath = modelPath;
    }

    public String getModelCustomText() {
        return modelCustomText;
    }

    public void setModelCustomText(String modelCustomText) {
        this.modelCustomText = modelCustomText;
    }

    public String getModelTags() {
        return modelTags;
    }

    public void setModelTags(String modelTags) {
        this.modelTags = modelTags;
    }

    public double getModelPrice() {
        return modelPrice;
    }

    /**
     * Takes a whole number and stores it widened to double, so 250000L reads back as 250000.0.
     */
    public void setModelPrice(long modelPrice) {
        this.modelPrice = modelPrice;
    }

    public String getPowerPath() {
        return powerPath;
    }

    public void setPowerPath(String powerPath) {
        this.powerPath = powerPath;
    }

    public String getMileagePath() {
        return mileagePath;
    }

    public void setMileagePath(String mileagePath) {
        this.mileagePath = mileagePath;
    }

    public String getFuelPath() {
        return fuelPath;
    }

    public void setFuelPath(String fuelPath) {
        this.fuelPath = fuelPath;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Variant() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.modelName);
        dest.writeString(this.modelPath);
        dest.writeString(this.modelCustomText);
        dest.writeString(this.modelTags);
        dest.writeDouble(this.modelPrice);
        dest.writeString(this.powerPath);
        dest.writeString(this.mileagePath);
        dest.writeString(this.fuelPath);
        dest.writeString(this.key);
    }

    protected Variant(Parcel in) {
        this.modelName = in.readString();
        this.modelPath = in.readString();
        this.modelCustomText = in.readString();
        this.modelTags = in.readString();
        this.modelPrice = in.readDouble();
        this.powerPath = in.readString();
        this.mileagePath = in.readString();
        this.fuelPath = in.readString();
        this.key = in.readString();
    }

    /**
     * Uses only the key, matching equals, so variants with the same key hash alike whatever their
     * other fields hold.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(INITIAL_NON_ZERO_ODD_NUMBER, MULTIPLIER_NON_ZERO_ODD_NUMBER)
                .append(key)
                .toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test also returns false for null, and any subclass instance passes it, so
        // a VariantExtended and a VariantExtendedMini with equal keys compare equal.
        if (!(obj instanceof Variant)) {
            return false;
        }
        if (obj == this) {
            return true;
        }

        Variant rhs = (Variant)obj;
        // EqualsBuilder treats two null keys as equal.
        return new EqualsBuilder()
                .append(key, rhs.getKey())
                .isEquals();
    }
}
