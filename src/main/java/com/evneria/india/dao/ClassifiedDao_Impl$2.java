/*
 * Runs the DAO's list query, supplied by loadAll, and exposes the result as live data that
 * refreshes itself. On the first compute it registers an observer on the ClassifiedItem table, so
 * any later change to that table invalidates the data and triggers another compute. Each compute
 * opens a cursor, resolves every column index by name, maps every row into a new ClassifiedItem
 * and closes the cursor. The pooled query is held for the object's lifetime and handed back when
 * the object is collected.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.evneria.india.dao.typeconverters.ListMainImageTypeConverter;
import com.evneria.india.dao.typeconverters.MainImageTypeConverter;
import com.evneria.india.dao.typeconverters.ParamsTypeConverter;
import com.evneria.india.model.uc.ClassifiedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Recomputes after invalidate is called while the live data is active; callers observe the object
 * returned by getLiveData.
 */
final class ClassifiedDao_Impl$2 extends ComputableLiveData {
   /**
    * Created lazily by the first compute and kept in this field, which is the strong reference
    * that keeps the weakly registered observer alive as long as this object lives.
    */
   private InvalidationTracker.Observer observer;
   final ClassifiedDao_Impl dao;
   /**
    * Pooled statement acquired by loadAll; it is released only in finalize, so it stays in use
    * while this object may still compute.
    */
   final RoomSQLiteQuery query;

   ClassifiedDao_Impl$2(ClassifiedDao_Impl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   protected final Object compute() {
      return this.loadItems();
   }

   private List<ClassifiedItem> loadItems() {
      // Recompute whenever the ClassifiedItem table changes.
      if (this.observer == null) {
         this.observer = new ClassifiedDao_Impl$2$1(this, "ClassifiedItem");
         // addWeakObserver lets the tracker drop the observer once this object becomes
         // unreachable; the null check above ensures registration happens only once, not on every
         // recompute.
         this.dao.database.getInvalidationTracker().addWeakObserver(this.observer);
      }

      // Every recompute runs the full query again and builds a fresh list rather than patching the
      // previous one.
      Cursor cursor = this.dao.database.query(this.query);

      try {
         // Column indexes are resolved by name once per query, before the row loop;
         // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, and the
         // finally block still closes the cursor.
         int objectIdIndex = cursor.getColumnIndexOrThrow("objectId");
         int createdAtIndex = cursor.getColumnIndexOrThrow("createdAt");
         int updatedAtIndex = cursor.getColumnIndexOrThrow("updatedAt");
         int priceIndex = cursor.getColumnIndexOrThrow("price");
         int guidIndex = cursor.getColumnIndexOrThrow("guid");
         int userNameIndex = cursor.getColumnIndexOrThrow("userName");
         int specialConditionsIndex = cursor.getColumnIndexOrThrow("specialConditions");
         int descriptionIndex = cursor.getColumnIndexOrThrow("description");
         int brandIndex = cursor.getColumnIndexOrThrow("brand");
         int brandPathIndex = cursor.getColumnIndexOrThrow("brandPath");
         int cityIndex = cursor.getColumnIndexOrThrow("city");
         int cityPathIndex = cursor.getColumnIndexOrThrow("cityPath");
         int modelIndex = cursor.getColumnIndexOrThrow("model");
         int modelPathIndex = cursor.getColumnIndexOrThrow("modelPath");
         int variantIndex = cursor.getColumnIndexOrThrow("variant");
         int variantPathIndex = cursor.getColumnIndexOrThrow("variantPath");
         int colorIndex = cursor.getColumnIndexOrThrow("color");
         int brandKeyIndex = cursor.getColumnIndexOrThrow("brandKey");
         int modelKeyIndex = cursor.getColumnIndexOrThrow("modelKey");
         int variantKeyIndex = cursor.getColumnIndexOrThrow("variantKey");
         int kmDrivenIndex = cursor.getColumnIndexOrThrow("kmDriven");
         int ownersIndex = cursor.getColumnIndexOrThrow("owners");
         int fuelTypeIndex = cursor.getColumnIndexOrThrow("fuelType");
         int bodyTypeIndex = cursor.getColumnIndexOrThrow("bodyType");
         int transmissionIndex = cursor.getColumnIndexOrThrow("transmission");
         int yearIndex = cursor.getColumnIndexOrThrow("year");
         int stepIndex = cursor.getColumnIndexOrThrow("step");
         int statusIndex = cursor.getColumnIndexOrThrow("status");
         int haveCertificatedIndex = cursor.getColumnIndexOrThrow("haveCertificated");
         int engineIndex = cursor.getColumnIndexOrThrow("engine");
         int certifierIndex = cursor.getColumnIndexOrThrow("certifier");
         int statusBeforeDeleteIndex = cursor.getColumnIndexOrThrow("statusBeforeDelete");
         int classifiedPhoneIndex = cursor.getColumnIndexOrThrow("classifiedPhone");
         int addressIndex = cursor.getColumnIndexOrThrow("address");
         int shortGuidIndex = cursor.getColumnIndexOrThrow("shortGuid");
         int mainImageIndex = cursor.getColumnIndexOrThrow("mainImage");
         int imagesIndex = cursor.getColumnIndexOrThrow("images");
         int vnPhoneIndex = cursor.getColumnIndexOrThrow("vnPhone");
         int lastSeenTimeIndex = cursor.getColumnIndexOrThrow("lastSeenTime");
         int paramsIndex = cursor.getColumnIndexOrThrow("params");
         // The list is presized to the row count; with the limit in loadAll's query that is at
         // most five, and an empty table gives an empty list, never null.
         List<ClassifiedItem> items = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            ClassifiedItem item = new ClassifiedItem();
            // One Integer local is shared by all nullable integer columns; both branches assign it
            // every time, so no value carries over from the previous field.
            Integer value;
            // isNull is checked before getInt because getInt has no way to report NULL; a NULL
            // objectId therefore stays null instead of becoming a number.
            if (cursor.isNull(objectIdIndex)) {
               value = null;
            } else {
               value = cursor.getInt(objectIdIndex);
            }

            item.setObjectId(value);
            if (cursor.isNull(createdAtIndex)) {
               value = null;
            } else {
               value = cursor.getInt(createdAtIndex);
            }

            item.setCreatedAt(value);
            if (cursor.isNull(updatedAtIndex)) {
               value = null;
            } else {
               value = cursor.getInt(updatedAtIndex);
            }

            item.setUpdatedAt(value);
            if (cursor.isNull(priceIndex)) {
               value = null;
            } else {
               value = cursor.getInt(priceIndex);
            }

            item.setPrice(value);
            // Text columns are passed straight from getString to the setters without an isNull
            // branch.
            item.setGuid(cursor.getString(guidIndex));
            item.setUserName(cursor.getString(userNameIndex));
            item.setSpecialConditions(cursor.getString(specialConditionsIndex));
            item.setDescription(cursor.getString(descriptionIndex));
            item.setBrand(cursor.getString(brandIndex));
            item.setBrandPath(cursor.getString(brandPathIndex));
            item.setCity(cursor.getString(cityIndex));
            item.setCityPath(cursor.getString(cityPathIndex));
            item.setModel(cursor.getString(modelIndex));
            item.setModelPath(cursor.getString(modelPathIndex));
            item.setVariant(cursor.getString(variantIndex));
            item.setVariantPath(cursor.getString(variantPathIndex));
            item.setColor(cursor.getString(colorIndex));
            item.setBrandKey(cursor.getString(brandKeyIndex));
            item.setModelKey(cursor.getString(modelKeyIndex));
            item.setVariantKey(cursor.getString(variantKeyIndex));
            if (cursor.isNull(kmDrivenIndex)) {
               value = null;
            } else {
               value = cursor.getInt(kmDrivenIndex);
            }

            item.setKmDriven(value);
            if (cursor.isNull(ownersIndex)) {
               value = null;
            } else {
               value = cursor.getInt(ownersIndex);
            }

            item.setOwners(value);
            item.setFuelType(cursor.getString(fuelTypeIndex));
            item.setBodyType(cursor.getString(bodyTypeIndex));
            item.setTransmission(cursor.getString(transmissionIndex));
            if (cursor.isNull(yearIndex)) {
               value = null;
            } else {
               value = cursor.getInt(yearIndex);
            }

            item.setYear(value);
            if (cursor.isNull(stepIndex)) {
               value = null;
            } else {
               value = cursor.getInt(stepIndex);
            }

            item.setStep(value);
            if (cursor.isNull(statusIndex)) {
               value = null;
            } else {
               value = cursor.getInt(statusIndex);
            }

            item.setStatus(value);
            item.setHaveCertificated(cursor.getString(haveCertificatedIndex));
            item.setEngine(cursor.getString(engineIndex));
            item.setCertifier(cursor.getString(certifierIndex));
            if (cursor.isNull(statusBeforeDeleteIndex)) {
               value = null;
            } else {
               value = cursor.getInt(statusBeforeDeleteIndex);
            }

            item.setStatusBeforeDelete(value);
            item.setClassifiedPhone(cursor.getString(classifiedPhoneIndex));
            item.setAddress(cursor.getString(addressIndex));
            item.setShortGuid(cursor.getString(shortGuidIndex));
            // The three converted columns use the same converter classes as the insert adapter,
            // here turning the stored text back into the item's field types.
            item.setMainImage(MainImageTypeConverter.stringFromList(cursor.getString(mainImageIndex)));
            item.setImages(ListMainImageTypeConverter.stringFromList(cursor.getString(imagesIndex)));
            item.setVnPhone(cursor.getString(vnPhoneIndex));
            // lastSeenTime is read with getLong and no isNull branch, mirroring the insert side,
            // which never binds NULL to it.
            item.setLastSeenTime(cursor.getLong(lastSeenTimeIndex));
            item.setParams(ParamsTypeConverter.stringFromList(cursor.getString(paramsIndex)));
            items.add(item);
         }

         return items;
      } finally {
         // Closing in finally frees the cursor even when a column lookup or a converter throws.
         cursor.close();
      }
   }

   @Override
   protected final void finalize() {
      // Returns the pooled query once this object is garbage collected, so the statement stays
      // valid for every recompute until then.
      this.query.release();
   }
}
