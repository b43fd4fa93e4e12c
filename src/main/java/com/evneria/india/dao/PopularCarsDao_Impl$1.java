/*
 * Writes a Model into the Model table as a single INSERT OR REPLACE row. Room calls createQuery to
 * get the SQL, then calls bind for each entity to fill the nineteen placeholders in column order.
 * Nullable strings and the three converted list fields are bound as SQL NULL when absent. Numeric
 * fields are always bound directly. PopularCarsDao_Impl builds one instance and uses it for both
 * saveNewData and saveModel.
 */
package com.evneria.india.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.evneria.india.dao.typeconverters.InteriorTypeConverter;
import com.evneria.india.dao.typeconverters.PhotosTypeConverter;
import com.evneria.india.model.Model;

final class PopularCarsDao_Impl$1 extends EntityInsertionAdapter {
    /**
     * The database goes to the adapter base class, which prepares statements from createQuery; dao
     * is only stored.
     */
    PopularCarsDao_Impl$1(PopularCarsDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a Model whose id is still 0 is not written
        // with the literal key 0. OR REPLACE deletes any existing row that clashes on a unique
        // constraint before inserting, so saving a Model with an existing id overwrites that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `Model`(`id`,`complectPath`,`complectName`,`complectAdd`,`year`,`complectImg`,`carState`,`launchDate`,`brandName`,`brandPath`,`key`,`priceMin`,`priceMax`,`rating`,`lastSeenTime`,`ratingCount`,`mates`,`interior`,`variants`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Every entity handed to this adapter must be a Model; anything else fails here with a
        // ClassCastException.
        Model model = (Model)entity;
        long id = model.getId();
        // The id is bound even when it is 0; the nullif in the SQL handles that case, e.g. id 0
        // becomes NULL and id 7 stays 7.
        statement.bindLong(1, id);
        String text;
        // Each string column is tested first because bindString expects a value, so a null field
        // goes through bindNull. Placeholder numbers must keep matching the column order in
        // createQuery.
        if(model.getComplectPath() == null) {
            statement.bindNull(2);
        } else {
            text = model.getComplectPath();
            statement.bindString(2, text);
        }

        if(model.getComplectName() == null) {
            statement.bindNull(3);
        } else {
            text = model.getComplectName();
            statement.bindString(3, text);
        }

        if(model.getComplectAdd() == null) {
            statement.bindNull(4);
        } else {
            text = model.getComplectAdd();
            statement.bindString(4, text);
        }

        if(model.getYear() == null) {
            statement.bindNull(5);
        } else {
            text = model.getYear();
            statement.bindString(5, text);
        }

        if(model.getComplectImg() == null) {
            statement.bindNull(6);
        } else {
            text = model.getComplectImg();
            statement.bindString(6, text);
        }

        if(model.getCarState() == null) {
            statement.bindNull(7);
        } else {
            text = model.getCarState();
            statement.bindString(7, text);
        }

        if(model.getLaunchDate() == null) {
            statement.bindNull(8);
        } else {
            text = model.getLaunchDate();
            statement.bindString(8, text);
        }

        if(model.getBrandName() == null) {
            statement.bindNull(9);
        } else {
            text = model.getBrandName();
            statement.bindString(9, text);
        }

        if(model.getBrandPath() == null) {
            statement.bindNull(10);
        } else {
            text = model.getBrandPath();
            statement.bindString(10, text);
        }

        if(model.getKey() == null) {
            statement.bindNull(11);
        } else {
            text = model.getKey();
            statement.bindString(11, text);
        }

        // The prices, rating, time and count are primitives, so they never need a null branch.
        double priceMin = model.getPriceMin();
        statement.bindDouble(12, priceMin);
        double priceMax = model.getPriceMax();
        statement.bindDouble(13, priceMax);
        double rating = model.getRating();
        statement.bindDouble(14, rating);
        long lastSeenTime = model.getLastSeenTime();
        statement.bindLong(15, lastSeenTime);
        long ratingCount = model.getRatingCount();
        statement.bindLong(16, ratingCount);
        // The list is flattened to one string by the converter; if the converter gives null, the
        // column is stored as NULL.
        String mates = PhotosTypeConverter.stringFromList(model.getMates());
        if(mates == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, mates);
        }

        // Interior uses its own converter, unlike mates and variants, which share
        // PhotosTypeConverter.
        String interior = InteriorTypeConverter.stringFromList(model.getInterior());
        if(interior == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, interior);
        }

        String variants = PhotosTypeConverter.stringFromList(model.getVariants());
        if(variants == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, variants);
        }

    }

    /**
     * The owning DAO, passed in at construction.
     */
    final PopularCarsDao_Impl dao;
}
