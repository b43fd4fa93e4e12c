/*
 * Room entity holding a timestamp primary key and a relation to a list of City rows.
 */
package com.evneria.india.model.realm;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.Relation;

import com.evneria.india.model.City;

import java.util.List;

@Entity
public class OperatingCityModel {
    @PrimaryKey
    public long timeStamp;
    /**
     * Declared as a relation joining parent column cityKey to City's cityValue; only a setter
     * exposes it.
     */
    @Relation(parentColumn = "cityKey", entityColumn = "cityValue")
    private List<City> citiesList;

    public void setCitiesList(List<City> citiesList) {
        this.citiesList = citiesList;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

}
