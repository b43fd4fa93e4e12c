/*
 * Binds one home-screen card to the new-cars data held by the fragment's HomeScreenViewModel.
 * onViewCreated keeps the card's root view and subscribes this object to that LiveData. onChanged
 * then switches the card between a horizontal car list, the progress bar and an error text,
 * depending on the resource's status code. onViewDestroyed unsubscribes. The list's adapter is
 * built on the first data emission and reused for each later one.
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
import com.evneria.india.adapter.AvailableCarsAdapter;
import com.evneria.india.adapter.decorator.CarsDecorator;
import com.evneria.india.adapter.home.PagerItem;
import com.evneria.india.model.Model;
import com.evneria.india.model.dto.CarSearchDto;
import com.evneria.india.util.Resource;
import com.evneria.india.viewmodels.HomeScreenViewModel;

import java.util.List;

public class NewCars implements Observer<Resource<CarSearchDto>>, PagerItem {

    private Fragment fragment;
    private View rootView;

    public NewCars(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.item_home_card_content;
    }

    @Override
    public void onViewCreated(View view) {
        this.rootView = view;
        // ViewModelProviders scopes the view model to the fragment, so every card of that fragment
        // reads the same instance; using the fragment as lifecycle owner means emissions arrive
        // only while it is started.
        ViewModelProviders.of(fragment).get(HomeScreenViewModel.class).getNewCars().observe(fragment, this);
    }

    @Override
    public void onViewDestroyed() {
        // Detaches this observer so later emissions stop reaching the destroyed view; the next
        // onViewCreated subscribes it again.
        ViewModelProviders.of(fragment).get(HomeScreenViewModel.class).getNewCars().removeObserver(this);
    }

    @Override
    public void onChanged(@Nullable Resource<CarSearchDto> carSearchDtoResource) {
        // Emissions that arrive before onViewCreated has stored a view are dropped.
        if (rootView != null) {
            // Status 0 is the only branch that reads data: it hides the progress bar and error
            // text and shows the cars taken from the response's docs.
            if (carSearchDtoResource.getStatus() == 0) {
                setLoadingVisible(rootView, true);
                rootView.findViewById(R.id.blog_error).setVisibility(View.GONE);
                showCars(rootView, (List) carSearchDtoResource.getData().getResponse().getDocs());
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
    }

    private static void showCars(View view, List<Model> data) {
        RecyclerView recyclerView = view.findViewById(R.id.available_list);
        recyclerView.setVisibility(View.VISIBLE);
        // Later emissions only swap the adapter's list, so the layout manager, decoration and
        // flags are set once per RecyclerView; calling addItemDecoration again would stack
        // decorations.
        if (recyclerView.getAdapter() != null) {
            AvailableCarsAdapter adapter = (AvailableCarsAdapter) recyclerView.getAdapter();
            adapter.setNewList(data);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            AvailableCarsAdapter adapter = new AvailableCarsAdapter(view.getContext(), data, true);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new CarsDecorator(false));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
        }
    }

    /**
     * Passing true hides the progress bar and false shows it, whatever the parameter name
     * suggests.
     */
    private static void setLoadingVisible(View view, boolean error) {
        ((ProgressBar) view.findViewById(R.id.loading)).setVisibility(error ? View.GONE : View.VISIBLE);
    }
}
