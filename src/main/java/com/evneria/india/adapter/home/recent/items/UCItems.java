/*
 * Fills one pager page with the recently used classified listings from the home screen's
 * HomeScreenViewModel, using the same show and hide logic as the new-car page. onViewCreated keeps
 * the root view and subscribes with the fragment as lifecycle owner. Each update with status 0
 * shows either the list or a "No Recent Items" message. Unlike the new-car page, a repeat update
 * swaps in a fresh UCAdapter instead of updating the old one.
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
import com.evneria.india.adapter.decorator.CarsDecorator;
import com.evneria.india.adapter.home.PagerItem;
import com.evneria.india.adapter.home.uc.UCAdapter;
import com.evneria.india.fragment.HomeScreen;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.util.Resource;
import com.evneria.india.viewmodels.HomeScreenViewModel;

import java.util.List;

public class UCItems implements Observer<Resource<List<ClassifiedItem>>>, PagerItem {
    private final HomeScreen homeScreen;
    /**
     * Root of the page layout; each findViewById call in onChanged searches under it.
     */
    private View rootView;

    public UCItems(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public int getLayout() {
        return R.layout.item_budget;
    }

    @Override
    public void onViewCreated(View layout) {
        rootView = layout;
        HomeScreenViewModel homeScreenViewModel = ViewModelProviders.of(homeScreen).get(HomeScreenViewModel.class);
        homeScreenViewModel.getRecentlyUsedUC().observe(homeScreen, this);
    }


    @Override
    public void onViewDestroyed() {

    }

    @Override
    public void onChanged(@Nullable Resource<List<ClassifiedItem>> listResource) {
        // Updates whose status is not 0 are ignored, so the page keeps whatever was last shown.
        if (listResource.getStatus() == 0) {
            if (listResource.getData().size() != 0) {
                rootView.findViewById(R.id.recycler).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.load_recycler).setVisibility(View.GONE);
                rootView.findViewById(R.id.tvErrorView).setVisibility(View.GONE);
                populateRecycler((RecyclerView) rootView.findViewById(R.id.recycler), listResource.getData());
            } else {
                rootView.findViewById(R.id.recycler).setVisibility(View.GONE);
                rootView.findViewById(R.id.load_recycler).setVisibility(View.GONE);
                rootView.findViewById(R.id.tvErrorView).setVisibility(View.VISIBLE);
                TextView error = rootView.findViewById(R.id.tvErrorView);
                error.setText("No Recent Items");
            }
        }
    }

    private void populateRecycler(RecyclerView recycler, List<ClassifiedItem> data) {
        // First list only: the horizontal layout manager and the decoration are set up here, so
        // repeat updates do not add another decoration.
        if (recycler.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(recycler.getContext(),
                    LinearLayoutManager.HORIZONTAL, false);
            UCAdapter adapter = new UCAdapter(data);
            recycler.setLayoutManager(layoutManager);
            recycler.setAdapter(adapter);
            recycler.setNestedScrollingEnabled(true);
            recycler.setHasFixedSize(true);
            recycler.addItemDecoration(new CarsDecorator(true) {
                @Override
                public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                    super.getItemOffsets(rect, view, recyclerView, state);
                }

            });
            // Overrides the earlier true, leaving nested scrolling off.
            recycler.setNestedScrollingEnabled(false);

        } else {
            // A new adapter for each update rebinds every row, while the layout manager and
            // decoration stay from the first pass.
            recycler.setAdapter(new UCAdapter(data));
        }

    }
}
