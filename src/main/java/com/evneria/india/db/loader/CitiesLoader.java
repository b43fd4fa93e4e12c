/*
 * Loader that reads the saved city models through the app's data manager and returns them to the
 * callback. When the stored result is null, it gives an empty list instead.
 */
package com.evneria.india.db.loader;

import com.evneria.india.App;
import com.evneria.india.db.table.CitiesTable;
import com.evneria.india.model.CityModel;
import com.voltazor.dblib.BaseDBLoader.DBLoaderCallback;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CitiesLoader extends BaseDAOLoader<List<CityModel>, CitiesTable> {

    public CitiesLoader(DBLoaderCallback<List<CityModel>> callback) {
        super(callback, App.dataManager.getCitiesTable());
    }

    @Override
    protected List<CityModel> load() throws SQLException {
        // Uses dataManager.getCitiesFromDB() directly, not the table field.
        List<CityModel> cityModels = App.dataManager.getCitiesFromDB();
        // Replacing null with an empty ArrayList means the callback always receives a list.
        if (cityModels == null) {
            cityModels = new ArrayList<CityModel>();
        }
        return cityModels;
    }

}
