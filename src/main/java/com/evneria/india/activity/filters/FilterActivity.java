package com.evneria.india.activity.filters;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;

import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.fragment.filter.B.SinglePaneFilterFragment;
import com.evneria.india.fragment.filter.FilterSelectFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hosts the new-car filter screen and returns the chosen search params to the caller. The extras
 * FilterSelectFragment.FILTER_BUNDLE_KEY, FILTER_SELECTIONS and FILTER_HELPER carry the previous
 * choice back in; "evneria:quick:link" opens one filter right away, and
 * "evneria:filter:screen:selection" picks the single-pane filter instead of the filter list.
 */
public class FilterActivity extends BaseActivity {

    public static final String QUICK_LINK = "evneria:quick:link";
    public static final String FILTER_SCREEN_SELECTION = "evneria:filter:screen:selection";

    protected FilterSelectFragment fragment;
    protected HashMap<String, List<String>> filters;
    protected ArrayList<FilterSelectFragment.Selections> selections;
    protected HashMap<String, List<String>> filterMap;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        filters = (HashMap<String, List<String>>) getIntent().getSerializableExtra(FilterSelectFragment.FILTER_BUNDLE_KEY);
        if (filters == null) {
            filters = new HashMap<>();
        }
        selections = (ArrayList<FilterSelectFragment.Selections>) getIntent().getSerializableExtra(FilterSelectFragment.FILTER_SELECTIONS);
        filterMap = (HashMap<String, List<String>>) getIntent().getSerializableExtra(FilterSelectFragment.FILTER_HELPER);
        if (filterMap == null) {
            filterMap = new HashMap<>();
        }
        addFragment();
    }

    /**
     * Adds the filter screen once; after a recreation the fragment manager restores it.
     */
    protected void addFragment() {
        if (getIntent().getBooleanExtra(FILTER_SCREEN_SELECTION, false)) {
            if (getSupportFragmentManager().findFragmentById(R.id.fragment_filter_root_container) == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_filter_root_container, SinglePaneFilterFragment.newInstance(filters, getIntent().getIntExtra(QUICK_LINK, -1)))
                        .commit();
            }
        } else {
            fragment = (FilterSelectFragment) FilterSelectFragment.addFragment(getSupportFragmentManager(), R.id.fragment_filter_root_container, filters, selections, filterMap, getIntent().getIntExtra(QUICK_LINK, -1), getIntent().getBooleanExtra("evneria:shared:anim", false));
        }
    }

    /**
     * The one menu item clears every filter; the filter fragments handle it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }
}
