/*
 * Loads the stored brands for a loader callback and returns an empty list in place of null, so
 * consumers can iterate without a null check.
 */
package com.evneria.india.db.loader;

import com.evneria.india.App;
import com.evneria.india.db.table.BrandsTable;
import com.evneria.india.model.Brand;
import com.voltazor.dblib.BaseDBLoader.DBLoaderCallback;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BrandsLoader extends BaseDAOLoader<List<Brand>, BrandsTable> {

    public BrandsLoader(DBLoaderCallback<List<Brand>> callback) {
        super(callback, App.dataManager.getBrandsTable());
    }

    @Override
    protected List<Brand> load() throws SQLException {
        // Reads through the data manager directly; the table passed to the base constructor is not
        // used here.
        List<Brand> Brands = App.dataManager.getBrandsFromDB();
        // A null result becomes a new empty list, so the callback sees "no brands" as size zero.
        if (Brands == null) {
            Brands = new ArrayList<Brand>();
        }
        return Brands;
    }

}
