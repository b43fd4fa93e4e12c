/*
 * Displays a vertical list of string choices for the sell-car flow, built on the generic
 * search-results fragment. The host activity must implement ISellCarSelection. That listener goes
 * into the SelectSellCarAdapter, together with the shared results list. The content loader is
 * turned off once the view exists, and each new result set makes the adapter clickable again.
 * clearResults empties the shared list and refreshes the adapter.
 */
package com.evneria.india.fragment.sellcar;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.evneria.india.R;
import com.evneria.india.adapter.BaseCarsAdapter;
import com.evneria.india.adapter.SelectSellCarAdapter;
import com.evneria.india.fragment.BaseSearchFragment;
import com.evneria.india.interfaces.ISellCarSelection;

import java.util.List;

public class SelectSellCarFragment extends BaseSearchFragment<String> {

    private String newsType;
    private LinearLayoutManager layoutManager;

    /**
     * Assigned in onAttach and handed to the adapter, which reports the user's choice through it.
     */
    private ISellCarSelection selectionListener;

    public SelectSellCarFragment() {

    }

    public static SelectSellCarFragment newInstance() {
        return new SelectSellCarFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to an activity that lacks ISellCarSelection throws a ClassCastException naming
        // that activity.
        try {
            selectionListener = (ISellCarSelection) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName() + " should implement " +
                    ISellCarSelection.class.getSimpleName());
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_select_sell_car;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the activity intent under "news_type_key" when the fragment is created.
        newsType = activity.getIntent().getStringExtra("news_type_key");
    }

    @Override
    protected BaseCarsAdapter<String> getAdapter() {
        // The adapter gets the same results list that clearResults empties, so
        // notifyDataSetChanged there reflects the cleared list.
        return new SelectSellCarAdapter(results, selectionListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass has set up the view, so the adapter used here is the one that
        // class holds.
        searchResultAdapter.setShouldShowContentLoader(false);
    }


    @Override
    protected void setLayoutManager() {
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        searchResultsRecyclerView.setLayoutManager(layoutManager);
    }

    public void clearResults() {
        results.clear();
        searchResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSearchResult(List<String> results, int resultCount, boolean forcedRefresh) {
        // The superclass applies the new results first. Clicks are re-enabled afterwards, so
        // choosing works again once a fresh list arrives.
        super.setSearchResult(results, resultCount, forcedRefresh);
        ((SelectSellCarAdapter) searchResultAdapter).setIsClickable(true);
    }
}
