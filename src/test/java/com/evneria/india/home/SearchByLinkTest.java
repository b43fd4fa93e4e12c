package com.evneria.india.home;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.evneria.india.App;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.activity.SearchActivity;
import com.evneria.india.start.ScreenTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 6: the classic search by brand, body type or price, opened by the newcars/*_search links.
 */
public class SearchByLinkTest extends ScreenTest {

    private static SearchActivity openLink(String path) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.site.example" + path));
        link.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = launch(MainActivity.class, link);
        networkReturns();
        return follow(main, SearchActivity.class);
    }

    /**
     * The device was offline (a request failed) and its network comes back: the main screen then
     * loads the brands and cities the search filters list.
     */
    private static void networkReturns() {
        App.apiManager.setIsConnected(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleUntil("the brands", () -> !App.dataManager.getBrands().isEmpty());
    }

    @Test
    public void brandLinkListsTheBrandsCars() {
        SearchActivity search = openLink("/newcars/brand_search/zentra");
        waitForText(search, "Zentra Aura");
        waitForText(search, "Zentra Stride");
        assertFalse(texts(search).contains("Kovalt Ridge"));
    }

    @Test
    public void bodyTypeLinkListsCarsOfThatBody() {
        SearchActivity search = openLink("/newcars/bodytype_search/" + Uri.encode(com.evneria.india.model.enums.CarTypeEnum.SUV.getTagPath()));
        waitForText(search, "Kovalt Ridge");
        assertFalse(texts(search).contains("Zentra Aura"));
    }
}
