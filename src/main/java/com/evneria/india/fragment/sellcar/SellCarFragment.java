/*
 * Collects the four inputs that a price quote needs and hands them on as one SellCarModel.
 * onCreateView binds the views, fills the year list, wires the clicks, fills in the stored user's
 * phone and starts loading the cities. The cities land in the shared cities list that the city
 * spinner's adapter was built over, and citiesError offers a retry. The chosen car arrives on its
 * own through setSelectedCar, possibly before the view exists, so it is kept in a field and shown
 * once the view is created. onGetPriceQuoteClicked reads both spinners one position back, because
 * each adapter puts a prompt at position 0.
 */
package com.evneria.india.fragment.sellcar;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.sellcar.SelectSellCarActivity;
import com.evneria.india.adapter.SellCarSpinnerAdapter;
import com.evneria.india.api.task.GetIBBCitiesTask;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.IBBCitiesCallback;
import com.evneria.india.model.IBBCity;
import com.evneria.india.model.IBBVariant;
import com.evneria.india.model.SellCarModel;
import com.evneria.india.model.User;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.Utils;
import com.evneria.india.util.ValidationUtils;
import com.evneria.india.views.FakeIndicatorView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * First step of the sell-car flow: the car (picked in SelectSellCarActivity), its year of purchase,
 * the IBB city and the phone. "Get price quote" checks them and opens SellCarActivity with the
 * SellCarModel, where the quote is shown and the inspection is booked.
 */
public class SellCarFragment extends BaseFragment implements IBBCitiesCallback {

    /**
     * The picker's result comes back to MainActivity.onActivityResult under this code, which hands
     * the variant to this fragment through setSelectedCar.
     */
    public static final int SELECT_CAR_REQUEST = 111;
    /**
     * The year spinner offers this many years, counting back from the current one.
     */
    public static final int YEARS_COUNT = 20;

    @BindView(R.id.how_it_works_wrapper)
    LinearLayout howItWorksWrapper;
    @BindView(R.id.car_types)
    TextView carTextView;
    @BindView(R.id.fields_wrapper)
    LinearLayout textFieldsWrapper;
    @BindView(R.id.progress_wrapper)
    FrameLayout progressWrapper;
    @BindView(R.id.help_line_wrapper)
    LinearLayout helpLineWrapper;
    @BindView(R.id.pb)
    ProgressBar progressBar;
    @BindView(R.id.no_results)
    TextView noResultsTextView;
    @BindView(R.id.base_wrapper)
    RelativeLayout baseWrapper;
    @BindView(R.id.city_spinner)
    Spinner citySpinner;
    @BindView(R.id.year_spinner)
    Spinner yearSpinner;
    @BindView(R.id.get_price_quote_button)
    Button getPriceQuoteButton;
    @BindView(R.id.underline_year_of_purchase)
    View yearUnderlineView;
    @BindView(R.id.underline_car_type)
    View carUnderlineView;
    @BindView(R.id.underline_city)
    View cityUnderlineView;
    @BindView(R.id.underline_phone)
    View phoneUnderlineView;
    @BindView(R.id.get_price_quote_phone_edittext)
    EditText phoneEditText;
    @BindView(R.id.progress_view)
    FakeIndicatorView mIndicator;

    /**
     * Stays null until setSelectedCar runs, and null is the first thing onGetPriceQuoteClicked
     * rejects.
     */
    private IBBVariant selectedCar;
    /**
     * citiesReceived refills this list in place with clear and addAll instead of replacing it, so
     * it stays the same list object that setupSpinners handed to the city adapter.
     */
    private List<IBBCity> cities = new ArrayList<>();
    /**
     * Newest year first: spinner position p maps to years.get(p - 1).
     */
    private List<String> years = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell_car, container, false);
        ButterKnife.bind(this, view);
        // The first of the three steps: car details.
        mIndicator.setSelectedItem(0);
        setupSpinners();
        setListeners();
        // Without a stored user the phone field stays empty for the user to type in.
        User user = App.dataManager.getUser();
        if (user != null) {
            phoneEditText.setText(user.getPhone());
        }
        // setSelectedCar only stores the car while there is no view, so a car picked before the
        // view existed is shown here.
        if (selectedCar != null) {
            showSelectedCar();
        }
        // Runs on every view creation, so the cities are fetched again whenever the view is
        // rebuilt.
        loadCities();
        return view;
    }

    /**
     * Position 0 of both spinners is the prompt, so the lists are read one position back.
     */
    private void setupSpinners() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // setupSpinners runs on every onCreateView, and without the clear each rebuild would
        // append another twenty years after the old ones.
        years.clear();
        for (int i = 0; i < YEARS_COUNT; i++) {
            // With current year Y the list reads Y, Y-1, … down to Y-19.
            years.add(String.valueOf(year - i));
        }
        yearSpinner.setAdapter(new SellCarSpinnerAdapter<String>(activity, years) {
            @Override
            public int getCount() {
                // One extra row for the prompt, so twenty years give twenty-one positions.
                return super.getCount() + 1;
            }

            @Override
            public String getTitle(int position) {
                // For example, position 3 shows mItems.get(2), which is year Y-2.
                return position == 0 ? getString(R.string.year_of_purchase) : mItems.get(position - 1);
            }
        });
        citySpinner.setAdapter(new SellCarSpinnerAdapter<IBBCity>(activity, cities) {
            @Override
            public int getCount() {
                // With an empty city list the count is 1, so the spinner only ever shows the
                // prompt.
                return super.getCount() + 1;
            }

            @Override
            public String getTitle(int position) {
                // Cities are shown, and later sent, by their name from getCity.
                return position == 0 ? getString(R.string.select_city) : mItems.get(position - 1).getCity();
            }
        });
    }

    private void setListeners() {
        carTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the activity, so the result reaches MainActivity.onActivityResult
                // with the request code unchanged.
                activity.startActivityForResult(new Intent(activity, SelectSellCarActivity.class),
                        SELECT_CAR_REQUEST);
            }
        });
        getPriceQuoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGetPriceQuoteClicked();
            }
        });
        howItWorksWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigateToTutorial(activity);
            }
        });
        helpLineWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the help line number kept in the string resources.
                Utils.callNumber(activity, getString(R.string.help_line_phone));
            }
        });
        noResultsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error text doubles as a retry button; loadCities hides it again.
                loadCities();
            }
        });
    }

    /**
     * The form stays hidden behind the progress until the IBB cities arrive.
     */
    private void loadCities() {
        // The progress bar is made visible again because citiesError hid it, and the old error
        // text is cleared, so a retry looks like a first load.
        progressWrapper.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        noResultsTextView.setVisibility(View.GONE);
        textFieldsWrapper.setVisibility(View.GONE);
        // The task reports back to this fragment through citiesReceived or citiesError.
        new GetIBBCitiesTask(this, App.apiManager.getCarsApi()).run();
    }

    @Override
    public void citiesReceived(List<IBBCity> cities) {
        // The reply can arrive after the view is gone, and then the bound views must not be
        // touched.
        if (getView() == null) {
            return;
        }
        this.cities.clear();
        this.cities.addAll(cities);
        ((SellCarSpinnerAdapter) citySpinner.getAdapter()).notifyDataSetChanged();
        // The form is shown even when the list came back empty, in which case the city check later
        // stops at the prompt.
        progressWrapper.setVisibility(View.GONE);
        textFieldsWrapper.setVisibility(View.VISIBLE);
    }

    @Override
    public void citiesError() {
        if (getView() == null) {
            return;
        }
        // Tapping the message loads the cities again.
        progressBar.setVisibility(View.GONE);
        // The progress wrapper stays visible and shows this message in place of the bar.
        noResultsTextView.setText(getString(R.string.network_error));
        noResultsTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Called by MainActivity with the variant picked in SelectSellCarActivity.
     */
    public void setSelectedCar(IBBVariant car) {
        selectedCar = car;
        // Without a view only the field is set, and onCreateView shows the car later.
        if (getView() != null) {
            showSelectedCar();
        }
    }

    private void showSelectedCar() {
        // The label is brand, model and variant joined by single spaces.
        carTextView.setText(selectedCar.getBrand() + " " + selectedCar.getModel() + " " + selectedCar.getVariant());
        // Resets the underline, which may still be red from a failed check.
        carUnderlineView.setBackgroundColor(getResources().getColor(R.color.background_list_header));
    }

    /**
     * Checks car, year, city and phone in that order and marks only the first one missing.
     */
    void onGetPriceQuoteClicked() {
        // Each failed check paints its underline red and returns; each passed one restores the
        // normal colour, so a stale red mark clears once the field is filled.
        if (selectedCar == null) {
            carUnderlineView.setBackgroundColor(getResources().getColor(R.color.red));
            showSnackbar(getString(R.string.error_select_car));
            return;
        }
        carUnderlineView.setBackgroundColor(getResources().getColor(R.color.background_list_header));
        // The check is <= 0 rather than == 0, so it covers the prompt at position 0 and also -1
        // (AdapterView.INVALID_POSITION) when nothing is selected.
        if (yearSpinner.getSelectedItemPosition() <= 0) {
            yearUnderlineView.setBackgroundColor(getResources().getColor(R.color.red));
            showSnackbar(getString(R.string.error_select_year));
            return;
        }
        yearUnderlineView.setBackgroundColor(getResources().getColor(R.color.background_list_header));
        if (citySpinner.getSelectedItemPosition() <= 0) {
            cityUnderlineView.setBackgroundColor(getResources().getColor(R.color.red));
            showSnackbar(getString(R.string.error_select_city));
            return;
        }
        cityUnderlineView.setBackgroundColor(getResources().getColor(R.color.background_list_header));
        String phone = phoneEditText.getText().toString().trim();
        // A bad phone is flagged on the field itself with setError instead of a snackbar.
        if (!ValidationUtils.isValidPhoneNumber(phone)) {
            phoneEditText.setError(getString(R.string.wrong_phone));
            phoneUnderlineView.setBackgroundColor(getResources().getColor(R.color.red));
            return;
        }
        phoneUnderlineView.setBackgroundColor(getResources().getColor(R.color.background_list_header));

        // Undoes the prompt offset: for example, position 1 gives years.get(0), the current year.
        String year = years.get(yearSpinner.getSelectedItemPosition() - 1);
        // The city is passed on by its name, not by a key.
        String city = cities.get(citySpinner.getSelectedItemPosition() - 1).getCity();
        Navigator.navigateToSellCar(activity, new SellCarModel(selectedCar.getBrand(),
                selectedCar.getModel(), selectedCar.getVariant(), year, city, phone));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Names this screen for the analytics tracker each time it comes to the front.
        mTracker.setScreenName("Sell Car Screen");
    }
}
