/*
 * Runs the all-rows ModelExtended query on the DAO's database and turns each cursor row into a
 * ModelExtended with thirty fields, published through ComputableLiveData. The first compute
 * registers a table observer, so later writes to ModelExtended call invalidate and rerun compute.
 * Columns are read by name and decoded with the same converters UpcomingCarInsertionAdapter uses
 * to write them. The pooled query is released in finalize.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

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

import java.util.ArrayList;
import java.util.List;

final class UpcomingCarsLiveData extends ComputableLiveData<List<ModelExtended>> {
    /**
     * Null until the first compute; the tracker holds it weakly, so this field keeps it reachable.
     */
    private InvalidationTracker.Observer observer;
    final UpcomingCarsDao_Impl dao;
    final RoomSQLiteQuery query;

    UpcomingCarsLiveData(UpcomingCarsDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override
    protected List<ModelExtended> compute() {
        // Register the table observer lazily on the first computation.
        if (this.observer == null) {
            // Only ModelExtended is watched; writes to other tables do not trigger a reload.
            this.observer = new UpcomingCarsInvalidationObserver(this, "ModelExtended");
            this.dao.database.getInvalidationTracker().addWeakObserver(this.observer);
        }
        // ComputableLiveData runs compute on a background executor, so this blocking query stays
        // off the main thread.
        Cursor _cursor = this.dao.database.query(this.query);
        try {
            // Indexes are resolved by name once per compute, so physical column order does not
            // matter, but each of the thirty names must exist or getColumnIndexOrThrow throws
            // before any row is read.
            int _cursorIndexOfReviews = _cursor.getColumnIndexOrThrow("reviews");
            int _cursorIndexOfProsCons = _cursor.getColumnIndexOrThrow("prosCons");
            int _cursorIndexOfPhotos = _cursor.getColumnIndexOrThrow("photos");
            int _cursorIndexOfVideos = _cursor.getColumnIndexOrThrow("videos");
            int _cursorIndexOfEmi = _cursor.getColumnIndexOrThrow("emi");
            int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
            int _cursorIndexOfKeyFeatures = _cursor.getColumnIndexOrThrow("keyFeatures");
            int _cursorIndexOfColors = _cursor.getColumnIndexOrThrow("colors");
            int _cursorIndexOfExterior = _cursor.getColumnIndexOrThrow("exterior");
            int _cursorIndexOfHornSound = _cursor.getColumnIndexOrThrow("hornSound");
            int _cursorIndexOfEngineVideo = _cursor.getColumnIndexOrThrow("engineVideo");
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfComplectPath = _cursor.getColumnIndexOrThrow("complectPath");
            int _cursorIndexOfComplectName = _cursor.getColumnIndexOrThrow("complectName");
            int _cursorIndexOfComplectAdd = _cursor.getColumnIndexOrThrow("complectAdd");
            int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
            int _cursorIndexOfComplectImg = _cursor.getColumnIndexOrThrow("complectImg");
            int _cursorIndexOfCarState = _cursor.getColumnIndexOrThrow("carState");
            int _cursorIndexOfLaunchDate = _cursor.getColumnIndexOrThrow("launchDate");
            int _cursorIndexOfBrandName = _cursor.getColumnIndexOrThrow("brandName");
            int _cursorIndexOfBrandPath = _cursor.getColumnIndexOrThrow("brandPath");
            int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
            int _cursorIndexOfPriceMin = _cursor.getColumnIndexOrThrow("priceMin");
            int _cursorIndexOfPriceMax = _cursor.getColumnIndexOrThrow("priceMax");
            int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
            int _cursorIndexOfLastSeenTime = _cursor.getColumnIndexOrThrow("lastSeenTime");
            int _cursorIndexOfRatingCount = _cursor.getColumnIndexOrThrow("ratingCount");
            int _cursorIndexOfMates = _cursor.getColumnIndexOrThrow("mates");
            int _cursorIndexOfInterior = _cursor.getColumnIndexOrThrow("interior");
            int _cursorIndexOfVariants = _cursor.getColumnIndexOrThrow("variants");
            // Capacity equals the row count; an empty table gives an empty list, not null.
            List<ModelExtended> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ModelExtended _item = new ModelExtended();
                // Each list field is rebuilt from its stored text by the converter that wrote it.
                _item.setReviews(ReviewTypeConverter.stringFromList(_cursor.getString(_cursorIndexOfReviews)));
                _item.setProsCons(ProsAndConsTypeConverter.stringFromList(_cursor.getString(_cursorIndexOfProsCons)));
                _item.setPhotos(PhotosTypeConverter.stringFromList(_cursor.getString(_cursorIndexOfPhotos)));
                _item.setVideos(VideoTypeConverter.stringFromList(_cursor.getString(_cursorIndexOfVideos)));
                // emi is read as a long, matching the bindLong on write.
                _item.setEmi(_cursor.getLong(_cursorIndexOfEmi));
                // Plain string columns are copied as read, with no conversion.
                _item.setImage(_cursor.getString(_cursorIndexOfImage));
                _item.setKeyFeatures(KeyFeatureTypeConverter.stringFromList(_cursor.getString(_cursorIndexOfKeyFeatures)));
                _item.setColors(ColorModelTypeConverter.stringFromList(_cursor.getString(_cursorIndexOfColors)));
                _item.setExterior(ExteriorTypeConverter.stringFromList(_cursor.getString(_cursorIndexOfExterior)));
                _item.setHornSound(HornSoundTypeConverter.stringFromList(_cursor.getString(_cursorIndexOfHornSound)));
                _item.setEngineVideo(BaseMediaModelTypeConverter.stringFromList(_cursor.getString(_cursorIndexOfEngineVideo)));
                // id is read with getInt although it was bound with bindLong.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setComplectPath(_cursor.getString(_cursorIndexOfComplectPath));
                _item.setComplectName(_cursor.getString(_cursorIndexOfComplectName));
                _item.setComplectAdd(_cursor.getString(_cursorIndexOfComplectAdd));
                _item.setYear(_cursor.getString(_cursorIndexOfYear));
                _item.setComplectImg(_cursor.getString(_cursorIndexOfComplectImg));
                _item.setCarState(_cursor.getString(_cursorIndexOfCarState));
                _item.setLaunchDate(_cursor.getString(_cursorIndexOfLaunchDate));
                _item.setBrandName(_cursor.getString(_cursorIndexOfBrandName));
                _item.setBrandPath(_cursor.getString(_cursorIndexOfBrandPath));
                _item.setKey(_cursor.getString(_cursorIndexOfKey));
                // Prices come back as doubles, as they were written.
                _item.setPriceMin(_cursor.getDouble(_cursorIndexOfPriceMin));
                _item.setPriceMax(_cursor.getDouble(_cursorIndexOfPriceMax));
                // rating was written as a double but is read with getFloat, so it returns at float
                // precision.
                _item.setRating(_cursor.getFloat(_cursorIndexOfRating));
                // lastSeenTime is read as a long and ratingCount as an int.
                _item.setLastSeenTime(_cursor.getLong(_cursorIndexOfLastSeenTime));
                _item.setRatingCount(_cursor.getInt(_cursorIndexOfRatingCount));
                // mates and variants are decoded with PhotosTypeConverter, matching the writer.
                _item.setMates(PhotosTypeConverter.stringFromList(_cursor.getString(_cursorIndexOfMates)));
                _item.setInterior(InteriorTypeConverter.stringFromList(_cursor.getString(_cursorIndexOfInterior)));
                _item.setVariants(PhotosTypeConverter.stringFromList(_cursor.getString(_cursorIndexOfVariants)));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even when a lookup or converter throws.
            _cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // Hands the query back to Room's pool once this object is collected.
        this.query.release();
    }
}
