/*
 * Loader callback for DBManager.loadBrands. It hands the loaded brands to App.dataManager and
 * announces them as a BrandsEvent; a DBError is ignored.
 */
package com.evneria.india.manager;

import com.evneria.india.App;
import com.evneria.india.event.BrandsEvent;
import com.evneria.india.model.Brand;
import com.voltazor.dblib.BaseDBLoader;
import com.voltazor.dblib.DBError;

import de.greenrobot.event.EventBus;

import java.util.List;

final class DBManager$2 implements BaseDBLoader.DBLoaderCallback {
    final DBManager manager;

    DBManager$2(DBManager manager) {
        this.manager = manager;
    }

    public final void onSuccess(Object response) {
        // The raw cast assumes the loader delivers a List of Brand.
        handleBrands((List) response);
    }

    public final void onFailure(DBError error) {
    }

    private static void handleBrands(List<Brand> brands) {
        App.dataManager.saveBrands(brands, false);
        // Posted sticky, so subscribers that register after the load still receive the last
        // BrandsEvent.
        EventBus.getDefault().postSticky(new BrandsEvent(brands));
    }
}
