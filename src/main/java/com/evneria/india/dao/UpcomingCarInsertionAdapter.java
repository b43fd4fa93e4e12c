/*
 * Binds ModelExtended entities to an insert-or-replace statement over thirty ModelExtended
 * columns. List fields are turned into text by per-type converters, plain strings pass through
 * with null mapped to SQL NULL, and numbers are bound directly. The placeholder order in
 * createQuery and the index in every bind call must match, and UpcomingCarsLiveData reads the same
 * columns by name, so adding or renaming a column means changing all three places.
 */
package com.evneria.india.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.evneria.india.dao.typeconverters.BaseMediaModelTypeConverter;
import com.evneria.india.dao.typeconverters.ColorModelTypeConverter;
import com.evneria.india.dao.typeconverters.ExteriorTypeConverter;
import com.evneria.india.dao.typeconverters.HornSoundTypeConverter;
import com.evneria.india.dao.typeconverters.InteriorTypeConverter;
import com.evneria.india.dao.typeconverters.KeyFeatureTypeConverter;
import com.evneria.india.dao.typeconverters.PhotosTypeConverter;
import com.evneria.india.dao.typeconverters.ProsAndConsTypeConverter;
import com.evneria.india.dao.typeconverters.ReviewTypeConverter;
import com.evneria.india.dao.typeconverters.VideoTypeConverter;
import com.evneria.india.model.ModelExtended;

final class UpcomingCarInsertionAdapter extends EntityInsertionAdapter<ModelExtended> {
    final UpcomingCarsDao_Impl dao;

    UpcomingCarInsertionAdapter(UpcomingCarsDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // id is the twelfth column, which is why nullif(?, 0) sits at the twelfth placeholder;
        // there are thirty placeholders in all.
        return "INSERT OR REPLACE INTO `ModelExtended`(`reviews`,`prosCons`,`photos`,`videos`,`emi`,`image`,`keyFeatures`,`colors`,`exterior`,`hornSound`,`engineVideo`,`id`,`complectPath`,`complectName`,`complectAdd`,`year`,`complectImg`,`carState`,`launchDate`,`brandName`,`brandPath`,`key`,`priceMin`,`priceMax`,`rating`,`lastSeenTime`,`ratingCount`,`mates`,`interior`,`variants`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ModelExtended value) {
        // One _tmp is reused for every converted column, and each branch tests the fresh value, so
        // a null from one converter never leaks into the next index.
        String _tmp = ReviewTypeConverter.stringFromList(value.getReviews());
        if (_tmp == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, _tmp);
        }
        // Each list field has its own converter, so the text format per column is set by that
        // converter alone.
        _tmp = ProsAndConsTypeConverter.stringFromList(value.getProsCons());
        if (_tmp == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, _tmp);
        }
        _tmp = PhotosTypeConverter.stringFromList(value.getPhotos());
        if (_tmp == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, _tmp);
        }
        // Videos use VideoTypeConverter, while engineVideo at index 11 uses
        // BaseMediaModelTypeConverter.
        _tmp = VideoTypeConverter.stringFromList(value.getVideos());
        if (_tmp == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, _tmp);
        }
        // emi is bound as a long with no null branch.
        stmt.bindLong(5, value.getEmi());
        // image is a plain string stored as is, with no converter.
        if (value.getImage() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getImage());
        }
        _tmp = KeyFeatureTypeConverter.stringFromList(value.getKeyFeatures());
        if (_tmp == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, _tmp);
        }
        _tmp = ColorModelTypeConverter.stringFromList(value.getColors());
        if (_tmp == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, _tmp);
        }
        _tmp = ExteriorTypeConverter.stringFromList(value.getExterior());
        if (_tmp == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, _tmp);
        }
        _tmp = HornSoundTypeConverter.stringFromList(value.getHornSound());
        if (_tmp == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, _tmp);
        }
        _tmp = BaseMediaModelTypeConverter.stringFromList(value.getEngineVideo());
        if (_tmp == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, _tmp);
        }
        // Index 12 is the id placeholder wrapped in nullif, so an id of 0 is written as NULL.
        stmt.bindLong(12, value.getId());
        // Indexes 13 to 22 are plain strings; each null is bound as SQL NULL.
        if (value.getComplectPath() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, value.getComplectPath());
        }
        if (value.getComplectName() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.getComplectName());
        }
        if (value.getComplectAdd() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.getComplectAdd());
        }
        if (value.getYear() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, value.getYear());
        }
        if (value.getComplectImg() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, value.getComplectImg());
        }
        if (value.getCarState() == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, value.getCarState());
        }
        if (value.getLaunchDate() == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindString(19, value.getLaunchDate());
        }
        if (value.getBrandName() == null) {
            stmt.bindNull(20);
        } else {
            stmt.bindString(20, value.getBrandName());
        }
        if (value.getBrandPath() == null) {
            stmt.bindNull(21);
        } else {
            stmt.bindString(21, value.getBrandPath());
        }
        if (value.getKey() == null) {
            stmt.bindNull(22);
        } else {
            stmt.bindString(22, value.getKey());
        }
        // priceMin, priceMax and rating are bound as doubles; UpcomingCarsLiveData reads rating
        // back with getFloat, so it returns at float precision.
        stmt.bindDouble(23, value.getPriceMin());
        stmt.bindDouble(24, value.getPriceMax());
        stmt.bindDouble(25, value.getRating());
        // lastSeenTime and ratingCount are bound as longs with no null branch.
        stmt.bindLong(26, value.getLastSeenTime());
        stmt.bindLong(27, value.getRatingCount());
        // mates shares PhotosTypeConverter with photos and variants, so all three columns hold
        // text in the same format.
        _tmp = PhotosTypeConverter.stringFromList(value.getMates());
        if (_tmp == null) {
            stmt.bindNull(28);
        } else {
            stmt.bindString(28, _tmp);
        }
        _tmp = InteriorTypeConverter.stringFromList(value.getInterior());
        if (_tmp == null) {
            stmt.bindNull(29);
        } else {
            stmt.bindString(29, _tmp);
        }
        // variants fills the thirtieth and last placeholder.
        _tmp = PhotosTypeConverter.stringFromList(value.getVariants());
        if (_tmp == null) {
            stmt.bindNull(30);
        } else {
            stmt.bindString(30, _tmp);
        }
    }
}
