/*
 * Runs a car search screen. onCreate reads the search type, query type and a popularity flag from
 * the launching intent, builds a SearchFragment from them and puts it in the container. The
 * fragment drives searching through the ISearch callbacks. searchModels adds the typed text and a
 * popularity sort to the fragment's query map and then asks App.apiManager for results.
 * sendInitialSearchRequest searches at once only for the "normal" and "made_off" types. Results
 * and API errors come back as events, and the onEvent overloads pass them into the fragment and
 * then remove the sticky event.
 */
package com.evneria.india.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.event.CarSearchEvent;
import com.evneria.india.event.ErrorApiEvent;
import com.evneria.india.fragment.SearchFragment;
import com.evneria.india.interfaces.ISearch;
import com.google.android.gms.analytics.HitBuilders;

import java.util.HashMap;
import java.util.Map;

public class SearchActivity extends BaseActivity implements ISearch {

    /**
     * Intent extra key for a boolean that isSearchBarEnabled reads. If the extra is absent, no
     * search bar is shown.
     */
    public static final String SEARCH_BAR_ENABLED = "search-bar-enabled";

    /**
     * The latest query text, set from a search intent or read from the search view. searchModels
     * sends it as a like filter on brand and complect name.
     */
    private String searchQueryText;
    private SearchFragment searchFragment;
    private SearchView searchView;
    private String searchTypeKey;
    private String searchQueryKey;
    private String searchQueryTypeValue;
    /**
     * Read from POPULAR_FIRST_KEY. When true, every request made through searchModels adds a
     * popularity sort.
     */
    private boolean popularFirst;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this screen in
     * the task.
     */
    public static Intent getCallingIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        mUrl = Uri.parse("https://site.example//newcars");
        mTitle = getString(R.string.app_search_title);
        mDescription = getString(R.string.app_search_description);
        ButterKnife.bind(this);
        // searchTypeKey must be present in the intent. initSearchFragment compares it against
        // string literals right away.
        Intent intent = getIntent();
        popularFirst = intent.getBooleanExtra("POPULAR_FIRST_KEY", false);
        searchTypeKey = intent.getStringExtra("SEARCH_TYPE_KEY");
        searchQueryKey = intent.getStringExtra("SEARCH_QUERY_KEY");
        searchQueryTypeValue = intent.getStringExtra("SEARCH_QUERY_TYPE");
        initSearchFragment();
        // The fragment that replaceFragment returns is the one kept and used from here on.
        searchFragment = (SearchFragment) replaceFragment(searchFragment, false, R.id.fl_container);
    }

    private void performInitialSearch() {
        // Only the "normal" and "made_off" types start a search here, and only when a query type
        // value was passed. For example, the type "annonse" never triggers a search at this point.
        boolean performRequest = (searchTypeKey.equals("normal") ||
                searchTypeKey.equals("made_off"));
        if (performRequest && !TextUtils.isEmpty(searchQueryTypeValue)) {
            // When the fragment has no view yet, the progress indicator is skipped but the request
            // is still sent.
            if (searchFragment.getView() != null) {
                searchFragment.showProgress(true);
            }
            // The first page is 0 and pagination is off. Both the query map and the car type list
            // come from the fragment.
            App.apiManager.searchCars(0,
                    searchFragment.buildQueryMap(),
                    searchFragment.getCarTypesList(), false);
        }
    }

    private void initSearchFragment() {
        // For the two search types the fragment is built from all the intent extras, and for any
        // other type it is built from the type alone. In both cases setArguments then replaces its
        // arguments with the full extras.
        if (searchTypeKey.equals("normal")
                || searchTypeKey.equals("made_off")) {
            searchFragment = SearchFragment.newInstance(getIntent().getExtras());
        } else {
            searchFragment = SearchFragment.newInstance(searchTypeKey);
        }
        searchFragment.setArguments(getIntent().getExtras());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        handleSearchIntent(intent);
    }

    private void handleSearchIntent(Intent intent) {
        // Only ACTION_SEARCH intents are handled. The query is trimmed, and if the fragment's view
        // exists it shows progress and sends the search again.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            searchQueryText = intent.getStringExtra(SearchManager.QUERY);
            if (!TextUtils.isEmpty(searchQueryText)) {
                searchQueryText = searchQueryText.trim();
            }
            if (searchFragment.getView() != null) {
                searchFragment.showProgress(true);
                searchFragment.sendSearchRequest();
            }
        }
    }

    /**
     * A null model list shows an empty-result snackbar, but processing continues. A total of 0
     * clears the fragment's results, and any other total passes on the models, the count and the
     * pagination flag. Removing the sticky event stops it from being delivered again.
     */
    public void onEvent(CarSearchEvent event) {
        if (event.getModels() == null) {
            showSnackbar(getString(R.string.all_search_empty_result));
        }
        if (event.getTotalCount() == 0) {
            searchFragment.setSearchResult(null, 0, false);
        } else {
            searchFragment.setSearchResult(event.getModels(), event.getTotalCount(), event.isPagination());
        }
        removeStickyEvent(event.getClass());
    }

    /**
     * The sticky error event is removed. If the fragment view exists, its progress is hidden and
     * the search description is shown instead.
     */
    public void onEvent(ErrorApiEvent event) {
        removeStickyEvent(event.getClass());
        if (searchFragment.getView() != null) {
            searchFragment.showProgress(false);
            searchFragment.showSearchDescription();
        }
    }

    @Override
    protected void restartAppIfNeeded() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setupSearchMenu(menu);
        // The method returns true even when setupSearchMenu inflated nothing.
        return true;
    }

    private void setupSearchMenu(Menu menu) {
        // Without the search-bar flag no menu is inflated, and the fragment shows its own search
        // options instead.
        if (!isSearchBarEnabled()) {
            searchFragment.displaySearchOptions();
            return;
        }
        getMenuInflater().inflate(R.menu.menu_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) searchItem.getActionView();
        // The search view starts expanded so its text field is visible at once.
        searchView.setIconified(false);
        assert searchManager != null;
        // Links the view to this activity's searchable configuration, so submitted queries are
        // sent as ACTION_SEARCH intents.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getSearchHint());
        SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete)
                searchView.findViewById(R.id.search_src_text);
        textView.setHintTextColor(getResources().getColor(android.R.color.white));
        // Restores the earlier query into the field without submitting it.
        if (!TextUtils.isEmpty(searchQueryText)) {
            searchView.setQuery(searchQueryText, false);
        }
        View searchCloseButton = searchView.findViewById(R.id.search_close_btn);
    }

    private boolean isSearchBarEnabled() {
        return getIntent().getBooleanExtra(SEARCH_BAR_ENABLED, false);
    }

    private String getSearchHint() {
        String hint = "";
        // Types other than the three listed get an empty hint.
        switch (searchTypeKey) {
            case "normal":
                hint = getString(R.string.app_search_hint);
                break;
            case "annonse":
                hint = getString(R.string.app_ads_search_hint);
                break;
            case "made_off":
                hint = getString(R.string.app_made_of_search_hint);
                break;
        }
        return hint;
    }


    @Override
    public void searchModels(Map<String, String> queryMap, int page, boolean pagination) {
        if (searchView != null) {
            // When the search view exists, its current text takes priority over the stored query.
            searchQueryText = searchView.getQuery().toString().trim();
            searchView.clearFocus();
        }
        if (!TextUtils.isEmpty(searchQueryText)) {
            // The same text is used to filter both the brand name and the complect name, formatted
            // through the custom_like_filter string.
            queryMap.put("fgt[1.brand_name.like][]", getString(R.string.custom_like_filter, searchQueryText));
            queryMap.put("fgt[1.complect_name.like][]", getString(R.string.custom_like_filter, searchQueryText));
        }
        if (popularFirst) {
            queryMap.put("so[popularity]", "0");
        }

        App.apiManager.searchCars(page, queryMap, searchFragment.getCarTypesList(),
                pagination);

    }

    @Override
    public void sendInitialSearchRequest() {
        performInitialSearch();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A screen view is sent with the tracker's client id as custom dimension 1. The same
        // screen is also logged to AppsFlyer as a "Screen" event.
        mTracker.setScreenName("New Cars Search Screen");
        String clientId = mTracker.get("&cid");
        mTracker.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(1, clientId)
                .build());
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Open Screen", "New Cars Search Screen");
        AppsFlyerLib.trackEvent(this, "Screen", eventValue);
    }
}
