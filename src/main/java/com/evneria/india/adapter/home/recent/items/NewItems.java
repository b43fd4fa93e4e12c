/*
 * Fills one pager page with the recently used cars held by the home screen's HomeScreenViewModel.
 * onViewCreated keeps the page's root view and starts observing, and each later data update runs
 * onChanged. onChanged switches between the list and a "No Recent Items" message and feeds the
 * list. The first update with data builds the horizontal RecyclerView, and later ones only hand
 * the new list to the existing adapter.
 */
package com.evneria.india.adapter.home.recent.items;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.R;
import com.evneria.india.adapter.AvailableCarsAdapter;
import com.evneria.india.adapter.decorator.CarsDecorator;
import com.evneria.india.adapter.home.PagerItem;
import com.evneria.india.fragment.HomeScreen;
import com.evneria.india.model.Model;
import com.evneria.india.util.Resource;
import com.evneria.india.viewmodels.HomeScreenViewModel;

import java.util.List;

public class NewItems implements Observer<Resource<List<Model>>>, PagerItem {

    private final HomeScreen homeScreen;
    /**
     * Set just before observing starts in onViewCreated, so it is in place by the first onChanged.
     */
    private View rootView;

    public NewItems(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public int getLayout() {
        return R.layout.item_budget;
    }

    @Override
    public void onViewCreated(View layout) {
        rootView = layout;
        // ViewModelProviders scoped to the fragment returns the same HomeScreenViewModel instance
        // to both pager items, and with the fragment as lifecycle owner, updates are delivered
        // only while it is active.
        HomeScreenViewModel homeScreenViewModel = ViewModelProviders.of(homeScreen).get(HomeScreenViewModel.class);
        homeScreenViewModel.getRecentlyUsedCars().observe(homeScreen, this);
    }


    @Override
    public void onViewDestroyed() {

    }

    @Override
    public void onChanged(@Nullable Resource<List<Model>> listResource) {
        // Only a status of 0 changes the views; any other status leaves the page as it was,
        // loading view included.
        if (listResource.getStatus() == 0) {
            if (listResource.getData().size() != 0) {
                rootView.findViewById(R.id.recycler).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.load_recycler).setVisibility(View.GONE);
                TextView error = rootView.findViewById(R.id.tvErrorView);
                error.setVisibility(View.GONE);
                populateRecycler((RecyclerView) rootView.findViewById(R.id.recycler), listResource.getData());
            } else {
                // An empty list hides both the list and the loading view and shows the message in
                // tvErrorView.
                rootView.findViewById(R.id.recycler).setVisibility(View.GONE);
                rootView.findViewById(R.id.load_recycler).setVisibility(View.GONE);
                rootView.findViewById(R.id.tvErrorView).setVisibility(View.VISIBLE);
                TextView error = rootView.findViewById(R.id.tvErrorView);
                error.setText("No Recent Items");
            }
        }
    }

    private void populateRecycler(RecyclerView recycler, List<Model> data) {
        // The adapter doubles as a marker: null means this is the first list for this
        // RecyclerView, so the layout manager, adapter and decoration are added once and never
        // stacked.
        if (recycler.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(recycler.getContext(),
                    LinearLayoutManager.HORIZONTAL, false);
            AvailableCarsAdapter adapter = new AvailableCarsAdapter(recycler.getContext(), data, true);
            adapter.setRecent(true);
            recycler.setLayoutManager(layoutManager);
            recycler.setAdapter(adapter);
            recycler.setNestedScrollingEnabled(true);
            recycler.setHasFixedSize(true);
            // The override only forwards to CarsDecorator, so spacing is exactly that of
            // CarsDecorator(true).
            recycler.addItemDecoration(new CarsDecorator(true) {
                @Override
                public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                    super.getItemOffsets(rect, view, recyclerView, state);
                }

            });
            // This later call wins, so nested scrolling ends up disabled.
            recycler.setNestedScrollingEnabled(false);
        } else {
            AvailableCarsAdapter adapter = (AvailableCarsAdapter) recycler.getAdapter();
            adapter.setNewList(data);
        }
    }
}
