/*
 * Opens the classic search screen through web links handed to the main activity and checks which
 * cars it lists for a brand, a body type and a typed name. A further test opens the used-car
 * search for one brand through the navigator instead of a link. Both paths wait until the data
 * manager holds the brands before following to the search screen.
 */
package com.evneria.india.home;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.net.Uri;

import com.evneria.india.App;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.activity.SearchActivity;
import com.evneria.india.model.Brand;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.start.ScreenTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 6: the classic search by brand, body type or price, opened by the newcars/*_search links, and
 * the search by name in it.
 */
public class SearchByLinkTest extends ScreenTest {

    private static SearchActivity openLink(String path) {
        // A view intent for the link, made explicit for the main activity so that screen receives
        // it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.site.example" + path));
        link.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = launch(MainActivity.class, link);
        // the main screen loads the brands the search filters by on the start's connectivity report
        idleUntil("the brands", () -> !App.dataManager.getBrands().isEmpty());
        // The link sends the main screen on to the search screen, which the test then drives.
        return follow(main, SearchActivity.class);
    }

    @Test
    public void brandLinkListsTheBrandsCars() {
        SearchActivity search = openLink("/newcars/brand_search/zentra");
        waitForText(search, "Zentra Aura");
        waitForText(search, "Zentra Stride");
        assertFalse(texts(search).contains("Kovalt Ridge"));
    }

    @Test
    public void untaggedSearchFindsTheTypedCar() throws Exception {
        // The brand-search link with no brand, so nothing narrows the list before a name is typed.
        SearchActivity search = openLink("/newcars/brand_search");
        submitSearch(search, "Ridge");
        waitForText(search, "Kovalt Ridge");
        assertFalse(texts(search).contains("Zentra Aura"));
    }

    @Test
    public void bodyTypeLinkListsCarsOfThatBody() {
        // The last path segment is the SUV type's tag path, URL-encoded.
        SearchActivity search = openLink("/newcars/bodytype_search/" + Uri.encode(com.evneria.india.model.enums.CarTypeEnum.SUV.getTagPath()));
        waitForText(search, "Kovalt Ridge");
        assertFalse(texts(search).contains("Zentra Aura"));
    }

    @Test
    public void usedBrandSearchListsTheBrandsMadeOffCars() {
        MainActivity main = launch(MainActivity.class, MainActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 0));
        idleUntil("the brands", () -> !App.dataManager.getBrands().isEmpty());
        // get() throws if no loaded brand has the path "marisa", failing the test at this line.
        Brand marisa = App.dataManager.getBrands().stream().filter(b -> b.getBrandPath().equals("marisa")).findFirst().get();
        Navigator.navigateToSearchUsedBrands(main, marisa);
        SearchActivity search = follow(main, SearchActivity.class);
        waitForText(search, "Marisa Corsa");
        assertFalse(texts(search).contains("Marisa Lumo"));
    }
}
