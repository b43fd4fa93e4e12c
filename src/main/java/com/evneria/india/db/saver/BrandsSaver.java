/*
 * Saver that inserts a list of brands into the brands table, taken from the data manager when the
 * saver is constructed.
 */
package com.evneria.india.db.saver;

import com.evneria.india.App;
import com.evneria.india.db.table.BrandsTable;
import com.evneria.india.model.Brand;

import java.sql.SQLException;
import java.util.List;

public class BrandsSaver extends BaseDAOSaver<BrandsTable, List<Brand>> {

    public BrandsSaver(List<Brand> items) {
        super(App.dataManager.getBrandsTable(), items);
    }

    @Override
    protected boolean save(List<Brand> item) throws SQLException {
        // The whole list is handed to one insert call. The method reports true whenever insert
        // does not throw.
        table.insert(item);
        return true;
    }

}
