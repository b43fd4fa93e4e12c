/*
 * Builds and opens the SQLite database behind EvneRiaDB, and gives out one DAO object for each
 * data area. createOpenHelper places a RoomOpenHelper delegate inside the helper made by the
 * configured factory. That delegate creates eight tables on a fresh database, checks their exact
 * shape after a migration, and records the open database. createInvalidationTracker lists the same
 * eight tables so that changes to them can be observed. Each DAO getter builds its implementation
 * on first use, passes this database to the DAO's constructor and caches the result. The table
 * definitions in createAllTables, validateMigration and the tracker list must stay in step, and
 * the hash string given to RoomOpenHelper must match the one stored in room_master_table.
 */
package com.evneria.india.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.evneria.india.dao.BrandsDao;
import com.evneria.india.dao.BrandsDao_Impl;
import com.evneria.india.dao.CityDao;
import com.evneria.india.dao.CityDao_Impl;
import com.evneria.india.dao.ClassifiedDao;
import com.evneria.india.dao.ClassifiedDao_Impl;
import com.evneria.india.dao.NewsDao;
import com.evneria.india.dao.NewsDao_Impl;
import com.evneria.india.dao.PopularCarsDao;
import com.evneria.india.dao.PopularCarsDao_Impl;
import com.evneria.india.dao.RecentModelsDao;
import com.evneria.india.dao.RecentModelsDao_Impl;
import com.evneria.india.dao.UpcomingCarsDao;
import com.evneria.india.dao.UpcomingCarsDao_Impl;
import com.evneria.india.dao.VideoDao;
import com.evneria.india.dao.VideoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database for EvneRiaDB. Room's base class calls createOpenHelper and
 * createInvalidationTracker while it initializes, and callers then reach the tables only through
 * the DAO getter overrides further down.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class EvneRiaDB_Impl extends EvneRiaDB {
  // Cached DAO instances, one per getter below. Each starts null and is assigned at most once,
  // inside a synchronized block. The fields are volatile so that a DAO fully built by one thread
  // is visible to another thread's unlocked first read, which the double-checked getters rely on.
  private volatile CityDao _cityDao;

  private volatile UpcomingCarsDao _upcomingCarsDao;

  private volatile PopularCarsDao _popularCarsDao;

  private volatile NewsDao _newsDao;

  private volatile VideoDao _videoDao;

  private volatile BrandsDao _brandsDao;

  private volatile RecentModelsDao _recentModelsDao;

  private volatile ClassifiedDao _classifiedDao;

  // Returns the factory's helper, not the RoomOpenHelper itself. The RoomOpenHelper is registered
  // as the helper's callback, so SQLite create, upgrade and open events go through it to the
  // anonymous delegate below. The database name comes from configuration.name.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 is the schema version the open helper compares with the version stored in the
    // database. If the tables change and this number rises, existing databases go through
    // migrations and then validateMigration. The hash passed as the constructor's last argument
    // must equal the one inserted into room_master_table at the end of createAllTables, or the
    // identity check on open throws.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Runs on a brand-new database and again right after dropAllTables. Each unique index is
      // created directly after its own table, because an index needs its table to exist first. No
      // table declares a foreign key, so the tables could be created in any order.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. hasOffer is the only
        // other NOT NULL column, so an insert must always supply it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `City` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityKey` TEXT, `cityValue` TEXT, `hasOffer` INTEGER NOT NULL)");
        // A second row with the same non-null cityKey violates this unique index. Several rows
        // with a NULL cityKey can coexist, because SQLite treats NULLs as distinct in unique
        // indexes.
        _db.execSQL("CREATE UNIQUE INDEX `index_City_cityKey` ON `City` (`cityKey`)");
        // ModelExtended repeats all 19 Model columns and adds 11 more, reviews through
        // engineVideo, for 30 in all. Its NOT NULL columns are emi, priceMin, priceMax, rating,
        // lastSeenTime and ratingCount.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ModelExtended` (`reviews` TEXT, `prosCons` TEXT, `photos` TEXT, `videos` TEXT, `emi` INTEGER NOT NULL, `image` TEXT, `keyFeatures` TEXT, `colors` TEXT, `exterior` TEXT, `hornSound` TEXT, `engineVideo` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `complectPath` TEXT, `complectName` TEXT, `complectAdd` TEXT, `year` TEXT, `complectImg` TEXT, `carState` TEXT, `launchDate` TEXT, `brandName` TEXT, `brandPath` TEXT, `key` TEXT, `priceMin` REAL NOT NULL, `priceMax` REAL NOT NULL, `rating` REAL NOT NULL, `lastSeenTime` INTEGER NOT NULL, `ratingCount` INTEGER NOT NULL, `mates` TEXT, `interior` TEXT, `variants` TEXT)");
        // Uniqueness for model rows is enforced on complectPath, not on the generated id.
        // Inserting a second row with the same path hits this index.
        _db.execSQL("CREATE UNIQUE INDEX `index_ModelExtended_complectPath` ON `ModelExtended` (`complectPath`)");
        // Model has the same column layout as the tail of ModelExtended. priceMin, priceMax and
        // rating are REAL NOT NULL; lastSeenTime and ratingCount are INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `complectPath` TEXT, `complectName` TEXT, `complectAdd` TEXT, `year` TEXT, `complectImg` TEXT, `carState` TEXT, `launchDate` TEXT, `brandName` TEXT, `brandPath` TEXT, `key` TEXT, `priceMin` REAL NOT NULL, `priceMax` REAL NOT NULL, `rating` REAL NOT NULL, `lastSeenTime` INTEGER NOT NULL, `ratingCount` INTEGER NOT NULL, `mates` TEXT, `interior` TEXT, `variants` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_Model_complectPath` ON `Model` (`complectPath`)");
        // In News, every column except id is nullable TEXT, and the unique index on key is what
        // keeps one row per key value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `News` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `created` TEXT, `updated` TEXT, `description` TEXT, `text` TEXT, `image` TEXT, `thumb` TEXT, `channel` TEXT, `type` TEXT, `author` TEXT, `categories` TEXT, `tags` TEXT, `gallery` TEXT, `key` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_News_key` ON `News` (`key`)");
        // Video follows the same pattern as News: an autoincrement id, nullable TEXT columns, and
        // uniqueness enforced on key by the next statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `youtubeVideoId` TEXT, `image` TEXT, `name` TEXT, `path` TEXT, `length` TEXT, `date` TEXT, `relatedVideos` TEXT, `tags` TEXT, `categories` TEXT, `models` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_Video_key` ON `Video` (`key`)");
        // Brand has no index at all, so nothing in the schema stops two rows with the same key or
        // brandPath.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Brand` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `brandName` TEXT, `brandLogo` TEXT, `brandPath` TEXT, `tagPath` TEXT)");
        // RecentModel stores one row per complectPath, with its own lastSeenTime. The unique index
        // on the next line enforces the one-row-per-path rule.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `complectPath` TEXT, `model` TEXT, `lastSeenTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_RecentModel_complectPath` ON `RecentModel` (`complectPath`)");
        // The primary key objectId has no AUTOINCREMENT and no NOT NULL. As a single INTEGER
        // primary key it acts as SQLite's rowid, so a row inserted with a null objectId gets one
        // assigned. lastSeenTime is the only NOT NULL column among all 40.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClassifiedItem` (`objectId` INTEGER, `createdAt` INTEGER, `updatedAt` INTEGER, `price` INTEGER, `guid` TEXT, `userName` TEXT, `specialConditions` TEXT, `description` TEXT, `brand` TEXT, `brandPath` TEXT, `city` TEXT, `cityPath` TEXT, `model` TEXT, `modelPath` TEXT, `variant` TEXT, `variantPath` TEXT, `color` TEXT, `brandKey` TEXT, `modelKey` TEXT, `variantKey` TEXT, `kmDriven` INTEGER, `owners` INTEGER, `fuelType` TEXT, `bodyType` TEXT, `transmission` TEXT, `year` INTEGER, `step` INTEGER, `status` INTEGER, `haveCertificated` TEXT, `engine` TEXT, `certifier` TEXT, `statusBeforeDelete` INTEGER, `classifiedPhone` TEXT, `address` TEXT, `shortGuid` TEXT, `mainImage` TEXT, `images` TEXT, `vnPhone` TEXT, `lastSeenTime` INTEGER NOT NULL, `params` TEXT, PRIMARY KEY(`objectId`))");
        // Keeps a single row holding the identity hash. RoomOpenHelper reads that row when the
        // database opens and compares it with the hash handed to its constructor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row, even when createAllTables runs
        // again after a destructive drop. dropAllTables leaves this table in place.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d73cc5eaf48919b786c0972fcd1f46c0\")");
      }

      // RoomOpenHelper calls this when no migration path exists and destructive fallback is
      // allowed, then calls createAllTables. All cached rows are lost. Indices disappear with
      // their tables, and room_master_table is left untouched.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `City`");
        _db.execSQL("DROP TABLE IF EXISTS `ModelExtended`");
        _db.execSQL("DROP TABLE IF EXISTS `Model`");
        _db.execSQL("DROP TABLE IF EXISTS `News`");
        _db.execSQL("DROP TABLE IF EXISTS `Video`");
        _db.execSQL("DROP TABLE IF EXISTS `Brand`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ClassifiedItem`");
      }

      // Runs only when the database is first created, after createAllTables. It forwards to each
      // callback registered on the database builder, in list order. mCallbacks is null when no
      // callbacks were added, hence the check.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The open database is stored in mDatabase and the invalidation tracker is set up before any
      // user callback runs. That way callback code meets a database whose reference and change
      // tracking are already in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations have been applied. For each of the eight tables it builds the
      // expected TableInfo and compares it with TableInfo.read from the live database. The first
      // mismatch throws, so tables after it in the fixed City-to-ClassifiedItem order are not
      // checked. Each Column takes the name, declared type, a NOT NULL flag and the primary key
      // position, where 1 marks the first key column and 0 means the column is not part of the
      // key.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The initial capacity matches the number of columns put in the map: 4 here, and 30, 19,
        // 15, 12, 6, 4 and 40 for the later tables.
        final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(4);
        // This mirrors `id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL`. If a migration recreated
        // id without NOT NULL, TableInfo.read would report false in the third slot and the equals
        // check below would fail.
        _columnsCity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCity.put("cityKey", new TableInfo.Column("cityKey", "TEXT", false, 0));
        _columnsCity.put("cityValue", new TableInfo.Column("cityValue", "TEXT", false, 0));
        _columnsCity.put("hasOffer", new TableInfo.Column("hasOffer", "INTEGER", true, 0));
        // An empty expected set means that a foreign key added to City by a migration counts as a
        // mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(1);
        // The migration must create the index with exactly this name, as unique, over the single
        // column cityKey, to match what createAllTables builds.
        _indicesCity.add(new TableInfo.Index("index_City_cityKey", true, Arrays.asList("cityKey")));
        final TableInfo _infoCity = new TableInfo("City", _columnsCity, _foreignKeysCity, _indicesCity);
        // Reads the actual columns, foreign keys and indices of City from the open database, for
        // comparison with the expected description.
        final TableInfo _existingCity = TableInfo.read(_db, "City");
        if (! _infoCity.equals(_existingCity)) {
          // The message prints both descriptions, so the differing column or index can be found by
          // comparing Expected with Found.
          throw new IllegalStateException("Migration didn't properly handle City(com.evneria.india.model.City).\n"
                  + " Expected:\n" + _infoCity + "\n"
                  + " Found:\n" + _existingCity);
        }
        // The map is keyed by column name, so the order of the puts does not affect the
        // comparison. Only each column's name, type, NOT NULL flag and key position count.
        final HashMap<String, TableInfo.Column> _columnsModelExtended = new HashMap<String, TableInfo.Column>(30);
        _columnsModelExtended.put("reviews", new TableInfo.Column("reviews", "TEXT", false, 0));
        _columnsModelExtended.put("prosCons", new TableInfo.Column("prosCons", "TEXT", false, 0));
        _columnsModelExtended.put("photos", new TableInfo.Column("photos", "TEXT", false, 0));
        _columnsModelExtended.put("videos", new TableInfo.Column("videos", "TEXT", false, 0));
        // emi is INTEGER with NOT NULL set, matching `emi INTEGER NOT NULL` in createAllTables.
        // The nullable TEXT columns around it carry false.
        _columnsModelExtended.put("emi", new TableInfo.Column("emi", "INTEGER", true, 0));
        _columnsModelExtended.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsModelExtended.put("keyFeatures", new TableInfo.Column("keyFeatures", "TEXT", false, 0));
        _columnsModelExtended.put("colors", new TableInfo.Column("colors", "TEXT", false, 0));
        _columnsModelExtended.put("exterior", new TableInfo.Column("exterior", "TEXT", false, 0));
        _columnsModelExtended.put("hornSound", new TableInfo.Column("hornSound", "TEXT", false, 0));
        _columnsModelExtended.put("engineVideo", new TableInfo.Column("engineVideo", "TEXT", false, 0));
        _columnsModelExtended.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsModelExtended.put("complectPath", new TableInfo.Column("complectPath", "TEXT", false, 0));
        _columnsModelExtended.put("complectName", new TableInfo.Column("complectName", "TEXT", false, 0));
        _columnsModelExtended.put("complectAdd", new TableInfo.Column("complectAdd", "TEXT", false, 0));
        _columnsModelExtended.put("year", new TableInfo.Column("year", "TEXT", false, 0));
        _columnsModelExtended.put("complectImg", new TableInfo.Column("complectImg", "TEXT", false, 0));
        _columnsModelExtended.put("carState", new TableInfo.Column("carState", "TEXT", false, 0));
        _columnsModelExtended.put("launchDate", new TableInfo.Column("launchDate", "TEXT", false, 0));
        _columnsModelExtended.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0));
        _columnsModelExtended.put("brandPath", new TableInfo.Column("brandPath", "TEXT", false, 0));
        _columnsModelExtended.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        // The three REAL NOT NULL columns are checked with type "REAL" and true, so a migration
        // that declared priceMin as INTEGER would fail here.
        _columnsModelExtended.put("priceMin", new TableInfo.Column("priceMin", "REAL", true, 0));
        _columnsModelExtended.put("priceMax", new TableInfo.Column("priceMax", "REAL", true, 0));
        _columnsModelExtended.put("rating", new TableInfo.Column("rating", "REAL", true, 0));
        _columnsModelExtended.put("lastSeenTime", new TableInfo.Column("lastSeenTime", "INTEGER", true, 0));
        _columnsModelExtended.put("ratingCount", new TableInfo.Column("ratingCount", "INTEGER", true, 0));
        _columnsModelExtended.put("mates", new TableInfo.Column("mates", "TEXT", false, 0));
        _columnsModelExtended.put("interior", new TableInfo.Column("interior", "TEXT", false, 0));
        _columnsModelExtended.put("variants", new TableInfo.Column("variants", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModelExtended = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModelExtended = new HashSet<TableInfo.Index>(1);
        _indicesModelExtended.add(new TableInfo.Index("index_ModelExtended_complectPath", true, Arrays.asList("complectPath")));
        final TableInfo _infoModelExtended = new TableInfo("ModelExtended", _columnsModelExtended, _foreignKeysModelExtended, _indicesModelExtended);
        final TableInfo _existingModelExtended = TableInfo.read(_db, "ModelExtended");
        if (! _infoModelExtended.equals(_existingModelExtended)) {
          throw new IllegalStateException("Migration didn't properly handle ModelExtended(com.evneria.india.model.ModelExtended).\n"
                  + " Expected:\n" + _infoModelExtended + "\n"
                  + " Found:\n" + _existingModelExtended);
        }
        // Expects the 19 Model columns, the same as the shared part of ModelExtended, plus its own
        // unique index on complectPath.
        final HashMap<String, TableInfo.Column> _columnsModel = new HashMap<String, TableInfo.Column>(19);
        _columnsModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsModel.put("complectPath", new TableInfo.Column("complectPath", "TEXT", false, 0));
        _columnsModel.put("complectName", new TableInfo.Column("complectName", "TEXT", false, 0));
        _columnsModel.put("complectAdd", new TableInfo.Column("complectAdd", "TEXT", false, 0));
        _columnsModel.put("year", new TableInfo.Column("year", "TEXT", false, 0));
        _columnsModel.put("complectImg", new TableInfo.Column("complectImg", "TEXT", false, 0));
        _columnsModel.put("carState", new TableInfo.Column("carState", "TEXT", false, 0));
        _columnsModel.put("launchDate", new TableInfo.Column("launchDate", "TEXT", false, 0));
        _columnsModel.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0));
        _columnsModel.put("brandPath", new TableInfo.Column("brandPath", "TEXT", false, 0));
        _columnsModel.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        _columnsModel.put("priceMin", new TableInfo.Column("priceMin", "REAL", true, 0));
        _columnsModel.put("priceMax", new TableInfo.Column("priceMax", "REAL", true, 0));
        _columnsModel.put("rating", new TableInfo.Column("rating", "REAL", true, 0));
        _columnsModel.put("lastSeenTime", new TableInfo.Column("lastSeenTime", "INTEGER", true, 0));
        _columnsModel.put("ratingCount", new TableInfo.Column("ratingCount", "INTEGER", true, 0));
        _columnsModel.put("mates", new TableInfo.Column("mates", "TEXT", false, 0));
        _columnsModel.put("interior", new TableInfo.Column("interior", "TEXT", false, 0));
        _columnsModel.put("variants", new TableInfo.Column("variants", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModel = new HashSet<TableInfo.Index>(1);
        _indicesModel.add(new TableInfo.Index("index_Model_complectPath", true, Arrays.asList("complectPath")));
        final TableInfo _infoModel = new TableInfo("Model", _columnsModel, _foreignKeysModel, _indicesModel);
        final TableInfo _existingModel = TableInfo.read(_db, "Model");
        if (! _infoModel.equals(_existingModel)) {
          throw new IllegalStateException("Migration didn't properly handle Model(com.evneria.india.model.Model).\n"
                  + " Expected:\n" + _infoModel + "\n"
                  + " Found:\n" + _existingModel);
        }
        // News expects only id as NOT NULL, with key carrying the unique index built on the line
        // before the comparison.
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(15);
        _columnsNews.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNews.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNews.put("created", new TableInfo.Column("created", "TEXT", false, 0));
        _columnsNews.put("updated", new TableInfo.Column("updated", "TEXT", false, 0));
        _columnsNews.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsNews.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsNews.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsNews.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0));
        _columnsNews.put("channel", new TableInfo.Column("channel", "TEXT", false, 0));
        _columnsNews.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsNews.put("author", new TableInfo.Column("author", "TEXT", false, 0));
        _columnsNews.put("categories", new TableInfo.Column("categories", "TEXT", false, 0));
        _columnsNews.put("tags", new TableInfo.Column("tags", "TEXT", false, 0));
        _columnsNews.put("gallery", new TableInfo.Column("gallery", "TEXT", false, 0));
        _columnsNews.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(1);
        _indicesNews.add(new TableInfo.Index("index_News_key", true, Arrays.asList("key")));
        final TableInfo _infoNews = new TableInfo("News", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(_db, "News");
        if (! _infoNews.equals(_existingNews)) {
          throw new IllegalStateException("Migration didn't properly handle News(com.evneria.india.model.News).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        // Video is checked the same way: 12 columns, only id NOT NULL, and a unique index on key.
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(12);
        _columnsVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVideo.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        _columnsVideo.put("youtubeVideoId", new TableInfo.Column("youtubeVideoId", "TEXT", false, 0));
        _columnsVideo.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsVideo.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsVideo.put("path", new TableInfo.Column("path", "TEXT", false, 0));
        _columnsVideo.put("length", new TableInfo.Column("length", "TEXT", false, 0));
        _columnsVideo.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsVideo.put("relatedVideos", new TableInfo.Column("relatedVideos", "TEXT", false, 0));
        _columnsVideo.put("tags", new TableInfo.Column("tags", "TEXT", false, 0));
        _columnsVideo.put("categories", new TableInfo.Column("categories", "TEXT", false, 0));
        _columnsVideo.put("models", new TableInfo.Column("models", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(1);
        _indicesVideo.add(new TableInfo.Index("index_Video_key", true, Arrays.asList("key")));
        final TableInfo _infoVideo = new TableInfo("Video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final TableInfo _existingVideo = TableInfo.read(_db, "Video");
        if (! _infoVideo.equals(_existingVideo)) {
          throw new IllegalStateException("Migration didn't properly handle Video(com.evneria.india.model.Video).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        final HashMap<String, TableInfo.Column> _columnsBrand = new HashMap<String, TableInfo.Column>(6);
        _columnsBrand.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBrand.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        _columnsBrand.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0));
        _columnsBrand.put("brandLogo", new TableInfo.Column("brandLogo", "TEXT", false, 0));
        _columnsBrand.put("brandPath", new TableInfo.Column("brandPath", "TEXT", false, 0));
        _columnsBrand.put("tagPath", new TableInfo.Column("tagPath", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrand = new HashSet<TableInfo.ForeignKey>(0);
        // Brand expects an empty index set, matching createAllTables, which builds no index for
        // this table.
        final HashSet<TableInfo.Index> _indicesBrand = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrand = new TableInfo("Brand", _columnsBrand, _foreignKeysBrand, _indicesBrand);
        final TableInfo _existingBrand = TableInfo.read(_db, "Brand");
        if (! _infoBrand.equals(_existingBrand)) {
          throw new IllegalStateException("Migration didn't properly handle Brand(com.evneria.india.model.Brand).\n"
                  + " Expected:\n" + _infoBrand + "\n"
                  + " Found:\n" + _existingBrand);
        }
        // RecentModel expects id and lastSeenTime as NOT NULL, and a unique index on complectPath.
        final HashMap<String, TableInfo.Column> _columnsRecentModel = new HashMap<String, TableInfo.Column>(4);
        _columnsRecentModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRecentModel.put("complectPath", new TableInfo.Column("complectPath", "TEXT", false, 0));
        _columnsRecentModel.put("model", new TableInfo.Column("model", "TEXT", false, 0));
        _columnsRecentModel.put("lastSeenTime", new TableInfo.Column("lastSeenTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentModel = new HashSet<TableInfo.Index>(1);
        _indicesRecentModel.add(new TableInfo.Index("index_RecentModel_complectPath", true, Arrays.asList("complectPath")));
        final TableInfo _infoRecentModel = new TableInfo("RecentModel", _columnsRecentModel, _foreignKeysRecentModel, _indicesRecentModel);
        final TableInfo _existingRecentModel = TableInfo.read(_db, "RecentModel");
        if (! _infoRecentModel.equals(_existingRecentModel)) {
          throw new IllegalStateException("Migration didn't properly handle RecentModel(com.evneria.india.model.RecentModel).\n"
                  + " Expected:\n" + _infoRecentModel + "\n"
                  + " Found:\n" + _existingRecentModel);
        }
        final HashMap<String, TableInfo.Column> _columnsClassifiedItem = new HashMap<String, TableInfo.Column>(40);
        // Unlike every other table's id, objectId is expected with NOT NULL false while still
        // holding key position 1. This matches the nullable INTEGER declared with a separate
        // PRIMARY KEY clause.
        _columnsClassifiedItem.put("objectId", new TableInfo.Column("objectId", "INTEGER", false, 1));
        _columnsClassifiedItem.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        _columnsClassifiedItem.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0));
        _columnsClassifiedItem.put("price", new TableInfo.Column("price", "INTEGER", false, 0));
        _columnsClassifiedItem.put("guid", new TableInfo.Column("guid", "TEXT", false, 0));
        _columnsClassifiedItem.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        _columnsClassifiedItem.put("specialConditions", new TableInfo.Column("specialConditions", "TEXT", false, 0));
        _columnsClassifiedItem.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsClassifiedItem.put("brand", new TableInfo.Column("brand", "TEXT", false, 0));
        _columnsClassifiedItem.put("brandPath", new TableInfo.Column("brandPath", "TEXT", false, 0));
        _columnsClassifiedItem.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsClassifiedItem.put("cityPath", new TableInfo.Column("cityPath", "TEXT", false, 0));
        _columnsClassifiedItem.put("model", new TableInfo.Column("model", "TEXT", false, 0));
        _columnsClassifiedItem.put("modelPath", new TableInfo.Column("modelPath", "TEXT", false, 0));
        _columnsClassifiedItem.put("variant", new TableInfo.Column("variant", "TEXT", false, 0));
        _columnsClassifiedItem.put("variantPath", new TableInfo.Column("variantPath", "TEXT", false, 0));
        _columnsClassifiedItem.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsClassifiedItem.put("brandKey", new TableInfo.Column("brandKey", "TEXT", false, 0));
        _columnsClassifiedItem.put("modelKey", new TableInfo.Column("modelKey", "TEXT", false, 0));
        _columnsClassifiedItem.put("variantKey", new TableInfo.Column("variantKey", "TEXT", false, 0));
        _columnsClassifiedItem.put("kmDriven", new TableInfo.Column("kmDriven", "INTEGER", false, 0));
        _columnsClassifiedItem.put("owners", new TableInfo.Column("owners", "INTEGER", false, 0));
        _columnsClassifiedItem.put("fuelType", new TableInfo.Column("fuelType", "TEXT", false, 0));
        _columnsClassifiedItem.put("bodyType", new TableInfo.Column("bodyType", "TEXT", false, 0));
        _columnsClassifiedItem.put("transmission", new TableInfo.Column("transmission", "TEXT", false, 0));
        _columnsClassifiedItem.put("year", new TableInfo.Column("year", "INTEGER", false, 0));
        _columnsClassifiedItem.put("step", new TableInfo.Column("step", "INTEGER", false, 0));
        _columnsClassifiedItem.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
        _columnsClassifiedItem.put("haveCertificated", new TableInfo.Column("haveCertificated", "TEXT", false, 0));
        _columnsClassifiedItem.put("engine", new TableInfo.Column("engine", "TEXT", false, 0));
        _columnsClassifiedItem.put("certifier", new TableInfo.Column("certifier", "TEXT", false, 0));
        _columnsClassifiedItem.put("statusBeforeDelete", new TableInfo.Column("statusBeforeDelete", "INTEGER", false, 0));
        _columnsClassifiedItem.put("classifiedPhone", new TableInfo.Column("classifiedPhone", "TEXT", false, 0));
        _columnsClassifiedItem.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsClassifiedItem.put("shortGuid", new TableInfo.Column("shortGuid", "TEXT", false, 0));
        _columnsClassifiedItem.put("mainImage", new TableInfo.Column("mainImage", "TEXT", false, 0));
        _columnsClassifiedItem.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        _columnsClassifiedItem.put("vnPhone", new TableInfo.Column("vnPhone", "TEXT", false, 0));
        // The only column of ClassifiedItem with NOT NULL set to true. A migration that made it
        // nullable would fail validation.
        _columnsClassifiedItem.put("lastSeenTime", new TableInfo.Column("lastSeenTime", "INTEGER", true, 0));
        _columnsClassifiedItem.put("params", new TableInfo.Column("params", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassifiedItem = new HashSet<TableInfo.ForeignKey>(0);
        // ClassifiedItem expects no indices, matching createAllTables, so lookups other than by
        // objectId have no index behind them.
        final HashSet<TableInfo.Index> _indicesClassifiedItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassifiedItem = new TableInfo("ClassifiedItem", _columnsClassifiedItem, _foreignKeysClassifiedItem, _indicesClassifiedItem);
        final TableInfo _existingClassifiedItem = TableInfo.read(_db, "ClassifiedItem");
        if (! _infoClassifiedItem.equals(_existingClassifiedItem)) {
          throw new IllegalStateException("Migration didn't properly handle ClassifiedItem(com.evneria.india.model.uc.ClassifiedItem).\n"
                  + " Expected:\n" + _infoClassifiedItem + "\n"
                  + " Found:\n" + _existingClassifiedItem);
        }
      }
    }, "d73cc5eaf48919b786c0972fcd1f46c0");
    // The builder gets the context, the database name from the configuration, and the
    // RoomOpenHelper as the callback that receives lifecycle events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The configured factory decides which concrete SQLite helper is used. Whatever it returns
    // becomes the helper this database uses for its reads and writes.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The eight names must match the created tables exactly. A table left out here would not be
    // watched for changes, so observers of it would not be told when it is written.
    return new InvalidationTracker(this, "City","ModelExtended","Model","News","Video","Brand","RecentModel","ClassifiedItem");
  }

  // Double-checked locking. The common path returns the cached DAO without taking a lock. When the
  // field is null, the check is repeated inside synchronized(this), so two threads racing on first
  // use build only one CityDao_Impl and both get that same instance.
  @Override
  public CityDao getCityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  // Same lazy, once-only construction as getCityDao, caching an UpcomingCarsDao_Impl built on this
  // database in _upcomingCarsDao.
  @Override
  public UpcomingCarsDao getUpcomingCarsDao() {
    if (_upcomingCarsDao != null) {
      return _upcomingCarsDao;
    } else {
      synchronized(this) {
        if(_upcomingCarsDao == null) {
          _upcomingCarsDao = new UpcomingCarsDao_Impl(this);
        }
        return _upcomingCarsDao;
      }
    }
  }

  // Builds PopularCarsDao_Impl at most once, under the database lock, and returns the cached
  // instance on every later call.
  @Override
  public PopularCarsDao getPopularCarsDao() {
    if (_popularCarsDao != null) {
      return _popularCarsDao;
    } else {
      synchronized(this) {
        if(_popularCarsDao == null) {
          _popularCarsDao = new PopularCarsDao_Impl(this);
        }
        return _popularCarsDao;
      }
    }
  }

  // Lazily creates the NewsDao_Impl. The second null check inside the lock stops a duplicate
  // instance when two threads arrive together.
  @Override
  public NewsDao getNewsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  // The getter is named getVideosDao but fills _videoDao, using the same double-checked pattern as
  // the other getters.
  @Override
  public VideoDao getVideosDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }

  // Returns the single cached BrandsDao_Impl, creating it under the lock on first use.
  @Override
  public BrandsDao getBrandsDao() {
    if (_brandsDao != null) {
      return _brandsDao;
    } else {
      synchronized(this) {
        if(_brandsDao == null) {
          _brandsDao = new BrandsDao_Impl(this);
        }
        return _brandsDao;
      }
    }
  }

  // Same once-only caching for RecentModelsDao_Impl. Every caller shares the instance for the life
  // of this database object.
  @Override
  public RecentModelsDao getRecentModelsDao() {
    if (_recentModelsDao != null) {
      return _recentModelsDao;
    } else {
      synchronized(this) {
        if(_recentModelsDao == null) {
          _recentModelsDao = new RecentModelsDao_Impl(this);
        }
        return _recentModelsDao;
      }
    }
  }

  // Last of the eight getters. It builds ClassifiedDao_Impl on this database on first use, then
  // returns the cached instance.
  @Override
  public ClassifiedDao getClassifiedDao() {
    if (_classifiedDao != null) {
      return _classifiedDao;
    } else {
      synchronized(this) {
        if(_classifiedDao == null) {
          _classifiedDao = new ClassifiedDao_Impl(this);
        }
        return _classifiedDao;
      }
    }
  }
}
