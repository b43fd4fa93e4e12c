/*
 * Backs the LiveData that getAllPopularCars returns. Each compute runs the stored query and turns
 * every cursor row into a Model. The first compute registers an observer on the Model table, so
 * any later write there invalidates this object and makes ComputableLiveData compute again. The
 * query object belongs to this instance and is reused on every run. It is released only when the
 * instance is finalized.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.evneria.india.dao.typeconverters.InteriorTypeConverter;
import com.evneria.india.dao.typeconverters.PhotosTypeConverter;
import com.evneria.india.model.Model;

import java.util.ArrayList;
import java.util.List;

final class PopularCarsDao_Impl$3 extends ComputableLiveData<List<Model>> {
    /**
     * Created lazily on the first compute. This field also keeps the observer reachable, because
     * the tracker holds it only through a weak reference; without it the observer could be
     * collected and updates would stop.
     */
    private InvalidationTracker.Observer _observer;

    PopularCarsDao_Impl$3(PopularCarsDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    protected final List<Model> compute() {
        // ComputableLiveData calls this on a background executor when the LiveData becomes active
        // and again after each invalidation.
        return this.queryModels();
    }

    private List<Model> queryModels() {
        // The null check means the observer is registered once, however many times compute runs.
        if(this._observer == null) {
            this._observer = new PopularCarsDao_Impl$3$1(this, "Model");
            this.dao.database.getInvalidationTracker().addWeakObserver(this._observer);
        }

        // The same RoomSQLiteQuery is run on every recompute, which is why it is not released
        // after this call.
        Cursor cursor = this.dao.database.query(this.query);

        List<Model> result;
        try {
            // Indexes are looked up by name once per run; getColumnIndexOrThrow throws
            // IllegalArgumentException if the result lacks a column, for example after a schema
            // change.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int complectPathIndex = cursor.getColumnIndexOrThrow("complectPath");
            int complectNameIndex = cursor.getColumnIndexOrThrow("complectName");
            int complectAddIndex = cursor.getColumnIndexOrThrow("complectAdd");
            int yearIndex = cursor.getColumnIndexOrThrow("year");
            int complectImgIndex = cursor.getColumnIndexOrThrow("complectImg");
            int carStateIndex = cursor.getColumnIndexOrThrow("carState");
            int launchDateIndex = cursor.getColumnIndexOrThrow("launchDate");
            int brandNameIndex = cursor.getColumnIndexOrThrow("brandName");
            int brandPathIndex = cursor.getColumnIndexOrThrow("brandPath");
            int keyIndex = cursor.getColumnIndexOrThrow("key");
            int priceMinIndex = cursor.getColumnIndexOrThrow("priceMin");
            int priceMaxIndex = cursor.getColumnIndexOrThrow("priceMax");
            int ratingIndex = cursor.getColumnIndexOrThrow("rating");
            int lastSeenTimeIndex = cursor.getColumnIndexOrThrow("lastSeenTime");
            int ratingCountIndex = cursor.getColumnIndexOrThrow("ratingCount");
            int matesIndex = cursor.getColumnIndexOrThrow("mates");
            int interiorIndex = cursor.getColumnIndexOrThrow("interior");
            int variantsIndex = cursor.getColumnIndexOrThrow("variants");
            // The list is sized from the row count. An empty table yields an empty list rather
            // than null.
            List<Model> models = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
                Model model = new Model();
                // Every column is copied through the Model setters, so this mapping must stay in
                // step with the insert adapter's column list.
                int id = cursor.getInt(idIndex);
                model.setId(id);
                String complectPath = cursor.getString(complectPathIndex);
                model.setComplectPath(complectPath);
                String complectName = cursor.getString(complectNameIndex);
                model.setComplectName(complectName);
                String complectAdd = cursor.getString(complectAddIndex);
                model.setComplectAdd(complectAdd);
                String year = cursor.getString(yearIndex);
                model.setYear(year);
                String complectImg = cursor.getString(complectImgIndex);
                model.setComplectImg(complectImg);
                String carState = cursor.getString(carStateIndex);
                model.setCarState(carState);
                String launchDate = cursor.getString(launchDateIndex);
                model.setLaunchDate(launchDate);
                String brandName = cursor.getString(brandNameIndex);
                model.setBrandName(brandName);
                String brandPath = cursor.getString(brandPathIndex);
                model.setBrandPath(brandPath);
                String key = cursor.getString(keyIndex);
                model.setKey(key);
                double priceMin = cursor.getDouble(priceMinIndex);
                model.setPriceMin(priceMin);
                double priceMax = cursor.getDouble(priceMaxIndex);
                model.setPriceMax(priceMax);
                // The rating is read as a float, although the insert adapter writes it with
                // bindDouble.
                float rating = cursor.getFloat(ratingIndex);
                model.setRating(rating);
                long lastSeenTime = cursor.getLong(lastSeenTimeIndex);
                model.setLastSeenTime(lastSeenTime);
                int ratingCount = cursor.getInt(ratingCountIndex);
                model.setRatingCount(ratingCount);
                String mates = cursor.getString(matesIndex);
                // The stored text goes back through the same converter classes used on insert; a
                // NULL column hands null to the converter.
                model.setMates(PhotosTypeConverter.stringFromList(mates));
                String interior = cursor.getString(interiorIndex);
                model.setInterior(InteriorTypeConverter.stringFromList(interior));
                String variants = cursor.getString(variantsIndex);
                model.setVariants(PhotosTypeConverter.stringFromList(variants));
                models.add(model);
            }

            // result is set only after every row is mapped, so an exception leaves nothing
            // half-built to return.
            result = models;
        } finally {
            // The cursor is closed on both the normal and the exception path.
            cursor.close();
        }

        return result;
    }

    @Override
    protected final void finalize() {
        // Releasing returns the query to Room's shared pool. It cannot happen sooner because each
        // recompute reuses the query.
        this.query.release();
    }

    final PopularCarsDao_Impl dao;
    final RoomSQLiteQuery query;
}
