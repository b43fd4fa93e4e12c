/*
 * Shows the cars open for pre-booking and narrows them with three spinners. onCreateView binds the
 * views, hands the adapter the shownCars list and starts a fetch with this fragment as the
 * callback. carBookingListFetched stores the cars and cities, builds the spinners and then runs
 * applyFilters, which refills shownCars from allCars. The adapter and this fragment share
 * shownCars by reference, so that list is only cleared and refilled, never replaced.
 * carBookingListError sets loadFailed, which decides whether onClick fetches again or resets the
 * filters.
 */
package com.evneria.india.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.adapter.BaseSpinnerAdapter;
import com.evneria.india.adapter.BookingListAdapter;
import com.evneria.india.interfaces.lmsCallbacks.CarBookingListCallBack;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.enums.PriceEnum;
import com.evneria.india.model.lmsResponseModels.BookingCarDetails;
import com.evneria.india.model.lmsResponseModels.BookingCityModel;
import com.evneria.india.model.lmsResponseModels.BookingPriceModel;
import com.evneria.india.model.lmsResponseModels.CarBookingListResponseModel;
import com.evneria.india.util.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The cars open for online pre-booking, filtered by brand, price band and city. Every car shown
 * carries the selected city and its price band for that city, which the list rows and the booking
 * screens read.
 */
public class BookingListingFragment extends BaseFragment implements CarBookingListCallBack {

    @BindView(R.id.recycler_view_booking_listing)
    public RecyclerView mBookingCarListRV;
    @BindView(R.id.progress_bar_listing)
    public ProgressBar progressBar;
    @BindView(R.id.tv_no_result)
    public TextView noResultsTextView;
    @BindView(R.id.main_information_text_view)
    public View mMainInformation;
    @BindView(R.id.spinner_brand)
    public Spinner mBrandSpinner;
    @BindView(R.id.spinner_price)
    public Spinner mPriceSpinner;
    @BindView(R.id.spinner_city)
    public Spinner mCitySpinner;
    @BindView(R.id.tv_results)
    public TextView mResultsCounter;

    /**
     * Every car of the last response, replaced on each successful fetch; the list shows only the
     * filtered subset.
     */
    private List<BookingCarDetails> allCars = new ArrayList<>();
    /**
     * The same list object the adapter was given, so a new list assigned here would leave the
     * adapter showing the old rows.
     */
    private List<BookingCarDetails> shownCars = new ArrayList<>();
    /**
     * Indexed by the city spinner's selected position in applyFilters, so its order must match
     * that spinner.
     */
    private ArrayList<BookingCityModel> cities = new ArrayList<>();
    /**
     * Index 0 is the all-brands entry; the other positions match the brand spinner.
     */
    private List<String> brands = new ArrayList<>();
    private List<PriceEnum> prices = new ArrayList<>();
    private BookingListAdapter adapter;
    /**
     * True after a failed fetch, so a tap on the message fetches again instead of clearing the
     * filters.
     */
    private boolean loadFailed;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_booking_listing, container, false);
        ButterKnife.bind(this, rootView);

        // The adapter keeps this list, which applyFilters later fills.
        adapter = new BookingListAdapter(shownCars);
        mBookingCarListRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBookingCarListRV.setAdapter(adapter);

        loadCars();
        AnalyticsManager.getInstance().sendScreenName("New Cars Online Pre-booking");
        return rootView;
    }

    private void loadCars() {
        showLoading();
        App.apiManager.getCarBookingList(this);
    }

    @Override
    public void carBookingListFetched(CarBookingListResponseModel carBookingListResponseModel) {
        // The response can arrive after the fragment is detached, when getString and getResources
        // below would throw.
        if (!isAdded()) return;
        loadFailed = false;
        // A null list becomes empty, so the brand loop and the filter loop run over no cars
        // instead of failing.
        allCars = carBookingListResponseModel.data != null ? carBookingListResponseModel.data : new ArrayList<BookingCarDetails>();
        cities = carBookingListResponseModel.cities != null ? carBookingListResponseModel.cities : new ArrayList<BookingCityModel>();
        adapter.setCities(cities);
        // The spinners must be built before applyFilters, which reads their selected positions.
        setupSpinners();
        applyFilters();
    }

    @Override
    public void carBookingListError() {
        if (!isAdded()) return;
        // Switches onClick from resetting filters to fetching again.
        loadFailed = true;
        progressBar.setVisibility(View.GONE);
        mBookingCarListRV.setVisibility(View.GONE);
        mResultsCounter.setVisibility(View.GONE);
        noResultsTextView.setText(R.string.booking_list_load_error);
        noResultsTextView.setVisibility(View.VISIBLE);
    }

    private void setupSpinners() {
        // Brands in the order the list first names them, after the "all brands" entry.
        brands.clear();
        // Brands are added once each, in the order they first appear: cars of brands A, B, A give
        // [all, A, B].
        brands.add(getString(R.string.all_pretition_no_count));
        for (BookingCarDetails car : allCars) {
            if (!brands.contains(car.brandName)) {
                brands.add(car.brandName);
            }
        }
        mBrandSpinner.setAdapter(new BaseSpinnerAdapter<String>(activity, brands) {
            @Override
            public String getTitle(int position) {
                return mItems.get(position);
            }
        });

        prices.clear();
        // The order here is the price spinner's order, and applyFilters looks prices up by that
        // position.
        prices.add(PriceEnum.ANY_PRICE);
        prices.add(PriceEnum.UP_TO_THREE);
        prices.add(PriceEnum.THREE_TO_FIVE);
        prices.add(PriceEnum.FIVE_TO_TEN);
        prices.add(PriceEnum.TEN_TO_TWENTY);
        prices.add(PriceEnum.TWENTY_TO_FIFTY);
        prices.add(PriceEnum.ABOVE_FIFTY);
        mPriceSpinner.setAdapter(new BaseSpinnerAdapter<PriceEnum>(activity, prices) {
            @Override
            public String getTitle(int position) {
                return getString(mItems.get(position).getNameRes());
            }
        });

        // A car's booking amount and offers depend on the city, so one city is always selected:
        // the user's own city when bookings are open there, otherwise the first one.
        mCitySpinner.setAdapter(new BaseSpinnerAdapter<BookingCityModel>(activity, cities) {
            @Override
            public String getTitle(int position) {
                return mItems.get(position).name;
            }
        });
        mCitySpinner.setSelection(userCityPosition(), false);
        mBrandSpinner.setSelection(0, false);
        mPriceSpinner.setSelection(0, false);

        // One listener serves all three spinners, so any change reruns the whole filter.
        AdapterView.OnItemSelectedListener filterListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                applyFilters();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        mBrandSpinner.setOnItemSelectedListener(filterListener);
        mPriceSpinner.setOnItemSelectedListener(filterListener);
        mCitySpinner.setOnItemSelectedListener(filterListener);
    }

    /**
     * Matches the user's city path to a booking city ignoring case; with no user city, no path or
     * no match it falls back to position 0. For cities with paths "a" and "B" and a user path "b",
     * it returns 1.
     */
    private int userCityPosition() {
        CityModel userCity = App.dataManager.getUserLocation();
        if (userCity != null && userCity.getCityPath() != null) {
            for (int i = 0; i < cities.size(); i++) {
                if (userCity.getCityPath().equalsIgnoreCase(cities.get(i).path)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Keeps the cars bookable in the selected city whose brand matches and whose price band in that
     * city overlaps the selected range.
     */
    private void applyFilters() {
        shownCars.clear();
        int cityPosition = mCitySpinner.getSelectedItemPosition();
        // An empty city list leaves the selection at -1, and then no car is shown.
        if (cityPosition >= 0 && cityPosition < cities.size()) {
            BookingCityModel city = cities.get(cityPosition);
            // A position of -1 is clamped to 0, the all-brands entry, which leaves brand null so
            // every brand passes.
            int brandPosition = Math.max(mBrandSpinner.getSelectedItemPosition(), 0);
            String brand = brandPosition == 0 ? null : brands.get(brandPosition);
            PriceEnum price = prices.get(Math.max(mPriceSpinner.getSelectedItemPosition(), 0));

            for (BookingCarDetails car : allCars) {
                // The city check is an exact contains match on citiesPath, while priceFor below
                // compares paths ignoring case.
                if (car.citiesPath == null || !car.citiesPath.contains(city.path)) {
                    continue;
                }
                if (brand != null && !brand.equals(car.brandName)) {
                    continue;
                }
                // A car listed for the city but without a price entry for it is dropped.
                BookingPriceModel cityPrice = priceFor(car, city.path);
                if (cityPrice == null || !inRange(cityPrice, price)) {
                    continue;
                }
                // These fields are overwritten on every pass, so each shown car carries the city
                // and price of the latest filtering.
                car.selectedCity = city;
                car.selectedPriceModel = cityPrice;
                shownCars.add(car);
            }
        }
        // The whole list was rebuilt, so the adapter is told that every row changed.
        adapter.notifyDataSetChanged();
        showResults();
    }

    private static BookingPriceModel priceFor(BookingCarDetails car, String cityPath) {
        if (car.prices != null) {
            for (BookingPriceModel priceModel : car.prices) {
                // The first price entry whose path matches ignoring case wins.
                if (priceModel.path.equalsIgnoreCase(cityPath)) {
                    return priceModel;
                }
            }
        }
        return null;
    }

    /**
     * Keeps a car when its price band overlaps the selected range. With a range of {300, 500}, a
     * car with min 450 and max 600 passes because 600 >= 300 and 450 <= 500; a car with min 550
     * fails. min and max are parsed with Long.parseLong, which throws NumberFormatException on
     * text that is not a whole number.
     */
    private static boolean inRange(BookingPriceModel cityPrice, PriceEnum price) {
        if (price == PriceEnum.ANY_PRICE) {
            return true;
        }
        int[] range = PriceEnum.getPriceRangeInDecimal(price);
        long min = Long.parseLong(cityPrice.min);
        long max = Long.parseLong(cityPrice.max);
        return max >= range[0] && min <= range[1];
    }

    /**
     * Hides the list, counter and message while the request runs.
     */
    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        mBookingCarListRV.setVisibility(View.GONE);
        noResultsTextView.setVisibility(View.GONE);
        mResultsCounter.setVisibility(View.GONE);
    }

    private void showResults() {
        progressBar.setVisibility(View.GONE);
        mResultsCounter.setVisibility(View.VISIBLE);
        // The count is passed twice: once to pick the plural form and once as the format argument.
        mResultsCounter.setText(getResources().getQuantityString(R.plurals.booking_cars_found, shownCars.size(), shownCars.size()));
        // The list stays visible when empty, so its footer with the help links is still shown.
        mBookingCarListRV.setVisibility(View.VISIBLE);
        if (shownCars.isEmpty()) {
            noResultsTextView.setText(R.string.booking_list_no_results);
            noResultsTextView.setVisibility(View.VISIBLE);
        } else {
            noResultsTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to the no-results text: after a failed load it fetches again, otherwise it clears the
     * brand and price filters.
     */
    public void onClick(View view) {
        // After an error the message offers a retry, so the filters are left alone.
        if (loadFailed) {
            loadCars();
        } else {
            // Only brand and price are reset; the selected city stays, since a car's price depends
            // on it.
            mBrandSpinner.setSelection(0, false);
            mPriceSpinner.setSelection(0, false);
            applyFilters();
        }
    }

    @Override
    public void onResume() {
        AnalyticsManager.getInstance().updateScreenName("New Cars Online Pre-booking");
        super.onResume();
    }
}
