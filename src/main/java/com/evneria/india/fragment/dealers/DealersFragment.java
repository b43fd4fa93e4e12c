/*
 * Shows a paged list of car dealers filtered by a city and a brand passed in as fragment
 * arguments, and lets the user open separate screens to pick either filter. onCreate reads the
 * filters, and onCreateView binds the views, sets up the list and asks App.apiManager for the
 * first page when at least one filter is set. Results come back through dealersReceived, which
 * fills the shared results list and toggles the progress, empty and list states. Scrolling to the
 * bottom requests the next page, using hasMorePages as a one-request-at-a-time gate. Scroll
 * callbacks from the base class slide the filter bar in and out.
 */
package com.evneria.india.fragment.dealers;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.adapter.BaseCarsAdapter;
import com.evneria.india.adapter.BaseSpinnerAdapter;
import com.evneria.india.adapter.DealersAdapter;
import com.evneria.india.event.BrandsEvent;
import com.evneria.india.event.GetCitiesEvent;
import com.evneria.india.fragment.BaseScrollFragment;
import com.evneria.india.fragment.BrandsSelectFragment;
import com.evneria.india.fragment.DealerCitySelectFragment;
import com.evneria.india.interfaces.DealersCallback;
import com.evneria.india.model.Brand;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.Dealer;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DealersFragment extends BaseScrollFragment implements DealersCallback {
    public static final String CITY_KEY = "city_key";
    public static final String BRAND_KEY = "brand_key";

    @BindView(R.id.searchResultsRecyclerView)
    RecyclerView searchResultsRecyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_no_results)
    TextView noResultsTextView;
    @BindView(R.id.filters_wrapper)
    LinearLayout filtersWrapper;
    @BindView(R.id.tv_brands)
    TextView brandSpinner;
    @BindView(R.id.tv_city)
    TextView mCitySpinner;
    @BindView(R.id.tv_results)
    TextView resultCounterTextView;
    @BindView(R.id.results_wrapper)
    LinearLayout resultsCounterWrapper;

    /**
     * Backing list handed to DealersAdapter; pages are appended here, and its size is the offset
     * for the next request.
     */
    protected List<Dealer> results = new ArrayList<>();

    /**
     * Gate for paging: cleared when a page request starts, and set again when a non-empty page
     * arrives or a request fails, so an empty page ends paging.
     */
    boolean hasMorePages = true;
    private Context context;
    private ArrayList<Brand> brands = new ArrayList<>();
    private ArrayList<CityModel> cities = new ArrayList<>();
    private BaseSpinnerAdapter<CityModel> cityAdapter;
    private GoogleApiClient apiClient;

    private String cityName;
    private String brandName;
    private boolean initialLoad = true;
    private boolean citiesLoaded = true;
    protected BaseCarsAdapter<Dealer> searchResultAdapter;

    /**
     * Both values may be null; onCreate copies them into cityName and brandName.
     */
    public static DealersFragment newInstance(String mCityKey, String mBrandKey) {
        Bundle args = new Bundle();
        args.putString(CITY_KEY, mCityKey);
        args.putString(BRAND_KEY, mBrandKey);
        DealersFragment fragment = new DealersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iToolbarHolder.setTitle(getString(R.string.dealers));
        setHasOptionsMenu(true);
        mUrl = Uri.parse("https://carsite.example//dealers");
        mTitle = getString(R.string.fragment_dealers);
        mDescription = getString(R.string.fragment_dealers_description);
        apiClient = new GoogleApiClient.Builder(context).addApi(AppIndex.API).build();

        if (getArguments() != null) {
            cityName = getArguments().getString(CITY_KEY);
            brandName = getArguments().getString(BRAND_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dealers, container, false);
        ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind, since both setup steps use the bound filtersWrapper and
        // RecyclerView.
        clampScrolledOutViewOffset();

        // With neither filter set, no request is made and the list stays empty with nothing shown.
        if (!TextUtils.isEmpty(cityName) || !TextUtils.isEmpty(brandName)) {
            setLoadingState(true, null);
            loadDealers(0, false);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        brandSpinner.setText(brandName);
        mCitySpinner.setText(cityName);
        searchResultAdapter = new DealersAdapter(activity, results);
        searchResultsRecyclerView.setAdapter(searchResultAdapter);
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.brand_primary), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Runs the padding and list setup together so the list's top padding is set before the scroll
     * handling moves the filter bar.
     */
    private void clampScrolledOutViewOffset() {
        setupFiltersPadding();
        setupRecyclerView();
    }

    /**
     * The wrapper's height is 0 until the first layout pass, so the measurement waits for a global
     * layout callback.
     */
    private void setupFiltersPadding() {
        ViewTreeObserver observer = filtersWrapper.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the padding is computed once, not on every later layout
                    // pass.
                    filtersWrapper.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // The bar hides all but its bottom 24dp; for a 200px bar with dp24 at 72px,
                    // scrolledOutViewHeight is 128 and the list's top padding is 128 plus dp8.
                    scrolledOutViewHeight = filtersWrapper.getHeight() - getResources().getDimensionPixelSize(R.dimen.dp24);
                    searchResultsRecyclerView.setPadding(0,
                            scrolledOutViewHeight + (int) getResources().getDimension(R.dimen.dp8),
                            0,
                            0);
                }
            });
        }
    }

    private void setupRecyclerView() {
        searchResultsRecyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        searchResultsRecyclerView.setLayoutManager(linearLayoutManager);
        searchResultsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        searchResultsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scroll callbacks can arrive after the view fields have been cleared on unbind.
                if (searchResultsRecyclerView != null) {
                    super.onScrolled(recyclerView, dx, dy);

                    scrollProcessing(dy);

                    // load the next page once the list can't scroll further down
                    if (hasMorePages && !searchResultsRecyclerView.canScrollVertically(1)) {
                        // Cleared before the request so further scroll events at the bottom don't
                        // start duplicate page loads.
                        hasMorePages = false;
                        loadDealers(results.size(), true);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    stateIDLEProcessing();
                }
            }
        });
    }

    private void loadDealers(int offset, boolean useAppend) {
        App.apiManager.getDealers(cityName, brandName, offset, useAppend, this);
    }

    /**
     * count is the total number of matches reported with the page, not the page size.
     */
    private void showDealers(List<Dealer> dealers, boolean append, int count) {
        // A non-append result starts a new list, so earlier pages are dropped.
        if (!append) {
            results.clear();
        }

        boolean shouldHideDealers = dealers == null || dealers.isEmpty();
        if (!shouldHideDealers) {
            results.addAll(dealers);

            hasMorePages = true;
            // Append results leave the loading state alone, because only the first page hides the
            // list behind the progress bar.
            if (!append && isAdded()) {
                setLoadingState(false, null);
            }
        } else if (!append && isAdded()) {
            setLoadingState(true, getString(R.string.no_dealers_in_city));
        }

        // isAdded guards against a response that arrives after the fragment has been detached,
        // when getString and the views can't be used.
        if (isAdded()) {
            // The adapter's trailing loader stays on until every match is loaded: with 20 of 45
            // loaded it shows, and at 45 of 45 it hides.
            searchResultAdapter.setShouldShowContentLoader(results.size() != count);
            resultCounterTextView.setText(String.valueOf(count));

            int resultCounterVisibility = count > 0 ? View.VISIBLE : View.GONE;
            resultsCounterWrapper.setVisibility(resultCounterVisibility);

            searchResultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Three outcomes: loading with no message shows the progress bar, loading with a message shows
     * that text instead, and not loading shows only the list.
     */
    private void setLoadingState(boolean loading, String message) {
        if (getActivity() != null) {
            searchResultsRecyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
            progressBar.setVisibility(loading && TextUtils.isEmpty(message) ? View.VISIBLE : View.GONE);
            noResultsTextView.setVisibility(loading && !TextUtils.isEmpty(message) ? View.VISIBLE : View.GONE);
            noResultsTextView.setText(message);
        }
    }

    @Override
    public void dealersReceived(List<Dealer> dealers, boolean append, int count) {
        // A null list means the request failed: a snackbar is shown and paging may try again. An
        // empty list still goes to showDealers, which shows the no-dealers state.
        if (dealers != null) {
            showDealers(dealers, append, count);
        } else {
            hasMorePages = true;
            ((BaseActivity) activity).showSnackbar(activity.getString(R.string.dealers_retrieve_failure));
        }
    }

    @Override
    public void setVisible() {
        if (scrolledOutViewOffset > 0) {
            showFilters();
            scrolledOutViewOffset = 0;
        }
        controlsVisible = true;
    }

    @Override
    public void setInvisible() {
        if (scrolledOutViewOffset < scrolledOutViewHeight) {
            hideFilters();
            scrolledOutViewOffset = scrolledOutViewHeight;
        }
        controlsVisible = false;
    }

    @Override
    public void animationOnScroll(int scrollDistance) {
        searchFiltersTranslation(scrollDistance);
    }

    private void hideFilters() {
        if (filtersWrapper != null) {
            // Translating up by scrolledOutViewHeight leaves the bottom 24dp of the bar on screen.
            filtersWrapper.animate().translationY(-scrolledOutViewHeight).setInterpolator(new AccelerateInterpolator(2)).start();
        }
    }

    private void showFilters() {
        if (filtersWrapper != null) {
            filtersWrapper.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
        }
    }

    /**
     * Sets the bar's translation directly from the scroll distance with no animation, following
     * the finger between the two end states.
     */
    public void searchFiltersTranslation(int filtersTranslation) {
        if (filtersWrapper != null) {
            filtersWrapper.setTranslationY(filtersTranslation);
        }
    }

    public void onEvent(BrandsEvent event) {
        // Removed so the sticky event isn't delivered again on the next registration.
        EventBus.getDefault().removeStickyEvent(event);

        if (event.getBrandsList() != null && !event.getBrandsList().isEmpty()) {
        }
    }

    public void onEvent(GetCitiesEvent event) {
        // Clears the sticky copy so the same cities result isn't replayed later.
        removeStickyEvent(event.getClass());
        citiesLoaded = true;

        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mTracker.setScreenName("Dealers Screen");
        // The tracker's client id goes into custom dimension 1; the user's city goes into
        // dimension 2 only when a saved location has one.
        String clientId = mTracker.get("&cid");

        CityModel userLocation = App.dataManager.getUserLocation();
        if (userLocation != null && !TextUtils.isEmpty(userLocation.getCity())) {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, clientId)
                    .setCustomDimension(2, userLocation.getCity())
                    .build());
        } else {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, clientId)
                    .build());
        }

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Open Screen", "Dealers Screen");
        // Records the screen opening with AppsFlyer as well as the analytics tracker.
        AppsFlyerLib.trackEvent(activity, "Screen", eventValue);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client is connected before the app-indexing view starts, and onStop ends the view
        // before disconnecting, in the reverse order.
        apiClient.connect();
        AppIndex.AppIndexApi.start(apiClient, getAction());
    }

    @Override
    public void onStop() {
        AppIndex.AppIndexApi.end(apiClient, getAction());
        apiClient.disconnect();

        super.onStop();
    }

    @OnClick(R.id.tv_brands)
    public void onBrandsClicked() {
        // The picker replaces this fragment in content_frame, and no addToBackStack call is made
        // on the transaction.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, new BrandsSelectFragment())
                .commit();
    }

    @OnClick(R.id.tv_city)
    public void onCityClicked() {
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, new DealerCitySelectFragment())
                .commit();
    }
}
