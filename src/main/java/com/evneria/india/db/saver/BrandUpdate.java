/*
 * Saver that updates one existing brand row through the brands table.
 */
package com.evneria.india.db.saver;

import com.evneria.india.App;
import com.evneria.india.db.table.BrandsTable;
import com.evneria.india.model.Brand;

import java.sql.SQLException;

public class BrandUpdate extends BaseDAOSaver<BrandsTable, Brand> {

    public BrandUpdate(Brand item) {
        super(App.dataManager.getBrandsTable(), item);
    }

    @Override
    protected boolean save(Brand item) throws SQLException {
        // A failure surfaces only as a thrown SQLException, since the method returns true whenever
        // update returns.
        table.update(item);
        return true;
    }

}
