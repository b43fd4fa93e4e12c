/*
 * Describes a video that is both a Room row and a Parcelable. Room uses the public no-arg
 * constructor and the setters, while the @Ignore'd Parcel constructor serves only CREATOR. Rows
 * get a generated int id, and key is unique per table through its index. The four string lists are
 * stored through the class-level PhotosTypeConverter. Parceling writes twelve fields, id included,
 * and the Parcel constructor reads them in the same order.
 */
package com.evneria.india.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;

import com.evneria.india.dao.typeconverters.PhotosTypeConverter;

import java.util.List;

/**
 * A video of the videos section; stored in the Video table, one row per key.
 */
@Entity(indices = {@Index(value = {"key"}, unique = true)})
@TypeConverters({PhotosTypeConverter.class})
public class Video implements Parcelable {

    @PrimaryKey(autoGenerate = true)
    private int id;
    // Carries the unique index, so two rows cannot share a key, while the id stays the primary
    // key.
    private String key;
    private String youtubeVideoId;
    private String image;
    private String name;
    private String path;
    // Kept as text as received, with no parsing in this class, and the same holds for date.
    private String length;
    private String date;
    // Room cannot store List<String> columns directly. These four lists go through
    // PhotosTypeConverter.
    private List<String> relatedVideos;
    private List<String> tags;
    private List<String> categories;
    private List<String> models;

    // The constructor Room uses for reading rows, with fields filled through the setters
    // afterwards.
    public Video() {
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getYoutubeVideoId() {
        return youtubeVideoId;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getLength() {
        return length;
    }

    public String getDate() {
        return date;
    }

    public List<String> getRelatedVideos() {
        return relatedVideos;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getCategories() {
        return categories;
    }

    public List<String> getModels() {
        return models;
    }

    // Needed by Room because the field is private. It also takes the generated id after an insert.
    public void setId(int id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setYoutubeVideoId(String youtubeVideoId) {
        this.youtubeVideoId = youtubeVideoId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRelatedVideos(List<String> relatedVideos) {
        this.relatedVideos = relatedVideos;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setModels(List<String> models) {
        this.models = models;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is parceled as well, so a copy passed to another screen still matches its
        // database row.
        dest.writeInt(this.id);
        dest.writeString(this.key);
        dest.writeString(this.youtubeVideoId);
        dest.writeString(this.image);
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeString(this.length);
        dest.writeString(this.date);
        // Null lists are written as a marker, and createStringArrayList returns null for them, not
        // an empty list.
        dest.writeStringList(this.relatedVideos);
        dest.writeStringList(this.tags);
        dest.writeStringList(this.categories);
        // models is written last, and the Parcel constructor reads it last. A new field needs the
        // same position on both sides.
        dest.writeStringList(this.models);
    }

    // @Ignore hides this constructor from Room, so Room builds rows only through the no-arg
    // constructor.
    @Ignore
    protected Video(Parcel in) {
        this.id = in.readInt();
        this.key = in.readString();
        this.youtubeVideoId = in.readString();
        this.image = in.readString();
        this.name = in.readString();
        this.path = in.readString();
        this.length = in.readString();
        this.date = in.readString();
        this.relatedVideos = in.createStringArrayList();
        this.tags = in.createStringArrayList();
        this.categories = in.createStringArrayList();
        this.models = in.createStringArrayList();
    }

    // Rebuilds a Video from a Parcel. newArray allocates an array of nulls.
    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
