/*
 * Wraps the app's SQLite database: init opens it, creates the task executor and binds the user,
 * brands, cities and leads tables to that one connection. Saves, updates and loads for users,
 * brands and cities run as tasks on the executor. Load results come back through DBManager$1 to
 * $3, which pass them on to App.dataManager. The get methods and the leads methods call the tables
 * directly, not through the executor. init must run first, since every other method uses fields it
 * sets.
 */
package com.evneria.india.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evneria.india.App;
import com.evneria.india.db.DBHelper;
import com.evneria.india.db.DBTaskExecutor;
import com.evneria.india.db.loader.BrandsLoader;
import com.evneria.india.db.loader.CitiesLoader;
import com.evneria.india.db.loader.UserLoader;
import com.evneria.india.db.saver.BrandsSaver;
import com.evneria.india.db.saver.CitiesSaver;
import com.evneria.india.db.saver.UserSaver;
import com.evneria.india.db.saver.UserUpdate;
import com.evneria.india.db.table.BrandsTable;
import com.evneria.india.db.table.CitiesTable;
import com.evneria.india.db.table.LeadsTable;
import com.evneria.india.db.table.UserTable;
import com.evneria.india.model.Brand;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.LeadsInfo;
import com.evneria.india.model.User;

import java.util.List;

public class DBManager implements Manager {

    /**
     * Static so that DBManager$SimpleLoaderCallback can reach a context for its Toast; it is
     * replaced each time init runs.
     */
    static Context appContext;
    private SQLiteDatabase database;
    private DBTaskExecutor taskExecutor;
    private UserTable userTable;
    private BrandsTable brandsTable;
    private CitiesTable citiesTable;
    private LeadsTable leadsTable;

    @Override
    public void init(Context context) {
        appContext = context;
        DBHelper dbHelper = new DBHelper(context);
        database = dbHelper.open();
        taskExecutor = new DBTaskExecutor();
        initTables();
    }

    /**
     * Every table wraps the connection opened in init, so this runs only after open().
     */
    private void initTables() {
        userTable = new UserTable(database);
        brandsTable = new BrandsTable(database);
        citiesTable = new CitiesTable(database);
        leadsTable = new LeadsTable(database);
    }

    @Override
    public void clear() {
        // Empties the four tables through their own clear methods; the database connection stays
        // open.
        userTable.clear();
        brandsTable.clear();
        citiesTable.clear();
        leadsTable.clear();
    }

    //region User table
    public User getUser() {
        return userTable.getUser();
    }

    public UserTable getUserTable() {
        return userTable;
    }

    final void saveUser(User user) {
        taskExecutor.execute(new UserSaver(user));
    }

    public void loadUser() {
        // The result arrives in DBManager$1, which saves either the loaded User or an empty one
        // through App.dataManager.
        taskExecutor.execute(new UserLoader(new DBManager$1(this)));
    }

    public void updateUser() {
        // Writes whatever User App.dataManager holds at this moment, so update it there first.
        taskExecutor.execute(new UserUpdate(App.dataManager.getUser()));
    }
    //endregion

    //region Brands table
    public List<Brand> getBrands() {
        return brandsTable.getBrands();
    }

    public BrandsTable getBrandsTable() {
        return brandsTable;
    }

    public void setBrands(List<Brand> brands) {
        taskExecutor.execute(new BrandsSaver(brands));
    }

    public void loadBrands() {
        // DBManager$2 receives the result, stores the brands through App.dataManager and posts a
        // sticky BrandsEvent.
        taskExecutor.execute(new BrandsLoader(new DBManager$2(this)));
    }
    //endregion

    //region Cities table
    public List<CityModel> getCities() {
        return citiesTable.getCities();
    }

    public CitiesTable getCitiesTable() {
        return citiesTable;
    }

    public void setCities(List<CityModel> cities) {
        taskExecutor.execute(new CitiesSaver(cities));
    }

    public void loadCities() {
        // DBManager$3 receives the result, passes the cities to App.dataManager.addCities and
        // posts a sticky GetCitiesEvent.
        taskExecutor.execute(new CitiesLoader(new DBManager$3(this)));
    }
    //endregion

    //region Leads table
    public List<LeadsInfo> getAllLeads() { return leadsTable.getAllLeads(); }

    public List<LeadsInfo> getLeads(LeadsInfo lead) { return leadsTable.getLeads(lead); }

    public void insertLead(LeadsInfo leadsInfo) {
        // Runs directly on the leads table instead of being queued on the executor like the other
        // writes.
        leadsTable.insertLead(leadsInfo);
    }

    public LeadsTable getLeadsTable() {
        return leadsTable;
    }
    //endregion
}
