/*
 * Runs a full-screen dialog that collects a booking request for one car model: it prefills the
 * user's name, email and phone, then loads data in a chain of asynchronous callbacks. Showrooms
 * for the model's brand arrive in dealersReceived, their city names are sent to get city details
 * in setCities, and picking a city filters the showrooms and requests prices, which arrive in
 * setModelPrices and decide which variants can be chosen and what price is shown. The city,
 * showroom and variant spinners are backed by lists held in fields that are cleared or filled in
 * place, followed by notifyDataSetChanged. Submitting validates the form, sends checkout
 * analytics, stores any edited user details and sends the request, whose result comes back through
 * bookingRequestSuccess or bookingRequestFailure.
 */
package com.evneria.india.fragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.adapter.BaseSpinnerAdapter;
import com.evneria.india.adapter.DialogSpinnerAdapter;
import com.evneria.india.interfaces.BookingRequestCallBack;
import com.evneria.india.interfaces.CityDetectionCallBack;
import com.evneria.india.interfaces.DealersCallback;
import com.evneria.india.interfaces.DialogDismissListener;
import com.evneria.india.interfaces.ModelPricesCallback;
import com.evneria.india.listeners.SimpleAdapterSelectListener;
import com.evneria.india.model.City;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.Dealer;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.ModelPrice;
import com.evneria.india.model.User;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Utils;
import com.evneria.india.util.ValidationUtils;
import com.evneria.india.views.DeepScrollView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BookingRequestDialogFragment extends BaseDialogFragment implements BookingRequestCallBack,
        CityDetectionCallBack, DealersCallback, ModelPricesCallback {

    public static final String CAR_MODEL = "car_model";
    /**
     * Stored in onAttach and used to format strings in setUpViews, updateExShowroomLabel and
     * updatePriceDisplay.
     */
    private Context context;
    /**
     * Kept across view recreation, so onCreateView inflates the layout and runs initialize only
     * once for this instance.
     */
    private View rootView;
    @BindView(R.id.page_title)
    public TextView mPageTitle;
    @BindView(R.id.name_input)
    public MaterialEditText mNameView;
    @BindView(R.id.email_input)
    public MaterialEditText mEmailView;
    @BindView(R.id.phone_input)
    public MaterialEditText mPhoneView;
    @BindView(R.id.city_spinner)
    public Spinner mCitySpinner;
    @BindView(R.id.showroom_spinner)
    public Spinner mShowroomSpinner;
    @BindView(R.id.variant_spinner)
    public Spinner mVariantSpinner;
    @BindView(R.id.ex_showroom_price)
    public TextView mExShowroomPrice;
    @BindView(R.id.ex_showroom_price_label)
    public TextView mExShowroomPriceLabel;
    @BindView(R.id.terms_check_box)
    public AppCompatCheckBox mTermsCheckBox;
    @BindView(R.id.terms_text)
    public TextView mTermsText;
    @BindView(R.id.submit_request_button)
    public TextView mSubmitRequestButton;
    @BindView(R.id.main_scroll_panel)
    public DeepScrollView mMainScrollPanel;
    @BindView(R.id.main_info_container)
    public View mMainInfoContainer;
    @BindView(R.id.progress_panel)
    public View mProgressPanel;

    ModelExtended model;
    Dealer selectedShowroom;
    VariantExtended selectedVariant;
    /**
     * Set from the selected CityModel's path or from the stored offer location. It is compared
     * with Dealer.getCity() when filtering showrooms, sent with the price request and shown in
     * error and no-price messages.
     */
    String cityPath;
    String cityName;

    /**
     * Created empty in initialize before the city adapter is built over it, then filled by
     * setCities.
     */
    private List<CityModel> cities;
    private DialogSpinnerAdapter<CityModel> cityAdapter;

    /**
     * Every dealer for the brand, as received in dealersReceived; filterShowroomsByCity selects
     * from it on each city change.
     */
    private List<Dealer> allDealers;
    private List<Dealer> filteredShowrooms;
    private BaseSpinnerAdapter<VariantExtended> variantAdapter;
    private DialogSpinnerAdapter<Dealer> showroomAdapter;

    private List<ModelPrice> modelPrices;
    /**
     * Variants that have a price in the selected city. When it is empty, validateForm refuses to
     * submit.
     */
    private ArrayList<VariantExtended> availableVariants;
    /**
     * All variants from the data manager, used only as a lookup by key when matching prices.
     */
    private List<VariantExtended> variants;
    /**
     * Price of the selected variant, set by updatePriceDisplay when a match is found and sent in
     * the checkout analytics.
     */
    private double selectedPrice;
    private User user;

    /**
     * The car is kept in the arguments bundle, so it survives recreation.
     */
    public static BookingRequestDialogFragment newInstance(ModelExtended car) {
        BookingRequestDialogFragment dialog = new BookingRequestDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("car", car);
        // Assigning directly makes the model usable before onCreate. onCreate reads it from the
        // arguments again, which is the copy that remains after recreation.
        dialog.model = car;
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle is read on every creation, so the model is restored even when the
        // instance was rebuilt by the system rather than by newInstance.
        model = getArguments().getParcelable("car");
        this.setStyle(STYLE_NO_TITLE, R.style.ToolbarActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_booking_request, container, false);
            ButterKnife.bind(this, rootView);

            initialize();
            AnalyticsManager.getInstance().sendScreenName("Request For A Booking");
        } else {
            // The cached view is bound again so the @BindView fields point into it after the view
            // is recreated.
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    private void initialize() {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Resizes the window when the keyboard opens, so the scroll panel can bring a field with
        // an error into view.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        cities = new ArrayList<>();
        filteredShowrooms = new ArrayList<>();

        availableVariants = new ArrayList<>();
        variants = App.dataManager.getModelVariants();

        setUpViews();
        // Progress is shown and the form hidden until the chain of loads starts. setCities shows
        // the form and setModelPrices hides the progress panel.
        mProgressPanel.setVisibility(View.VISIBLE);
        mMainInfoContainer.setVisibility(View.GONE);

        loadShowrooms();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the dialog window fill the screen each time the dialog starts.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public String getFragmentTag() {
        return BookingRequestDialogFragment.class.getSimpleName();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.ActionBarAnimation;
    }

    private void setUpViews() {
        // Views and resources are touched below, so nothing is done once the fragment is detached.
        if (!isAdded()) return;
        // Pre-checked, so the terms check in validateForm fails only if the user unticks the box.
        mTermsCheckBox.setChecked(true);
        mPageTitle.setText(String.format(context.getString(R.string.request_booking_title), model.getBrandName() + " " + model.getComplectName()));
        // The consent string contains markup, which Html.fromHtml renders; tapping the text opens
        // the terms screen.
        mTermsText.setText(Html.fromHtml(getResources().getString(R.string.price_consent)));
        mTermsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.navigateToTermsAndConditions(getActivity());
            }
        });

        fillUserFields();

        cityAdapter = new DialogSpinnerAdapter<CityModel>(getActivity(), cities) {
            @Override
            public String getTitle(int position) {
                // Out-of-range positions give an empty title instead of throwing.
                if (position >= 0 && position < mItems.size()) {
                    return mItems.get(position).getCity();
                } else {
                    return "";
                }
            }
        };
        mCitySpinner.setAdapter(cityAdapter);
        mCitySpinner.setOnItemSelectedListener(new SimpleAdapterSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each city selection reads the path and name from the selected item, refilters
                // the showrooms and starts a new price request.
                cityPath = ((CityModel) mCitySpinner.getSelectedItem()).getCityPath();
                cityName = ((CityModel) mCitySpinner.getSelectedItem()).getCity();

                filterShowroomsByCity();
                loadModelPrices();
            }
        });

        // Preselects the user's stored offer location only if cities already holds entries.
        // indexOfCity falls back to position 0 when nothing matches.
        if (cities != null && !cities.isEmpty() && App.dataManager.getUserSelectedLocationForOffer() != null) {
            cityPath = App.dataManager.getUserSelectedLocationForOffer().getCityKey();
            cityName = App.dataManager.getUserSelectedLocationForOffer().getCityValue();
            if (cityPath != null) {
                int index = indexOfCity(cityPath, cities);
                mCitySpinner.setSelection(index);
            }
        }

        showroomAdapter = new DialogSpinnerAdapter<Dealer>(activity, filteredShowrooms) {
            @Override
            public String getTitle(int position) {
                if (position >= 0 && position < mItems.size()) {
                    // The title is HTML: the dealer name, then the address in small grey text on a
                    // new line when the address is non-empty. For name N and address A this gives
                    // N<br><font color='#9B9B9B'><small>A</small></font>.
                    return (mItems.get(position).getName() + (TextUtils.isEmpty(mItems.get(position).getAddress()) ? "" : "<br><font color='#9B9B9B'><small>" + mItems.get(position).getAddress() + "</small></font>"));
                } else {
                    return "";
                }
            }
        };
        mShowroomSpinner.setAdapter(showroomAdapter);
        mShowroomSpinner.setOnItemSelectedListener(new SimpleAdapterSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The selected showroom is read later by submitBookingRequest and
                // sendCheckoutAnalytics.
                selectedShowroom = (Dealer) mShowroomSpinner.getSelectedItem();
            }
        });

        variantAdapter = new BaseSpinnerAdapter<VariantExtended>(getActivity(), availableVariants) {
            @Override
            public String getTitle(int position) {
                if (position >= 0 && position < mItems.size()) {
                    return mItems.get(position).getModelName();
                } else {
                    return "";
                }
            }
        };
        mVariantSpinner.setOnItemSelectedListener(new SimpleAdapterSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Selecting a variant records it, rewrites the label for the current city and
                // looks up its price.
                selectedVariant = (VariantExtended) mVariantSpinner.getSelectedItem();
                updateExShowroomLabel();
                updatePriceDisplay();
            }
        });
        mVariantSpinner.setAdapter(variantAdapter);
    }

    /**
     * Compares paths ignoring case and skips entries whose path is null, so "Pune" matches "pune".
     * It returns 0 when none matches, so the first city is selected. The caller must pass a
     * non-null cityPath.
     */
    private static int indexOfCity(String cityPath, List<CityModel> models) {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getCityPath() != null && cityPath.toLowerCase().equals(models.get(i).getCityPath().toLowerCase())) {
                return i;
            }
        }
        return 0;
    }

    private void fillUserFields() {
        // The same User object is compared and changed later by saveUserChanges.
        user = App.dataManager.getUser();

        mNameView.setText(user.getName());
        mPhoneView.setText(user.getPhone());
        mEmailView.setText(user.getEmail());
    }

    private void loadShowrooms() {
        // The result is delivered to dealersReceived on this fragment.
        App.apiManager.getShowRooms(model.getBrandPath(), true, this);
    }

    /**
     * null means the request failed and an empty list leaves nothing to book: either way show an
     * error and close, but only while the dialog is still attached.
     */
    @Override
    public void dealersReceived(List<Dealer> dealers, boolean success, int code) {
        if (dealers == null || dealers.isEmpty()) {
            if (isAdded()) {
                Toast.makeText(getActivity(), R.string.server_error, Toast.LENGTH_SHORT).show();
                dismiss();
            }
        } else {
            if (isAdded()) {
                // The dealers are also stored in the data manager, which loadCities checks before
                // requesting cities.
                App.dataManager.setShowrooms(dealers);
                this.allDealers = dealers;
                loadCities();
            }
        }
    }

    private void loadCities() {
        // City details are requested only when stored showrooms exist, and the answer is delivered
        // to setCities.
        if (!Utils.isListEmpty(App.dataManager.getShowrooms())) {
            List<String> cities = collectCityNames();

            App.apiManager.getCitiesViaShowrooms(cities, this);
        }
    }

    private List<String> collectCityNames() {
        // A HashSet removes duplicate and empty names, so dealers in X, X and "" give [X]. The
        // order of the result follows the set, not the dealers.
        Set<String> cities = new HashSet<>();
        for (Dealer dealer : allDealers) {
            String city = dealer.getCity();
            if (!TextUtils.isEmpty(city)) {
                cities.add(city);
            }
        }
        return new ArrayList<>(cities);
    }

    @Override
    public void setCities(List<CityModel> cityModels) {
        // A null list is treated as a failed request: an error toast is shown and the dialog
        // closes.
        if (cityModels == null) {
            Toast.makeText(getActivity(), R.string.server_error, Toast.LENGTH_SHORT).show();
            dismiss();
        } else {
            mMainInfoContainer.setVisibility(View.VISIBLE);
            cities.addAll(cityModels);

            if (cities != null && !cities.isEmpty()) {
                City selectedCity = App.dataManager.getUserSelectedLocationForOffer();
                if (selectedCity != null) {
                    // A probe CityModel is built from the stored location. Its position comes from
                    // List.indexOf, so finding it depends on CityModel's equals.
                    CityModel model = new CityModel();
                    model.setCityPath(selectedCity.getCityKey());
                    model.setCity(selectedCity.getCityValue());

                    mCitySpinner.setSelection(cities.indexOf(model));
                }
            }
            cityAdapter.notifyDataSetChanged();
        }
    }

    final void loadModelPrices() {
        // Progress stays visible until setModelPrices hides it. The request uses the model key and
        // the current cityPath.
        mProgressPanel.setVisibility(View.VISIBLE);
        App.apiManager.getModelPrices(model.getKey(), cityPath, this);
    }

    final void filterShowroomsByCity() {
        // With no city chosen yet, the showroom list is left as it is.
        if (cityPath == null) return;
        List<Dealer> filteredShowrooms = new ArrayList<>();
        // Exact, case-sensitive comparison of cityPath with each dealer's city, unlike
        // indexOfCity. The local list shadows the field of the same name.
        for (Dealer model : allDealers) {
            if (cityPath.equals(model.getCity())) {
                filteredShowrooms.add(model);
            }
        }
        updateShowrooms(filteredShowrooms);
    }

    private void updateShowrooms(List<Dealer> showrooms) {
        // The field list is refilled in place rather than replaced, then the first showroom is
        // selected.
        filteredShowrooms.clear();
        filteredShowrooms.addAll(showrooms);
        showroomAdapter.notifyDataSetChanged();
        mShowroomSpinner.setSelection(0);
    }

    @Override
    public void setModelPrices(List<ModelPrice> modelPrices) {
        // Prices that arrive after the dialog has closed are dropped.
        if (!isAdded()) return;
        this.modelPrices = modelPrices;
        mProgressPanel.setVisibility(View.GONE);
        filterVariantsByPrice(modelPrices);
    }

    private void filterVariantsByPrice(List<ModelPrice> prices) {
        availableVariants.clear();
        if (prices != null && prices.size() > 0) {
            // For each price, the first variant whose key matches it (ignoring case) is added, so
            // the order follows the prices list. For example, prices [v2, v1] against variants
            // [v1, v2] give [v2, v1].
            for (ModelPrice price : prices) {
                for (VariantExtended variant : variants) {
                    if (variant.getKey().equalsIgnoreCase(price.getVariant())) {
                        availableVariants.add(variant);
                        break;
                    }
                }
            }
        }
        // No price matches any variant here, so updatePriceDisplay finds no match and shows a zero
        // price with the no-price label.
        if (availableVariants.isEmpty()) {
            updatePriceDisplay();
        }
        variantAdapter.notifyDataSetChanged();
        // The spinner keeps its position across refills. If that position is still inside the new
        // list, the variant now at it becomes the selection. With position 2 and two variants,
        // selectedVariant is left unchanged.
        int position = mVariantSpinner.getSelectedItemPosition();
        if (position >= 0 && position < availableVariants.size()) {
            selectedVariant = availableVariants.get(position);
            updateExShowroomLabel();
            updatePriceDisplay();
        }
    }

    final void updateExShowroomLabel() {
        if (!isAdded()) return;
        // Uses the display name of the city, while the no-price message in updatePriceDisplay uses
        // cityPath.
        mExShowroomPriceLabel.setText(String.format(context.getString(R.string.ex_showroom_label), cityName));
    }

    final void updatePriceDisplay() {
        boolean found = false;
        // Looks up the selected variant's price by key, ignoring case. If the fragment is
        // detached, no variant is selected, no prices are loaded or nothing matches, the zero
        // price and no-price label are shown.
        if (isAdded() && selectedVariant != null && modelPrices != null) {
            for (ModelPrice price : modelPrices) {
                if (selectedVariant.getKey().equalsIgnoreCase(price.getVariant())) {
                    mExShowroomPrice.setText(Utils.getAmountText(price.getPrice()));
                    selectedPrice = price.getPrice();
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            mExShowroomPrice.setText(Utils.getAmountText(0.0));
            mExShowroomPriceLabel.setText(String.format(context.getString(R.string.ex_showroom_no_price), cityPath));
        }
    }

    @OnClick({R.id.cancel_button, R.id.submit_request_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.submit_request_button:
                // Order matters: validation guards the rest, analytics reads the current
                // selections, and the user is saved before the request is sent.
                if (validateForm()) {
                    sendCheckoutAnalytics();
                    saveUserChanges();
                    submitBookingRequest();
                }
                break;
        }
    }

    private void submitBookingRequest() {
        // Stays visible until bookingRequestFailure hides it or bookingRequestSuccess dismisses
        // the dialog.
        mProgressPanel.setVisibility(View.VISIBLE);

        // Sends the trimmed field values with the keys of the selected variant and showroom; the
        // result comes back through the BookingRequestCallBack methods.
        App.apiManager.bookingRequest(
                mNameView.getText().toString().trim(),
                mPhoneView.getText().toString().trim(),
                mEmailView.getText().toString().trim(),
                selectedVariant.getKey(),
                selectedShowroom.getKey(), this);
    }

    private void saveUserChanges() {
        // Compares each trimmed field with the stored user and copies over only the ones that
        // differ. updateUser is called once, and only if at least one field changed.
        boolean hasChanges = false;

        String name = mNameView.getText().toString().trim();
        String email = mEmailView.getText().toString().trim();
        String phone = mPhoneView.getText().toString().trim();

        if (!name.equals(user.getName())) {
            user.setName(name);
            hasChanges = true;
        }
        if (!email.equals(user.getEmail())) {
            user.setEmail(email);
            hasChanges = true;
        }
        if (!phone.equals(user.getPhone())) {
            user.setPhone(phone);
            hasChanges = true;
        }
        if (hasChanges)
            App.dataManager.updateUser();
    }

    private boolean validateForm() {
        // Stops submission when the selected city has no priced variant, with a toast that names
        // cityPath.
        if (availableVariants.size() == 0) {
            Toast.makeText(getActivity(), String.format(getString(R.string.selected_city_no_price_error_message), cityPath), Toast.LENGTH_SHORT).show();
            return false;
        }

        // Checks run in a fixed order and stop at the first failure: name, name length, email,
        // email format, phone, phone format, terms. Each failure scrolls to its field, shows the
        // error and sends an analytics event. For example, "A" passes the empty check but fails
        // the two-character minimum.
        if (TextUtils.isEmpty(mNameView.getText().toString().trim())) {
            mMainScrollPanel.scrollToDeepChild(mNameView);
            mNameView.setError(getString(R.string.provide_your_name));
            AnalyticsManager.getInstance().sendEvent("Request For A Booking", "Error:Name", getString(R.string.provide_your_name));
            return false;
        } else if (mNameView.getText().toString().trim().length() < 2) {
            mMainScrollPanel.scrollToDeepChild(mNameView);
            mNameView.setError(String.format(getString(R.string.at_least_n_chars), 2));
            AnalyticsManager.getInstance().sendEvent("Request For A Booking", "Error:Name", String.format(getString(R.string.at_least_n_chars), 2));
            return false;
        } else if (TextUtils.isEmpty(mEmailView.getText().toString().trim())) {
            mMainScrollPanel.scrollToDeepChild(mEmailView);
            mEmailView.setError(getString(R.string.provide_your_email));
            AnalyticsManager.getInstance().sendEvent("Request For A Booking", "Error:Email", getString(R.string.provide_your_email));
            return false;
        } else if (!ValidationUtils.isValidEmail(mEmailView.getText().toString().trim())) {
            mEmailView.setError(getString(R.string.invalid_email));
            mMainScrollPanel.scrollToDeepChild(mEmailView);
            AnalyticsManager.getInstance().sendEvent("Request For A Booking", "Error:Email", getString(R.string.invalid_email));
            return false;
        } else if (TextUtils.isEmpty(mPhoneView.getText().toString())) {
            mMainScrollPanel.scrollToDeepChild(mPhoneView);
            mPhoneView.setError(getString(R.string.provide_your_phone));
            AnalyticsManager.getInstance().sendEvent("Request For A Booking", "Error:PhoneNumber", getString(R.string.provide_your_phone));
            return false;
        } else if (!ValidationUtils.isValidPhoneNumber(mPhoneView.getText().toString().trim())) {
            mMainScrollPanel.scrollToDeepChild(mPhoneView);
            mPhoneView.setError(getString(R.string.invalid_mobile_format));
            AnalyticsManager.getInstance().sendEvent("Request For A Booking", "Error:PhoneNumber", getString(R.string.invalid_mobile_format));
            return false;
        } else if (!mTermsCheckBox.isChecked()) {
            mMainScrollPanel.scrollToDeepChild(mTermsCheckBox);
            Toast.makeText(getActivity(), R.string.agree_to_terms_and_conditions, Toast.LENGTH_SHORT).show();
            AnalyticsManager.getInstance().sendEvent("Request For A Booking", "Error:TermsAndConditions", getString(R.string.agree_to_terms_and_conditions));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onResume() {
        // Updates the screen name on each resume, before super.onResume runs.
        AnalyticsManager.getInstance().updateScreenName("Request For A Booking");
        super.onResume();
    }

    private void sendCheckoutAnalytics() {
        // Builds the checkout product from the selected variant and selectedPrice. The model's
        // minimum and maximum prices are cast to int, which drops any fraction.
        Product product = new Product()
                .setBrand(selectedVariant.getBrandName())
                .setCustomDimension(6, selectedVariant.getBrandName())
                .setCategory(model.getComplectAdd())
                .setId((selectedVariant.getKey()))
                .setCustomDimension(4, selectedVariant.getKey())
                .setName(selectedVariant.getBrandName() + " " + selectedVariant.getComplectName())
                .setCustomDimension(8, selectedVariant.getBrandName() + " " + selectedVariant.getComplectName())
                .setQuantity(1)
                .setPrice(selectedPrice)
                .setCustomMetric(1, (int) model.getPriceMin())
                .setCustomMetric(2, (int) model.getPriceMax())
                .setVariant(selectedVariant.getModelName());

        // Marks this as step 1 of the checkout flow.
        ProductAction action = new ProductAction(ProductAction.ACTION_CHECKOUT)
                .setCheckoutStep(1)
                .setCheckoutOptions("Request For A Booking");

        // The event carries the selected showroom's name and cityPath as custom dimensions.
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory("Action")
                .setAction("Request For A Booking")
                .setLabel(selectedVariant.getBrandName() + " " + selectedVariant.getComplectName())
                .setCustomDimension(5, selectedShowroom.getName())
                .setCustomDimension(2, cityPath);
        AnalyticsManager.getInstance().sendEcommerceEvent(builder, product, action);
    }

    @Override
    public void onDestroy() {
        // The host activity is told whenever this fragment is destroyed, not only when the user
        // closes the dialog.
        if (getActivity() instanceof DialogDismissListener) {
            ((DialogDismissListener) getActivity()).onDialogDismissed();
        }
        super.onDestroy();
    }

    /**
     * The toast uses the application context because getActivity() returns null once the fragment
     * is detached. Only a dialog still attached is closed, even after its activity saved its state.
     */
    @Override
    public void bookingRequestSuccess() {
        Toast.makeText(App.getContext(), R.string.request_for_booking_sent, Toast.LENGTH_SHORT).show();
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void bookingRequestFailure() {
        Toast.makeText(getActivity(), R.string.server_error, Toast.LENGTH_SHORT).show();
        // The form stays open with its values, so the user can submit again.
        mProgressPanel.setVisibility(View.GONE);
    }
}
