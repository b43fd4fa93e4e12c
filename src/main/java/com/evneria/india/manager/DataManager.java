/*
 * Acts as a single front for app data. Each call goes to a shared in-memory CacheManager, to a
 * DBManager backed by database tables, or for a few writes to both. Both managers are static, so
 * every DataManager instance reads and writes the same cache and database state. init must run
 * before any other call: it initializes both managers with the context and then loads the user,
 * brands and cities from the database. A handful of selections, such as the chosen location,
 * operating city, last clicked classified and UC filter params, are kept only in this object's
 * fields.
 */
package com.evneria.india.manager;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.evneria.india.App;
import com.evneria.india.db.table.BrandsTable;
import com.evneria.india.db.table.CitiesTable;
import com.evneria.india.db.table.UserTable;
import com.evneria.india.model.Brand;
import com.evneria.india.model.City;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.Dealer;
import com.evneria.india.model.InsuranceModel;
import com.evneria.india.model.LeadsInfo;
import com.evneria.india.model.Model;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.OfferModel;
import com.evneria.india.model.OnRoadCityModel;
import com.evneria.india.model.User;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.model.lmsResponseModels.BookingCarDetails;
import com.evneria.india.model.lmsResponseModels.BookingCityModel;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataManager implements Manager{

    private static final CacheManager cacheManager = new CacheManager();
    private static final DBManager dbManager = new DBManager();

    private String userSelectedLocation;

    private City userSelectedLocationForOffer;

    private String userSelectedLocationId;

    /**
     * Sentinel for addComparisonVariant meaning no slot was chosen; -1 can never be a valid list
     * index.
     */
    public static final int POSITION_NOT_SPECIFIED = -1;
    /**
     * Upper bound on the comparison list; once it holds this many variants, a new one overwrites
     * an existing slot instead of being appended.
     */
    public static final int COMPARABLE_CARS_MAX = 4;

    /**
     * Width in pixels, filled in lazily by getDeviceWidth; 0 means it has not been measured yet.
     */
    private int deviceWidth;
    private String operatingCitySelected;
    private ClassifiedItem lastClickedClassified;
    private String ucLocationValue;
    private String ucLocationKey;
    private HashMap<String, List<String>> ucParams;


    /**
     * Order matters: both managers get the context before loadFromDB asks the database manager for
     * the stored user, brands and cities.
     */
    @Override
    public void init(Context context){
        cacheManager.init(context);
        dbManager.init(context);
        loadFromDB();
    }

    public void setPopularCarsCount(int count){
        cacheManager.setPopularCarsCount(count);
    }
    public int getPopularCarsCount(){
        return cacheManager.getPopularCarsCount();
    }
    public BrandsTable getBrandsTable(){
        return dbManager.getBrandsTable();
    }
    public List<Brand> getBrandsFromDB(){
        return dbManager.getBrands();
    }
    public CitiesTable getCitiesTable(){
        return dbManager.getCitiesTable();
    }
    public List<CityModel> getCitiesFromDB(){
        return dbManager.getCities();
    }
    /**
     * Static because it only touches the static database manager; it is run by init.
     */
    private static void loadFromDB(){
        dbManager.loadUser();
        dbManager.loadBrands();
        dbManager.loadCities();
    }
    /**
     * Empties both the cache and the database state; the selections held in this object's own
     * fields are left as they are.
     */
    @Override
    public void clear(){
        cacheManager.clear();
        dbManager.clear();
    }

    /**
     * A null or empty list is ignored, so no flag is set and no broadcast goes out. Otherwise the
     * brands go to the cache first, and the shared-preference saved flag is set even when persist
     * is false. The database write happens only when persist is true, and listeners for the
     * brands_updated action are notified last, after the data is in place.
     */
    public void saveBrands(List<Brand> brands, boolean persist){
        if(brands == null || brands.isEmpty()) return;
        cacheManager.setBrands(brands);
        App.spManager.setIsBrandsSaved(true);
        if(persist) dbManager.setBrands(brands);
        Intent i = new Intent();
        i.setAction("brands_updated");
        App.getContext().sendBroadcast(i);
    }
    public List<Brand> getBrands(){
        return cacheManager.getBrands();
    }
    public void savePhoneNumber(String phoneNumber){
        cacheManager.setPhoneNumber(phoneNumber);
    }
    public String getPhoneNumber(){
        return cacheManager.getPhoneNumber();
    }
    /**
     * Assumes a user is cached, as loaded at init or set through saveUser; the city is read off
     * that user object.
     */
    public CityModel getUserLocation(){
        return cacheManager.getUser().getCity();
    }
    /**
     * Changes the cached user's city in place, then asks the database manager to rewrite the
     * stored user; unlike updateUser, it does not call Utils.
     */
    public void setUserLocation(CityModel userLocation){
        cacheManager.getUser().setCity(userLocation);
        dbManager.updateUser();
    }
    /**
     * Null or empty input is ignored. Persist decides whether the cities are also written to the
     * database, while the cache always receives them.
     */
    public void addCities(List<CityModel> cities, boolean persist){
        if(cities == null || cities.isEmpty()) return;
        cacheManager.addCities(cities);
        if(persist) dbManager.setCities(cities);
    }
    public List<CityModel> getCities(){
        return cacheManager.getCities();
    }
    public void saveOnRoadCities(List<OnRoadCityModel> cities){
        cacheManager.addOnRoadCities(cities);
    }
    public List<OnRoadCityModel> getOnRoadCities(){
        return cacheManager.getOnRoadCities();
    }
    public void saveUserEmail(String email){
        cacheManager.setUserEmail(email);
    }
    public String getUserEmail(){
        return cacheManager.getUserEmail();
    }

    /**
     * Writes the same user object to both the cache and the database.
     */
    public void saveUser(User user){
        cacheManager.setUser(user);
        dbManager.saveUser(user);
    }
    public User getUser(){
        return cacheManager.getUser();
    }

    public UserTable getUserTable(){
        return dbManager.getUserTable();
    }

    public User getUserFromDB() {
        return dbManager.getUser();
    }

    /**
     * Rewrites the stored user through the database manager. It then reads the cached user back
     * through the global App.dataManager and passes it to Utils.updateUserToClevertap.
     */
    public void updateUser(){
        dbManager.updateUser();
        Utils.updateUserToClevertap(App.dataManager.getUser());
    }

    public List<VariantExtended> getComparisonModels(){
        return cacheManager.getComparisonVariantss();
    }
    public void setComparisonVariantss(List<VariantExtended> models){
        cacheManager.setComparisonVariants(models);
    }
    public void addComparisonVariant(VariantExtended model){
        addComparisonVariant(model, POSITION_NOT_SPECIFIED);
    }
    /**
     * A variant already in the list, compared by equals, is ignored. Below the limit, a position
     * inside the current list replaces that entry, and otherwise the model is appended. For
     * example, with two entries, position 1 replaces the second and position 3 appends a third.
     * With four entries held, the given position, or index 3 if none is given, is overwritten, so
     * position must then be 0 to 3.
     */
    public void addComparisonVariant(VariantExtended model, int position){
        List<VariantExtended> temp = cacheManager.getComparisonVariantss();
        if(!temp.contains(model)) {
            if(temp.size() < COMPARABLE_CARS_MAX) {
                if(position != POSITION_NOT_SPECIFIED && !temp.isEmpty() && temp.size() > position) temp.set(position, model);
                else cacheManager.getComparisonVariantss().add(model);
            } else {
                // list is full: replace the given slot, or the last one if none is given
                temp.set((position == POSITION_NOT_SPECIFIED) ? COMPARABLE_CARS_MAX - 1 : position, model);
            }
        }
    }
    /**
     * Removes by equals; nothing changes if the variant is not in the list.
     */
    public void removeComparisonVariant(VariantExtended model){cacheManager.getComparisonVariantss().remove(model);}
    public void removeAllComaparisonVarians(){cacheManager.getComparisonVariantss().clear();}

    public List<VariantExtended> getModelVariants(){
        return cacheManager.getModelVariants();
    }
    /**
     * Clears and refills the list the cache returns, rather than handing the cache a new list
     * object.
     */
    public void setModelVariants(List<VariantExtended> modelVariants){
        cacheManager.getModelVariants().clear();
        cacheManager.getModelVariants().addAll(modelVariants);
    }
    public void clearModelVariants(){
        cacheManager.clearModelVariants();
    }

    public List<Dealer> getShowrooms(){
        return cacheManager.getShowrooms();
    }
    public void setShowrooms(List<Dealer> showrooms){
        cacheManager.setShowrooms(showrooms);
    }

    public List<Model> getPopularCars(){
        return cacheManager.getPopularCars();
    }
    public void setPopularCars(List<Model> cars){
        cacheManager.setPopularCars(cars);
    }
    public List<Model> getRecentlyLaunchedCars(){
        return cacheManager.getRecentlyLaunchedCars();
    }

    public void setRecentlyLaunchedCars(List<Model> cars){
        cacheManager.setRecentlyLaunchedCars(cars);
    }
    public  void  setUpcomingCars(List<ModelExtended> upcomingCars){
        cacheManager.setUpcomingCars(upcomingCars);
    }
    public List<ModelExtended> getUpcomingCars() {
        return cacheManager.getUpcomingCars();
    }
    public void setCityLoaded(boolean cityLoaded){
        cacheManager.setCityLoaded(cityLoaded);
    }
    public boolean isCityLoaded(){
        return cacheManager.isCityLoaded();
    }

    /**
     * Lead reads and inserts go straight to the database, with no cached copy.
     */
    public List<LeadsInfo> getAllLeadsFromDB() {
        return dbManager.getAllLeads();
    }

    public List<LeadsInfo> getLeadsFromDB(LeadsInfo leadsInfo) {
        return dbManager.getLeads(leadsInfo);
    }
    public void insertLeadToDB(LeadsInfo leadsInfo) {
        dbManager.insertLead(leadsInfo);
    }

    public void setInsuranceModels(List<InsuranceModel> insuranceModels){
        cacheManager.setInsuranceModels(insuranceModels);
    }

    public List<InsuranceModel> getInsuranceModels() {
        return cacheManager.getInsuranceModels();
    }

    public void setOfferModels(List<OfferModel> offerModels){
        cacheManager.setOfferModels(offerModels);
    }

    public List<OfferModel> getOfferModels() {
        return cacheManager.getOfferModels();
    }

    public void setBookingsAvailable(boolean bookingsAvailable){
        cacheManager.setBookingsAvailable(bookingsAvailable);
    }
    public boolean getBookingsAvailable(){
        return cacheManager.getBookingsAvailable();
    }
    public ArrayList<BookingCityModel> getCarBookingCities() {
        return cacheManager.getCarBookingCities();
    }
    public void setCarBookingCities(List<BookingCityModel> carBookingCities) {
        cacheManager.setCarBookingCities(carBookingCities);
    }

    public void setBookingCarDetails(BookingCarDetails bookingCarDetails){
        cacheManager.setBookingCarDetails(bookingCarDetails);
    }
    public BookingCarDetails getBookingCarDetails(){
        return cacheManager.getBookingCarDetails();
    }
    public String getUserSelecetedLocation() {
        return userSelectedLocation;
    }

    public void setUserSelectedLocation(String userSelectedLocation) {
        this.userSelectedLocation = userSelectedLocation;
    }


    public void setUserSelectedLocationForOffer(City userSelectedLocationForOffer){
        this.userSelectedLocationForOffer = userSelectedLocationForOffer;
    }

    public City getUserSelectedLocationForOffer(){
        return userSelectedLocationForOffer;
    }

    public void setUserSelectedLocationId(String userSelectedLocationId) {
        this.userSelectedLocationId = userSelectedLocationId;
    }
    public String getUserSelectedLocationId() {
        return userSelectedLocationId;
    }

    /**
     * Measures once from the default display's metrics and keeps the result. Because only a stored
     * width of 0 triggers a new measurement, later display changes do not alter the value
     * returned.
     */
    public int getDeviceWidth() {
        if(deviceWidth == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(dm);
            deviceWidth = dm.widthPixels;
        }
        return deviceWidth;
    }
    public void setOperatingCitySelected(String operatingCitySelected) {
        this.operatingCitySelected = operatingCitySelected;
    }

    public String getOperatingCitySelected() {
        return operatingCitySelected;
    }

    public void setLastClickedClassified(ClassifiedItem classifiedItem){
        this.lastClickedClassified = classifiedItem;
    }
    public ClassifiedItem getClassifiedItem1(){
        return lastClickedClassified;
    }

    public void setUCLocationKey(String ucLocationKey) {
        this.ucLocationKey = ucLocationKey;
    }

    public void setUCLocationValue(String ucLocationValue) {
        this.ucLocationValue = ucLocationValue;
    }

    public String getUCLocationValue() {
        return ucLocationValue;
    }

    public String getUCLocationKey() {
        return ucLocationKey;
    }

    /**
     * Keeps a reference to the caller's map itself, so later changes to that map are seen through
     * getUCParams.
     */
    public void setUCParams(HashMap<String, List<String>> ucParams) {
        this.ucParams = ucParams;
    }

    public HashMap<String, List<String>> getUCParams() {
        return ucParams;
    }
}
