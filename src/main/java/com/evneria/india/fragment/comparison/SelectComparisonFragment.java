/*
 * Shows a filterable search for car models to compare, where brand, body type and price spinners
 * narrow a query that the host activity runs through ISearch. Results come back through
 * setSearchResult. The observer classes in this package load brands, body types and price ranges
 * from SelectComparisonViewModel and write them into this fragment's package-visible fields. The
 * selection listeners drive getModels, loadCarTypes and loadPriceRanges. Paging goes through
 * ResultsScrollListener, which reuses queryMap with the loaded row count as offset.
 */
package com.evneria.india.fragment.comparison;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.adapter.BaseSpinnerAdapter;
import com.evneria.india.adapter.ComparisonModelsAdapter;
import com.evneria.india.fragment.BaseScrollFragment;
import com.evneria.india.interfaces.ISearch;
import com.evneria.india.model.Brand;
import com.evneria.india.model.CarPriceRange;
import com.evneria.india.model.CarType;
import com.evneria.india.model.PriceRangeForBrandAndCarType;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.model.dto.CarTypeForBrandDTO;
import com.evneria.india.model.enums.CarTypeEnum;
import com.evneria.india.model.enums.PriceEnum;
import com.evneria.india.viewmodels.SelectComparisonViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectComparisonFragment extends BaseScrollFragment {

    /**
     * The span that ResultsSpanSizeLookup gives every row except the last.
     */
    public static final int ONE_COLUMN = 1;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.brandSpinner)
    Spinner brandSpinner;
    @BindView(R.id.bodyTypeSpinner)
    Spinner bodyTypeSpinner;
    @BindView(R.id.firstChangeableSpinner)
    Spinner firstChangeableSpinner;
    @BindView(R.id.firstChangeableCardView)
    CardView firstChangeableCardView;
    @BindView(R.id.priceSpinner)
    Spinner priceSpinner;
    @BindView(R.id.noResultsTextView)
    TextView noResultsTextView;
    @BindView(R.id.resultCounterTextView)
    TextView resultCounterTextView;
    @BindView(R.id.progressWrapper)
    RelativeLayout progressWrapper;
    @BindView(R.id.searchResultsRecyclerView)
    RecyclerView searchResultsRecyclerView;
    @BindView(R.id.filtersWrapper)
    LinearLayout filtersWrapper;
    @BindView(R.id.resultsCounterWrapper)
    LinearLayout resultsCounterWrapper;
    @BindView(R.id.pbSpinnerPrice)
    ProgressBar pbSpinnerPrice;
    @BindView(R.id.pbSpinnerBodyType)
    ProgressBar pbSpinnerBodyType;

    /**
     * Built in onViewCreated over searchResults; ResultsSpanSizeLookup reads its item count when
     * sizing grid cells.
     */
    ComparisonModelsAdapter adapter;
    /**
     * Backs the brand spinner: position 0 is the any-brand entry, and BrandsObserver appends the
     * loaded brands after it.
     */
    List<Brand> brands;

    /**
     * Rows collected across pages; its size is the offset of the next page request.
     */
    List<VariantExtended> searchResults = new ArrayList<>();
    BaseSpinnerAdapter<PriceEnum> priceAdapter;
    BaseSpinnerAdapter<CarTypeEnum> carTypeAdapter;
    /**
     * Replaced with all CarTypeEnum values before the body type spinner is set up.
     */
    private List<CarTypeEnum> carTypeList = new ArrayList<>();
    private List<PriceEnum> priceList;

    /**
     * The listeners set these; buildQueryMap reads brandPath and priceTag, and getCarTypesList
     * reads carTypeTag.
     */
    @Nullable
    String carTypeTag, brandPath, priceTag;
    /**
     * The query of the current search, reused by ResultsScrollListener so later pages keep the
     * same filters.
     */
    Map<String, String> queryMap;

    private ISearch searchListener;

    private String noResultsText;

    /**
     * Gates paging: the scroll listener clears it before each page request, and setSearchResult
     * sets it again only when a page brings rows.
     */
    boolean canLoadMore = true;

    /**
     * Position of the item in results list that should be selected.
     */
    private int mPosition;
    /**
     * Each flag starts true so that the first selection callback from its spinner causes no
     * search; that listener then sets it to false.
     */
    boolean brandSelectionIgnored = true;
    boolean carTypeSelectionIgnored = true;
    boolean priceSelectionIgnored = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read from the host intent, -1 when the extra is absent, and handed to the results
        // adapter as its selected position.
        mPosition = activity.getIntent().getIntExtra("position", -1);
        try {
            searchListener = (ISearch) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName() + " should implement " + ISearch.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_select_comparison, container, false);
        ButterKnife.bind(this, rootView);
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        // Runs all filter, observer and list setup here, after ButterKnife has bound the views it
        // uses.
        clampScrolledOutViewOffset();

        return rootView;
    }

    @Override
    protected void scrollProcessing(int dy) {
        // resetScroll sets this running total back to zero.
        totalScrolledDistance += dy;
    }

    @Override
    public void setVisible() {
    }

    @Override
    public void setInvisible() {

    }

    @Override
    public void animationOnScroll(int position) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ComparisonModelsAdapter(activity, searchResults);
        adapter.setSelectedPosition(mPosition);
        searchResultsRecyclerView.setAdapter(adapter);
    }

    private void clampScrolledOutViewOffset() {
        brands = new ArrayList<>();
        // Added before any loaded brands, so it stays at position 0.
        brands.add(new Brand(null, getString(R.string.any_brand)));

        // The fragment is the lifecycle owner, so updates stop when it is destroyed.
        ViewModelProviders.of(this).get(SelectComparisonViewModel.class).getBrands().observe(this, new BrandsObserver(this));

        // The spinners start with every enum value; the observers later pass lists built from the
        // server response.
        carTypeList = Arrays.asList(CarTypeEnum.values());
        priceList = Arrays.asList(PriceEnum.values());

        filtersWrapper.setVisibility(View.VISIBLE);
        noResultsTextView.setText(R.string.no_cars);

        // The layout listener is registered before the spinners get their adapters, so the first
        // layout pass measures the filled panel.
        observeFiltersLayout();

        setupFilters();

        setSpinnerListeners();

        setupResultsList();

    }

    private void observeFiltersLayout() {
        ViewTreeObserver observer = filtersWrapper.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new FiltersLayoutListener(this));
        }
    }

    private void setSpinnerListeners() {
        brandSpinner.setOnItemSelectedListener(new BrandSelectedListener(this));
        bodyTypeSpinner.setOnItemSelectedListener(new CarTypeSelectedListener(this));
        priceSpinner.setOnItemSelectedListener(new PriceSelectedListener(this));
    }

    void loadPriceRanges(String carTypeTag) {
        // Both values are needed for the request, so nothing loads until a brand path is set. The
        // parameter here holds the body type's localized name from CarTypeSelectedListener, not
        // the tag field of the same name.
        if (carTypeTag == null || brandPath == null)
            return;
        // The progress bar covers the spinner until PriceRangesObserver swaps them back.
        pbSpinnerPrice.setVisibility(View.VISIBLE);
        priceSpinner.setVisibility(View.INVISIBLE);
        ViewModelProviders.of(this).get(SelectComparisonViewModel.class).getPriceRange(brandPath, carTypeTag).observe(this, new PriceRangesObserver(this));
    }

    /**
     * Puts ANY_PRICE first, then one entry per range key mapped through getPriceByTag, in response
     * order; e.g. two ranges give three entries.
     */
    static List<PriceEnum> buildPriceList(@NonNull PriceRangeForBrandAndCarType brandAndCarType) {
        List<PriceEnum> priceList = new ArrayList<>();
        List<CarPriceRange> priceRanges = brandAndCarType.getCarPriceRangeList();
        priceList.add(PriceEnum.ANY_PRICE);
        for (CarPriceRange priceRange : priceRanges) {
            priceList.add(PriceEnum.getPriceByTag(priceRange.getKey()));
        }
        return priceList;
    }

    void loadCarTypes(@NonNull String brandPath) {
        pbSpinnerBodyType.setVisibility(View.VISIBLE);
        bodyTypeSpinner.setVisibility(View.INVISIBLE);
        ViewModelProviders.of(this).get(SelectComparisonViewModel.class).getCarTypeForBrand(brandPath).observe(this, new CarTypesObserver(this));
    }

    /**
     * Puts ANY_TYPE first, then maps each server type by name. Any type whose mapped enum has
     * ANY_TYPE's tag path is dropped, so that entry appears once at position 0; e.g. three server
     * types with one such match give three entries.
     */
    static List<CarTypeEnum> buildCarTypeList(@NonNull CarTypeForBrandDTO typeForBrandDTO) {
        List<CarTypeEnum> carTypes = new ArrayList<>();
        List<CarType> types = typeForBrandDTO.getCarTypeList();
        carTypes.add(CarTypeEnum.ANY_TYPE);
        for (CarType carType : types) {
            if (!CarTypeEnum.getCarTypeByName(carType.getCarType()).getTagPath().equals(CarTypeEnum.ANY_TYPE.getTagPath()))
                carTypes.add(CarTypeEnum.getCarTypeByName(carType.getCarType()));
        }
        return carTypes;
    }


    private void setupResultsList() {
        searchResultsRecyclerView.setHasFixedSize(true);
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, getResources().getInteger(R.integer.number_of_columns));
        searchResultsRecyclerView.setLayoutManager(layoutManager);

        searchResultsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        searchResultsRecyclerView.addOnScrollListener(new ResultsScrollListener(this));

        layoutManager.setSpanSizeLookup(new ResultsSpanSizeLookup(this));
    }

    private void setupFilters() {
        // This layout does not use the extra spinner card, so it is hidden.
        firstChangeableCardView.setVisibility(View.GONE);
        // Kept so that showSearchDescription can restore this text later.
        noResultsText = getString(R.string.comparison_search_description);
        noResultsTextView.setText(noResultsText);

        setupBrandSpinner();

        setupBodyTypeSpinner();

        setupPriceSpinner();

    }

    private void setupBodyTypeSpinner() {
        carTypeAdapter = new CarTypeSpinnerAdapter(this, activity, carTypeList);

        bodyTypeSpinner.setAdapter(carTypeAdapter);
    }

    private void setupPriceSpinner() {
        priceAdapter = new PriceSpinnerAdapter(this, activity, priceList);

        priceSpinner.setAdapter(priceAdapter);
    }

    private void setupBrandSpinner() {
        BrandSpinnerAdapter brandSpinnerAdapter = new BrandSpinnerAdapter(this, activity, brands);

        brandSpinner.setAdapter(brandSpinnerAdapter);
    }

    public void getModels() {
        // Starts a fresh search from offset 0: the scroll is reset and the query is rebuilt from
        // the current filters.
        resetScroll();
        queryMap = buildQueryMap();
        requestModels(queryMap, 0, false);
    }

    public Map<String, String> buildQueryMap() {
        Map<String, String> queryMap = new HashMap<>();

        // This filter is added on every query; the brand and price filters below are added only
        // when their values are non-empty. E.g. a set brandPath with an empty priceTag gives two
        // entries.
        queryMap.put("ft[car_state.eq]", "normal");
        if (!TextUtils.isEmpty(brandPath)) {
            queryMap.put("ft[brand_path.eq]", brandPath);
        }

        if (!TextUtils.isEmpty(priceTag)) {
            // The price tag is wrapped in the tag template string resource.
            queryMap.put("ft[model_tags.like][]", getString(R.string.query_map_tags_template, priceTag));
        }

        return queryMap;
    }

    void requestModels(final Map<String, String> queryMap, final int offset, boolean isStepLoading) {
        // A first page shows the full progress overlay and hides the list; a page load keeps the
        // list visible.
        if (!isStepLoading) {
            showProgress(true);
        }
        searchListener.searchModels(queryMap, offset, isStepLoading);
    }

    /**
     * A new search replaces the rows and resets the counter, while a page load appends to them.
     */
    public void setSearchResult(List<VariantExtended> values, int totalCount, boolean isStepLoading) {
        if (!isStepLoading) {
            searchResults.clear();
            resultCounterTextView.setText("0");
        }

        boolean isEmpty = values == null || values.isEmpty();

        if (!isEmpty) {
            searchResults.addAll(values);
            resultCounterTextView.setText(String.valueOf(totalCount));
            // Re-enabled only when rows arrive, so an empty page stops further paging.
            canLoadMore = true;
        }
        // The content loader stays until every row is held; e.g. 20 of 45 shows it, and 45 of 45
        // hides it.
        adapter.setShouldShowContentLoader(searchResults.size() == totalCount ? false : true);

        noResultsTextView.setText(activity.getString(R.string.no_cars_matched));

        // An empty first page shows the no-results text and hides the list and counter, while an
        // empty page load leaves the list as it was.
        noResultsTextView.setVisibility((isEmpty && !isStepLoading) ? View.VISIBLE : View.GONE);
        searchResultsRecyclerView.setVisibility((isEmpty && !isStepLoading) ? View.GONE : View.VISIBLE);
        resultsCounterWrapper.setVisibility((isEmpty && !isStepLoading) ? View.GONE : View.VISIBLE);

        adapter.notifyDataSetChanged();

        // Hiding the progress last also makes the spinners clickable again.
        showProgress(false);
    }


    /**
     * Restores the initial description text, but only when no rows are held.
     */
    public void showSearchDescription() {
        if ((searchResults == null || searchResults.isEmpty())) {
            noResultsTextView.setText(noResultsText);
            noResultsTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set by FiltersLayoutListener from the measured panel height minus the card margin.
     */
    int filtersHeight;

    public void showProgress(boolean show) {
        // The filters cannot be opened while a search is in progress.
        brandSpinner.setClickable(!show);
        bodyTypeSpinner.setClickable(!show);
        firstChangeableSpinner.setClickable(!show);
        priceSpinner.setClickable(!show);


        // The list and the no-results text are hidden only when progress starts; setSearchResult
        // decides their visibility afterwards.
        if (searchResultsRecyclerView.getVisibility() == View.VISIBLE && show) {
            searchResultsRecyclerView.setVisibility(View.GONE);
        }
        if (noResultsTextView.getVisibility() == View.VISIBLE && show) {
            noResultsTextView.setVisibility(View.GONE);
        }

        progressWrapper.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void resetScroll() {
        // The list scrolls back to the top, the running scroll total is zeroed, and the filters
        // panel slides back to its resting position.
        searchResultsRecyclerView.scrollToPosition(0);
        totalScrolledDistance = 0;
        filtersWrapper.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
    }

    /**
     * Returns no tags when carTypeTag is empty. Otherwise it returns the templated carTypeTag,
     * plus one extra templated tag when carTypeTag matches one of the two values listed below.
     */
    public List<String> getCarTypesList() {
        List<String> result = new ArrayList<>();
        if (!TextUtils.isEmpty(carTypeTag)) {
            result.add(getString(R.string.query_map_tags_template, carTypeTag));
            switch (carTypeTag) {
                case "3:20":
                    result.add(getString(R.string.query_map_tags_template, "3:45"));
                    break;
                case "4:27":
                    result.add(getString(R.string.query_map_tags_template, "4:25"));
                    break;
            }
        }

        return result;
    }
}
