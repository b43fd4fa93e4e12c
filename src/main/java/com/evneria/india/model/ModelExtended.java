/*
 * Extends Model with media lists (photos, videos, colours, exterior shots, horn sounds, engine
 * videos), expert reviews, pros and cons, key features, an EMI amount and an image. As a Room
 * entity it inherits Model's id and complectPath columns with the same unique index, and names one
 * type converter per list type in its annotation. Parcelling writes Model's fields through super
 * and then the eleven extra fields, and the Parcel constructor reads in the same two stages.
 * equals and hashCode come from Model, so none of the extra fields affect equality, and a
 * ModelExtended never equals a plain Model.
 */
package com.evneria.india.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;

import com.evneria.india.dao.typeconverters.BaseMediaModelTypeConverter;
import com.evneria.india.dao.typeconverters.ColorModelTypeConverter;
import com.evneria.india.dao.typeconverters.ExteriorTypeConverter;
import com.evneria.india.dao.typeconverters.HornSoundTypeConverter;
import com.evneria.india.dao.typeconverters.KeyFeatureTypeConverter;
import com.evneria.india.dao.typeconverters.PhotosTypeConverter;
import com.evneria.india.dao.typeconverters.ProsAndConsTypeConverter;
import com.evneria.india.dao.typeconverters.ReviewTypeConverter;
import com.evneria.india.dao.typeconverters.VideoTypeConverter;

import java.util.List;

/**
 * A model with its media, reviews and features, as the model details and upcoming cars calls
 * return it. Stored in its own ModelExtended table (upcoming cars); equality is Model's.
 */
@Entity(indices = {@Index(value = {"complectPath"}, unique = true)})
@TypeConverters({ReviewTypeConverter.class, ProsAndConsTypeConverter.class, PhotosTypeConverter.class,
        VideoTypeConverter.class, KeyFeatureTypeConverter.class, ColorModelTypeConverter.class,
        ExteriorTypeConverter.class, HornSoundTypeConverter.class, BaseMediaModelTypeConverter.class})
public class ModelExtended extends Model {

    private List<ExpertReviewModel> reviews;
    private List<ProsAndConsModel> prosCons;
    private List<String> photos;
    private List<Video> videos;
    // A whole number; the long type holds no fractional part.
    private long emi;
    private String image;
    private List<KeyFeature> keyFeatures;
    private List<ColorModel> colors;
    private List<Exterior> exterior;
    // Typed as HornSound rather than BaseMediaModel, so it uses its own type converter and
    // HornSound.CREATOR, while engineVideo uses BaseMediaModel's.
    private List<HornSound> hornSound;
    private List<BaseMediaModel> engineVideo;

    public ModelExtended() {
    }

    public List<ExpertReviewModel> getReviews() {
        return reviews;
    }

    public void setReviews(List<ExpertReviewModel> reviews) {
        this.reviews = reviews;
    }

    public List<ProsAndConsModel> getProsCons() {
        return prosCons;
    }

    /**
     * Same list as getProsCons.
     */
    public List<ProsAndConsModel> getProsAndCons() {
        // Returns the same list reference as getProsCons, so a change made through either getter
        // is seen through both.
        return prosCons;
    }

    public void setProsCons(List<ProsAndConsModel> prosCons) {
        this.prosCons = prosCons;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    public long getEmi() {
        return emi;
    }

    public void setEmi(long emi) {
        this.emi = emi;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public List<Exterior> getExterior() {
        return exterior;
    }

    public void setExterior(List<Exterior> exterior) {
        this.exterior = exterior;
    }

    public List<HornSound> getHornSound() {
        return hornSound;
    }

    public void setHornSound(List<HornSound> hornSound) {
        this.hornSound = hornSound;
    }

    public List<BaseMediaModel> getEngineVideo() {
        return engineVideo;
    }

    public void setEngineVideo(List<BaseMediaModel> engineVideo) {
        this.engineVideo = engineVideo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Model's fields first, then these in the order ModelExtended(Parcel) reads them.
        super.writeToParcel(dest, flags);
        // Each typed list is written by its element class's writeToParcel; the matching read in
        // ModelExtended(Parcel) names that class's CREATOR.
        dest.writeTypedList(this.reviews);
        dest.writeTypedList(this.prosCons);
        dest.writeStringList(this.photos);
        dest.writeTypedList(this.videos);
        // emi and image sit between the lists; a new field must go at the same position here and
        // in ModelExtended(Parcel).
        dest.writeLong(this.emi);
        dest.writeString(this.image);
        dest.writeTypedList(this.keyFeatures);
        dest.writeTypedList(this.colors);
        dest.writeTypedList(this.exterior);
        dest.writeTypedList(this.hornSound);
        dest.writeTypedList(this.engineVideo);
    }

    // @Ignore so Room builds rows through the public no-arg constructor instead.
    @Ignore
    protected ModelExtended(Parcel in) {
        // Must run first: it reads Model's fields off the parcel, leaving the read position at
        // reviews.
        super(in);
        this.reviews = in.createTypedArrayList(ExpertReviewModel.CREATOR);
        this.prosCons = in.createTypedArrayList(ProsAndConsModel.CREATOR);
        this.photos = in.createStringArrayList();
        this.videos = in.createTypedArrayList(Video.CREATOR);
        this.emi = in.readLong();
        this.image = in.readString();
        this.keyFeatures = in.createTypedArrayList(KeyFeature.CREATOR);
        this.colors = in.createTypedArrayList(ColorModel.CREATOR);
        this.exterior = in.createTypedArrayList(Exterior.CREATOR);
        this.hornSound = in.createTypedArrayList(HornSound.CREATOR);
        // The last value written, so a parcel read stops here. hornSound is read through
        // HornSound.CREATOR and this list through BaseMediaModel.CREATOR, matching the element
        // types written.
        this.engineVideo = in.createTypedArrayList(BaseMediaModel.CREATOR);
    }

    /**
     * Hides Model.CREATOR, so reading a ModelExtended back yields all of its fields.
     */
    public static final Parcelable.Creator<ModelExtended> CREATOR = new Parcelable.Creator<ModelExtended>() {
        @Override
        public ModelExtended createFromParcel(Parcel source) {
            // Android resolves CREATOR from the parcelled object's class, so a ModelExtended
            // written into a Parcel is rebuilt here with all its fields.
            return new ModelExtended(source);
        }

        @Override
        public ModelExtended[] newArray(int size) {
            return new ModelExtended[size];
        }
    };
}
