/*
 * Shows a grid of upcoming car models with a brand spinner and a body type spinner laid over the
 * top of the list. The starting filters come from the host activity's intent. Once the view
 * exists, the spinners are filled with an "All" entry plus the data manager's brands, and with
 * every car type. A user pick stores a brand path or type path and asks iBaseSearch for a new
 * search from offset 0. The search side reads the filters back through buildQueryMap and
 * getCarType and reports through showProgress and setSearchResult, while scrolling slides the
 * filter bar up by the total scrolled distance.
 */
package com.evneria.india.fragment.upcoming;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.adapter.BaseCarsAdapter;
import com.evneria.india.adapter.BaseSpinnerAdapter;
import com.evneria.india.adapter.UpcomingCarsAdapter;
import com.evneria.india.event.BrandsEvent;
import com.evneria.india.fragment.BaseSearchFragment;
import com.evneria.india.model.Brand;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.enums.UpcomingCarTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpcomingSearchFragment extends BaseSearchFragment<ModelExtended> {

    /**
     * Span size for every grid cell except the last adapter position.
     */
    public static final int ONE_COLUMN = 1;

    @BindView(R.id.filters)
    LinearLayout filtersWrapper;

    @BindView(R.id.brand_choose)
    Spinner brandSpinner;

    @BindView(R.id.bodytype_choose)
    Spinner bodyTypeSpinner;

    @BindView(R.id.result_counter)
    TextView resultCounterTextView;

    @BindView(R.id.result_counter_wrapper)
    LinearLayout resultsCounterWrapper;

    @BindView(R.id.progress_wrapper)
    RelativeLayout progressWrapper;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.emptyView)
    TextView noResultTextView;

    /**
     * Index 0 always holds the "All" entry added before the loaded brands, so a size of 1 means no
     * brands have arrived yet.
     */
    private List<Brand> brands = new ArrayList<>();
    private List<UpcomingCarTypeEnum> carTypes = new ArrayList<>();
    private BaseSpinnerAdapter<Brand> brandAdapter;
    private GridLayoutManager layoutManager;

    /**
     * The first onItemSelected callback of each spinner is skipped, so the selection Android
     * reports while setting up the spinner does not send another request.
     */
    boolean ignoreBrandSelection = true;
    boolean ignoreBodyTypeSelection = true;

    /**
     * These are the current filters, first taken from the intent and then replaced by spinner
     * picks; null or empty means no filter.
     */
    String brandKey;
    String bodyTypeKey;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_results;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // getStringExtra gives null when the extra is absent, and later checks treat that as no
        // filter.
        brandKey = activity.getIntent().getStringExtra("BRAND_KEY");
        bodyTypeKey = activity.getIntent().getStringExtra("BODY_TYPE_KEY");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tints the indeterminate progress drawable by multiplying it with the light green color.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.light_green), PorterDuff.Mode.MULTIPLY);

        searchResultsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll delta goes to scrollProcessing, which keeps the filter bar moving
                // in step with the list.
                scrollProcessing(dy);
            }
        });
        // This runs after super.onViewCreated because it needs the bound views and the base
        // class's list setup.
        clampScrolledOutViewOffset();
    }

    private void clampScrolledOutViewOffset() {
        // The "All" entry must come first, because the size checks elsewhere count it as the one
        // entry present before any brands load.
        brands.add(new Brand(null, getString(R.string.all)));
        brands.addAll(App.dataManager.getBrands());
        carTypes = Arrays.asList(UpcomingCarTypeEnum.values());

        // Adapters are set before the listeners and the intent selections are applied last, so the
        // spinners' first callbacks land on the ignore flags.
        observeFiltersLayout();
        setupAdapters();

        setupSpinnerListeners();
        configureRecyclerView();
    }

    // Applies the brand and body type passed in the intent, if any
    private void configureRecyclerView() {
        // The request goes out here directly because the selection callbacks triggered below are
        // swallowed by the ignore flags.
        if (!TextUtils.isEmpty(brandKey) || !TextUtils.isEmpty(bodyTypeKey)) {
            iBaseSearch.sendSearchRequest(0, false);
        }
        if (!TextUtils.isEmpty(bodyTypeKey)) {
            bodyTypeSpinner.setSelection(carTypes.indexOf(UpcomingCarTypeEnum.getCarTypeByTag(bodyTypeKey)));
        }
        if (!TextUtils.isEmpty(brandKey) && brands.size() > 1) {
            // indexOf matches through Brand.equals, so a Brand built from the key alone finds the
            // listed brand only when equals compares that key.
            brandSpinner.setSelection(brands.indexOf(new Brand(brandKey, null)));
        }
    }

    private void observeFiltersLayout() {
        final ViewTreeObserver viewTreeObserver = filtersWrapper.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    // Removing the listener first makes this run only once, on the first layout
                    // that gives the filter bar a real height.
                    filtersWrapper.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // For example, a 200px filter bar with a 16px top margin gives 184px, the
                    // distance the bar can slide out; the list's top padding adds the extra
                    // padding dimension so the first row starts below the bar.
                    scrolledOutViewHeight = filtersWrapper.getHeight() - getResources().getDimensionPixelSize(R.dimen.result_filters_top_margin);
                    searchResultsRecyclerView.setPadding(0, scrolledOutViewHeight + (int) getResources().getDimension(R.dimen.upcoming_cars_padding), 0, 0);
                }
            });
        }
    }

    private void setupAdapters() {
        setupBrandAdapter();
        setupBodyTypeAdapter();
    }

    private void setupBodyTypeAdapter() {
        BaseSpinnerAdapter knotSpinnerAdapter = new BaseSpinnerAdapter<UpcomingCarTypeEnum>(activity, carTypes) {
            @Override
            public final String getTitle(final int position) {
                // A position outside the list gives an empty title instead of throwing.
                return position >= 0 && position < mItems.size() ? getString(mItems.get(position).getNameRes()) : "";
            }
        };
        bodyTypeSpinner.setAdapter(knotSpinnerAdapter);
    }

    private void setupBrandAdapter() {
        brandAdapter = new BaseSpinnerAdapter<Brand>(activity, brands) {
            @Override
            public final String getTitle(final int position) {
                return position >= 0 && position < mItems.size() ? mItems.get(position).getBrandName() : "";
            }
        };
        brandSpinner.setAdapter(brandAdapter);
    }

    @Override
    protected BaseCarsAdapter<ModelExtended> getAdapter() {
        return new UpcomingCarsAdapter(activity, results, this);
    }

    @Override
    protected void setLayoutManager() {
        layoutManager = new GridLayoutManager(activity, getResources().getInteger(R.integer.num_of_columns));
        searchResultsRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(final int position) {
                // For example, with 2 columns and 5 items, positions 0 to 3 fill two rows one
                // column each, and position 4 takes a full row.
                return position == searchResultAdapter.getItemCount() - 1 ? getResources().getInteger(R.integer.num_of_columns) : ONE_COLUMN;
            }
        });
    }

    @Override
    public void setVisible() {

    }

    @Override
    public void setInvisible() {

    }

    public Map<String, String> buildQueryMap() {
        Map<String, String> queryMap = new HashMap<>();
        // The car state filter is always sent with a fixed value, and the brand filter only when a
        // brand path is set; body type is read separately through getCarType.
        queryMap.put("ft[car_state.eq]", "annonse");
        if (!TextUtils.isEmpty(brandKey)) {
            queryMap.put("ft[brand_path.eq]", brandKey);
        }
        return queryMap;
    }

    public String getCarType() {
        // bodyTypeKey holds the type's path, and is empty for "any type". Null means no body type
        // filter.
        if (TextUtils.isEmpty(bodyTypeKey) || bodyTypeKey.equals(getString(UpcomingCarTypeEnum.ANY_TYPE.getNameRes()))) {
            return null;
        }
        return bodyTypeKey;
    }

    @Override
    public void animationOnScroll(final int dy) {
    }

    private void resetScrollPosition() {
        // This scrolls the list to the top and zeroes the tracked distance so later deltas start
        // from 0, then eases the filter bar back into place.
        searchResultsRecyclerView.scrollToPosition(0);
        totalScrolledDistance = 0;
        filtersWrapper.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
    }

    public void showProgress(boolean show, String message) {
        // The spinners stop responding to taps while progress or a message is shown, so no new
        // filter pick starts a search mid-request.
        brandSpinner.setClickable(!show);
        bodyTypeSpinner.setClickable(!show);

        progressWrapper.setVisibility(show ? View.VISIBLE : View.GONE);
        resultsCounterWrapper.setVisibility(show ? View.GONE : View.VISIBLE);

        /**
         * if we show progress after empty/non-empty result - reset items' scroll position and hide RV and show progress
         */
        if (searchResultsRecyclerView.getVisibility() == View.VISIBLE && show) {
            searchResultsRecyclerView.setVisibility(View.GONE);
            resetScrollPosition();
        }

        // When there is a message, the text takes the place of the spinning bar; otherwise the bar
        // shows and the text is hidden.
        if (show && !TextUtils.isEmpty(message)) {
            progressBar.setVisibility(View.GONE);
            noResultTextView.setVisibility(View.VISIBLE);
            noResultTextView.setText(message);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            noResultTextView.setVisibility(View.GONE);
            noResultTextView.setText(message);
        }
    }

    @Override
    protected void scrollProcessing(int dy) {
        // For example, scrolling down 30 then 20 puts the bar at -50px, and scrolling back up 50
        // returns it to 0.
        totalScrolledDistance += dy;
        filtersWrapper.setTranslationY(-totalScrolledDistance);
    }

    @Override
    public void setSearchResult(List<ModelExtended> list, int totalCount, boolean forAdd) {
        super.setSearchResult(list, totalCount, forAdd);
        // The result can arrive after the fragment is detached, so the views are only touched
        // while it is added.
        if (isAdded()) {
            // A zero count hides both the list and the counter.
            searchResultsRecyclerView.setVisibility(totalCount == 0 ? View.GONE : View.VISIBLE);
            resultCounterTextView.setText(String.valueOf(totalCount));
            resultsCounterWrapper.setVisibility(totalCount == 0 ? View.GONE : View.VISIBLE);
        }
    }

    private void setupSpinnerListeners() {
        brandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(final AdapterView<?> adapterView, final View view, final int i, final long l) {
                if (!ignoreBrandSelection) {
                    brandKey = ((Brand) brandSpinner.getSelectedItem()).getBrandPath();
                    // Picking a brand stores its path and restarts the search from offset 0.
                    iBaseSearch.sendSearchRequest(0, false);
                } else {
                    ignoreBrandSelection = false;
                }
            }

            @Override
            public final void onNothingSelected(final AdapterView<?> adapterView) {
            }
        });

        bodyTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!ignoreBodyTypeSelection) {
                    // Stores the type's path, as the intent's BODY_TYPE_KEY does; "any type" has none.
                    bodyTypeKey = ((UpcomingCarTypeEnum) bodyTypeSpinner.getSelectedItem()).getPath();
                    iBaseSearch.sendSearchRequest(0, false);
                } else {
                    ignoreBodyTypeSelection = false;
                }
            }

            @Override
            public final void onNothingSelected(final AdapterView<?> parent) {
            }
        });
    }

    /**
     * This handles brands that arrive after setup by refilling the same list in place and telling
     * the adapter. It then reselects the intent brand. Once a fill has happened, later events
     * change nothing, so the user's choice is kept.
     */
    public void onEvent(BrandsEvent event) {
        if (brands != null && brands.size() <= 1) { // Spinner has only "All" item
            brands.clear();
            brands.add(new Brand(null, getString(R.string.all)));
            brands.addAll(App.dataManager.getBrands());
            brandAdapter.notifyDataSetChanged();

            if (!TextUtils.isEmpty(brandKey) && brands.size() > 1) { // "All" is included
                brandSpinner.setSelection(brands.indexOf(new Brand(brandKey, null)));
            }
        }
    }
}
