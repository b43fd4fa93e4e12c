/*
 * Extends the base variant with complect name, path and image, car and model state, brand,
 * description, rating, price range, emi, photos, parameters, key features and colours. Its Parcel
 * layout appends these fields after the base ones. writeToParcel first calls the base writer, and
 * the Parcel constructor first calls the base reader; then each handles the extra fields in one
 * shared order. A static lookup finds a list entry by key. Equality and hashing are inherited, so
 * they still depend on the key alone.
 */
package com.evneria.india.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.evneria.india.util.Utils;

import java.util.List;

public class VariantExtended extends Variant {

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
    private List<String> photos;
    private ModelParametersEntity parameters;
    private List<KeyFeature> keyFeatures;
    private List<ColorModel> colors;
    private double emi;
    private String complectImg;

    /**
     * Sets the key through the base setter after the implicit base no-arg constructor runs; every
     * other field keeps its default.
     */
    public VariantExtended(String key) {
        super.setKey(key);
    }

    public VariantExtended(String key, String complectName) {
        super.setKey(key);
        this.complectName = complectName;
    }

    public double getEmi() {
        return emi;
    }

    public void setEmi(double emi) {
        this.emi = emi;
    }

    public String getComplectName() {
        return complectName;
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
     * Rounds half up by adding 0.5 and flooring: 3.5 gives 4, 3.49 gives 3.99 and then 3, and an
     * unset rating gives 0.
     */
    public int getRatingValue() {
        return (int) Math.floor(rating + 0.5);
    }

    /**
     * Returns the count as text, so 12 becomes "12" and an unset count becomes "0".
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
     * Stores the whole-number price as a double, the same widening the base price setter uses.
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

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public ModelParametersEntity getParameters() {
        return parameters;
    }

    public void setParameters(ModelParametersEntity parameters) {
        this.parameters = parameters;
    }

    public List<KeyFeature> getKeyFeatures() {
        return keyFeatures;
    }

    public void setKeyFeatures(List<KeyFeature> keyFeatures) {
        this.keyFeatures = keyFeatures;
    }

    public List<ColorModel> getColors() {
        return colors;
    }

    public void setColors(List<ColorModel> colors) {
        this.colors = colors;
    }

    public VariantExtended() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields must come first, because the Parcel constructor reads them through super(in)
        // before anything declared here.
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
        // A null list is written as a marker that the matching create call turns back into null,
        // so a missing photo, feature or colour list stays null rather than becoming empty.
        dest.writeStringList(this.photos);
        // The nested object is written with its class name, and the reader loads that class
        // through ModelParametersEntity's class loader.
        dest.writeParcelable(this.parameters, 0);
        dest.writeTypedList(this.keyFeatures);
        dest.writeTypedList(this.colors);
        dest.writeDouble(this.emi);
        dest.writeString(this.complectImg);
    }

    /**
     * Reads in exactly the order writeToParcel writes. This layout differs from
     * VariantExtendedMini's, so a parcel written by one cannot be read through the other's
     * CREATOR.
     */
    protected VariantExtended(Parcel in) {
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
        this.photos = in.createStringArrayList();
        this.parameters = in.readParcelable(ModelParametersEntity.class.getClassLoader());
        this.keyFeatures = in.createTypedArrayList(KeyFeature.CREATOR);
        this.colors = in.createTypedArrayList(ColorModel.CREATOR);
        this.emi = in.readDouble();
        this.complectImg = in.readString();
    }

    /**
     * Hides the base CREATOR, so unparcelling through this class yields a VariantExtended read
     * with the extended layout.
     */
    public static final Parcelable.Creator<VariantExtended> CREATOR = new Parcelable.Creator<VariantExtended>() {
        @Override
        public VariantExtended createFromParcel(Parcel source) {
            return new VariantExtended(source);
        }

        @Override
        public VariantExtended[] newArray(int size) {
            return new VariantExtended[size];
        }
    };

    public String getComplectImg() {
        return complectImg;
    }

    public void setComplectImg(String complectImg) {
        this.complectImg = complectImg;
    }

    /**
     * Scans the list in order and returns the first item whose key equals the given one, or null
     * when none does.
     */
    public static VariantExtended getVariantByKey(@Nullable List<VariantExtended> list,
                                                  @Nullable String key) {
        // TextUtils.isEmpty is true for both null and "", so no search runs for a missing key.
        if(TextUtils.isEmpty(key) || Utils.isListEmpty(list)) {
            return null;
        }

        for (VariantExtended item : list) {
            // The item's key is the receiver of equals, so each item scanned before a match needs
            // a non-null key.
            if (item.getKey().equals(key)) {
                return item;
            }
        }

        return null;
    }

}
