/*
 * Shows a grid of car models and turns spinner choices for brand, body type, price and city into
 * search queries that the hosting activity runs. Each spinner listener stores a filter value and
 * calls sendSearchRequest, which builds a query map and passes it to the ISearch host; the host
 * later returns results through setSearchResult. Choosing a brand reloads the body-type choices,
 * and choosing a body type reloads the price choices, both through SelectComparisonViewModel.
 * Setup runs in onViewCreated, but the first search waits until the filter bar has been laid out.
 * Scrolling to the bottom asks for the next page, using the number of models already loaded as the
 * offset.
 */
package com.evneria.india.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.adapter.AvailableCarsAdapter;
import com.evneria.india.adapter.BaseSpinnerAdapter;
import com.evneria.india.event.BrandsEvent;
import com.evneria.india.interfaces.ISearch;
import com.evneria.india.model.Brand;
import com.evneria.india.model.CarPriceRange;
import com.evneria.india.model.CarType;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.Model;
import com.evneria.india.model.PriceRangeForBrandAndCarType;
import com.evneria.india.model.dto.CarTypeForBrandDTO;
import com.evneria.india.model.enums.CarTypeEnum;
import com.evneria.india.model.enums.PriceEnum;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.viewmodels.SelectComparisonViewModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host Context must implement ISearch. Filter state lives in brandPath, priceTag, carTypeTag
 * and cityPath, and the loaded results accumulate in models.
 */
public class SearchFragment extends BaseScrollFragment {

    /**
     * Span used by every grid cell except the last position, which spans the full column count.
     */
    public static final int ONE_COLUMN = 1;
    /**
     * searchType read from this key is used as "normal" or "made_off". It sets the no-results
     * text, whether the city spinner is shown and filled, and the ft[car_state.eq] query value.
     */
    public static final String SEARCH_TYPE_KEY = "SEARCH_TYPE_KEY";
    public static final String SEARCH_QUERY_KEY = "SEARCH_QUERY_KEY";
    /**
     * Names which filter SEARCH_QUERY_KEY presets. applySearchQuery expects one of the four
     * SEARCH_*_KEY constants below.
     */
    public static final String SEARCH_QUERY_TYPE = "SEARCH_QUERY_TYPE";
    public static final String SEARCH_BRAND_KEY = "SEARCH_BRAND_KEY";
    public static final String SEARCH_PRICE_KEY = "SEARCH_PRICE_KEY";
    public static final String SEARCH_CAR_TYPE_KEY = "SEARCH_CAR_TYPE_KEY";
    public static final String SEARCH_CITY_KEY = "SEARCH_CITY_KEY";
    /**
     * When true, the first results come from the popular cars cached in App.dataManager, and no
     * initial search request is sent.
     */
    public static final String POPULAR_FIRST_KEY = "POPULAR_FIRST_KEY";

    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.progress_container)
    RelativeLayout progressWrapper;
    @BindView(R.id.search_results)
    RecyclerView searchResultsRecyclerView;
    @BindView(R.id.first_spinner)
    Spinner firstChangeableSpinner;
    @BindView(R.id.first_spinner_card_view)
    CardView firstChangeableCardView;
    @BindView(R.id.price_spinner_card_view)
    CardView priceCardView;
    @BindView(R.id.price_spinner)
    Spinner priceSpinner;
    @BindView(R.id.no_results_view)
    TextView noResultsTextView;
    @BindView(R.id.result_counter)
    TextView resultCounterTextView;
    @BindView(R.id.results_counter_wrapper)
    LinearLayout resultsCounterWrapper;
    @BindView(R.id.body_type_spinner_card_view)
    CardView bodyTypeCardView;
    @BindView(R.id.body_type_spinner)
    Spinner bodyTypeSpinner;
    @BindView(R.id.brand_spinner)
    Spinner brandSpinner;
    @BindView(R.id.progress_body_type)
    ProgressBar pbSpinnerBodyType;
    @BindView(R.id.progress_price)
    ProgressBar pbSpinnerPrice;
    @BindView(R.id.filters_wrapper)
    LinearLayout filtersWrapper;

    /**
     * Built in setupAdapter only for the "normal" and "made_off" search types, and backed by the
     * models list.
     */
    AvailableCarsAdapter adapter;

    private String searchType;
    private String noResultsText;

    ISearch searchListener;

    /**
     * Gate for paging. It is cleared as soon as a next-page request is sent and set again only
     * when a non-empty batch arrives, so one bottom-of-list event sends one request. An empty page
     * leaves it false, so paging stops.
     */
    boolean hasMoreResults = true;

    boolean popularFirst;

    private BaseSpinnerAdapter<CityModel> cityAdapter;
    BaseSpinnerAdapter<PriceEnum> priceAdapter;
    BaseSpinnerAdapter<CarTypeEnum> bodyTypeAdapter;

    private String searchQueryType;
    private String searchQuery;

    /**
     * The query map from the latest search or next-page request. Both rebuild it from the current
     * filter fields.
     */
    Map<String, String> queryMap = new HashMap<>();

    String brandPath;
    String priceTag;
    String carTypeTag;
    String cityPath;

    /**
     * Each flag makes its spinner's listener skip the first onItemSelected callback, which the
     * Spinner fires on its initial selection, so setting up adapters and preset selections does
     * not trigger a search or analytics event.
     */
    boolean ignoreBrandSelection = true;
    boolean ignoreBodyTypeSelection = true;
    boolean ignorePriceSelection = true;
    boolean ignoreCitySelection = true;

    /**
     * Index 0 of cities and brands is an "all" entry inserted in clampScrolledOutViewOffset, so
     * spinner positions are offset by one against the data manager lists.
     */
    List<CityModel> cities = new ArrayList<>();
    List<Model> models = new ArrayList<>();

    private List<Brand> brands = new ArrayList<>();
    private List<CarTypeEnum> carTypes = new ArrayList<>();
    private List<PriceEnum> prices = new ArrayList<>();
    private BaseSpinnerAdapter<Brand> brandSpinnerAdapter;

    /**
     * Uses the bundle as given, so query, popular-first and type keys can all be preset.
     */
    public static SearchFragment newInstance(Bundle b) {
        final SearchFragment fragment = new SearchFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Only the search type is set, so onCreate leaves searchQuery and searchQueryType null and no
     * preset filter is applied.
     */
    public static SearchFragment newInstance(String searchTypeKey) {
        final SearchFragment fragment = new SearchFragment();
        final Bundle b = new Bundle();
        b.putString(SEARCH_TYPE_KEY, searchTypeKey);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time with a message naming ISearch, rather than later at the first
        // search callback.
        try {
            searchListener = (ISearch) context;
        } catch (ClassCastException ex) {
            throw new ClassCastException("class should implement " + ISearch.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        final Bundle args = getArguments();
        // The query preset is read only when a search type is present. POPULAR_FIRST_KEY defaults
        // to false.
        if (args != null) {
            searchType = getArguments().getString(SEARCH_TYPE_KEY);
            if (!TextUtils.isEmpty(searchType)) {
                searchQuery = args.getString(SEARCH_QUERY_KEY);
                searchQueryType = args.getString(SEARCH_QUERY_TYPE);
            }
            popularFirst = getArguments().getBoolean(POPULAR_FIRST_KEY, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, rootView);
        // Tints the main loading spinner blue by multiplying the drawable's colors with the color
        // resource.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        clampScrolledOutViewOffset();
    }

    /**
     * Fills the spinner data lists and wires views in a fixed order: lists first so adapters see
     * them, listeners before applyCarState so preset selections hit the ignore flags, and the
     * RecyclerView's layout manager before its adapter.
     */
    private void clampScrolledOutViewOffset() {
        // The "all brands" entry has a null brand path, so choosing it clears the brand filter in
        // buildQueryMap and skips loadCarTypes.
        brands.add(new Brand(null, getString(R.string.all_pretition_no_count)));
        brands.addAll(App.dataManager.getBrands());
        carTypes = Arrays.asList(CarTypeEnum.values());
        prices = Arrays.asList(PriceEnum.values());
        cities.add(new CityModel(getString(R.string.all_city_set_my_location)));
        cities.addAll(App.dataManager.getCities());
        observeFiltersLayout();
        setupAdapters();
        setupSpinnerListeners();
        applyCarState();
        setupRecyclerView();
        setupAdapter();
    }

    /**
     * Waits for the first global layout, when filtersWrapper has a real height. It then sets the
     * list's top padding so results start below the filter bar, and only after that loads the
     * first results.
     */
    private void observeFiltersLayout() {
        final ViewTreeObserver viewTreeObserver = filtersWrapper.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    // Removed at once so the body runs once per registration. displaySearchOptions
                    // registers it again.
                    filtersWrapper.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Example: a 300px filter bar with a 100px spinner height gives 200px, so the
                    // list is padded by 200px plus the chronometer height dimension.
                    scrolledOutViewHeight = filtersWrapper.getHeight() - getResources().getDimensionPixelSize(R.dimen.height_spinner);
                    searchResultsRecyclerView.setPadding(0, scrolledOutViewHeight + (int) getResources().getDimension(R.dimen.height_chronometer), 0, 0);
                    // Popular-first results are shown as an append to the empty list. Otherwise
                    // body types are loaded for any preset brand and the host sends its initial
                    // request.
                    if (popularFirst) {
                        setSearchResult(App.dataManager.getPopularCars(), App.dataManager.getPopularCarsCount(), true);
                    } else {
                        loadCarTypes(brandPath);
                        searchListener.sendInitialSearchRequest();
                    }
                }
            });
        }
    }

    private void setupSpinnerListeners() {
        brandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (!ignoreBrandSelection) {
                    // A null path from the "all brands" entry leaves loadCarTypes doing nothing,
                    // so the body-type spinner keeps its current list.
                    brandPath = ((Brand) brandSpinner.getSelectedItem()).getBrandPath();
                    loadCarTypes(brandPath);
                    sendSearchRequest();

                    mTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Action")
                            .setAction("SearchNewCars_ActivateFilter_Brand")
                            .setLabel(brandPath).build());

                    Map<String, Object> eventValue = new HashMap<>();
                    eventValue.put("Button", "SearchNewCars_ActivateFilter_Brand");
                    AppsFlyerLib.trackEvent(activity, "Click", eventValue);
                } else {
                    ignoreBrandSelection = false;
                }
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        bodyTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (!ignoreBodyTypeSelection) {
                    carTypeTag = ((CarTypeEnum) bodyTypeSpinner.getSelectedItem()).getTagPath();
                    // The localized display name, not the tag, is what loadPriceRange sends to the
                    // view model as the car type.
                    @StringRes int titleId = ((CarTypeEnum) bodyTypeSpinner.getSelectedItem()).getNameRes();
                    sendSearchRequest();
                    loadPriceRange(getContext().getString(titleId));

                    CarTypeEnum carType = CarTypeEnum.getCarTypeByTag(carTypeTag);
                    mTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Action")
                            .setAction("SearchNewCars_ActivateFilter_CarType")
                            .setLabel(carType.name()).build());

                    Map<String, Object> eventValue = new HashMap<>();
                    eventValue.put("Button", "SearchNewCars_ActivateFilter_CarType");
                    AppsFlyerLib.trackEvent(activity, "Click", eventValue);
                } else {
                    ignoreBodyTypeSelection = false;
                }
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        priceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (!ignorePriceSelection) {
                    priceTag = ((PriceEnum) priceSpinner.getSelectedItem()).getTagPath();
                    // The range, when it has two values, is sent as custom metrics 1 and 2. The
                    // label is "min-max", or "0" when there is no range.
                    int[] priceRanges = PriceEnum.getPriceRangeInDecimal((PriceEnum) priceSpinner.getSelectedItem());
                    sendSearchRequest();
                    HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
                    if (priceRanges != null && priceRanges.length == 2) {
                        eventBuilder.setCustomMetric(1, priceRanges[0]);
                        eventBuilder.setCustomMetric(2, priceRanges[1]);
                    }
                    mTracker.send(eventBuilder.setCategory("Action")
                            .setAction("SearchNewCars_ActivateFilter_Price")
                            .setLabel(priceRanges != null ? priceRanges[0] + "-" + priceRanges[1] : "0").build());

                    Map<String, Object> eventValue = new HashMap<>();
                    eventValue.put("Button", "SearchNewCars_ActivateFilter_Price");
                    AppsFlyerLib.trackEvent(activity, "Click", eventValue);
                } else {
                    ignorePriceSelection = false;
                }
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        firstChangeableSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (!ignoreCitySelection) {
                    // Runs only for "made_off", the only type whose adapter fills this spinner.
                    cityPath = ((CityModel) firstChangeableSpinner.getSelectedItem()).getCityPath();
                    sendSearchRequest();
                } else {
                    ignoreCitySelection = false;
                }
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Does nothing unless both a car type and a brand are set. While the request is pending, the
     * price spinner is hidden and its progress bar shown. On success the price adapter's data is
     * replaced, and on failure an error snackbar is shown.
     */
    private void loadPriceRange(String carType) {
        if (carType != null && brandPath != null) {
            pbSpinnerPrice.setVisibility(View.VISIBLE);
            priceSpinner.setVisibility(View.INVISIBLE);
            ViewModelProviders.of(SearchFragment.this).get(SelectComparisonViewModel.class)
                    .getPriceRange(brandPath, carType)
                    .observe(SearchFragment.this,
                            new android.arch.lifecycle.Observer<ApiResponse<PriceRangeForBrandAndCarType>>() {
                                @Override
                                public final void onChanged(@Nullable final ApiResponse<PriceRangeForBrandAndCarType> response) {
                                    pbSpinnerPrice.setVisibility(View.GONE);
                                    priceSpinner.setVisibility(View.VISIBLE);
                                    assert response != null;
                                    if (response.isSuccess()) {
                                        priceAdapter.addNewData(toPriceEnums(response.getResponse()));
                                    } else {
                                        showSnackbar(response.getErrorMessage());
                                    }
                                }
                            });
        }
    }

    /**
     * Puts ANY_PRICE first, then one PriceEnum per range key in the response, in response order.
     */
    private static List<PriceEnum> toPriceEnums(PriceRangeForBrandAndCarType priceRange) {
        final List<PriceEnum> priceRangeList = new ArrayList<>();
        final List<CarPriceRange> modelPriceRangeList = priceRange.getCarPriceRangeList();
        priceRangeList.add(PriceEnum.ANY_PRICE);
        for (CarPriceRange modelPriceRange : modelPriceRangeList) {
            priceRangeList.add(PriceEnum.getPriceByTag(modelPriceRange.getKey()));
        }
        return priceRangeList;
    }

    /**
     * Mirrors loadPriceRange for body types: shows a spinner progress bar until the view model
     * responds, then replaces the body-type adapter's data or shows the error.
     */
    private void loadCarTypes(String brandPath) {
        if (brandPath != null) {
            pbSpinnerBodyType.setVisibility(View.VISIBLE);
            bodyTypeSpinner.setVisibility(View.INVISIBLE);
            ViewModelProviders.of(SearchFragment.this).get(SelectComparisonViewModel.class)
                    .getCarTypeForBrand(brandPath)
                    .observe(SearchFragment.this,
                            new android.arch.lifecycle.Observer<ApiResponse<CarTypeForBrandDTO>>() {
                                @Override
                                public final void onChanged(@Nullable final ApiResponse<CarTypeForBrandDTO> response) {
                                    pbSpinnerBodyType.setVisibility(View.GONE);
                                    bodyTypeSpinner.setVisibility(View.VISIBLE);
                                    assert response != null;
                                    if (response.isSuccess()) {
                                        bodyTypeAdapter.addNewData(toCarTypeEnums(response.getResponse()));
                                    } else {
                                        showSnackbar(response.getErrorMessage());
                                    }
                                }
                            });
        }
    }

    /**
     * Puts ANY_TYPE first and drops response entries whose mapped tag equals ANY_TYPE's, so that
     * entry appears only once, at the head.
     */
    private static List<CarTypeEnum> toCarTypeEnums(CarTypeForBrandDTO carTypeForBrandDTO) {
        final List<CarTypeEnum> carTypeList = new ArrayList<>();
        final List<CarType> carTypes = carTypeForBrandDTO.getCarTypeList();
        carTypeList.add(CarTypeEnum.ANY_TYPE);
        for (CarType carType : carTypes) {
            if (!CarTypeEnum.getCarTypeByName(carType.getCarType()).getTagPath().equals(CarTypeEnum.ANY_TYPE.getTagPath())) {
                carTypeList.add(CarTypeEnum.getCarTypeByName(carType.getCarType()));
            }
        }
        return carTypeList;
    }

    /**
     * Sets the no-results text by search type, hides the city card for "normal", then applies any
     * preset filter. Any other type leaves noResultsText unchanged.
     */
    private void applyCarState() {
        switch (searchType) {
            case "normal":
                noResultsText = getString(R.string.search_no_data_on_search_new_request);
                firstChangeableCardView.setVisibility(View.GONE);
                break;
            case "made_off":
                noResultsText = getString(R.string.search_no_data_on_search_made_off_request);
                break;
        }
        if (!TextUtils.isEmpty(searchQueryType)) {
            applySearchQuery();
        }
        noResultsTextView.setText(noResultsText);
    }

    /**
     * Stores the preset value as the filter and moves the matching spinner to its index. The brand
     * index depends on Brand equality for an instance built from only the path. Only the city case
     * checks for a missing match before selecting.
     */
    private void applySearchQuery() {
        switch (searchQueryType) {
            case SEARCH_BRAND_KEY:
                brandPath = searchQuery;
                brandSpinner.setSelection(brands.indexOf(new Brand(searchQuery, null)));
                break;
            case SEARCH_PRICE_KEY:
                priceTag = searchQuery;
                priceSpinner.setSelection(prices.indexOf(PriceEnum.getPriceByTag(searchQuery)));
                break;
            case SEARCH_CAR_TYPE_KEY:
                carTypeTag = searchQuery;
                bodyTypeSpinner.setSelection(carTypes.indexOf(CarTypeEnum.getCarTypeByTag(searchQuery)));
                break;
            case SEARCH_CITY_KEY:
                int cityId = cities.indexOf(new CityModel(searchQuery));
                if (cityId >= 0) {
                    cityPath = cities.get(cityId).getCityPath();
                    firstChangeableSpinner.setSelection(cityId);
                }
                break;
        }
    }

    private void setupRecyclerView() {
        searchResultsRecyclerView.setHasFixedSize(true);
        // The column count comes from a resource, so it can differ by screen configuration.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, getResources().getInteger(R.integer.search_results_columns));
        searchResultsRecyclerView.setLayoutManager(layoutManager);
        searchResultsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        searchResultsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollProcessing(dy);
                if (hasMoreResults) {
                    // canScrollVertically(1) is false once the list cannot scroll further down.
                    // The next page is then requested with offset models.size(); for example,
                    // after 20 loaded models, offset 20.
                    if (!searchResultsRecyclerView.canScrollVertically(1)) {
                        hasMoreResults = false;
                        queryMap = buildQueryMap();
                        requestModels(queryMap, models.size(), true);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerview, int scrollState) {
                super.onScrollStateChanged(recyclerview, scrollState);
            }
        });

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int position) {
                // Example with 2 columns and 11 items: positions 0 to 9 take one column each and
                // position 10 spans both.
                return position == adapter.getItemCount() - 1 ? getResources().getInteger(R.integer.search_results_columns) : ONE_COLUMN;
            }
        });
    }

    /**
     * With a search type other than the two listed, adapter stays null when set on the list.
     */
    private void setupAdapter() {
        switch (searchType) {
            case "normal":
            case "made_off":
                adapter = new AvailableCarsAdapter(activity, models, true);
                break;
        }
        searchResultsRecyclerView.setAdapter(adapter);
    }

    private void setupAdapters() {
        setupBrandAdapter();
        bodyTypeAdapter = new BaseSpinnerAdapter<CarTypeEnum>(activity, carTypes) {
            @Override
            public String getTitle(int position) {
                // Out-of-range positions give an empty title instead of an exception.
                return position >= 0 && position < mItems.size() ? SearchFragment.this.getString(mItems.get(position).getNameRes()) : "";
            }
        };
        bodyTypeSpinner.setAdapter(bodyTypeAdapter);
        setupPriceAdapter();
        // Only "made_off" gets a city adapter. For "normal" the city spinner stays without one and
        // its card is hidden by applyCarState.
        if (searchType.equals("made_off")) {
            setupCityAdapter();
            firstChangeableSpinner.setAdapter(cityAdapter);
        }
    }

    private void setupCityAdapter() {
        // Skipped when the list is empty. Since the "all" entry is always added first, the list is
        // not empty in normal setup.
        if (cities != null && !cities.isEmpty()) {
            cityAdapter = new BaseSpinnerAdapter<CityModel>(activity, cities) {
                @Override
                public String getTitle(int position) {
                    return cities.get(position).getCity();
                }
            };
        }
    }

    private void setupPriceAdapter() {
        priceAdapter = new BaseSpinnerAdapter<PriceEnum>(activity, prices) {
            @Override
            public String getTitle(int position) {
                return position >= 0 && position < mItems.size() ? SearchFragment.this.getString(mItems.get(position).getNameRes()) : "";
            }
        };
        priceSpinner.setAdapter(priceAdapter);
    }

    private void setupBrandAdapter() {
        brandSpinnerAdapter = new BaseSpinnerAdapter<Brand>(activity, brands) {
            @Override
            public String getTitle(int position) {
                return position >= 0 && position < mItems.size() ? mItems.get(position).getBrandName() : "";
            }
        };
        brandSpinner.setAdapter(brandSpinnerAdapter);
    }

    /**
     * Starts a new search from offset 0 with the current filters. The list and filter bar go back
     * to the top first, and progress is shown.
     */
    public void sendSearchRequest() {
        resetScroll();
        queryMap = buildQueryMap();
        requestModels(queryMap, 0, false);
    }

    /**
     * Always filters on car_state. Brand, price and city are added only when non-empty, and the
     * price tag is wrapped by a string resource format. carTypeTag is not included here;
     * getCarTypesList exposes it separately.
     */
    public Map<String, String> buildQueryMap() {
        final Map<String, String> queryMap = new HashMap<>();
        queryMap.put("ft[car_state.eq]", searchType);
        if (!TextUtils.isEmpty(brandPath)) {
            queryMap.put("ft[brand_path.eq]", brandPath);
        }
        if (!TextUtils.isEmpty(priceTag)) {
            queryMap.put("ft[model_tags.like][]", getString(R.string.greedy_price_ft, priceTag));
        }
        if (!TextUtils.isEmpty(cityPath)) {
            queryMap.put("ft[city_path.eq]", cityPath);
        }
        return queryMap;
    }

    /**
     * Next-page requests keep the current list visible. Only new searches switch to the progress
     * view.
     */
    private void requestModels(Map<String, String> queries, int offset, boolean loadMore) {
        if (!loadMore) {
            showProgress(true);
        }
        searchListener.searchModels(queries, offset, loadMore);
    }

    /**
     * With updateItems false the batch replaces the list, and with true it is appended. The
     * counter shows modelsCount, the total from the caller, rather than the list size.
     */
    public void setSearchResult(List<Model> models, int modelsCount, boolean updateItems) {
        if (!updateItems) {
            this.models.clear();
            resultCounterTextView.setText("0");
        }
        boolean isEmpty = models == null || models.isEmpty();
        if (!isEmpty) {
            this.models.addAll(models);
            resultCounterTextView.setText(String.valueOf(modelsCount));
            hasMoreResults = true;
            trackImpressions();
        }
        showProgress(false);
        noResultsTextView.setText(activity.getString(R.string.search_no_data_on_search_request));
        // The no-results view appears only for an empty replacing search. An empty appended page
        // keeps the existing results visible.
        noResultsTextView.setVisibility(isEmpty && !updateItems ? View.VISIBLE : View.GONE);
        searchResultsRecyclerView.setVisibility(isEmpty && !updateItems ? View.GONE : View.VISIBLE);
        resultsCounterWrapper.setVisibility(isEmpty && !updateItems ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends one screen-view hit listing every loaded model as a product impression, numbered from
     * 0 in list order, with min and max price as custom metrics 1 and 2.
     */
    private void trackImpressions() {
        HitBuilders.ScreenViewBuilder hitBuilder = new HitBuilders.ScreenViewBuilder();
        if (models != null && models.size() > 0) {
            int listPosition = 0;
            for (Model model : models) {
                Product product = new Product();
                product.setBrand(model.getBrandName());
                product.setCategory(model.getComplectAdd());
                product.setId(model.getKey());
                product.setCustomDimension(4, model.getKey());
                product.setName(model.getBrandName() + " " + model.getComplectName());
                product.setPosition(listPosition);
                product.setPrice(model.getPriceMax());
                product.setCustomMetric(1, (int) model.getPriceMin());
                product.setCustomMetric(2, (int) model.getPriceMax());
                product.setVariant(model.getYear());
                hitBuilder.addImpression(product, "New Cars Search Screen");
                listPosition++;
            }
            mTracker.setScreenName("New Cars Search Screen");
            mTracker.send(hitBuilder.build());
        }
    }

    /**
     * Shows the type-specific description, set in applyCarState, only when no models are loaded.
     */
    public void showSearchDescription() {
        if (models == null || models.isEmpty()) {
            noResultsTextView.setText(noResultsText);
            noResultsTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setVisible() {
    }

    @Override
    public void setInvisible() {
    }

    @Override
    public void animationOnScroll(int dy) {
    }

    /**
     * Spinners stop responding to clicks while a search runs. When progress is hidden, the results
     * and no-results views are not restored here; setSearchResult sets them afterwards.
     */
    public void showProgress(boolean isShowProgress) {
        brandSpinner.setClickable(!isShowProgress);
        bodyTypeSpinner.setClickable(!isShowProgress);
        firstChangeableSpinner.setClickable(!isShowProgress);
        priceSpinner.setClickable(!isShowProgress);
        resultsCounterWrapper.setVisibility(isShowProgress ? View.GONE : View.VISIBLE);
        if (searchResultsRecyclerView.getVisibility() == View.VISIBLE && isShowProgress) {
            searchResultsRecyclerView.setVisibility(View.GONE);
        }
        if (noResultsTextView.getVisibility() == View.VISIBLE && isShowProgress) {
            noResultsTextView.setVisibility(View.GONE);
        }
        progressWrapper.setVisibility(isShowProgress ? View.VISIBLE : View.GONE);
    }

    /**
     * Scrolls to the first item, clears the accumulated scroll distance and slides the filter bar
     * back to its resting position.
     */
    private void resetScroll() {
        searchResultsRecyclerView.scrollToPosition(0);
        totalScrolledDistance = 0;
        filtersWrapper.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
    }

    /**
     * Returns the body-type tag wrapped in the same format string used for the price filter, or an
     * empty list when no type is chosen. Two specific tags each add one more pattern, "4:25" for
     * "4:27" and "3:45" for "3:20".
     */
    public List<String> getCarTypesList() {
        List<String> carTypesList = new ArrayList<>();
        if (!TextUtils.isEmpty(carTypeTag)) {
            carTypesList.add(getString(R.string.greedy_price_ft, carTypeTag));
            switch (carTypeTag) {
                case "4:27":
                    carTypesList.add(getString(R.string.greedy_price_ft, "4:25"));
                    break;
                case "3:20":
                    carTypesList.add(getString(R.string.greedy_price_ft, "3:45"));
                    break;
            }
        }
        return carTypesList;
    }

    /**
     * Only sums vertical scroll. The filter bar itself is moved back only by resetScroll.
     */
    @Override
    protected void scrollProcessing(int dy) {
        totalScrolledDistance += dy;
    }

    /**
     * Reloads brands only when the list holds at most the "all" entry, such as when brands arrived
     * after the view was set up. A preset brand query is then applied again, since its index could
     * not be found before.
     */
    public void onEvent(BrandsEvent brandsEvent) {
        if (brands != null && brands.size() <= 1) {
            brands.clear();
            brands.add(new Brand(null, getString(R.string.all_pretition_no_count)));
            brands.addAll(App.dataManager.getBrands());
            brandSpinnerAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(searchQueryType) && SEARCH_BRAND_KEY.equals(searchQueryType)) {
                applySearchQuery();
            }
        }
    }

    /**
     * Shows the filter bar and registers the layout observer again, so padding is measured again
     * and the first results are loaded as at startup.
     */
    public void displaySearchOptions() {
        filtersWrapper.setVisibility(View.VISIBLE);
        observeFiltersLayout();
        noResultsTextView.setText(R.string.place_offers);
    }
}
