/*
 * Describes a news article that is both a Room entity and a Parcelable. Room uses the public
 * no-arg constructor and the setters. The @Ignore'd Parcel constructor exists only for Android's
 * CREATOR. Rows get a generated int id, while key carries a unique index, so a second row with an
 * existing key breaks that index. The three string lists are stored through the class-level
 * PhotosTypeConverter. Parceling writes all fields, id included, in one order that the Parcel
 * constructor mirrors.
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
 * A news article; stored in the News table, one row per key.
 */
@Entity(indices = {@Index(value = {"key"}, unique = true)})
@TypeConverters({PhotosTypeConverter.class})
public class News implements Parcelable {

    // With autoGenerate, an id of 0 at insert time tells Room to assign a new value. Objects built
    // by the no-arg constructor therefore start as new rows.
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String created;
    private String updated;
    private String description;
    private String text;
    private String image;
    private String thumb;
    private String channel;
    private String type;
    private String author;
    // Room cannot store List<String> columns directly. These three lists go through the
    // PhotosTypeConverter named on the class.
    private List<String> categories;
    private List<String> tags;
    private List<String> gallery;
    // Unique per table because of the index on the class. The generated id is the primary key, not
    // this value.
    private String key;

    // The constructor Room uses to build rows before filling fields through the setters.
    public News() {
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreated() {
        return created;
    }

    public String getUpdated() {
        return updated;
    }

    public String getDescription() {
        return description;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getThumb() {
        return thumb;
    }

    public String getChannel() {
        return channel;
    }

    public String getType() {
        return type;
    }

    public String getAuthor() {
        return author;
    }

    public List<String> getCategories() {
        return categories;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getGallery() {
        return gallery;
    }

    public String getKey() {
        return key;
    }

    // Lets Room write a stored or generated id back, since the field is private.
    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setGallery(List<String> gallery) {
        this.gallery = gallery;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is parceled too, so a copy passed between screens still refers to the same
        // database row.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.created);
        dest.writeString(this.updated);
        dest.writeString(this.description);
        dest.writeString(this.text);
        dest.writeString(this.image);
        dest.writeString(this.thumb);
        dest.writeString(this.channel);
        dest.writeString(this.type);
        dest.writeString(this.author);
        // A null list is written as a marker, and createStringArrayList turns that back into null
        // rather than an empty list.
        dest.writeStringList(this.categories);
        dest.writeStringList(this.tags);
        dest.writeStringList(this.gallery);
        // The key is written last, and the Parcel constructor reads it last. A new field needs
        // matching positions on both sides.
        dest.writeString(this.key);
    }

    // @Ignore keeps Room from treating this constructor as a way to build entities, so Room uses
    // the no-arg one.
    @Ignore
    protected News(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.created = in.readString();
        this.updated = in.readString();
        this.description = in.readString();
        this.text = in.readString();
        this.image = in.readString();
        this.thumb = in.readString();
        this.channel = in.readString();
        this.type = in.readString();
        this.author = in.readString();
        this.categories = in.createStringArrayList();
        this.tags = in.createStringArrayList();
        this.gallery = in.createStringArrayList();
        this.key = in.readString();
    }

    // Rebuilds a News from a Parcel. newArray returns an array of nulls sized for the caller.
    public static final Parcelable.Creator<News> CREATOR = new Parcelable.Creator<News>() {
        @Override
        public News createFromParcel(Parcel source) {
            return new News(source);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };
}
