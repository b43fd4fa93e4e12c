/*
 * Shows a paged list of used-car classifieds for one chosen city. Once the view exists, it
 * restores the saved filter parameters and sets up the RecyclerView. It then either asks for a
 * city through UCSelectCityActivity or, if a city key is already stored, puts that key into the
 * filter map and starts observing. Every path that sets a city writes the same filter entry and
 * calls observeListings, which swaps in fresh list and load-status LiveData from the view model.
 * The list feeds the adapter, and the status drives the progress bar and snackbar messages.
 */
package com.evneria.india.fragment.uc;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.arch.paging.PagedList;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.uc.city.UCSelectCityActivity;
import com.evneria.india.activity.uc.search.UCCarSearchActivity;
import com.evneria.india.adapter.anim.AppearanceAnimator;
import com.evneria.india.adapter.decorator.EqualSpacingItemDecoration;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.model.events.CitySelectedEvent;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Resource;
import com.evneria.india.util.Utils;
import com.evneria.india.viewmodels.UCListingViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ClassifiedDiffCallback;
import unnamed.UsedCarsListingAdapter;

/**
 * Fragment to show a list of cars for Used car search module
 */

public class UCListingFragment extends BaseFragment {


    @BindView(R.id.rv_uc)
    RecyclerView recyclerView;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Created with the fragment, so the same adapter instance is reattached whenever the view is
     * recreated.
     */
    UsedCarsListingAdapter adapter = new UsedCarsListingAdapter(this, new ClassifiedDiffCallback(this));
    /**
     * Maps a filter name to its list of values; onViewCreated replaces it with the stored map, or
     * with an empty one when none is stored.
     */
    private Map<String, List<String>> filterParams = new HashMap<>();
    /**
     * Kept so observeListings can detach the previous observers before attaching new ones.
     */
    private LiveData listLiveData, statusLiveData;
    private String locationKey, locationValue;
    /**
     * Extra names read in onActivityResult for the chosen city's key and display value.
     */
    public static final String CITY_KEY = "evneria:uc:city:key";
    public static final String CITY_VALUE = "evneria:uc:city:value";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to be called, which adds the city action.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frm_uc, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Used Cars");
        // A null map from the data manager is replaced so the later put calls always have a map to
        // write to.
        filterParams = App.dataManager.getUCParams();
        if (filterParams == null) {
            filterParams = new HashMap<>();
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new EqualSpacingItemDecoration(Utils.dpToPx(10)));
        recyclerView.setItemAnimator(new AppearanceAnimator());

        // With no stored city there is nothing to filter on, so loading waits for the picker's
        // result; onActivityResult does not look at the request code.
        if (App.dataManager.getUCLocationKey() == null) {
            Intent intent = new Intent(getActivity(), UCSelectCityActivity.class);
            startActivityForResult(intent, 1);
        } else {
            locationKey = App.dataManager.getUCLocationKey();
            locationValue = App.dataManager.getUCLocationValue();
            List<String> list = new ArrayList<>();
            list.add(locationKey);
            // The filter holds a single-element list, so a stored key K becomes "ft[city_path.eq]"
            // mapped to [K], replacing any earlier city.
            filterParams.put("ft[city_path.eq]", list);
            observeListings();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Motorhub");
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.getInstance().sendScreenName("Used Cars Grid View Screen");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_used_car_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the city action is handled here and reports true; any other item goes to the
        // superclass.
        if (item.getItemId() == R.id.action_city) {
            Intent intent = new Intent(getActivity(), UCSelectCityActivity.class);
            startActivityForResult(intent, 1);
        } else
            return super.onOptionsItemSelected(item);

        return true;
    }

    @OnClick(R.id.tv_location)
    public void onLocationClicked() {
        Intent intent = new Intent(getActivity(), UCCarSearchActivity.class);
        startActivity(intent);
    }

    /**
     * Reads the city from the data manager rather than from the event, then rebuilds the filter
     * and restarts observation the same way onViewCreated does.
     */
    public void onCitySelected(CitySelectedEvent event) {
        locationValue = App.dataManager.getUCLocationValue();
        locationKey = App.dataManager.getUCLocationKey();
        List<String> list = new ArrayList<>();
        list.add(locationKey);
        filterParams.put("ft[city_path.eq]", list);
        observeListings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK leaves the current city and listing untouched.
        if (resultCode == Activity.RESULT_OK) {
            locationValue = data.getStringExtra(CITY_VALUE);
            locationKey = data.getStringExtra(CITY_KEY);
            List<String> list = new ArrayList<>();
            list.add(locationKey);
            filterParams.put("ft[city_path.eq]", list);
            observeListings();
        }
    }

    private void observeListings() {
        // Removing the old observers first keeps an earlier city's list or status from reaching
        // the adapter or progress bar after the switch.
        if (listLiveData != null) {
            listLiveData.removeObservers(this);
        }
        if (statusLiveData != null) {
            statusLiveData.removeObservers(this);
        }
        // The view model is scoped to this fragment, so both calls reach the same instance; the
        // list is requested with an empty first argument and the current filter map.
        listLiveData = ViewModelProviders.of(this).get(UCListingViewModel.class).getUCList("", filterParams);
        //noinspection unchecked
        listLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object classifiedItems) {
                applyList((PagedList<ClassifiedItem>) classifiedItems);
            }

            private void applyList(@Nullable PagedList<ClassifiedItem> items) {
                adapter.setList(items);
            }
        });

        statusLiveData = ViewModelProviders.of(this).get(UCListingViewModel.class).getLoadStatus();
        //noinspection unchecked
        statusLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object res) {
                handleLoadStatus((Resource<Boolean>) res);
            }

            private void handleLoadStatus(@Nullable Resource<Boolean> listResource) {
                // Status 0 hides the progress bar, and 2 shows it. Any other value hides it and
                // shows the resource's message in a snackbar.
                if (listResource.getStatus() == 0) {
                    progressBar.setVisibility(View.GONE);
                } else if (listResource.getStatus() == 2) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                    showSnackbar(listResource.getMessage());
                }
            }
        });
    }
}
