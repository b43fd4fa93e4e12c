package com.evneria.india.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * A city keyed by cityKey, with its display name in cityValue. hasOffer is 1 for cities listed
 * as having offers and 0 for the operating-city list; both lists share the City table.
 */
@Entity(indices = {@Index(value = {"cityKey"}, unique = true)})
public class City {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String cityKey;
    private String cityValue;
    private int hasOffer;

    public int getId() {
        return id;
    }

    public String getCityKey() {
        return cityKey;
    }

    public String getCityValue() {
        return cityValue;
    }

    public int getHasOffer() {
        return hasOffer;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCityKey(String cityKey) {
        this.cityKey = cityKey;
    }

    public void setCityValue(String cityValue) {
        this.cityValue = cityValue;
    }

    public void setHasOffer(int hasOffer) {
        this.hasOffer = hasOffer;
    }
}
