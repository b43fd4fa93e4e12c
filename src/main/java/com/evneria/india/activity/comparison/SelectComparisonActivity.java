/*
 * Lets the user search car variants to pick one for comparison, with results shown by
 * SelectComparisonFragment. A search submitted from the toolbar SearchView arrives as an
 * ACTION_SEARCH Intent, which stores the trimmed query and asks the fragment for models.
 * searchModels, the ISearch entry point, adds the query as brand_name and complect_name filters
 * and sends the request to App.apiManager. Results and errors come back as events to the onEvent
 * methods, which stop the progress indicator, hand results to the fragment and remove the sticky
 * event. The query field is shared by intent handling, menu setup and searchModels.
 */
package com.evneria.india.activity.comparison;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.event.ErrorApiEvent;
import com.evneria.india.event.VariantSearchEvent;
import com.evneria.india.fragment.comparison.SelectComparisonFragment;
import com.evneria.india.interfaces.ISearch;
import com.evneria.india.model.CityModel;
import com.google.android.gms.analytics.HitBuilders;

import java.util.HashMap;
import java.util.Map;

public class SelectComparisonActivity extends BaseActivity implements ISearch {

    @BindView(R.id.base_wrapper) LinearLayout baseWrapper;
    /**
     * Extra key under which getCallingIntent stores the product position.
     */
    public static final String POSITION_KEY = "position";
    /**
     * Last search text, trimmed; set by handleSearchIntent and searchModels, and restored into the
     * SearchView when the menu is built.
     */
    private String query;
    SelectComparisonFragment fragment;
    /**
     * Assigned in setupSearchView, so it is null until the options menu has been created;
     * searchModels guards for that.
     */
    SearchView searchView;

    public static Intent getCallingIntent(Context context, int productPosition) {
        Intent intent = new Intent(context, SelectComparisonActivity.class);
        Bundle extras = new Bundle();
        extras.putInt(POSITION_KEY, productPosition);
        intent.putExtras(extras);
        return intent;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comparison_details);
        ButterKnife.bind(this);
        fragment = new SelectComparisonFragment();
        fragment = (SelectComparisonFragment) replaceFragment(fragment, false, R.id.fragment_container);
    }

    /**
     * Only ACTION_SEARCH intents are acted on; any other new Intent is ignored.
     */
    @Override protected void onNewIntent(Intent intent) {
        handleSearchIntent(intent);
    }

    private void handleSearchIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            query = intent.getStringExtra(SearchManager.QUERY);
            // A null or empty query is left as is; searchModels rereads the SearchView text anyway
            // whenever the view exists.
            if (!TextUtils.isEmpty(query)) {
                query = query.trim();
            }
            // Progress is shown before the fetch, and the onEvent handlers turn it off again.
            fragment.showProgress(true);
            fragment.getModels();
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(VariantSearchEvent event) {
        fragment.showProgress(false);
        // A null list shows a failure snackbar but does not return, so the fragment still receives
        // a result below.
        if(event.getExtendedVariants() == null) {
            showSnackbar(getString(R.string.loading_failed));
        }
        // A total count of zero clears the results with a null list and no pagination, whatever
        // list the event holds.
        if (event.getTotalCount() == 0) {
            fragment.setSearchResult(null, 0, false);
        } else {
            fragment.setSearchResult(event.getExtendedVariants(), event.getTotalCount(), event.isPagination());
        }
        searchView.clearFocus();
        // The sticky copy of this event type is removed once it has been handled.
        removeStickyEvent(event.getClass());
    }

    @SuppressWarnings("unused")
    public void onEvent(ErrorApiEvent event) {
        removeStickyEvent(event.getClass());
        fragment.showProgress(false);
        fragment.showSearchDescription();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        setupSearchView(menu);
        return true;
    }

    private void setupSearchView(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final MenuItem item = menu.findItem(R.id.search);
        searchView = (SearchView) item.getActionView();
        // The search view opens expanded rather than as an icon and takes its searchable info from
        // this activity's component, which is how a submit returns here as an ACTION_SEARCH
        // intent.
        searchView.setIconified(false);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.model_search));
        searchView.clearFocus();

        SearchView.SearchAutoComplete theTextArea =
                (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        theTextArea.setHintTextColor(getResources().getColor(android.R.color.white));

        ImageView button = (ImageView) searchView.findViewById(R.id.search_close_btn);
        // Restores a query kept from an earlier search when the menu is rebuilt.
        if (!TextUtils.isEmpty(query)) {
            searchView.setQuery(query, false);
        }

        // The close button collapses the search view when the text is already empty. Otherwise it
        // clears the text and reruns the search from page 0 with the fragment's filters, no text
        // query and no pagination.
        button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                EditText et = (EditText) findViewById(R.id.search_src_text);
                if (TextUtils.isEmpty(et.getText())) {
                    searchView.onActionViewCollapsed();
                    item.collapseActionView();
                } else {
                    et.setText("");
                    searchView.setQuery("", false);
                    // Progress is only shown when the fragment's view exists.
                    if (fragment.getView() != null) fragment.showProgress(true);
                    App.apiManager.searchVariants(0, fragment.buildQueryMap(), fragment.getCarTypesList(), false);
                }
            }
        });
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * The current SearchView text, when the view exists, replaces the stored query. When that text
     * is non-empty it is added as a like filter on both brand_name and complect_name using the
     * param_like_json format. For example, "abc" puts param_like_json formatted with "abc" under
     * both keys, changing the caller's map in place.
     */
    @Override public void searchModels(Map<String, String> query, int pageNumber, boolean isPagination) {
        if (searchView != null) {
            this.query = searchView.getQuery().toString().trim();
            searchView.clearFocus();
        }
        if (!TextUtils.isEmpty(this.query)) {
            query.put("fgt[1.brand_name.like][]", getString(R.string.param_like_json, (this.query)));
            query.put("fgt[1.complect_name.like][]", getString(R.string.param_like_json, (this.query)));
        }
        App.apiManager.searchVariants(pageNumber, query, fragment.getCarTypesList(), isPagination);
    }

    /**
     * Does nothing here, so no search is sent through this entry point.
     */
    @Override public void sendInitialSearchRequest() {

    }

    @Override protected void onResume() {
        super.onResume();

        mTracker.setScreenName("Select Comparison Car Screen");

        // Same tagging as the details screen: client id in dimension 1, plus the city in dimension
        // 2 only when one is known.
        String cid = mTracker.get("&cid");
        CityModel cityModel = App.dataManager.getUserLocation();
        if (cityModel != null && !TextUtils.isEmpty(cityModel.getCity())) {
          mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(1, cid)
                                               .setCustomDimension(2, cityModel.getCity())
                                               .build());
        } else {
          mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(1, cid).build());
        }

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Open Screen", "Select Comparison Car Screen");
        AppsFlyerLib.trackEvent(this, "Screen", eventValue);
    }
}
