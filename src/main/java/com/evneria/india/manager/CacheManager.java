/*
 * Empty implementation of AdapterView.OnItemSelectedListener, so callers can subclass it and
 * override just the callback they need.
 */
package com.evneria.india.manager;

import android.content.Context;

import com.evneria.india.model.Brand;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.Dealer;
import com.evneria.india.model.InsuranceModel;
import com.evneria.india.model.Model;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.OfferModel;
import com.evneria.india.model.OnRoadCityModel;
import com.evneria.india.model.User;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.model.lmsResponseModels.BookingCarDetails;
import com.evneria.india.model.lmsResponseModels.BookingCityModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CacheManager implements Manager {

    private List<Brand> brands;
    private List<Dealer> showrooms;
    private List<CityModel> cities;
    private List<OnRoadCityModel> onRoadCities;
    private List<Model> popularCars;
    private List<Model> recentlyLaunchedCars;
    /**
     * Starts as a LinkedList, but setComparisonVariants can replace it with any List
     * implementation.
     */
    private List<VariantExtended> comparisonVariants;
    private List<VariantExtended> modelVariants;
    private List<InsuranceModel> insuranceModels;
    private List<ModelExtended> upcomingCars;
    private String phoneNumber;
    private String userEmail;
    private User user;
    private CityModel usersCity;
    /**
     * Only a caller-set flag; nothing in this class sets it to true.
     */
    private boolean cityLoaded;
    /**
     * Kept apart from popularCars: setPopularCars does not update it, and clear resets it to 0
     * while leaving popularCars filled.
     */
    private int popularCarsCount;
    private boolean bookingsAvailable;
    private List<OfferModel> offerModels;
    // For car booking cities
    private BookingCarDetails bookingCarDetails;
    private ArrayList<BookingCityModel> carBookingCities;

    @Override
    public void init(Context context) {
        // Until this runs every list is null, so any setter that calls clear() on one throws
        // NullPointerException.
        brands = new ArrayList<>();
        cities = new ArrayList<>();
        showrooms = new ArrayList<>();
        popularCars = new ArrayList<>();
        recentlyLaunchedCars = new ArrayList<>();
        onRoadCities = new ArrayList<>();
        // After init, getUser returns an empty User; after clear, it returns null.
        user = new User();
        comparisonVariants = new LinkedList<>();
        modelVariants = new ArrayList<>();
        insuranceModels = new ArrayList<>();
        upcomingCars = new ArrayList<>();
        bookingsAvailable = false;
        carBookingCities = new ArrayList<>();
        offerModels = new ArrayList<>();
    }

    @Override
    public void clear() {
        // popularCars, recentlyLaunchedCars, upcomingCars and offerModels keep their contents
        // here, and the cleared lists remain the same objects.
        brands.clear();
        cities.clear();
        showrooms.clear();
        phoneNumber = null;
        usersCity = null;
        userEmail = null;
        // getUser returns null from now until setUser is called again.
        user = null;
        cityLoaded = false;
        onRoadCities.clear();
        comparisonVariants.clear();
        popularCarsCount = 0;
        modelVariants.clear();
        insuranceModels.clear();
        bookingsAvailable = false;
        carBookingCities.clear();
        bookingCarDetails = null;
    }

    public void setBrands(List<Brand> brands) {
        // Clearing and refilling keeps the same list object; a null argument makes addAll throw
        // NullPointerException after the list has already been emptied.
        this.brands.clear();
        this.brands.addAll(brands);
    }

    public List<Brand> getBrands() {
        return brands;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public CityModel getUsersCity() {
        return usersCity;
    }

    public void setUsersCity(CityModel usersCity) {
        this.usersCity = usersCity;
    }

    public void setCities(List<CityModel> cities) {
    // Stores the caller's list without copying or sorting, so later addCities and clear calls act
    // on that caller-owned list.
    this.cities = cities;
    }

    public void addCities(List<CityModel> cities) {
        this.cities.clear();
        this.cities.addAll(cities);
        // Sorts by CityModel's natural ordering; Collections.sort is stable, so cities that
        // compare equal keep their input order.
        Collections.sort(this.cities);
    }

    public List<CityModel> getCities() {
        return cities;
    }

    public void addOnRoadCities(List<OnRoadCityModel> cities) {
        this.onRoadCities.clear();
        this.onRoadCities.addAll(cities);
    }

    public List<OnRoadCityModel> getOnRoadCities() {
        return onRoadCities;
    }

    public void setUserEmail(String email) {
        userEmail = email;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    /**
     * Returns whichever list is current, the one from init or the last one passed to
     * setComparisonVariants.
     */
    public List<VariantExtended> getComparisonVariantss() {
        return comparisonVariants;
    }

    public void setComparisonVariants(List<VariantExtended> variants) {
        comparisonVariants = variants;
    }

    /**
     * There is no setter; callers fill this returned list directly, and clearModelVariants or
     * clear empties it.
     */
    public List<VariantExtended> getModelVariants() {
        return modelVariants;
    }

    public void clearModelVariants() {
        modelVariants.clear();
    }

    public List<Dealer> getShowrooms() {
        return showrooms;
    }

    public void setShowrooms(List<Dealer> showrooms) {
        this.showrooms.clear();
        this.showrooms.addAll(showrooms);
    }

    public List<Model> getPopularCars() {
        return popularCars;
    }

    public void setPopularCars(List<Model> cars) {
        popularCars.clear();
        popularCars.addAll(cars);
    }

    public List<Model> getRecentlyLaunchedCars() {
        return recentlyLaunchedCars;
    }

    public void setUpcomingCars(List<ModelExtended> cars) {
        upcomingCars.clear();
        upcomingCars.addAll(cars);
    }

    public List<ModelExtended> getUpcomingCars() {
        return upcomingCars;
    }

    public void setRecentlyLaunchedCars(List<Model> cars) {
        recentlyLaunchedCars.clear();
        recentlyLaunchedCars.addAll(cars);
    }

    public void setCityLoaded(boolean cityLoaded) {
        this.cityLoaded = cityLoaded;
    }

    public boolean isCityLoaded() {
        return cityLoaded;
    }

    public void setPopularCarsCount(int popularCarsCount) {
        this.popularCarsCount = popularCarsCount;
    }

    public int getPopularCarsCount() {
        return this.popularCarsCount;
    }

    public List<InsuranceModel> getInsuranceModels() {
        return insuranceModels;
    }

    public void setInsuranceModels(List<InsuranceModel> models) {
        insuranceModels.clear();
        insuranceModels.addAll(models);
    }

    public List<OfferModel> getOfferModels() {
        return offerModels;
    }

    public void setOfferModels(List<OfferModel> models) {
        offerModels.clear();
        offerModels.addAll(models);
    }

    public void setBookingsAvailable(boolean bookings) {
        this.bookingsAvailable = bookings;
    }

    public boolean getBookingsAvailable() {
        return this.bookingsAvailable;
    }

    /**
     * Always the same ArrayList created in init, because setCarBookingCities only refills it.
     */
    public ArrayList<BookingCityModel> getCarBookingCities() {
        return carBookingCities;
    }

    public void setCarBookingCities(List<BookingCityModel> models) {
        carBookingCities.clear();
        // A null argument leaves the list empty instead of throwing, unlike the other copying
        // setters.
        if (models != null)
            carBookingCities.addAll(models);
    }

    public void setBookingCarDetails(BookingCarDetails bookingCarDetails) {
        this.bookingCarDetails = bookingCarDetails;
    }
    public BookingCarDetails getBookingCarDetails() {
        return bookingCarDetails;
    }
}
