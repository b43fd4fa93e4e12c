/*
 * Shows on-road prices for one car model's variants in a chosen city, with an EMI estimate, and
 * sends lead and analytics events. onCreate reads the variant list, selected variant, city and
 * purchase period from the intent, binds the variant and city spinners, then calls
 * requestOnRoadPrices. That call either imports a lead, when none matching was saved in the last
 * hour, or only fetches prices. Results arrive through setOnRoadPrices or setPricesError, and the
 * facade's price callback fills the EMI panel with default terms that the EMI dialog later
 * replaces through onEmiParamsChanged.
 */
package com.evneria.india.activity.newmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.CarBaseParallaxActivity;
import com.evneria.india.adapter.BaseSpinnerAdapter;
import com.evneria.india.fragment.dialog.EmiCalcDialogFragment;
import com.evneria.india.interfaces.GetOnRoadPriceCallback;
import com.evneria.india.listeners.ImportLeadSuccessCallback;
import com.evneria.india.listeners.SimpleAdapterSelectListener;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.LeadsInfo;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.OnRoadCityModel;
import com.evneria.india.model.OnRoadPriceItem;
import com.evneria.india.model.User;
import com.evneria.india.model.Variant;
import com.evneria.india.model.VariantExtendedMini;
import com.evneria.india.model.enums.PurchasePeriodEnum;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.Utils;
import com.evneria.india.views.OnRoadPricesFacade;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import in.netcore.smartechfcm.NetcoreSDK;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Serves as the callback for both price requests and lead import, and as the listener for EMI
 * terms chosen in the dialog.
 */
public class OnRoadPriceActivity extends CarBaseParallaxActivity implements EmiCalcDialogFragment.EmiParamsListener,
        GetOnRoadPriceCallback, ImportLeadSuccessCallback {

    /**
     * Intent extra keys; the model and the full variant list are stored under the literal keys
     * "MODEL_EXTENDED_KEY" and "VARIANTS_EXTENDED_KEY" instead.
     */
    public static final String CITY_KEY = "CITY_KEY";
    public static final String CITY_LIST_KEY = "CITY_LIST_KEY";
    public static final String PERIOD_KEY = "PERIOD_KEY";
    public static final String VARIANT_KEY = "VARIANT_KEY";

    @BindView(R.id.onroad_price_list)
    OnRoadPricesFacade mPricesFacade;
    @BindView(R.id.variant_selector)
    Spinner mVariantSpinner;
    @BindView(R.id.cities_spinner)
    Spinner mCitiesSpinner;
    @BindView(R.id.calculateEmiButton)
    TextView mCalculateEmiButton;
    @BindView(R.id.loanAmount)
    TextView mLoanAmount;
    @BindView(R.id.interestRate)
    TextView mInterestRate;
    @BindView(R.id.loanTenure)
    TextView mLoanTenure;
    @BindView(R.id.emiAmount)
    TextView mEMIAmount;
    @BindView(R.id.emiAmountLabel)
    TextView mEMIAmountLabel;
    @BindView(R.id.emiPanel)
    View mEMIInfoPanel;
    /**
     * Full variant list from the intent; it is never filtered, so filterVariants can always
     * rebuild the spinner list from it.
     */
    ArrayList<VariantExtendedMini> variantsExtended;
    VariantExtendedMini variant;
    OnRoadCityModel city;
    private List<OnRoadCityModel> cities;
    private User user;
    private PurchasePeriodEnum period;
    private String periodTag;
    private String productName;

    /**
     * Same list instance that backs variantAdapter, so clearing and refilling it and then
     * notifying the adapter updates the spinner in place.
     */
    private List<VariantExtendedMini> variants = new ArrayList<>();
    private BaseSpinnerAdapter<VariantExtendedMini> variantAdapter;
    /**
     * Set to false by the first city-spinner callback, so only later selections count as user
     * changes.
     */
    boolean firstCitySelection = true;

    /**
     * Stays null until the prices facade reports a calculated price; the EMI button reads its
     * showroom price.
     */
    OnRoadPriceItem priceItem;

    /**
     * Any argument may be null except period, which onCreate dereferences; a null city is replaced
     * there by the first on-road city.
     */
    public static Intent getCallingIntent(Context context, ModelExtended model, ArrayList<VariantExtendedMini> variants,
                                          Variant variant, OnRoadCityModel city, PurchasePeriodEnum period) {
        Intent intent = new Intent(context, OnRoadPriceActivity.class);
        intent.putExtra("MODEL_EXTENDED_KEY", model);
        intent.putParcelableArrayListExtra("VARIANTS_EXTENDED_KEY", variants);
        intent.putExtra(VARIANT_KEY, variant);
        intent.putExtra(CITY_KEY, city);
        intent.putExtra(PERIOD_KEY, period);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        variantsExtended = getIntent().getParcelableArrayListExtra("VARIANTS_EXTENDED_KEY");
        variant = getIntent().getParcelableExtra(VARIANT_KEY);
        city = getIntent().getParcelableExtra(CITY_KEY);
        cities = App.dataManager.getOnRoadCities();
        // Falls back to the first city, which needs the data manager to return at least one city
        // when no city extra was passed.
        if (city == null) {
            city = cities.get(0);
        }
        // The period extra is required, since its tag path is read at once and later sent with
        // lead requests.
        period = (PurchasePeriodEnum) getIntent().getSerializableExtra(PERIOD_KEY);
        periodTag = period.getTagPath();

        user = App.dataManager.getUser();


        // productName stays null without a model, and hasNoRecentLead then treats the lead as not
        // recent.
        if (null != mModelExtended) {
            productName = mModelExtended.getBrandName() + " " + mModelExtended.getComplectName();
            mTitleTextView.setText(productName);
        }

        // The spinner list must be filled before bindComparisonViews builds the adapter and
        // selects the current variant in it.
        variants.addAll(variantsExtended);

        bindComparisonViews();
        setupListeners();

        // Runs last because hasNoRecentLead needs user, productName and periodTag, all set above.
        requestOnRoadPrices(hasNoRecentLead());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_onroad;
    }

    private void bindComparisonViews() {
        // Needs mModelExtended to be non-null here, unlike the guarded title code in onCreate.
        setParallaxImage(mModelExtended.getImage(), false);
        mPricesFacade.setPriceCalculatedListener(new OnRoadPricesFacade.PriceCalculatedListener() {
            @Override
            public void onPriceCalculated(OnRoadPriceItem item) {
                priceItem = item;
                // Default EMI terms: 90 percent of the showroom price at 9.75 percent over 60
                // months, in advance; a showroom price of 500000 gives a loan of 450000.
                showEmiResult((int)(item.getShowroomPrice()*0.9), 9.75, 60, false);
            }
        });

        setRating();

        setComparisonClickListeners();

        refreshComparisonBar();
    }

    private void setComparisonClickListeners() {
        variantAdapter = new BaseSpinnerAdapter<VariantExtendedMini>(this, variants) {
            @Override
            public String getTitle(int position) {
                if (position < 0 || position >= mItems.size()) {
                    return "";
                }
                return mItems.get(position).getModelName();
            }
        };

        // Filtering runs before setSelection, so the index is taken from the city-filtered list; a
        // variant missing from it yields index -1.
        mPricesFacade.setVariant(variant);
        mVariantSpinner.setAdapter(variantAdapter);
        filterVariants();
        mVariantSpinner.setSelection(variants.indexOf(variant));
    }

    private void refreshComparisonBar() {
        final BaseSpinnerAdapter<OnRoadCityModel> citiesAdapter = new BaseSpinnerAdapter<OnRoadCityModel>(OnRoadPriceActivity.this, cities) {
            @Override
            public String getTitle(int position) {
                if (position < 0 || position >= mItems.size()) {
                    return "";
                }
                return mItems.get(position).getCity();
            }
        };
        mCitiesSpinner.setAdapter(citiesAdapter);
        // A null or empty city list gets an adapter but no selection.
        if (cities != null && !cities.isEmpty()) {
            mCitiesSpinner.setSelection(cities.indexOf(city));
        }
    }

    private void setupListeners() {
        mVariantSpinner.setOnItemSelectedListener(new SimpleAdapterSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                VariantExtendedMini newVariant = (VariantExtendedMini) mVariantSpinner.getItemAtPosition(position);
                // Reselecting the current variant does nothing; a new one only updates the facade,
                // without a network request.
                if (!newVariant.equals(OnRoadPriceActivity.this.variant)) {
                    OnRoadPriceActivity.this.variant = newVariant;
                    mPricesFacade.setVariant(OnRoadPriceActivity.this.variant);
                }
            }
        });
        mCitiesSpinner.setOnItemSelectedListener(new SimpleAdapterSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first callback comes from the initial selection, not from the user
                if (!firstCitySelection) {
                    OnRoadCityModel newCity = (OnRoadCityModel) mCitiesSpinner.getSelectedItem();
                    if (!newCity.equals(OnRoadPriceActivity.this.city)) {
                        OnRoadPriceActivity.this.city = newCity;
                        // Passes false, so a city change only fetches prices and never imports a
                        // lead; the EMI panel is hidden because its figures belong to the old
                        // city's price.
                        requestOnRoadPrices(false);
                        mEMIInfoPanel.setVisibility(View.GONE);
                    }
                } else {
                    firstCitySelection = false;
                }
            }
        });
        mCalculateEmiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("GetOnRoadPrice_CalculateEMI_Pressed")
                        .build());
                Map<String, Object> eventValue = new HashMap<String, Object>();
                eventValue.put("Button", "GetOnRoadPrice_CalculateEMI_Pressed");
                AppsFlyerLib.trackEvent(OnRoadPriceActivity.this, "Click", eventValue);
                // Needs priceItem to be set, which happens only after the facade has calculated a
                // price.
                EmiCalcDialogFragment.newInstance(mModelExtended, variantsExtended, variant, priceItem.getShowroomPrice())
                        .show(getSupportFragmentManager());
            }
        });
    }

    final void requestOnRoadPrices(boolean importLead) {
        // Without a variant, user or city, no request is sent and the error text and snackbar are
        // shown instead.
        if (variant == null || user == null || city == null) {
            showNoResult(true);
            showSnackbar(getString(R.string.common_error_abstract));
            return;
        }

        if(importLead) {
            // The lead is saved with the current time before the request, so a reload within the
            // hour finds it and skips another import.
            saveLeadToDb();

            // Any exception while building the profile JSON or sending it is swallowed, so the
            // import request below still goes out.
            NetcoreSDK.login(OnRoadPriceActivity.this, user.getPhone());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("NAME", user.getName());
                jsonObject.put("EMAIL", user.getEmail());
                jsonObject.put("MOBILE", user.getPhone());
                NetcoreSDK.profile(OnRoadPriceActivity.this, "", jsonObject);
            } catch (Exception ignore) {
            }

            // The activity is passed twice, once as the price callback and once as the
            // import-success callback.
            App.apiManager.getOnRoadPricesImportLead("",variant.getKey(), user.getName(), user.getPhone(), user.getEmail(),
                    city.getCityPath(), periodTag, OnRoadPriceActivity.this, OnRoadPriceActivity.this);
        } else {
            // Builds the model slug from the variant, for example brand path "abc" and complect
            // path "xyz" give "abc-xyz".
            App.apiManager.getOnRoadPrice(variant.getBrandPath()+"-"+variant.getComplectPath(), user.getPhone(), city.getCityPath(), OnRoadPriceActivity.this);
        }

        // Hides both the price list and the no-result text until setOnRoadPrices or setPricesError
        // runs.
        showProgress(true);
    }

    private void filterVariants() {
        // If either list is missing, the spinner list keeps its current contents.
        if (city.getVariants() == null || variantsExtended == null) {
            return;
        }

        variants.clear();
        // Equal sizes are taken to mean every variant is sold in the city, without comparing keys;
        // with 5 city keys and 5 variants all 5 are shown.
        if (city.getVariants().size() == variantsExtended.size()) {
            variants.addAll(variantsExtended);
        } else {
            // Output order follows the city's key list, and a key listed twice adds its variant
            // twice.
            for (String cityVariant : city.getVariants()) {
                for (VariantExtendedMini variant : variantsExtended) {
                    if (cityVariant.equals(variant.getKey())) {
                        variants.add(variant);
                    }
                }
            }
        }
        variantAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onRatingBarClicked() {
        // A rating of zero makes the rating bar do nothing.
        if (mModelExtended.getRatingValue() != 0)
            Navigator.navigateToReviewListScreen(this, mModelExtended, null);
    }

    @Override
    public void setOnRoadPrices(List<OnRoadPriceItem> prices) {
        // Prices re-run the variant filter because the city's variant list may change with the
        // response; an empty or null list leaves the facade untouched.
        if (prices != null && !prices.isEmpty()) {
            mPricesFacade.setPrices(prices);
            filterVariants();
        }
        showProgress(false);
        showNoResult(prices == null || prices.isEmpty());
    }

    @Override
    public void setPricesError() {
        showProgress(false);
        showNoResult(true);
    }

    @Override
    protected void showProgress(boolean show) {
        // Hiding progress does not bring the price list back; callers follow with showNoResult to
        // choose between the list and the no-result text.
        mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            mNoResultTextView.setVisibility(View.GONE);
            mPricesFacade.setVisibility(View.GONE);
        }
    }

    @Override
    protected void showNoResult(boolean show) {
        mPricesFacade.setVisibility(show ? View.GONE : View.VISIBLE);
        mNoResultTextView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTracker.setScreenName("On Road Price Screen");
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        String clientId = mTracker.get("&cid");
        CityModel cityModel = App.dataManager.getUserLocation();
        // Custom dimensions: 1 is the client id, 2 the user's city when known, 4 the model key and
        // 5 the brand name.
        builder.setCustomDimension(1, clientId);
        if (cityModel != null && !TextUtils.isEmpty(cityModel.getCity())) {
            builder.setCustomDimension(2, cityModel.getCity()).build();
        }

        if (mModelExtended != null && mModelExtended.getKey() != null) {
            builder.setCustomDimension(4, mModelExtended.getKey());
        }
        if (mModelExtended != null && mModelExtended.getBrandName() != null) {
            builder.setCustomDimension(5, mModelExtended.getBrandName());
        }
        if (mModelExtended != null) {
            Product product = new Product();
            product.setBrand(mModelExtended.getBrandName());
            product.setId(mModelExtended.getKey());
            product.setCategory(mModelExtended.getComplectAdd());
            product.setCustomDimension(4, mModelExtended.getKey());
            product.setName(mModelExtended.getBrandName() + " " + mModelExtended.getComplectName());
            product.setPosition(1);
            product.setId(mModelExtended.getKey());
            product.setPrice(mModelExtended.getPriceMax());
            // Casting to int drops the fractional part of the maximum price.
            product.setCustomMetric(2, (int) mModelExtended.getPriceMax());
            product.setVariant(mModelExtended.getYear());
            builder.addProduct(product);
        }
        mTracker.send(builder.build());
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("Open Screen", "On Road Price Screen");
        AppsFlyerLib.trackEvent(this, "Screen", eventValue);
    }

    @Override
    public void onImportLeadSuccess() {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        Product product = new Product();
        product.setBrand(mModelExtended.getBrandName());
        product.setCustomDimension(6, mModelExtended.getBrandName());
        product.setCategory(mModelExtended.getComplectAdd());
        product.setName(mModelExtended.getBrandName() + " " + mModelExtended.getComplectName());
        product.setQuantity(1);
        product.setId(mModelExtended.getKey());
        product.setCustomDimension(4, mModelExtended.getKey());
        product.setPrice(mModelExtended.getPriceMax());
        product.setCustomMetric(1, (int) mModelExtended.getPriceMin());
        product.setCustomMetric(2, (int) mModelExtended.getPriceMax());
        product.setCustomDimension(2, mModelExtended.getCarState());
        product.setVariant(mModelExtended.getYear());

        // Reports the lead import as checkout step 1 with option "GetOnRoadPrice".
        builder.setProductAction(new ProductAction("checkout").setCheckoutStep(1).setCheckoutOptions("GetOnRoadPrice"));



        builder.addProduct(product);
        builder.setCategory("Action");
        builder.setLabel(mModelExtended.getKey());
        // Dimension 5 here carries the localized name of the purchase period.
        builder.setCustomDimension(5, getResources().getString(period.getNameRes()));
        builder.setAction("GetOnRoadPrice_ImportLead_Success");
        mTracker.send((builder.build()));
    }

    private boolean hasNoRecentLead() {
        // Missing user, email, phone, product name or period tag counts as no recent lead, so the
        // import path is taken.
        if (user == null || TextUtils.isEmpty(user.getEmail())
                || TextUtils.isEmpty(user.getPhone()) || TextUtils.isEmpty(productName)
                || TextUtils.isEmpty(periodTag)) {
            return true;
        }

        LeadsInfo requestLead = new LeadsInfo();
        requestLead.setEmail(user.getEmail());
        requestLead.setPhone(user.getPhone());
        requestLead.setProductName(productName);
        requestLead.setPeriodTag(periodTag);

        // Only leads matching this email, phone, product name and period tag are returned for the
        // age check.
        List<LeadsInfo> leadsFromDB = App.dataManager.getLeadsFromDB(requestLead);

        Date currentDate = new Date();
        for (LeadsInfo saved : leadsFromDB) {
            long diff = currentDate.getTime() - saved.getDate().getTime();
            long secondsInMilli = TimeUnit.MILLISECONDS.toSeconds(diff);
            // One hour is 3600 seconds; a lead saved 30 minutes ago gives 1800 seconds, returns
            // false, and onCreate then only fetches prices.
            if (secondsInMilli < 1 * 60 * 60) {
                return false;
            }
        }
        return true;
    }

    private void saveLeadToDb() {
        // Stores the fields hasNoRecentLead later queries on, plus name and variant key, with the
        // current time as the lead's age reference.
        LeadsInfo requestLead = new LeadsInfo();
        requestLead.setName(user.getName());
        requestLead.setPhone(user.getPhone());
        requestLead.setEmail(user.getEmail());
        requestLead.setProductName(productName);
        requestLead.setVarientKey(variant.getKey());
        requestLead.setPeriodTag(periodTag);
        requestLead.setDate(new Date());

        App.dataManager.insertLeadToDB(requestLead);
    }

    private void showEmiResult(int loan, double interest, int tenure, boolean inArrears) {
        mEMIInfoPanel.setVisibility(View.VISIBLE);
        mLoanAmount.setText(formatLoanAmount(loan));
        mInterestRate.setText(interest + " %");
        mLoanTenure.setText(tenure + " Months");

        // The panel shows the inputs beside the computed EMI, and the label states whether
        // payments are in arrears or in advance.
        double emiAmount = Utils.calculateEmi(loan, interest, tenure, inArrears);
        mEMIAmount.setText(Utils.getPriceString(this, emiAmount, false));
        mEMIAmountLabel.setText(inArrears ? "EMI Amount in Arrears" : "EMI Amount in Advance");
    }

    private SpannableString formatLoanAmount(double loanAmount) {
        SpannableString loanString = new SpannableString(getString(R.string.get_on_road_price_loan_amount,
                Utils.getPriceString(this, loanAmount, false)));
        // Colors only the first character of the formatted loan text, so the resource string must
        // not be empty.
        loanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.rupeeColor)),
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return loanString;
    }

    @Override
    public void onEmiParamsChanged(double emi, int loanAmount, double interestRate, int loanTenure, boolean inArrears) {
        // The emi value from the dialog is ignored and recomputed from the other terms, so the
        // panel and the default terms share one formula.
        showEmiResult(loanAmount, interestRate, loanTenure, inArrears);
    }

    @OnClick({R.id.btnApplyForLoan})
    public void onClick(View view) {
        // Work happens only when the clicked view's id equals R.id.buy; any other id falls through
        // the switch with no effect.
        switch (view.getId()) {
            case R.id.buy:

                HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
                Product loanProduct = new Product();
                loanProduct.setBrand(mModelExtended.getBrandName());
                loanProduct.setCustomDimension(6, mModelExtended.getBrandName());
                loanProduct.setCategory(mModelExtended.getComplectAdd());
                loanProduct.setName(mModelExtended.getBrandName() + " " + mModelExtended.getComplectName());
                loanProduct.setQuantity(1);
                loanProduct.setPrice(mModelExtended.getPriceMax());
                loanProduct.setCustomMetric(1, (int) mModelExtended.getPriceMin());
                loanProduct.setCustomMetric(2, (int) mModelExtended.getPriceMax());
                loanProduct.setVariant(mModelExtended.getYear());
                eventBuilder.setProductAction(new ProductAction("checkout").setCheckoutStep(1).setCheckoutOptions("CalculateEMI_ApplyForLoan"));
                eventBuilder.addProduct(loanProduct);
                eventBuilder.setCategory("Action");
                eventBuilder.setLabel(mModelExtended.getKey());
                eventBuilder.setAction("CalculateEMI_ApplyForLoan_Pressed");
                mTracker.send(eventBuilder.build());

                Map<String, Object> eventValue = new HashMap<String, Object>();
                eventValue.put("Button", "CalculateEMI_ApplyForLoan_Pressed");
                AppsFlyerLib.trackEvent(this, "Click", eventValue);
                // Opens the car loan screen with an empty parameter map, using the app's current
                // activity as context.
                Navigator.navigateToCarLoanScreen(App.getCurrentActivityContext(), new HashMap<>());

                break;
        }
    }
}
