/*
 * Saver that writes a list of city models into the cities table, which it takes from the data
 * manager when constructed.
 */
package com.evneria.india.db.saver;

import com.evneria.india.App;
import com.evneria.india.db.table.CitiesTable;
import com.evneria.india.model.CityModel;

import java.sql.SQLException;
import java.util.List;

public class CitiesSaver extends BaseDAOSaver<CitiesTable, List<CityModel>> {

    public CitiesSaver(List<CityModel> items) {
        super(App.dataManager.getCitiesTable(), items);
    }

    @Override
    protected boolean save(List<CityModel> item) throws SQLException {
        // Success is returned as true whenever insert completes, and errors reach the caller as
        // SQLException.
        table.insert(item);
        return true;
    }

}
