/*
 * Keeps one paged search running at a time: each keyword change and each returned filter choice
 * calls search. search swaps the LiveData observed for the results and for the load status.
 * Results feed the paged adapter of a two-column grid, and the load status decides whether the
 * grid, the loader or the no-result text is shown. The filter maps and selections go to
 * FilterActivity and come back in onActivityResult, and they stay in fields until the next round
 * trip.
 */
package com.evneria.india.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.arch.paging.PagedList;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.activity.filters.FilterActivity;
import com.evneria.india.adapter.decorator.ItemDecorationAlbumColumns;
import com.evneria.india.fragment.filter.B.SinglePaneFilterFragment;
import com.evneria.india.fragment.filter.FilterSelectFragment;
import com.evneria.india.model.Model;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Resource;
import com.evneria.india.util.Utils;
import com.evneria.india.viewmodels.SearchViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.load.DecodeFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import unnamed.NewCarSearchAdapter;
import unnamed.NewCarSearchDiffCallback;

/**
 * New-car search: a keyword box over a paged grid of models, and a filter button that opens
 * {@link FilterActivity}. The home browse-by buttons open it with the quick-link extra, which opens
 * that filter right away.
 */
public class CarSearchActivity extends BaseActivity implements Observer<Resource<Boolean>> {

    /**
     * Filter row to open at once (0 brand, 1 budget, 4 seating, 5 fuel), or -1 for none.
     */
    public static final String QUICK_LINK = "evneria:quick:link:brand";
    /**
     * Request code that onActivityResult checks to recognise the filter screen's result.
     */
    private static final int FILTER_REQUEST = 1;

    @BindView(R.id.searchRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loader)
    ProgressBar loader;
    @BindView(R.id.rvSearchResult)
    View searchBar;
    @BindView(R.id.edSearchInput)
    EditText editText;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.ivback)
    ImageView back;
    @BindView(R.id.ivSearchIcon)
    ImageView searchIcon;
    @BindView(R.id.tv_no_result)
    TextView tvNoSearchResult;

    /**
     * Item holders inflated up front; the adapter takes from here before inflating its own.
     */
    private Stack<ViewHolder> viewHolderPool = new Stack<>();
    private LayoutInflater inflater;
    private DecodeFormat decodeFormat;
    /**
     * Obtained through ViewModelProviders, so it outlives configuration changes.
     */
    private SearchViewModel viewModel;
    private NewCarSearchAdapter adapter;
    /**
     * The current search's LiveData, kept so its observer can be removed when a new search starts.
     */
    private LiveData<PagedList<Model>> results;
    private LiveData<Resource<Boolean>> loadStatus;

    // The last filter choice, handed back to the filter screen so it opens with it.
    private HashMap<String, List<String>> filters = new HashMap<>();
    /**
     * Filter-screen state passed through unchanged; it only changes when a result carries
     * FILTER_HELPER.
     */
    private HashMap<String, List<String>> filterHelper = new HashMap<>();
    private ArrayList<FilterSelectFragment.Selections> selections;

    /**
     * Static accessors that take the activity, giving other classes the pool, inflater and decode
     * format. The pool comes back as a raw Stack.
     */
    public static Stack getViewHolderPool(CarSearchActivity activity) {
        return activity.viewHolderPool;
    }

    public static LayoutInflater getInflater(CarSearchActivity activity) {
        return activity.inflater;
    }

    public static DecodeFormat getDecodeFormat(CarSearchActivity activity) {
        return activity.decodeFormat;
    }

    /**
     * Logs the click with the brand name and getComplectName joined by one space.
     */
    public static void onModelClicked(CarSearchActivity activity, Model model) {
        activity.hideKeyboard();
        AnalyticsManager.getInstance().sendEvent("Search Screen", "Model Click", model.getBrandName() + " " + model.getComplectName());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_search);
        inflater = LayoutInflater.from(this);
        // Low-memory devices decode the thumbnails with half the bytes per pixel.
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // A null ActivityManager also falls back to the full ARGB_8888 format.
        decodeFormat = activityManager != null && activityManager.isLowRamDevice() ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888;

        adapter = new NewCarSearchAdapter(this, new NewCarSearchDiffCallback(this, (byte) 0), (byte) 0);
        // Two columns; the decoration is given the same count and a spacing of 4 converted by
        // Utils.toPixels.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new ItemDecorationAlbumColumns(Utils.toPixels(4), 2));
        // The pool is filled before the adapter is attached, so the first layout can use these
        // holders.
        initViewHolderPool();
        recyclerView.setAdapter(adapter);
        // Glide preloads images for up to 6 items ahead of the scroll, with the adapter supplying
        // both the items to load and their sizes.
        recyclerView.addOnScrollListener(new RecyclerViewPreloader<>(Glide.with(this), adapter, adapter, 6));

        viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new search with trimmed text, so adding only spaces runs the
                // same keyword again.
                search(s.toString().trim());
            }
        });
        // An empty keyword fills the grid before the user types anything.
        search("");

        int quickLink = getIntent().getIntExtra(QUICK_LINK, -1);
        // Only on a fresh start; after recreation, the filter screen has already been opened once.
        if (quickLink != -1 && savedInstanceState == null) {
            openFilters(quickLink);
        }
        AnalyticsManager.getInstance().sendScreenName("Search Screen");
    }

    private void initViewHolderPool() {
        // Ten holders, inflated with the recycler as the parent for layout params but not attached
        // to it.
        for (int i = 0; i < 10; i++) {
            viewHolderPool.add(new ViewHolder(inflater.inflate(R.layout.item_car_list, recyclerView, false)));
        }
    }

    /**
     * Starts a new paged search with the keyword and the current filters. With filters set the
     * keyword is not sent.
     */
    private void search(String keyword) {
        // Dropping the old observer keeps a late page from an earlier search from replacing the
        // new list.
        if (results != null) {
            results.removeObservers(this);
        }
        results = viewModel.searchCars(keyword, filters);
        results.observe(this, new Observer<PagedList<Model>>() {
            @Override
            public void onChanged(@Nullable PagedList<Model> pagedList) {
                adapter.setList(pagedList);
            }
        });
        // Each search has its own load status.
        if (loadStatus != null) {
            loadStatus.removeObserver(this);
        }
        // Fetched after searchCars, so it belongs to the search just started. This activity is its
        // observer, handled in onChanged below.
        loadStatus = viewModel.getLoadStatus();
        loadStatus.observe(this, this);
    }

    private void openFilters(int quickLink) {
        Intent intent = new Intent(this, FilterActivity.class);
        // The current choice goes out so the filter screen opens with it. selections is still null
        // before the first filter round trip.
        intent.putExtra(FilterSelectFragment.FILTER_BUNDLE_KEY, filters);
        intent.putExtra(FilterSelectFragment.FILTER_HELPER, filterHelper);
        intent.putExtra(FilterSelectFragment.FILTER_SELECTIONS, selections);
        intent.putExtra(FilterActivity.QUICK_LINK, quickLink);
        // Passes on the flag this activity was started with, or false when it is absent.
        intent.putExtra(FilterActivity.FILTER_SCREEN_SELECTION, getIntent().getBooleanExtra(FilterActivity.FILTER_SCREEN_SELECTION, false));
        startActivityForResult(intent, FILTER_REQUEST);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data leave the filters and the shown results as
        // they were.
        if (requestCode == FILTER_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            // Left a quick-link filter with nothing chosen: back to where the link was.
            if (data.getBooleanExtra(SinglePaneFilterFragment.NAVIGATE_TO_HOME, false)) {
                finish();
                return;
            }
            HashMap<String, List<String>> chosen = (HashMap<String, List<String>>) data.getSerializableExtra(FilterSelectFragment.FILTER_BUNDLE_KEY);
            // A missing map means no filters, so the next search uses the keyword alone.
            filters = chosen != null ? chosen : new HashMap<String, List<String>>();
            if (data.hasExtra(FilterSelectFragment.FILTER_HELPER)) {
                // Helper and selections are replaced together, and only when the result carries
                // the helper map.
                filterHelper = (HashMap<String, List<String>>) data.getSerializableExtra(FilterSelectFragment.FILTER_HELPER);
                selections = (ArrayList<FilterSelectFragment.Selections>) data.getSerializableExtra(FilterSelectFragment.FILTER_SELECTIONS);
            }
            // Runs the search again with the text already in the box and the new filters.
            search(editText.getText().toString().trim());
        }
    }

    public void onEditClick() {
        editText.requestFocus();
        showKeyboard();
    }

    public void onFabClick() {
        openFilters(-1);
    }

    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * Status 0 shows the results and 2 the loader. Any other status shows the resource message,
     * e.g. no model matching the search.
     */
    @Override
    public void onChanged(@Nullable Resource<Boolean> resource) {
        // resource is read without a null check, so the status LiveData has to emit non-null
        // values.
        if (resource.getStatus() == 0) {
            loader.setVisibility(View.GONE);
            tvNoSearchResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (resource.getStatus() == 2) {
            loader.setVisibility(View.VISIBLE);
            tvNoSearchResult.setVisibility(View.GONE);
        } else {
            loader.setVisibility(View.GONE);
            // Any other status hides the grid, so old results never show next to the message.
            recyclerView.setVisibility(View.GONE);
            tvNoSearchResult.setText(resource.getMessage());
            tvNoSearchResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holder for item_car_list. Binding happens in the constructor, so every holder has its fields
     * set as soon as it exists, pooled or not.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logo)
        public ImageView logoImageView;
        @BindView(R.id.text_view_title)
        public TextView titleTextView;
        @BindView(R.id.rating_bar)
        public RatingBar ratingBar;
        @BindView(R.id.review_counter)
        public TextView reviewCounter;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
