/*
 * Opens the home screen and checks its feed of cards against the test data: card order, what each
 * card shows, where taps lead, and when the recently viewed card appears. showCard is the shared
 * step, also used by other tests in this package: it scrolls the feed to a position and waits
 * until that card's holder shows a given text. Tests that depend on the recent history first empty
 * the RecentModel and ClassifiedItem tables and write rows back only through inBackground.
 */
package com.evneria.india.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evneria.india.R;
import com.evneria.india.activity.BuyingThroughEvneriaActivity;
import com.evneria.india.activity.CarListActivity;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.activity.UpcomingCarActivity;
import com.evneria.india.activity.youtube.YouTubeActivity;
import com.evneria.india.adapter.home.cars.items.PopularCars;
import com.evneria.india.db.EvneRiaDB;
import com.evneria.india.fragment.HomeScreen;
import com.evneria.india.model.Model;
import com.evneria.india.model.RecentModel;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.start.ScreenTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Job 3 (home feed), job 5 (car carousels and their full lists), job 30 (why-buy card).
 */
public class HomeFeedTest extends ScreenTest {

    /**
     * Launches the main activity with the intent it builds itself for index 0.
     */
    static MainActivity openHome() {
        return launch(MainActivity.class, MainActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 0));
    }

    /**
     * Scrolls the feed to the card at this position and waits until it shows the text.
     */
    static View showCard(MainActivity main, int position, String text) {
        RecyclerView feed = main.findViewById(R.id.recyclerview);
        // Scrolling first makes the feed bind a holder for that position; without a bound holder,
        // findViewHolderForAdapterPosition gives null and the wait below could not succeed.
        feed.scrollToPosition(position);
        idle();
        // The failure message is built once, right after the scroll, so it shows the card's texts
        // at that moment, or null if no holder was bound yet, not those at the time the wait gave
        // up.
        idleUntil("card " + position + " showing '" + text + "' (shows " + cardTexts(feed, position) + ")", () -> {
            RecyclerView.ViewHolder holder = feed.findViewHolderForAdapterPosition(position);
            return holder != null && texts(holder.itemView).contains(text);
        });
        // The holder is looked up again because the wait's lambda only returns true or false.
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> cardTexts(RecyclerView feed, int position) {
        RecyclerView.ViewHolder holder = feed.findViewHolderForAdapterPosition(position);
        // Null when the position has no bound holder, which the message then prints as "null".
        return holder == null ? null : texts(holder.itemView);
    }

    @Test
    public void feedShowsItsCardsWithServerData() {
        MainActivity main = openHome();
        // Card 0 must hold all four browse-by buttons.
        assertTrue(texts(showCard(main, 0, "Browse by brand")).containsAll(java.util.Arrays.asList("Browse by budget", "Browse by fuel type", "Browse by seating")));
        // Popular cars, most popular first.
        List<String> cars = texts(showCard(main, 1, "Zentra Aura"));
        // Most popular first: Zentra Aura's index in the card's texts must be lower than Kovalt
        // Ridge's.
        assertTrue(cars.toString(), cars.indexOf("Zentra Aura") < cars.indexOf("Kovalt Ridge"));
        showCard(main, 4, main.getString(R.string.why_buy_title));
        showCard(main, 5, "Zentra Aura gets an automatic");
        // Videos show as thumbnails; a tap plays the video.
        View videos = showCard(main, 6, main.getString(R.string.videos));
        RecyclerView thumbnails = videos.findViewById(R.id.list_recyclerView);
        // The thumbnails appear after the card itself, so the test waits for at least one before
        // tapping the first.
        idleUntil("video thumbnails", () -> thumbnails.getChildCount() > 0);
        thumbnails.getChildAt(0).performClick();
        follow(main, YouTubeActivity.class);
    }

    @Test
    public void whyBuyCardOpensTheWhyBuyPages() {
        MainActivity main = openHome();
        showCard(main, 4, main.getString(R.string.why_buy_title)).performClick();
        follow(main, BuyingThroughEvneriaActivity.class);
    }

    @Test
    public void popularSeeAllListsEveryPopularCar() {
        MainActivity main = openHome();
        View cars = showCard(main, 1, "Zentra Aura");
        // The footer of the popular-cars card is its see-all link.
        cars.findViewById(R.id.tv_footer).performClick();
        CarListActivity list = follow(main, CarListActivity.class);
        waitForText(list, "Zentra Aura");
        // All 14 cars on sale, the least popular last.
        RecyclerView grid = list.findViewById(R.id.recyclerview);
        assertEquals(14, grid.getAdapter().getItemCount());
        // Position 13 is the last of the 14 items, so scrolling there brings the least popular car
        // into view.
        grid.scrollToPosition(13);
        waitForText(list, "Selvan Crest");
    }

    /** See all, tapped while the popular cars are still loading, still opens their list. */
    @Test
    public void popularSeeAllBeforeTheCarsHaveLoaded() {
        MainActivity main = openHome();
        HomeScreen home = (HomeScreen) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Builds the popular-cars item with null as its second argument and calls its see-all
        // directly, without waiting for the cars to load.
        new PopularCars(home, null).onSeeAll();
        follow(main, CarListActivity.class);
    }

    /** On a tall screen the recently viewed card, empty for a new user, leaves the feed in view. */
    @Test
    @Config(qualifiers = "w360dp-h4000dp-mdpi")
    public void tallFeedLosesTheEmptyRecentCardInView() {
        // a new user: no recently viewed cars, new or used (earlier tests of this run saved some)
        SupportSQLiteDatabase db = EvneRiaDB.getEvneRiaDB().getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM RecentModel");
        db.execSQL("DELETE FROM ClassifiedItem");
        RecyclerView feed = openHome().findViewById(R.id.recyclerview);
        idleUntil("the feed without the recent card", () -> {
            idleFor(100);
            // Seven items is the feed without its recent card; each poll first idles 100 ms so a
            // removal animation can run, and the feed must also have stopped animating.
            return count(feed) == 7 && !feed.isAnimating();
        });
    }

    /** A new user's recent card comes back once when both recent lists fill up again. */
    @Test
    public void recentCardComesBackOnlyOnce() throws InterruptedException {
        SupportSQLiteDatabase db = EvneRiaDB.getEvneRiaDB().getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM RecentModel");
        db.execSQL("DELETE FROM ClassifiedItem");
        RecyclerView feed = openHome().findViewById(R.id.recyclerview);
        // Starts from the seven-card feed of a user with no recent history.
        idleUntil("the feed without the recent card", () -> count(feed) == 7);

        Model model = new Model();
        model.setKey("zentra-aura");
        model.setComplectPath("zentra/aura");
        model.setBrandName("Zentra");
        model.setComplectName("Aura");
        RecentModel recent = new RecentModel();
        recent.setComplectPath(model.getComplectPath());
        recent.setModel(model);
        // One recent new model and one seen used car, each written off the main thread.
        inBackground(() -> EvneRiaDB.getEvneRiaDB().getRecentModelsDao().saveModel(recent));
        ClassifiedItem car = new ClassifiedItem();
        car.setObjectId(1);
        car.setPrice(450000);
        inBackground(() -> EvneRiaDB.getEvneRiaDB().getClassifiedDao().saveNew(car));
        // With both recent lists holding an entry, the feed grows to eight cards.
        idleUntil("the recent card", () -> count(feed) == 8);
        // a second used car seen
        car.setObjectId(2);
        inBackground(() -> EvneRiaDB.getEvneRiaDB().getClassifiedDao().saveNew(car));
        // Idles for two seconds of wall-clock time so a late change from the database has time to
        // reach the feed before the count is checked.
        long end = System.currentTimeMillis() + 2000;
        idleUntil("the database's change to reach the feed", () -> System.currentTimeMillis() > end);
        // Still eight: the second used car must not add the recent card a second time.
        assertEquals(8, count(feed));
        // Removes the rows this test wrote so later tests start without them.
        db.execSQL("DELETE FROM RecentModel");
        db.execSQL("DELETE FROM ClassifiedItem");
    }

    /** Room refuses writes on the main thread. */
    static void inBackground(Runnable write) throws InterruptedException {
        Thread thread = new Thread(write);
        thread.start();
        // join blocks the caller until the write has finished, so it is done when this method
        // returns.
        thread.join();
    }

    @Test
    public void upcomingTabSeeAllListsTheUpcomingCars() {
        MainActivity main = openHome();
        View cars = showCard(main, 1, "Zentra Aura");
        tapText(main, "Upcoming");
        // Half a second after switching the card to its upcoming tab, so the tab has loaded before
        // its footer is tapped.
        idleFor(500);
        cars.findViewById(R.id.tv_footer).performClick();
        UpcomingCarActivity upcoming = follow(main, UpcomingCarActivity.class);
        waitForText(upcoming, "Zentra Nova EV");
        // The upcoming list must not include a car that is already on sale.
        assertFalse(texts(upcoming).contains("Zentra Aura"));
    }
}
