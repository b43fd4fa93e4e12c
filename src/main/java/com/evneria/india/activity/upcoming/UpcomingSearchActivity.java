/*
 * Hosts the upcoming-car search screen. It places an UpcomingSearchFragment in the fragment
 * container. When a search runs, it merges the fragment's filter map with the typed query and
 * sends the result to App.apiManager, passing itself as the callback. Results, errors and progress
 * come back through setResults, searchError and updateProgress, and are forwarded to the fragment
 * or shown as a snackbar. The fragment field must be set in onCreate before any search or result
 * arrives, because requestSearch and setResults use it without a null check. onResume reports a
 * screen view to the analytics tracker and to AppsFlyer.
 */
package com.evneria.india.activity.upcoming;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseSearchActivity;
import com.evneria.india.fragment.upcoming.UpcomingSearchFragment;
import com.evneria.india.interfaces.IBaseSearch;
import com.evneria.india.interfaces.UpcomingSearchCallback;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.ModelExtended;
import com.google.android.gms.analytics.HitBuilders;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpcomingSearchActivity extends BaseSearchActivity
        implements IBaseSearch, UpcomingSearchCallback {

    public static final String BRAND_KEY = "BRAND_KEY";
    public static final String BODY_TYPE_KEY = "BODY_TYPE_KEY";

    private UpcomingSearchFragment upcomingSearchFragment;

    /**
     * Builds the launch intent. Brand and body type are added as extras only when they are
     * non-empty, so a null or empty argument leaves that key absent from the intent.
     */
    public static Intent getCallingIntent(Context context, @Nullable String brand,
                                          @Nullable String body) {
        Intent intent = new Intent(context, UpcomingSearchActivity.class);

        if (!TextUtils.isEmpty(brand)) {
            intent.putExtra(BRAND_KEY, brand);
        }
        if (!TextUtils.isEmpty(body)) {
            intent.putExtra(BODY_TYPE_KEY, body);
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        upcomingSearchFragment = new UpcomingSearchFragment();
        // The field is reassigned to the fragment returned by replaceFragment, cast back to its
        // type, and every later call goes to that returned instance.
        upcomingSearchFragment = (UpcomingSearchFragment) replaceFragment(upcomingSearchFragment, false, R.id.fragment_container);

        // Fills the URL, title and description fields inherited from the base activity for this
        // screen.
        mUrl = Uri.parse("https://evneria.com//upcomingcars/");
        mTitle = getString(R.string.pattern_title_upcoming);
        mDescription = getString(R.string.pattern_description_upcoming);
    }

    @Override
    protected void requestSearch(int page, boolean append) {
        // Only a fresh search (append false) calls showProgress here. A request for a further page
        // leaves the indicator alone.
        if (!append) {
            showProgress(true, null);
        }
        // When the search view exists, its current text replaces query and its focus is cleared.
        // Before the view is created, the previously stored query is used.
        if (mSearchView != null) {
            query = mSearchView.getQuery().toString();
            mSearchView.clearFocus();
        }

        Map<String, String> queries = upcomingSearchFragment.buildQueryMap();

        // A non-empty query adds two filters, one on brand name and one on complect name, each
        // built from pattern_contains. With an empty query, only the fragment's own filters are
        // sent.
        if (!TextUtils.isEmpty(query)) {
            queries.put("fgt[1.brand_name.like][]", getString(R.string.pattern_contains, query));
            queries.put("fgt[1.complect_name.like][]", getString(R.string.pattern_contains, query));
        }

        // Passes this activity as the callback, so the response returns through setResults or
        // searchError.
        App.apiManager.searchUpcomingCars(page, queries, upcomingSearchFragment.getCarType(), append, this);
    }

    @Override
    protected String getQueryHint() {
        return getString(R.string.hint_search_brand);
    }

    @Override
    public void sendSearchRequest(int page, boolean append) {
        requestSearch(page, append);
    }

    @Override
    public void updateProgress(boolean show, String text) {
        showProgress(show, text);
    }

    @Override
    public void setResults(List<ModelExtended> modelList, int page, boolean append) {
        upcomingSearchFragment.setSearchResult(modelList, page, append);
    }


    @Override
    public void searchError() {
        showSnackbar(getString(R.string.error_search));
    }

    @Override
    public void showProgress(boolean show, String message) {
        // Progress is forwarded only while the fragment exists and is attached. Calls made before
        // onCreate assigns it, or while it is detached, do nothing.
        if (upcomingSearchFragment != null && upcomingSearchFragment.isAdded()) {
            upcomingSearchFragment.showProgress(show, message);
        }
    }

    @Override
    protected void setToolBarSearch(Menu menu) {
        super.setToolBarSearch(menu);
        // Clears focus from the search view right after the base class sets up the search menu
        // item, so the field does not start focused.
        mSearchView.clearFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTracker.setScreenName("Upcoming Search Screen");

        String clientId = mTracker.get("&cid");

        CityModel cityModel = App.dataManager.getUserLocation();
        // The city is sent as custom dimension 2 only when a stored location has a non-empty city.
        // Dimension 1 carries the value the tracker holds for "&cid" in both branches.
        if (cityModel != null && !TextUtils.isEmpty(cityModel.getCity())) {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, clientId)
                    .setCustomDimension(2, cityModel.getCity())
                    .build());
        } else {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, clientId)
                    .build());
        }

        //AppsFlyer
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("Open Screen", "Upcoming Search Screen");
        AppsFlyerLib.trackEvent(this, "Screen", eventValue);
    }

    @Override
    protected void restartAppIfNeeded() {

    }
}
