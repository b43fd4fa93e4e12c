/*
 * Binds one home-screen card to the upcoming-cars list from the fragment's HomeScreenViewModel.
 * onViewCreated keeps the root view and subscribes this object. onChanged switches the card
 * between the list, the progress bar and an error text by status, and onViewDestroyed
 * unsubscribes. The list uses UpcomingCarsAdapter, created on the first data emission and reused
 * for each later one.
 */
package com.evneria.india.adapter.home.cars.items;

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
import com.evneria.india.adapter.UpcomingCarsAdapter;
import com.evneria.india.adapter.decorator.CarsDecorator;
import com.evneria.india.adapter.home.PagerItem;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.util.Resource;
import com.evneria.india.viewmodels.HomeScreenViewModel;

import java.util.List;

public class UpcomingCars implements Observer<Resource<List<ModelExtended>>>, PagerItem {

    private Fragment fragment;
    private View rootView;

    public UpcomingCars(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.item_home_card_content;
    }

    @Override
    public void onViewCreated(View view) {
        this.rootView = view;
        // The view model is scoped to the fragment, so this card shares it with the fragment's
        // other cards.
        ViewModelProviders.of(fragment).get(HomeScreenViewModel.class).getUpcomingCars().observe(fragment, this);
    }

    @Override
    public void onViewDestroyed() {
        // Stops delivery to the destroyed view; the next onViewCreated subscribes again.
        ViewModelProviders.of(fragment).get(HomeScreenViewModel.class).getUpcomingCars().removeObserver(this);
    }

    @Override
    public void onChanged(@Nullable Resource<List<ModelExtended>> carSearchDtoResource) {
        // Relies on onViewCreated having stored rootView before the first emission; status 0 hides
        // the progress bar and error text and shows the data.
        if (carSearchDtoResource.getStatus() == 0) {
            setLoadingVisible(rootView, true);
            rootView.findViewById(R.id.blog_error).setVisibility(View.GONE);
            showCars(rootView, carSearchDtoResource.getData());
        } else if (carSearchDtoResource.getStatus() == 2) {
            rootView.findViewById(R.id.available_list).setVisibility(View.GONE);
            rootView.findViewById(R.id.blog_error).setVisibility(View.GONE);
            setLoadingVisible(rootView, false);
        } else {
            setLoadingVisible(rootView, true);
            TextView textView = rootView.findViewById(R.id.blog_error);
            textView.setText(carSearchDtoResource.getMessage());
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passing true hides the progress bar and false shows it.
     */
    private static void setLoadingVisible(View view, boolean error) {
        ((ProgressBar) view.findViewById(R.id.loading)).setVisibility(error ? View.GONE : View.VISIBLE);
    }

    private void showCars(View view, List<ModelExtended> data) {
        RecyclerView recyclerView = view.findViewById(R.id.available_list);
        recyclerView.setVisibility(View.VISIBLE);
        // Later emissions only replace the adapter's list, so the setup in the else branch,
        // including the single item decoration, runs once per RecyclerView.
        if (recyclerView.getAdapter() != null) {
            UpcomingCarsAdapter adapter = (UpcomingCarsAdapter) recyclerView.getAdapter();
            adapter.setNewList(data);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Unlike the other cards' adapters, this one also receives the fragment, and its
            // footer count is set before the adapter is attached to the list.
            UpcomingCarsAdapter adapter = new UpcomingCarsAdapter(view.getContext(), data, fragment);
            adapter.setFooterCount(0);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new CarsDecorator(false));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
        }
    }
}
