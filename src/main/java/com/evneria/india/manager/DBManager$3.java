/*
 * Loader callback for DBManager.loadCities. It passes the loaded cities to
 * App.dataManager.addCities and then posts a GetCitiesEvent; a DBError is ignored.
 */
package com.evneria.india.manager;

import com.evneria.india.App;
import com.evneria.india.event.GetCitiesEvent;
import com.evneria.india.model.CityModel;
import com.voltazor.dblib.BaseDBLoader;
import com.voltazor.dblib.DBError;

import de.greenrobot.event.EventBus;

import java.util.List;

final class DBManager$3 implements BaseDBLoader.DBLoaderCallback {
    final DBManager manager;

    DBManager$3(DBManager manager) {
        this.manager = manager;
    }

    public final void onSuccess(Object response) {
        handleCities((List) response);
    }

    public final void onFailure(DBError error) {
    }

    private static void handleCities(List<CityModel> cities) {
        App.dataManager.addCities(cities, false);

        // The event carries no list and only signals that the cities were handed over; being
        // sticky, late subscribers also receive it.
        EventBus.getDefault().postSticky(new GetCitiesEvent());
    }
}
