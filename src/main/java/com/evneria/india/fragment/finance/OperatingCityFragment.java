/*
 * Lets the user pick an operating city from a searchable list and passes the choice to the hosting
 * activity. When the view is built it shows the spinner, gets a CityListViewModel scoped to this
 * fragment and observes its city list. Each Resource it emits switches the screen between loading,
 * error and list. A loaded list fills the adapter and hands the stored user location's region
 * district name to it, and typing in the search box filters that adapter. Tapping a row sends an
 * analytics event and calls OnCitySelectListener on the host; tapping the error view asks for the
 * list again.
 */
package com.evneria.india.fragment.finance;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.model.City;
import com.evneria.india.model.CityModel;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Resource;
import com.evneria.india.viewmodels.CityListViewModel;

import java.util.List;

import unnamed.OperatingCityAdapter;

/**
 * Acts as its own TextWatcher for the search box; it is registered in onViewCreated, once the
 * bound views exist.
 */
public class OperatingCityFragment extends BaseFragment implements TextWatcher {

    @BindView(R.id.ed_AreaList)
    public EditText edCitiesList;

    @BindView(R.id.progressbar)
    public ProgressBar progressBar;

    @BindView(R.id.area_list)
    public View cityListContainer;

    @BindView(R.id.error_view)
    public TextView errorView;

    @BindView(R.id.rv_area_list)
    public RecyclerView rvCitiesList;

    @BindView(R.id.cross)
    public ImageView cross;

    private Context context;
    /**
     * Set from the host context in onAttach and used on every row tap.
     */
    OnCitySelectListener listener;
    private View rootView;
    private OperatingCityAdapter cityAdapter;
    private CityListViewModel viewModel;
    private Unbinder unbinder;

    public OperatingCityFragment() {
        //Required empty
    }

    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static OperatingCityFragment getInstance() {
        Bundle args = new Bundle();
        OperatingCityFragment fragment = new OperatingCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host activity must implement OnCitySelectListener, or this cast throws
        // ClassCastException during attach.
        listener = (OnCitySelectListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_operating_car_finance_area, container, false);
        // Binding must come before showLoading and requestCityDetails, since both touch bound
        // views; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        showLoading();
        requestCityDetails();
        AnalyticsManager.getInstance().sendScreenName("CarLoanChooseCity");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cityListContainer.setOutlineProvider(ViewOutlineProvider.BOUNDS);
            cityListContainer.setElevation(5.0f);
        }

        edCitiesList.addTextChangedListener(this);
    }

    @OnClick(R.id.cross)
    public void onCrossClicked(View view) {
        edCitiesList.getText().clear();
    }

    public void requestCityDetails() {
        // ViewModelProviders hands back the same CityListViewModel for this fragment on every
        // call, so a retry from the error view reuses the existing instance.
        viewModel = ViewModelProviders.of(this).get(CityListViewModel.class);

        // LiveData delivers updates only while this fragment is at least started, and drops the
        // observer when its lifecycle is destroyed.
        viewModel.getCityList().observe(this, this::onResourceChanged);
    }

    private void onResourceChanged(@Nullable Resource<List<City>> resource) {
        onNewCityList(resource);
    }

    /**
     * A status other than 0 or 2 falls through to the error view.
     */
    public void onNewCityList(Resource<List<City>> resource) {
        // status 0: data loaded, status 2: still loading
        if (resource.getStatus() == 0) {
            resource.getData();
            showCities(resource.getData());
        } else if (resource.getStatus() == 2) {
            showLoading();
        } else {
            showError();
        }
    }

    private void showCities(List<City> cityList) {
        // A null or empty list shows the error view, from which the request can be repeated.
        if (cityList != null && cityList.size() != 0) {
            showContent();
            setupAdapter(cityList);
            showContent();

            // Runs only after the list is displayed; if there is no stored location or it has no
            // region district name, the adapter is left as built.
            CityModel userLocation = App.dataManager.getUserLocation();
            if (userLocation != null && userLocation.getRegionDistrictName() != null) {
                String regionDistrictName = userLocation.getRegionDistrictName();
                cityAdapter.promoteMatch(regionDistrictName);
            }
        } else {
            showError();
        }
    }

    private void setupAdapter(List<City> cityList) {
        // The clicked row view must carry its City as a tag under R.id.indexKey, since the handler
        // reads it from there.
        cityAdapter = new OperatingCityAdapter(this, getActivity(), cityList, view -> {
            City city = (City) view.getTag(R.id.indexKey);
            AnalyticsManager.getInstance()
                    .sendEvent("CarLoan", "ChooseCity", city.getCityValue(), 1);

            listener.onCitySelected(city);
        });
        rvCitiesList.setAdapter(cityAdapter);
        rvCitiesList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The null check covers text typed before the first list has arrived; Android's Filter
        // works off the UI thread and publishes its result later.
        if (cityAdapter != null) {
            cityAdapter.getFilter().filter(s.toString());
        }

        // Only flips between INVISIBLE and VISIBLE: clearing the box hides the cross, and typing
        // "a" into an empty box shows it. A cross that is GONE stays GONE.
        if (s.toString().isEmpty() && cross.getVisibility() == View.VISIBLE) {
            cross.setVisibility(View.INVISIBLE);
        } else if (!s.toString().isEmpty() && cross.getVisibility() == View.INVISIBLE) {
            cross.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each of these three methods sets all three views, so exactly one of spinner, error text and
     * list is showing.
     */
    private void showError() {
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        cityListContainer.setVisibility(View.GONE);
    }

    private void showContent() {
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        cityListContainer.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        cityListContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.error_view)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.error_view:
                // The retry does not call showLoading itself; the spinner appears only if the view
                // model emits the loading status.
                requestCityDetails();
                break;
        }
    }

    @Override
    public void onResume() {
        // The screen name is first sent in onCreateView; this updates it each time the fragment
        // comes back to the foreground.
        AnalyticsManager.getInstance().updateScreenName("CarLoanChooseCity");
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference stops a second unbind call, which the binding class rejects with
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Implemented by the host activity and called with the City of the tapped row.
     */
    public interface OnCitySelectListener {
        void onCitySelected(City city);
    }
}
