/*
 * Carries the same complect, brand, state, rating, price-range, emi and image fields as
 * VariantExtended, plus colours, but without photos, parameters or key features. Parcelling
 * appends these fields after the base variant's: writeToParcel calls the base writer first, and
 * the Parcel constructor calls super(in) first. Here emi and the image come before the colour
 * list, which gives this class a byte layout distinct from VariantExtended's. A static key lookup
 * mirrors the one on that class.
 */
package com.evneria.india.model;

import android.os.Parcel;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.evneria.india.util.Utils;

import java.util.List;

public class VariantExtendedMini extends Variant {

    private String complectName;
    private String complectPath;
    private String carState;
    private String brandName;
    private String brandPath;
    private String modelState;
    private String modelDesc;
    private int ratingCount;
    private float rating;
    private double priceMin;
    private double priceMax;
    private double emi;
    private String complectImg;
    private List<ColorModel> colors;

    /**
     * Only the key is set; the name, prices and lists stay null or zero until their setters run.
     */
    public VariantExtendedMini(String key) {
        super.setKey(key);
    }

    public VariantExtendedMini(String key, String complectName) {
        super.setKey(key);
        this.complectName = complectName;
    }

    public String getComplectName() {
        return complectName;
    }

    public double getEmi() {
        return emi;
    }

    public void setEmi(double emi) {
        this.emi = emi;
    }

    public void setComplectName(String complectName) {
        this.complectName = complectName;
    }

    public String getComplectPath() {
        return complectPath;
    }

    public void setComplectPath(String complectPath) {
        this.complectPath = complectPath;
    }

    public String getCarState() {
        return carState;
    }

    public void setCarState(String carState) {
        this.carState = carState;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandPath() {
        return brandPath;
    }

    public void setBrandPath(String brandPath) {
        this.brandPath = brandPath;
    }

    public String getModelState() {
        return modelState;
    }

    public void setModelState(String modelState) {
        this.modelState = modelState;
    }

    public String getModelDesc() {
        return modelDesc;
    }

    public void setModelDesc(String modelDesc) {
        this.modelDesc = modelDesc;
    }

    /**
     * Rounds half up: a rating of 4.5 gives 5.0 and then 5, while 4.4 gives 4.9 and then 4.
     */
    public int getRatingValue() {
        return (int) Math.floor(rating + 0.5);
    }

    /**
     * Returns the count as text, which is "0" when it was never set.
     */
    public String getRatingCount() {
        return String.valueOf(ratingCount);
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public double getPriceMin() {
        return priceMin;
    }

    /**
     * Widens a long such as 90000L to 90000.0.
     */
    public void setPriceMin(long priceMin) {
        this.priceMin = priceMin;
    }

    public double getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(long priceMax) {
        this.priceMax = priceMax;
    }

    public List<ColorModel> getColors() {
        return colors;
    }

    public void setColors(List<ColorModel> colors) {
        this.colors = colors;
    }

    public VariantExtendedMini() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields lead, since the reading constructor consumes them through super(in) first.
        super.writeToParcel(dest, flags);
        dest.writeString(this.complectName);
        dest.writeString(this.complectPath);
        dest.writeString(this.carState);
        dest.writeString(this.brandName);
        dest.writeString(this.brandPath);
        dest.writeString(this.modelState);
        dest.writeString(this.modelDesc);
        dest.writeInt(this.ratingCount);
        dest.writeFloat(this.rating);
        dest.writeDouble(this.priceMin);
        dest.writeDouble(this.priceMax);
        dest.writeDouble(this.emi);
        dest.writeString(this.complectImg);
        // The colour list is written last, so it must also be read last; a null list comes back as
        // null through createTypedArrayList.
        dest.writeTypedList(this.colors);
    }

    /**
     * Each read must match the type and position of the corresponding write above: a readDouble
     * where a string was written would misread everything after it.
     */
    protected VariantExtendedMini(Parcel in) {
        super(in);
        this.complectName = in.readString();
        this.complectPath = in.readString();
        this.carState = in.readString();
        this.brandName = in.readString();
        this.brandPath = in.readString();
        this.modelState = in.readString();
        this.modelDesc = in.readString();
        this.ratingCount = in.readInt();
        this.rating = in.readFloat();
        this.priceMin = in.readDouble();
        this.priceMax = in.readDouble();
        this.emi = in.readDouble();
        this.complectImg = in.readString();
        this.colors = in.createTypedArrayList(ColorModel.CREATOR);
    }

    /**
     * Declared here so that code asking for VariantExtendedMini.CREATOR gets this subclass rather
     * than the base type.
     */
    public static final Creator<VariantExtendedMini> CREATOR = new Creator<VariantExtendedMini>() {
        @Override
        public VariantExtendedMini createFromParcel(Parcel source) {
            return new VariantExtendedMini(source);
        }

        @Override
        public VariantExtendedMini[] newArray(int size) {
            return new VariantExtendedMini[size];
        }
    };

    public String getComplectImg() {
        return complectImg;
    }

    public void setComplectImg(String complectImg) {
        this.complectImg = complectImg;
    }

    /**
     * Returns the first list item whose key matches, or null when the key is null or empty, when
     * Utils reports the list empty, or when nothing matches.
     */
    public static VariantExtendedMini getVariantByKey(@Nullable List<VariantExtendedMini> list,
                                                  @Nullable String key) {
        if(TextUtils.isEmpty(key) || Utils.isListEmpty(list)) {
            return null;
        }

        for (VariantExtendedMini item : list) {
            // Each item checked needs a non-null key, because the item's key is the receiver of
            // equals.
            if (item.getKey().equals(key)) {
                return item;
            }
        }

        return null;
    }

}
