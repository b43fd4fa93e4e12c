/*
 * Shows used-car classifieds as a two-column paged grid that is rebuilt whenever the search text
 * or the filter choice changes. onCreate wires the adapter, the grid and the text watcher, then
 * runs an empty search. search swaps the observed PagedList and load-status LiveData from
 * UCListingViewModel: pages go to the adapter, and status goes to onChanged, which toggles the
 * loader, the grid and the empty message. The filter button sends the filter state to
 * UCFilterActivity, and onActivityResult stores what comes back and searches again.
 */
package com.evneria.india.activity.uc.search;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.arch.paging.PagedList;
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
import android.widget.TextView;

import butterknife.BindView;

import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.adapter.decorator.ItemDecorationAlbumColumns;
import com.evneria.india.fragment.filter.FilterSelectFragment;
import com.evneria.india.fragment.uc.search.UCFilterActivity;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Resource;
import com.evneria.india.util.Utils;
import com.evneria.india.viewmodels.UCListingViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import unnamed.UCCarSearchAdapter;
import unnamed.UCCarSearchDiffCallback;

/**
 * Used-car search: a keyword box over a paged grid of classifieds in the chosen city, and a filter
 * button that opens {@link UCFilterActivity}. Keywords are matched against the model; with no
 * keyword the filters choose the cars.
 */
public class UCCarSearchActivity extends BaseActivity implements Observer<Resource<Boolean>> {

    /**
     * onActivityResult matches this request code to pick out the filter screen's answer.
     */
    private static final int FILTER_REQUEST = 1;

    @BindView(R.id.search_results)
    RecyclerView recyclerView;
    @BindView(R.id.progress_content_loader)
    ProgressBar loader;
    @BindView(R.id.search_toolbar)
    View searchBar;
    @BindView(R.id.edittext_content_search)
    EditText editText;
    @BindView(R.id.fab_content_search)
    FloatingActionButton fab;
    @BindView(R.id.image_back_content_search)
    ImageView back;
    @BindView(R.id.image_search_content_search)
    ImageView searchIcon;
    @BindView(R.id.tv_content_no_search_result)
    TextView tvNoSearchResult;

    /**
     * Item holders inflated up front; the adapter takes from here before inflating its own.
     */
    private Stack<UCCarSearchActivity$ViewHolder> viewHolderPool = new Stack<>();
    /**
     * Set in onCreate before initViewHolderPool, which inflates the pooled rows with it.
     */
    private LayoutInflater inflater;
    private UCListingViewModel viewModel;
    private UCCarSearchAdapter adapter;
    /**
     * Both belong to the current search. Each search detaches this activity from the old pair
     * first, so a page or status from an earlier query cannot reach the adapter or the status
     * views.
     */
    private LiveData<PagedList<ClassifiedItem>> results;
    private LiveData<Resource<Boolean>> loadStatus;

    // The last filter choice, handed back to the filter screen so it opens with it.
    private HashMap<String, List<String>> filters = new HashMap<>();
    /**
     * Sent to and received from the filter screen together with filters, but not read here
     * otherwise. Both are replaced only when the result carries FILTER_HELPER.
     */
    private HashMap<String, List<String>> filterHelper = new HashMap<>();
    private ArrayList<FilterSelectFragment.Selections> selections;

    /**
     * Static accessors that expose this activity's pool and inflater to code outside the class.
     * The pool is returned as a raw Stack.
     */
    public static Stack getViewHolderPool(UCCarSearchActivity activity) {
        return activity.viewHolderPool;
    }

    public static LayoutInflater getInflater(UCCarSearchActivity activity) {
        return activity.inflater;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uc_car_search);
        inflater = LayoutInflater.from(this);

        // Stable ids must be set before setAdapter below, because RecyclerView rejects the change
        // once the adapter has observers.
        adapter = new UCCarSearchAdapter(this, new UCCarSearchDiffCallback(this, (byte) 0), (byte) 0);
        adapter.setHasStableIds(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The column count 2 must match the span count of the GridLayoutManager above, or the
        // offsets land on the wrong columns.
        recyclerView.addItemDecoration(new ItemDecorationAlbumColumns(Utils.toPixels(4), 2));
        initViewHolderPool();
        recyclerView.setAdapter(adapter);
        // Glide preloads images for up to 6 items beyond the scroll position, with the adapter
        // serving as both the model provider and the size provider.
        recyclerView.addOnScrollListener(new RecyclerViewPreloader<>(Glide.with(this), adapter, adapter, 6));

        viewModel = ViewModelProviders.of(this).get(UCListingViewModel.class);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a fresh search with the trimmed text, so typing "a", "ab" and
                // "abc" starts three searches.
                search(s.toString().trim());
            }
        });
        // The first search uses an empty keyword and the empty filters map, so the grid loads
        // before any input.
        search("");
        AnalyticsManager.getInstance().sendScreenName("Used Cars Search Screen");
    }

    private void initViewHolderPool() {
        for (int i = 0; i < 10; i++) {
            // Ten rows are inflated with recyclerView as the parent for their layout params, but
            // they are not attached to it.
            viewHolderPool.add(new UCCarSearchActivity$ViewHolder(inflater.inflate(R.layout.uc_car_item, recyclerView, false)));
        }
    }

    /**
     * Starts a new paged search with the keyword and the current filters. With a keyword the
     * filters are not sent.
     */
    private void search(String keyword) {
        // results is null only on the first search. Afterwards the old list's observers are
        // removed, so a late page from an earlier query cannot replace the new list.
        if (results != null) {
            results.removeObservers(this);
        }
        // The keyword and the current filters map go to the view model, which returns the LiveData
        // for this search.
        results = viewModel.getUCList(keyword, filters);
        results.observe(this, new Observer<PagedList<ClassifiedItem>>() {
            @Override
            public void onChanged(@Nullable PagedList<ClassifiedItem> pagedList) {
                adapter.setList(pagedList);
            }
        });
        // Each search has its own load status.
        if (loadStatus != null) {
            loadStatus.removeObserver(this);
        }
        loadStatus = viewModel.getLoadStatus();
        loadStatus.observe(this, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILTER_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            // The unchecked cast reads the extra as a map from filter name to chosen values. A
            // missing extra becomes an empty map, so search never receives null filters.
            HashMap<String, List<String>> chosen = (HashMap<String, List<String>>) data.getSerializableExtra(FilterSelectFragment.FILTER_BUNDLE_KEY);
            filters = chosen != null ? chosen : new HashMap<String, List<String>>();
            if (data.hasExtra(FilterSelectFragment.FILTER_HELPER)) {
                filterHelper = (HashMap<String, List<String>>) data.getSerializableExtra(FilterSelectFragment.FILTER_HELPER);
                selections = (ArrayList<FilterSelectFragment.Selections>) data.getSerializableExtra(FilterSelectFragment.FILTER_SELECTIONS);
            }
            // Runs the search again with the text still in the box, so the new filters apply to
            // it.
            search(editText.getText().toString().trim());
        }
    }

    public void onEditClick() {
        editText.requestFocus();
        showKeyboard();
    }

    public void onFabClick() {
        // All three pieces of filter state are sent so the filter screen can reopen with the last
        // choice. selections stays null until some result has carried FILTER_HELPER.
        Intent intent = new Intent(this, UCFilterActivity.class);
        intent.putExtra(FilterSelectFragment.FILTER_BUNDLE_KEY, filters);
        intent.putExtra(FilterSelectFragment.FILTER_HELPER, filterHelper);
        intent.putExtra(FilterSelectFragment.FILTER_SELECTIONS, selections);
        startActivityForResult(intent, FILTER_REQUEST);
    }

    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * Status 0 shows the results and 2 the loader. Any other status shows the resource message,
     * e.g. no car in the city.
     */
    @Override
    public void onChanged(@Nullable Resource<Boolean> resource) {
        // Status 2 leaves the grid's visibility as it was, so earlier results stay visible while
        // the loader shows. Only status 0 makes the grid visible again after the else branch has
        // hidden it.
        if (resource.getStatus() == 0) {
            loader.setVisibility(View.GONE);
            tvNoSearchResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (resource.getStatus() == 2) {
            loader.setVisibility(View.VISIBLE);
            tvNoSearchResult.setVisibility(View.GONE);
        } else {
            loader.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            tvNoSearchResult.setText(resource.getMessage());
            tvNoSearchResult.setVisibility(View.VISIBLE);
        }
    }
}
