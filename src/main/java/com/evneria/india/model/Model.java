package com.evneria.india.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;

import com.evneria.india.dao.typeconverters.InteriorTypeConverter;
import com.evneria.india.dao.typeconverters.PhotosTypeConverter;

import java.util.List;

/**
 * A car model as the cars API lists it, and the Room row of the Model table (one row per
 * complectPath). The id is local: 0 until Room assigns one.
 */
@Entity(indices = {@Index(value = {"complectPath"}, unique = true)})
@TypeConverters({PhotosTypeConverter.class, InteriorTypeConverter.class})
public class Model implements Parcelable {

    // Part of equals, so two rows with identical content but different ids are not equal.
    @PrimaryKey(autoGenerate = true)
    private int id;
    // Backed by the unique index: a second row with the same complectPath conflicts on insert.
    // SQLite unique indexes allow several NULLs, so null paths are not held to this.
    private String complectPath;
    private String complectName;
    private String complectAdd;
    private String year;
    private String complectImg;
    private String carState;
    private String launchDate;
    private String brandName;
    private String brandPath;
    private String key;
    private double priceMin;
    private double priceMax;
    private float rating;
    // Local only: set when the model is viewed, never sent by the server.
    private long lastSeenTime;
    private int ratingCount;
    // Room stores this and the other list fields through the class-level type converters, as
    // SQLite has no list column type.
    private List<String> mates;
    private List<Interior> interior;
    private List<String> variants;

    public Model() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getComplectPath() {
        return complectPath;
    }

    public void setComplectPath(String complectPath) {
        this.complectPath = complectPath;
    }

    public String getComplectName() {
        return complectName;
    }

    public void setComplectName(String complectName) {
        this.complectName = complectName;
    }

    public String getComplectAdd() {
        return complectAdd;
    }

    public void setComplectAdd(String complectAdd) {
        this.complectAdd = complectAdd;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getComplectImg() {
        return complectImg;
    }

    public void setComplectImg(String complectImg) {
        this.complectImg = complectImg;
    }

    public String getCarState() {
        return carState;
    }

    public void setCarState(String carState) {
        this.carState = carState;
    }

    public String getLaunchDate() {
        return launchDate;
    }

    public void setLaunchDate(String launchDate) {
        this.launchDate = launchDate;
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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public double getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(double priceMin) {
        this.priceMin = priceMin;
    }

    public double getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(double priceMax) {
        this.priceMax = priceMax;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    /**
     * The rating rounded half up to whole stars, as VariantExtended gives it; an unset rating
     * gives 0.
     */
    public int getRatingValue() {
        // For 3.5, floor(4.0) gives 4; for 3.4, floor(3.9) gives 3. The int cast loses nothing
        // because floor already returns a whole number.
        return (int) Math.floor(rating + 0.5);
    }

    public long getLastSeenTime() {
        return lastSeenTime;
    }

    public void setLastSeenTime(long lastSeenTime) {
        this.lastSeenTime = lastSeenTime;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    /**
     * The count as text, so an unset count reads "0".
     */
    public String getStringRatingCount() {
        // No grouping or formatting: 1234 gives "1234".
        return String.valueOf(ratingCount);
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public List<String> getMates() {
        return mates;
    }

    public void setMates(List<String> mates) {
        this.mates = mates;
    }

    public List<Interior> getInterior() {
        return interior;
    }

    public void setInterior(List<Interior> interior) {
        this.interior = interior;
    }

    public List<String> getVariants() {
        return variants;
    }

    public void setVariants(List<String> variants) {
        this.variants = variants;
    }

    /**
     * Same class and same content: the diff callbacks use this to decide whether a row needs
     * binding again. lastSeenTime is local bookkeeping and does not count.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof: a Model and a ModelExtended with equal fields are never
        // equal, which keeps equals symmetric in both directions.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Model model = (Model) o;
        // Double.compare and Float.compare, unlike ==, treat NaN as equal to itself and 0.0 as
        // different from -0.0. Strings and lists go through same, and lists compare element by
        // element with each element's equals. None of ModelExtended's own fields take part.
        return id == model.id
                && Double.compare(model.priceMin, priceMin) == 0
                && Double.compare(model.priceMax, priceMax) == 0
                && Float.compare(model.rating, rating) == 0
                && ratingCount == model.ratingCount
                && same(complectPath, model.complectPath)
                && same(complectName, model.complectName)
                && same(complectAdd, model.complectAdd)
                && same(year, model.year)
                && same(complectImg, model.complectImg)
                && same(carState, model.carState)
                && same(launchDate, model.launchDate)
                && same(brandName, model.brandName)
                && same(brandPath, model.brandPath)
                && same(key, model.key)
                && same(mates, model.mates)
                && same(interior, model.interior)
                && same(variants, model.variants);
    }

    @Override
    public int hashCode() {
        // Only key feeds the hash: any pair equal under equals shares a key and so a hash, while
        // models with one key but other differences just collide. A null key gives 0.
        return key != null ? key.hashCode() : 0;
    }

    static boolean same(Object a, Object b) {
        // Null-safe equality: two nulls match, a null and a non-null do not, and otherwise
        // a.equals(b) decides. Package-private and static, so other classes in this package can
        // use it.
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must mirror Model(Parcel); ModelExtended writes its own fields after these.
        dest.writeInt(this.id);
        dest.writeString(this.complectPath);
        dest.writeString(this.complectName);
        dest.writeString(this.complectAdd);
        dest.writeString(this.year);
        dest.writeString(this.complectImg);
        dest.writeString(this.carState);
        dest.writeString(this.launchDate);
        dest.writeString(this.brandName);
        dest.writeString(this.brandPath);
        dest.writeString(this.key);
        dest.writeDouble(this.priceMin);
        dest.writeDouble(this.priceMax);
        dest.writeFloat(this.rating);
        // Parcelled even though equals ignores it, so the viewed time survives a trip through a
        // Parcel.
        dest.writeLong(this.lastSeenTime);
        dest.writeInt(this.ratingCount);
        // writeStringList and writeTypedList record a null list as a marker that the create
        // methods in Model(Parcel) turn back into null, not an empty list.
        dest.writeStringList(this.mates);
        // Each element is written by Interior's own writeToParcel; Model(Parcel) needs
        // Interior.CREATOR to rebuild them.
        dest.writeTypedList(this.interior);
        dest.writeStringList(this.variants);
    }

    // @Ignore stops Room from using this constructor, so Room builds rows through the public
    // no-arg constructor and the setters.
    @Ignore
    protected Model(Parcel in) {
        this.id = in.readInt();
        this.complectPath = in.readString();
        this.complectName = in.readString();
        this.complectAdd = in.readString();
        this.year = in.readString();
        this.complectImg = in.readString();
        this.carState = in.readString();
        this.launchDate = in.readString();
        this.brandName = in.readString();
        this.brandPath = in.readString();
        this.key = in.readString();
        this.priceMin = in.readDouble();
        this.priceMax = in.readDouble();
        this.rating = in.readFloat();
        this.lastSeenTime = in.readLong();
        this.ratingCount = in.readInt();
        this.mates = in.createStringArrayList();
        this.interior = in.createTypedArrayList(Interior.CREATOR);
        this.variants = in.createStringArrayList();
    }

    // Builds a plain Model and reads only the fields Model writes. A parcel written by a
    // ModelExtended must be read with ModelExtended.CREATOR, or its trailing fields are never
    // read.
    public static final Parcelable.Creator<Model> CREATOR = new Parcelable.Creator<Model>() {
        @Override
        public Model createFromParcel(Parcel source) {
            return new Model(source);
        }

        @Override
        public Model[] newArray(int size) {
            return new Model[size];
        }
    };
}
