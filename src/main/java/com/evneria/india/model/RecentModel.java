/*
 * Stores a model the user opened as one Room row per complectPath. The unique index makes a second
 * row with the same path clash with the first. The whole Model object goes into one column through
 * ModelTypeConverter, and lastSeenTime records when it was last viewed.
 */
package com.evneria.india.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;

import com.evneria.india.dao.typeconverters.ModelTypeConverter;

/**
 * A model the user looked at, kept with the time it was last seen; one row per complectPath.
 */
@Entity(indices = {@Index(value = {"complectPath"}, unique = true)})
@TypeConverters({ModelTypeConverter.class})
public class RecentModel {

    // A generated key. An id of 0 at insert makes Room assign a new one.
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String complectPath;
    // Stored through ModelTypeConverter, since Room cannot store a Model column directly.
    private Model model;
    private long lastSeenTime;

    public int getId() {
        return id;
    }

    public String getComplectPath() {
        return complectPath;
    }

    public Model getModel() {
        return model;
    }

    public long getLastSeenTime() {
        return lastSeenTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setComplectPath(String complectPath) {
        this.complectPath = complectPath;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    public void setLastSeenTime(long lastSeenTime) {
        this.lastSeenTime = lastSeenTime;
    }
}
