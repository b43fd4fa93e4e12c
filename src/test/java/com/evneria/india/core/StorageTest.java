/*
 * Checks two storage layers. First, clearing the Room tables makes each repository fetch and store
 * again; the rows read back are asserted, together with the recently viewed rows that the screens
 * write on the disk executor. Second, the user, brands, cities and leads written through
 * App.dataManager come back after a new DataManager is initialised. await keeps observing a
 * repository's Resource until it holds a success with rows that pass a test. diskWritesDone queues
 * a latch behind pending disk writes, and keys maps rows to their identifiers.
 */
package com.evneria.india.core;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteDatabase;

import com.evneria.india.App;
import com.evneria.india.AppTest;
import com.evneria.india.api.MainExecutor;
import com.evneria.india.db.EvneRiaDB;
import com.evneria.india.manager.DataManager;
import com.evneria.india.model.Brand;
import com.evneria.india.model.City;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.LeadsInfo;
import com.evneria.india.model.Model;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.News;
import com.evneria.india.model.RecentModel;
import com.evneria.india.model.User;
import com.evneria.india.model.Video;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.repo.AllCityRepo;
import com.evneria.india.repo.BrandsRepo;
import com.evneria.india.repo.CarsRepo;
import com.evneria.india.repo.NewsRepo;
import com.evneria.india.repo.VideosRepo;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.Resource;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Job 33: the Room database keeps what the repositories fetch and the screens save, and the old
 * SQLite layer keeps the user, brands, cities and leads over a restart of the data manager.
 */
public class StorageTest extends AppTest {

    @Test
    public void roomKeepsEachEntityAsTheReposAndScreensUseIt() {
        // The database outlives a test: start from empty tables so that the repositories fetch.
        // The recently viewed rows stay (emptying them would take the card off any home screen).
        EvneRiaDB db = EvneRiaDB.getEvneRiaDB();
        // Raw SQL on the writable database empties each table without going through the DAOs.
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        for (String table : new String[]{"Brand", "News", "Video", "Model", "ModelExtended", "City"}) {
            sql.execSQL("delete from " + table);
        }

        // Fetched, saved and read back from the database by the repositories.
        assertEquals(new HashSet<>(Arrays.asList("zentra", "kovalt", "marisa", "tavora", "orvik", "selvan", "druma", "velora")),
                new HashSet<>(keys(await(new BrandsRepo().getBrands(), l -> true), Brand::getBrandPath)));
        // Compared as lists, so the order in which the repository reads the news back is checked
        // too.
        assertEquals(Arrays.asList("zentra-aura-test-drive", "orvik-summit-test-drive", "selvan-grace-test-drive"),
                keys(await(new NewsRepo().getNewsByType("testdrives"), l -> true), News::getKey));
        assertEquals(Arrays.asList("zentra-aura-automatic-arrives", "kovalt-ridge-facelift", "zentra-nova-ev-preview", "tavora-atlas-launched", "velora-jet-hybrid"),
                keys(await(new NewsRepo().getNewsByType("news"), l -> true), News::getKey));
        // getVideos(3) limits the answer to three, in this order.
        assertEquals(Arrays.asList("zentra-aura-walkaround", "zentra-aura-test-drive", "kovalt-ridge-review"),
                keys(await(new VideosRepo().getVideos(3), l -> true), Video::getKey));
        // The wait holds out for exactly five popular rows, and only then is every row checked to
        // be in the normal state.
        for (Model popular : await(new CarsRepo().getPopularCars(20), l -> l.size() == 5)) {
            assertEquals("normal", popular.getCarState());
        }
        List<ModelExtended> upcoming = await(new CarsRepo().getUpcomingCars(), l -> true);
        assertEquals(new HashSet<>(Arrays.asList("zentra-nova-ev", "kovalt-terra", "orvik-arc", "velora-orbit")),
                new HashSet<>(keys(upcoming, Model::getKey)));
        // AllCityRepo is given the city DAO directly. It must store 10 cities and keep each key
        // with its display name.
        List<City> cities = await(new AllCityRepo(db.getCityDao()).getCityList(), l -> true);
        assertEquals(10, cities.size());
        assertEquals("New Delhi", cities.stream().filter(c -> c.getCityKey().equals("newdelhi")).findFirst().get().getCityValue());

        // Saved by the model page and the used car page; read back newest first, one row each.
        long now = System.currentTimeMillis();
        // Saved at now, now+1 and now+2. The first model is saved twice, so reading newest first
        // gives it at now+2 and then the second model at now+1, with the first model appearing
        // only once.
        saveRecent(upcoming.get(0), now);
        saveRecent(upcoming.get(1), now + 1);
        saveRecent(upcoming.get(0), now + 2);
        // The saves run on the disk executor, so reading before they finish could miss them.
        diskWritesDone();
        // Recent rows left by other tests are never deleted, so the wait asks for at least two and
        // only the first two are checked.
        List<String> recent = keys(await(new CarsRepo().getRecentlyUsed(), l -> l.size() >= 2), Model::getKey);
        assertEquals(Arrays.asList(upcoming.get(0).getKey(), upcoming.get(1).getKey()), recent.subList(0, 2));
        ClassifiedItem car = observe(App.apiManager.getUsedCar("uc-5003")).getResponse().getItems().get(0);
        // A time of now+3 is later than every model saved above, so this car must come first among
        // the recent used cars.
        car.setLastSeenTime(now + 3);
        MainExecutor.getMainExecutor().getDiskIO().execute(() -> db.getClassifiedDao().saveNew(car));
        diskWritesDone();
        assertEquals("uc-5003", keys(await(new CarsRepo().getRecentlyUsedUC(), l -> true), ClassifiedItem::getGuid).get(0));
    }

    @Test
    public void oldDatabaseKeepsUserBrandsCitiesAndLeadsOverARestart() {
        // At start the data manager stores an empty user; the lead forms fill it in and update it.
        idleUntil("the stored user", () -> App.dataManager.getUserFromDB() != null);
        // The in-memory user is edited here and written back to the old database by updateUser.
        User user = App.dataManager.getUser();
        user.setName("Asha Rao");
        user.setEmail("asha@example.com");
        user.setPhone("9876543210");
        CityModel pune = new CityModel();
        pune.setCity("Pune");
        pune.setCityPath("pune");
        user.setCity(pune);
        App.dataManager.updateUser();
        // These requests store their answers in the old database, as the wait below checks with 8
        // brands and 10 cities.
        App.apiManager.getBrands();
        App.apiManager.getAllCities();
        // The wait reads from the database, not from memory, so it passes only once the writes are
        // done.
        idleUntil("user, brands and cities stored", () -> "Asha Rao".equals(App.dataManager.getUserFromDB().getName())
                && App.dataManager.getBrandsFromDB().size() == 8 && App.dataManager.getCitiesFromDB().size() == 10);

        // OnRoadPriceActivity stores each lead it sends, and skips the next one for a lead of the
        // same person, car and period younger than an hour.
        App.dataManager.insertLeadToDB(lead("Zentra Aura", "zentra-aura-1-2-vx-mt", 10));
        // The first product has leads from 10 and 120 minutes ago, and the other product has one
        // from 5 minutes ago.
        App.dataManager.insertLeadToDB(lead("Zentra Aura", "zentra-aura-1-2-e-mt", 120));
        App.dataManager.insertLeadToDB(lead("Kovalt Ridge", "kovalt-ridge-2-2-d-mx-mt", 5));

        // A new DataManager is initialised over the same application. The wait then expects
        // App.dataManager to hold the user, brands and cities loaded back from the database.
        new DataManager().init(RuntimeEnvironment.getApplication());
        idleUntil("user, brands and cities loaded", () -> "Asha Rao".equals(App.dataManager.getUser().getName())
                && App.dataManager.getBrands().size() == 8 && App.dataManager.getCities().size() == 10);
        User loaded = App.dataManager.getUser();
        assertEquals(Arrays.asList("asha@example.com", "9876543210", "pune"),
                Arrays.asList(loaded.getEmail(), loaded.getPhone(), loaded.getCity().getCityPath()));
        assertEquals("Kovalt", App.dataManager.getBrands().stream().filter(b -> "kovalt".equals(b.getBrandPath())).findFirst().get().getBrandName());

        // The query gives only the product, with no variant. Only the two leads for that product
        // match, and the other product's lead is left out.
        LeadsInfo query = lead("Zentra Aura", null, 0);
        List<LeadsInfo> found = App.dataManager.getLeadsFromDB(query);
        assertEquals(2, found.size());
        List<String> withinTheHour = new ArrayList<>();
        // The hour check a sender would apply: the lead 10 minutes old is kept, and the lead 120
        // minutes old falls outside 60 minutes, leaving one variant.
        for (LeadsInfo saved : found) {
            if (System.currentTimeMillis() - saved.getDate().getTime() < TimeUnit.HOURS.toMillis(1)) {
                withinTheHour.add(saved.getVarientKey());
            }
        }
        assertEquals(Arrays.asList("zentra-aura-1-2-vx-mt"), withinTheHour);
    }

    @Test
    public void cityFromLocationIsStoredForAUserWithoutDetails() {
        // The empty user stored at start gets the city the location gives, as MainActivity.setCities does.
        idleUntil("the stored user", () -> App.dataManager.getUserFromDB() != null);
        CityModel pune = new CityModel();
        pune.setCity("Pune");
        pune.setCityPath("pune");
        App.dataManager.setUserLocation(pune);
        // The write happens in the background, so the stored user is polled until its city path
        // matches.
        idleUntil("the stored city", () -> App.dataManager.getUserFromDB().getCity() != null
                && "pune".equals(App.dataManager.getUserFromDB().getCity().getCityPath()));
    }

    /** A lead as OnRoadPriceActivity builds it, sent the given minutes ago. */
    private static LeadsInfo lead(String product, String variantKey, int minutesAgo) {
        // Every lead shares the person and the period tag, so only product, variant and date tell
        // them apart.
        LeadsInfo lead = new LeadsInfo();
        lead.setName("Asha Rao");
        lead.setEmail("asha@example.com");
        lead.setPhone("9876543210");
        lead.setProductName(product);
        lead.setVarientKey(variantKey);
        lead.setPeriodTag("1month");
        // Subtracting the minutes dates the lead in the past. With 0, it is dated now.
        lead.setDate(new Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutesAgo)));
        return lead;
    }

    /** As ModelActivity.saveRecentModel does, with the given time. */
    private static void saveRecent(ModelExtended model, long seen) {
        RecentModel recent = new RecentModel();
        recent.setComplectPath(model.getComplectPath());
        recent.setModel(model);
        recent.setLastSeenTime(seen);
        // The write goes onto the disk executor, like the app's own saves, so callers must wait
        // with diskWritesDone before reading.
        MainExecutor.getMainExecutor().getDiskIO().execute(() -> EvneRiaDB.getEvneRiaDB().getRecentModelsDao().saveModel(recent));
    }

    /** Waits for the writes queued on the (single) disk thread so far. */
    private static void diskWritesDone() {
        CountDownLatch done = new CountDownLatch(1);
        // The latch task is queued after every earlier write, so its count reaches 0 only once
        // those writes have run.
        MainExecutor.getMainExecutor().getDiskIO().execute(done::countDown);
        idleUntil("the disk writes", () -> done.getCount() == 0);
    }

    /** Observes until the resource is a non-empty success that satisfies ready. */
    private static <T> List<T> await(LiveData<Resource<List<T>>> live, Predicate<List<T>> ready) {
        AtomicReference<Resource<List<T>>> last = new AtomicReference<>();
        // The observer stays attached, so last always holds the latest emission. Loading, failed
        // or empty emissions are passed over by the condition below.
        live.observeForever(last::set);
        idleUntil("stored rows", () -> last.get() != null && last.get().getStatus() == 0 && last.get().getData() != null
                && !last.get().getData().isEmpty() && ready.test(last.get().getData()));
        return last.get().getData();
    }

    /**
     * This works the same way as the observe in the API tests: it returns the first non-null
     * ApiResponse.
     */
    private static <T> ApiResponse<T> observe(LiveData<ApiResponse<T>> live) {
        AtomicReference<ApiResponse<T>> answer = new AtomicReference<>();
        live.observeForever(answer::set);
        idleUntil("the answer", () -> answer.get() != null);
        return answer.get();
    }

    /**
     * Keeps the list order and any duplicates, with one key per row.
     */
    private static <T> List<String> keys(List<? extends T> items, Function<T, String> key) {
        List<String> out = new ArrayList<>();
        for (T item : items) {
            out.add(key.apply(item));
        }
        return out;
    }
}
