/*
 * Maps one ClassifiedItem onto a single SQLite insert statement for the ClassifiedItem table, as
 * the insertion adapter the DAO uses on save. createQuery supplies the SQL with forty positional
 * placeholders, and bind fills them from the item's getters in the same column order. Nullable
 * fields become SQL NULL, integer fields are bound as longs, and three structured fields are
 * turned into text by type converters before binding.
 */
package com.evneria.india.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.evneria.india.dao.typeconverters.ListMainImageTypeConverter;
import com.evneria.india.dao.typeconverters.MainImageTypeConverter;
import com.evneria.india.dao.typeconverters.ParamsTypeConverter;
import com.evneria.india.model.uc.ClassifiedItem;

/**
 * Room insertion adapter whose insert calls come from the DAO's saveNew; the dao field links it
 * back to the DAO that created it.
 */
final class ClassifiedDao_Impl$1 extends EntityInsertionAdapter {
   final ClassifiedDao_Impl dao;

   ClassifiedDao_Impl$1(ClassifiedDao_Impl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   public final String createQuery() {
      // INSERT OR REPLACE means a row that clashes with an existing row on a unique or primary key
      // is replaced instead of making the insert fail. The column list and the placeholder count
      // must stay in step with bindValues: column n in this list is filled by the bind call with
      // index n.
      return "INSERT OR REPLACE INTO `ClassifiedItem`(`objectId`,`createdAt`,`updatedAt`,`price`,`guid`,`userName`,`specialConditions`,`description`,`brand`,`brandPath`,`city`,`cityPath`,`model`,`modelPath`,`variant`,`variantPath`,`color`,`brandKey`,`modelKey`,`variantKey`,`kmDriven`,`owners`,`fuelType`,`bodyType`,`transmission`,`year`,`step`,`status`,`haveCertificated`,`engine`,`certifier`,`statusBeforeDelete`,`classifiedPhone`,`address`,`shortGuid`,`mainImage`,`images`,`vnPhone`,`lastSeenTime`,`params`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // The cast throws ClassCastException for anything other than a ClassifiedItem, so only
      // ClassifiedItem instances may be passed to insert.
      bindValues(statement, (ClassifiedItem)entity);
   }

   /**
    * Placeholder indexes are 1-based and follow the column order of createQuery, for example
    * objectId is 1, price is 4 and params is 40. Each nullable field is checked first so a missing
    * value is stored as NULL rather than raising an exception on unboxing.
    */
   private static void bindValues(SupportSQLiteStatement statement, ClassifiedItem item) {
      if (item.getObjectId() == null) {
         statement.bindNull(1);
      } else {
         // The Integer is unboxed with intValue and widened to long, the only whole-number bind
         // the statement offers; the same pattern repeats for createdAt, updatedAt, price,
         // kmDriven, owners, year, step, status and statusBeforeDelete.
         statement.bindLong(1, item.getObjectId().intValue());
      }

      if (item.getCreatedAt() == null) {
         statement.bindNull(2);
      } else {
         statement.bindLong(2, item.getCreatedAt().intValue());
      }

      if (item.getUpdatedAt() == null) {
         statement.bindNull(3);
      } else {
         statement.bindLong(3, item.getUpdatedAt().intValue());
      }

      if (item.getPrice() == null) {
         statement.bindNull(4);
      } else {
         // Example: a price of 250000 is bound as 250000L at index 4, while a null price takes the
         // branch above and stores NULL.
         statement.bindLong(4, item.getPrice().intValue());
      }

      if (item.getGuid() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, item.getGuid());
      }

      if (item.getUserName() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, item.getUserName());
      }

      if (item.getSpecialConditions() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, item.getSpecialConditions());
      }

      if (item.getDescription() == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, item.getDescription());
      }

      if (item.getBrand() == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, item.getBrand());
      }

      if (item.getBrandPath() == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, item.getBrandPath());
      }

      if (item.getCity() == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, item.getCity());
      }

      if (item.getCityPath() == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, item.getCityPath());
      }

      if (item.getModel() == null) {
         statement.bindNull(13);
      } else {
         statement.bindString(13, item.getModel());
      }

      if (item.getModelPath() == null) {
         statement.bindNull(14);
      } else {
         statement.bindString(14, item.getModelPath());
      }

      if (item.getVariant() == null) {
         statement.bindNull(15);
      } else {
         statement.bindString(15, item.getVariant());
      }

      if (item.getVariantPath() == null) {
         statement.bindNull(16);
      } else {
         statement.bindString(16, item.getVariantPath());
      }

      if (item.getColor() == null) {
         statement.bindNull(17);
      } else {
         statement.bindString(17, item.getColor());
      }

      if (item.getBrandKey() == null) {
         statement.bindNull(18);
      } else {
         statement.bindString(18, item.getBrandKey());
      }

      if (item.getModelKey() == null) {
         statement.bindNull(19);
      } else {
         statement.bindString(19, item.getModelKey());
      }

      if (item.getVariantKey() == null) {
         statement.bindNull(20);
      } else {
         statement.bindString(20, item.getVariantKey());
      }

      if (item.getKmDriven() == null) {
         statement.bindNull(21);
      } else {
         statement.bindLong(21, item.getKmDriven().intValue());
      }

      if (item.getOwners() == null) {
         statement.bindNull(22);
      } else {
         statement.bindLong(22, item.getOwners().intValue());
      }

      if (item.getFuelType() == null) {
         statement.bindNull(23);
      } else {
         statement.bindString(23, item.getFuelType());
      }

      if (item.getBodyType() == null) {
         statement.bindNull(24);
      } else {
         statement.bindString(24, item.getBodyType());
      }

      if (item.getTransmission() == null) {
         statement.bindNull(25);
      } else {
         statement.bindString(25, item.getTransmission());
      }

      if (item.getYear() == null) {
         statement.bindNull(26);
      } else {
         statement.bindLong(26, item.getYear().intValue());
      }

      if (item.getStep() == null) {
         statement.bindNull(27);
      } else {
         statement.bindLong(27, item.getStep().intValue());
      }

      if (item.getStatus() == null) {
         statement.bindNull(28);
      } else {
         statement.bindLong(28, item.getStatus().intValue());
      }

      if (item.getHaveCertificated() == null) {
         statement.bindNull(29);
      } else {
         statement.bindString(29, item.getHaveCertificated());
      }

      if (item.getEngine() == null) {
         statement.bindNull(30);
      } else {
         statement.bindString(30, item.getEngine());
      }

      if (item.getCertifier() == null) {
         statement.bindNull(31);
      } else {
         statement.bindString(31, item.getCertifier());
      }

      if (item.getStatusBeforeDelete() == null) {
         statement.bindNull(32);
      } else {
         statement.bindLong(32, item.getStatusBeforeDelete().intValue());
      }

      if (item.getClassifiedPhone() == null) {
         statement.bindNull(33);
      } else {
         statement.bindString(33, item.getClassifiedPhone());
      }

      if (item.getAddress() == null) {
         statement.bindNull(34);
      } else {
         statement.bindString(34, item.getAddress());
      }

      if (item.getShortGuid() == null) {
         statement.bindNull(35);
      } else {
         statement.bindString(35, item.getShortGuid());
      }

      // mainImage is stored as text produced by MainImageTypeConverter; when the converter returns
      // null the column gets NULL, so the converter decides how an absent image is written.
      String converted = MainImageTypeConverter.stringFromList(item.getMainImage());
      if (converted == null) {
         statement.bindNull(36);
      } else {
         statement.bindString(36, converted);
      }

      // The converted variable is reused for images and params; each assignment overwrites it
      // before the null check, so no value leaks from one column to the next.
      converted = ListMainImageTypeConverter.stringFromList(item.getImages());
      if (converted == null) {
         statement.bindNull(37);
      } else {
         statement.bindString(37, converted);
      }

      if (item.getVnPhone() == null) {
         statement.bindNull(38);
      } else {
         statement.bindString(38, item.getVnPhone());
      }

      // lastSeenTime takes no null branch, unlike the fields around it, so the column always
      // receives whatever the getter returns; the DAO's loadAll sorts by this column.
      statement.bindLong(39, item.getLastSeenTime());
      // params goes through ParamsTypeConverter and fills the last placeholder, index 40, which
      // closes the forty-column list.
      converted = ParamsTypeConverter.stringFromList(item.getParams());
      if (converted == null) {
         statement.bindNull(40);
      } else {
         statement.bindString(40, converted);
      }

   }
}
