/*
 * One pager page that shows recently added used cars in a horizontal list, fed by the home-screen
 * view model's used-car data. onViewCreated stores the page root and registers this item as an
 * observer tied to the fragment's lifecycle. Each update then switches the progress bar, list and
 * message view according to the resource status. onChanged does nothing while rootView is still
 * unset.
 */
package com.evneria.india.adapter.home.uc.items;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evneria.india.R;
import com.evneria.india.adapter.decorator.CarsDecorator;
import com.evneria.india.adapter.home.PagerItem;
import com.evneria.india.adapter.home.uc.UCAdapter;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.util.Resource;
import com.evneria.india.viewmodels.HomeScreenViewModel;

import java.util.List;

public class RecentlyAddedItem implements Observer<Resource<List<ClassifiedItem>>>, PagerItem {

    private final Fragment fragment;
    private View rootView;

    public RecentlyAddedItem(Fragment fragment){
        this.fragment = fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.home_screen_uc_recently_added_page;
    }

    @Override
    public void onViewCreated(View view) {
        rootView = view;
        // The fragment is the lifecycle owner, so updates stop being delivered once it is
        // destroyed.
        ViewModelProviders.of(fragment).get(HomeScreenViewModel.class).getUsedCars().observe(fragment, this);
    }

    @Override
    public void onViewDestroyed() {

    }

    @Override
    public void onChanged(@Nullable Resource<List<ClassifiedItem>> listResource) {
        if (rootView != null) {
            // status 0: data loaded, status 2: still loading, otherwise: error message
            if (listResource.getStatus() == 0) {
                // On success, hide the progress bar and message, then show the list with the new
                // data.
                setProgressHidden(rootView, true);
                rootView.findViewById(R.id.tvNoCarsFound).setVisibility(View.GONE);
                populateRecycler(rootView, listResource.getData());
            } else if (listResource.getStatus() == 2) {
                // While loading, hide both the list and the message so only the progress bar is
                // visible.
                rootView.findViewById(R.id.rvCars).setVisibility(View.GONE);
                rootView.findViewById(R.id.tvNoCarsFound).setVisibility(View.GONE);
                setProgressHidden(rootView, false);
            } else {
                // On error, the list keeps whatever visibility it had, and getMessage's text is
                // shown in the no-cars view.
                setProgressHidden(rootView, true);
                TextView tvMessage = rootView.findViewById(R.id.tvNoCarsFound);
                tvMessage.setText(listResource.getMessage());
                tvMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    private static void populateRecycler(View v, List<ClassifiedItem> items) {
        RecyclerView rvCars = v.findViewById(R.id.rvCars);
        rvCars.setVisibility(View.VISIBLE);
        // Setup runs only once per RecyclerView. Later successful loads make it visible again
        // and replace the adapter with the new items.
        if (rvCars.getAdapter() == null) {
            // Horizontal and not reversed, so the first item sits at the start edge.
            rvCars.setLayoutManager(new LinearLayoutManager(v.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvCars.setAdapter(new UCAdapter(items));
            rvCars.addItemDecoration(new CarsDecorator(false));
            rvCars.setNestedScrollingEnabled(false);
            // Fixed size lets the list skip re-measuring itself when its adapter content changes.
            rvCars.setHasFixedSize(true);
        } else {
            rvCars.setAdapter(new UCAdapter(items));
        }
    }

    private static void setProgressHidden(View v, boolean hidden) {
        // hidden=true uses GONE, so the bar also gives up its layout space.
        if (!hidden) {
            ((ProgressBar) v.findViewById(R.id.progressCars)).setVisibility(View.VISIBLE);
        } else {
            ((ProgressBar) v.findViewById(R.id.progressCars)).setVisibility(View.GONE);
        }
    }
}
