/*
 * A plain data model of a catalogue city. The no-arg constructor builds it empty, and the setters
 * fill it in. Only the city name takes part in compareTo, equals and hashCode.
 */
package com.evneria.india.model;

/**
 * A city of the cars catalogue. Equality and ordering go by the city name, so a probe built
 * with CityModel(name) finds the city in a list, and city lists sort alphabetically.
 */
public class CityModel implements Comparable<CityModel> {

    private String key;
    private String city;
    private String cityPath;
    private String regionName;
    private String regionDistrictName;

    public CityModel() {
    }

    public CityModel(String city) {
        this.city = city;
    }

    public String getKey() {
        return key;
    }

    public String getCity() {
        return city;
    }

    public String getCityPath() {
        return cityPath;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionDistrictName() {
        return regionDistrictName;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityPath(String cityPath) {
        this.cityPath = cityPath;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionDistrictName(String regionDistrictName) {
        this.regionDistrictName = regionDistrictName;
    }

    @Override
    public int compareTo(CityModel other) {
        // A null name sorts before any named city, and two null names compare as equal.
        if (city == null) {
            return other.city == null ? 0 : -1;
        }
        // Case is ignored, so "agra" against "Pune" is negative and agra sorts first.
        return other.city == null ? 1 : city.compareToIgnoreCase(other.city);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CityModel)) {
            return false;
        }
        String otherCity = ((CityModel) o).city;
        // Equality compares the names with exact case.
        return city == null ? otherCity == null : city.equals(otherCity);
    }

    @Override
    public int hashCode() {
        // Hashes on the city name alone, matching equals, with 0 for a null name.
        return city != null ? city.hashCode() : 0;
    }
}
