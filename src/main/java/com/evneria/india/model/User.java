package com.evneria.india.model;

/**
 * The app user's contact details and chosen city, as entered in the lead forms. Kept in memory
 * by the cache and persisted by UserTable.
 */
public class User {

    private String name;
    private String email;
    private String phone;
    private CityModel city;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public CityModel getCity() {
        return city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCity(CityModel city) {
        this.city = city;
    }
}
