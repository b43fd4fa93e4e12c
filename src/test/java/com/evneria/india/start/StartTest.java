/*
 * Drives start-up, the navigation drawer and a few deep entry points under Robolectric, judging
 * each step by the fragment left in R.id.container or by the intent the activity starts next. Most
 * tests enter through openMain, which starts MainActivity with a drawer position, and drawer taps
 * go through tapDrawerRow. Launching, tapping, idling and reading started intents come from the
 * inherited ScreenTest helpers. The dashboard test depends on the brands flag in App.spManager,
 * which it sets before launching.
 */
package com.evneria.india.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.ExpandableListView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BuyingThroughEvneriaActivity;
import com.evneria.india.activity.CarSearchActivity;
import com.evneria.india.activity.DashboardActivity;
import com.evneria.india.activity.DealerCitySelectActivity;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.activity.SplashActivity;
import com.evneria.india.activity.youtube.YouTubeActivity;
import com.evneria.india.fragment.HomeScreen;
import com.evneria.india.fragment.comparison.CompareCarsFragment;
import com.evneria.india.fragment.news.NewsPagerFragment;
import com.evneria.india.fragment.sellcar.SellCarFragment;
import com.evneria.india.model.MenuItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 1 (start, drawer shell, the sell car row), job 30 (why buy) and the restart to the dashboard.
 */
public class StartTest extends ScreenTest {

    /**
     * The position picks the first screen. Position 0 gives HomeScreen and 2 gives
     * CompareCarsFragment, as the tests below assert.
     */
    private static MainActivity openMain(int position) {
        return launch(MainActivity.class, MainActivity.getCallingIntent(RuntimeEnvironment.getApplication(), position));
    }

    /**
     * The drawer is opened first so the row's title is on screen for tapText to find.
     */
    private static void tapDrawerRow(MainActivity main, String title) {
        openDrawer(main);
        tapText(main, title);
        // Drawer selections build their screen after a short delay.
        idleFor(500);
    }

    @Test
    public void splashOpensMainScreenWithDrawerRows() {
        // The idle of 2000 ms lets the splash's delayed hand-off run before follow looks for the
        // started MainActivity.
        SplashActivity splash = launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        idleFor(2000);
        MainActivity main = follow(splash, MainActivity.class);
        // The splash must finish as it hands over, so back from the main screen cannot return to
        // it.
        assertTrue(splash.isFinishing());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeScreen);

        openDrawer(main);
        ExpandableListView rows = main.findViewById(R.id.left_drawer);
        List<String> titles = new ArrayList<>();
        // Titles are read from the adapter's groups rather than from drawn rows, so all ten rows
        // are checked even if some are not laid out.
        for (int i = 0; i < rows.getExpandableListAdapter().getGroupCount(); i++) {
            titles.add(((MenuItem) rows.getExpandableListAdapter().getGroup(i)).getTitle());
        }
        assertEquals(Arrays.asList("New cars", "New cars online booking", "Sell car", "News articles", "Videos",
                "Dealers", "Finance", "Contact us", "Offers", "Policy"), titles);
        // Only the first three drawn texts are compared, which shows that the on-screen order
        // matches the adapter.
        assertEquals(titles.subList(0, 3), texts(rows).subList(0, 3));

        // Only the finance row expands, into its two children.
        tapText(main, "Finance");
        // Finance is group 6, after six collapsed rows. Once it expands, drawn texts 6 to 8 are
        // the group followed by its two children.
        assertEquals(Arrays.asList("Finance", "Car Loan", "Car Insurance"), texts(rows).subList(6, 9));
    }

    @Test
    public void backOnTheSplashOpensNoMainScreen() {
        // The controller is kept rather than using launch, so the test can drive back, pause, stop
        // and destroy itself.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)).setup();
        // Back and destroy happen before the splash delay ends. The 2000 ms idle then gives any
        // pending start its chance, and nextStarted must still be null.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        idleFor(2000);
        assertNull(nextStarted(splash.get()));
    }

    @Test
    public void drawerRowReplacesTheScreen() {
        MainActivity main = openMain(0);
        tapDrawerRow(main, "News articles");
        Fragment screen = main.getSupportFragmentManager().findFragmentById(R.id.container);
        // String.valueOf(screen) is the failure message, so a failure names the fragment that was
        // actually shown.
        assertTrue(String.valueOf(screen), screen instanceof NewsPagerFragment);
    }

    @Test
    public void sellCarRowOpensSellCarAndTheCompareTileStillOpensCompare() {
        MainActivity main = openMain(0);
        tapDrawerRow(main, "Sell car");
        Fragment screen = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(screen), screen instanceof SellCarFragment);

        // the Dashboard's compare tile opens the main screen on the same position
        screen = openMain(2).getSupportFragmentManager().findFragmentById(R.id.container);
        // openMain(2) is a fresh MainActivity, separate from the one whose drawer was used above.
        assertTrue(String.valueOf(screen), screen instanceof CompareCarsFragment);
    }

    @Test
    public void drawerRowOpensAnotherActivityAndKeepsTheScreen() {
        MainActivity main = openMain(0);
        tapDrawerRow(main, "Dealers");
        nextStarted(main, DealerCitySelectActivity.class);
        // Dealers starts an activity instead of swapping fragments, so the container still holds
        // HomeScreen.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeScreen);
    }

    @Test
    public void whyBuyLinkOpensTwoPagesWithVideoAndHelpline() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.site.example/why-buy-evneria"));
        // setClass makes the view intent explicit, so it reaches MainActivity with the link's data
        // intact.
        link.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = launch(MainActivity.class, link);
        // MainActivity passes the link on by starting the why-buy screen, which follow picks up.
        BuyingThroughEvneriaActivity whyBuy = follow(main, BuyingThroughEvneriaActivity.class);

        assertTrue(texts(whyBuy).containsAll(Arrays.asList("Why To Buy Through Us?", "How To Buy Through Us?")));
        tapText(whyBuy, whyBuy.getString(R.string.label_why_video));
        Intent video = nextStarted(whyBuy, YouTubeActivity.class);
        // Bundle has no value equality, so the expected and actual extras are compared through
        // their string forms.
        assertEquals(YouTubeActivity.getCallingIntent(whyBuy, "cOuv6xxirws").getExtras().toString(), video.getExtras().toString());

        tapText(whyBuy, "How To Buy Through Us?");
        // Tapping the second page's title switches pages. The 500 ms idle lets the switch settle
        // before the dial label is tapped.
        idleFor(500);
        tapText(whyBuy, whyBuy.getString(R.string.label_dial));
        Intent dial = nextStarted(whyBuy);
        // ACTION_DIAL only fills in the dialer, so the test checks the action and the tel: data
        // without a call being placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0100-5550100", dial.getDataString());
    }

    @Test
    public void missingBrandsRestartTheAppFromTheDashboard() {
        // Brands flagged as saved but none stored: any screen but the main one restarts.
        App.spManager.setIsBrandsSaved(true);
        CarSearchActivity search = launch(CarSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), CarSearchActivity.class));
        DashboardActivity dashboard = follow(search, DashboardActivity.class);
        // Reaching the dashboard also clears the flag set above.
        assertTrue(!App.spManager.isBrandsSaved());

        tapText(dashboard, dashboard.getString(R.string.news));
        Intent main = nextStarted(dashboard, MainActivity.class);
        // The news tile sends position 3, which is "News articles" in the drawer order: 0 New
        // cars, 1 online booking, 2 Sell car, 3 News articles.
        assertEquals(3, main.getIntExtra("key_position", -1));
        assertTrue(dashboard.isFinishing());
    }
}
