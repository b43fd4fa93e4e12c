/*
 * Collects the user's details, a car variant, a city and a purchase period, then opens the on-road
 * price screen for those choices. onCreate binds the views and reads the model and variant key
 * from the intent. It then fills the form from the stored user and the period list, and asks the
 * API for the model's cities. The reply arrives through setCityModels, which swaps the retry panel
 * for the form, picks the first city and fills the variant spinner with that city's variants. The
 * city adapter can change the chosen city through the static helpers. On get price the form is
 * validated, the user is updated and saved, and the price screen opens with the current
 * selections.
 */
package com.evneria.india.activity.newmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.interfaces.OnRoadCityModelCallback;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.OnRoadCityModel;
import com.evneria.india.model.User;
import com.evneria.india.model.VariantExtendedMini;
import com.evneria.india.model.enums.PurchasePeriodEnum;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.Utils;
import com.evneria.india.util.ValidationUtils;
import com.evneria.india.views.DeepScrollView;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.utils.widgets.BaseDataItem;
import lib.utils.widgets.ItemSelectedListener;
import lib.utils.widgets.Spinner;

import unnamed.CityLocationAdapter;

public class OnRoadPriceDialogActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, OnRoadCityModelCallback {

    private static final String MODEL_EXTENDED_KEY = "MODEL_EXTENDED_KEY";
    private static final String VARIANT_EXTENDED_KEY = "VARIANT_EXTENDED_KEY";

    /**
     * The variant key is stored as given; a null or empty key leaves the variant to the spinner's
     * first item.
     */
    public static Intent getCallingIntent(Activity activity, ModelExtended extended, String variantKey) {
        Intent intent = new Intent(activity, OnRoadPriceDialogActivity.class);
        intent.putExtra(MODEL_EXTENDED_KEY, extended);
        intent.putExtra(VARIANT_EXTENDED_KEY, variantKey);
        return intent;
    }

    @BindView(R.id.scroll_panel)
    public DeepScrollView mScrollPanel;
    @BindView(R.id.name)
    public MaterialEditText mName;
    @BindView(R.id.email)
    public MaterialEditText mEmail;
    @BindView(R.id.phone)
    public MaterialEditText mPhoneNumber;
    @BindView(R.id.title)
    public TextView mTitle;

    @BindView(R.id.variant_spinner)
    public Spinner mVariantSpinner;
    @BindView(R.id.avLocation)
    public AutoCompleteTextView avLocation;
    @BindView(R.id.period_spinner)
    public Spinner mPeriodSpinner;

    @BindView(R.id.main_container)
    public View mMainContainer;
    @BindView(R.id.loader_retry_panel)
    public View mLoaderRetryPanel;
    @BindView(R.id.progress_bar)
    public View mProgressBar;
    @BindView(R.id.retry_info)
    public View mRetryInfo;


    /**
     * Read from the intent. Its key drives the city request, and its brand and complect names form
     * the title.
     */
    private ModelExtended modelExtended;
    /**
     * All variants held by the data manager, not only those a city offers; passed unchanged to the
     * price screen.
     */
    private ArrayList<VariantExtendedMini> variants;
    /**
     * Set only from a non-empty API reply, and saved back through the data manager on each submit.
     */
    private List<OnRoadCityModel> cityModels;
    private User user;
    private boolean termsAccepted;
    /**
     * Starts as the key the intent asked for and is overwritten by each variant the spinner
     * reports.
     */
    @Nullable
    String variantKey;
    VariantExtendedMini selectedVariant;
    /**
     * Null until cities load, and validation fails with the city error while it stays null.
     */
    private OnRoadCityModel selectedCityModel;

    /**
     * Built once in initViews. Spinner item ids and each city's variant keys are both looked up
     * here.
     */
    Map<String, VariantExtendedMini> variantsByKey = new HashMap<>();
    /**
     * Keyed by city name, so two cities with the same name leave only the later one; exposed to
     * the location adapter through getCityModels.
     */
    private Map<String, OnRoadCityModel> cityModelsByName = new HashMap<>();
    private List<String> cityNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_road_location_dialog);
        ButterKnife.bind(this);
        // Extras must be read first, because initViews uses modelExtended and variants.
        readIntentExtras();
        initViews();
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            modelExtended = intent.getParcelableExtra(MODEL_EXTENDED_KEY);
            // The variants come from the data manager rather than from the intent.
            variants = Utils.getMiniVariantExtendedList(App.dataManager.getModelVariants());
            variantKey = intent.getStringExtra(VARIANT_EXTENDED_KEY);
        }
    }

    /**
     * The variant index is built before the city request is sent, because handling the reply looks
     * variants up in it.
     */
    private void initViews() {
        for (VariantExtendedMini variant : variants) {
            variantsByKey.put(variant.getKey(), variant);
        }

        bindUserDetails();
        setupPeriodSpinner();
        loadCityModels();
        setupLocationAdapter();
    }

    private void setupLocationAdapter() {
        // The adapter starts with an empty city list.
        avLocation.setAdapter(new CityLocationAdapter(this, this, new ArrayList<OnRoadCityModel>()));
    }

    private void bindUserDetails() {
        user = App.dataManager.getUser();
        // The title is the brand and complect names joined by one space.
        mTitle.setText(modelExtended.getBrandName() + " " + modelExtended.getComplectName());
        // Prefilling from the stored user means unchanged fields compare equal in saveUserDetails
        // and are not rewritten.
        mName.setText(user.getName());
        mPhoneNumber.setText(user.getPhone());
        mEmail.setText(user.getEmail());
    }

    private void setupPeriodSpinner() {
        List<BaseDataItem> data = new ArrayList<>();
        // One item per enum constant, in declaration order. The item id is the period's tag path,
        // which get price turns back into the enum with getEnumFromTag.
        for (PurchasePeriodEnum period : PurchasePeriodEnum.values()) {
            BaseDataItem baseDataItem = new BaseDataItem();
            baseDataItem.setData(getString(period.getNameRes()));
            baseDataItem.setId(period.getTagPath());
            data.add(baseDataItem);
        }
        mPeriodSpinner.setData(data);
    }

    private void loadCityModels() {
        // This activity is the callback, so the result comes back through setCityModels or
        // getCityModelsError.
        App.apiManager.getOnRoadCityModels(modelExtended.getKey(), this);
    }

    @Override
    public void setCityModels(List<OnRoadCityModel> cityModels) {
        // A null or empty list shows the retry panel instead of the form.
        if (cityModels == null || cityModels.size() == 0) {
            showError();
            return;
        }
        showContent();
        if (cityModels.isEmpty()) {
            getCityModelsError();
        } else {
            this.cityModels = cityModels;
            for (OnRoadCityModel cityModel : this.cityModels) {
                cityModelsByName.put(cityModel.getCity(), cityModel);
            }
            // The first city is looked up by its name, so if several cities share that name, the
            // last of them in the list is the one picked.
            this.selectedCityModel = cityModelsByName.get(this.cityModels.get(0).getCity());

            // setupVariantSelection resolves variantKey and registers the spinner's listener first,
            // so the item the spinner then starts on (its first without a preselection) is reported
            // and becomes selectedVariant.
            setupVariantSelection();
            // Must come after selectedCityModel is set, because it reads that city's variant list.
            populateVariantSpinner();
        }
    }

    @Override
    public void getCityModelsError() {
        showError();
    }

    private void setupVariantSelection() {

        for (OnRoadCityModel cityModel : cityModels) {
            cityNames.add(cityModel.getCity());
        }
        if (!TextUtils.isEmpty(variantKey)) {
            // A key the model does not have gives null here, so the spinner falls back to its
            // first item.
            selectedVariant = variantsByKey.get(variantKey);
        }

        mVariantSpinner.setItemSelectedListener(new ItemSelectedListener() {
            @Override
            public void itemSelected(View view, BaseDataItem selectedItem) {
                // Spinner item ids are variant keys set in populateVariantSpinner, so every listed
                // item finds its variant here.
                selectedVariant = variantsByKey.get(selectedItem.getId());
                variantKey = selectedVariant.getKey();
            }
        });
    }

    private void populateVariantSpinner() {
        List<BaseDataItem> variantData = new ArrayList<>();
        // Keys in the city's list that the model's variants lack are skipped, so the spinner can
        // hold fewer items than the city lists.
        for (String variantKey : selectedCityModel.getVariants()) {
            VariantExtendedMini variantExtended = variantsByKey.get(variantKey);
            if (variantExtended != null) {
                BaseDataItem dataItem = new BaseDataItem();
                dataItem.setData(variantExtended.getModelName());
                dataItem.setId(variantKey);
                variantData.add(dataItem);
            }
        }
        mVariantSpinner.setData(variantData);
        // The requested variant is shown only when it is known and the chosen city offers it. For
        // example, a key that the first city lacks falls through to the first item.
        if (selectedVariant != null && !TextUtils.isEmpty(variantKey) && selectedCityModel.getVariants().contains(variantKey)) {
            mVariantSpinner.setText(selectedVariant.getModelName());
        } else {
            mVariantSpinner.setFirstItem();
        }
    }

    /**
     * Fields are checked top to bottom and checking stops at the first failure, which gets
     * scrolled into view and given an error. Returns true only when every check passes. The
     * minimum length of 2 for the name is measured without surrounding spaces.
     */
    private boolean validateForm() {

        if (TextUtils.isEmpty(mName.getText().toString().trim())) {
            mScrollPanel.scrollToDeepChild(mName);
            mName.setError("Please enter Name");
        } else if (mName.getText().toString().trim().length() < 2) {
            mScrollPanel.scrollToDeepChild(mName);
            mName.setError(String.format(getString(R.string.text_validate_name_error), 2));
        } else if (TextUtils.isEmpty(mEmail.getText().toString().trim())) {
            mScrollPanel.scrollToDeepChild(mEmail);
            mEmail.setError("Please enter Email");
        } else if (!ValidationUtils.isValidEmail(mEmail.getText().toString().trim())) {
            mEmail.setError(getString(R.string.text_validate_email_error));
            mScrollPanel.scrollToDeepChild(mEmail);
        } else if (TextUtils.isEmpty(mPhoneNumber.getText().toString())) {
            mScrollPanel.scrollToDeepChild(mPhoneNumber);
            mPhoneNumber.setError("Please enter Phone Number");
        } else if (!ValidationUtils.isValidPhoneNumber(mPhoneNumber.getText().toString().trim())) {
            mScrollPanel.scrollToDeepChild(mPhoneNumber);
            mPhoneNumber.setError(getString(R.string.text_validate_phone_error));
        } else if (TextUtils.isEmpty(mPeriodSpinner.getText().toString())) {
            mScrollPanel.scrollToDeepChild(mPeriodSpinner);
            mPeriodSpinner.setError("Please enter buying period");
        } else if (selectedCityModel == null) {
            // The city error goes on the location field, without scrolling to it.
            avLocation.setError("Please Select city");
        } else {
            return true;
        }
        return false;
    }

    @OnClick({R.id.get_price, R.id.retry_info, R.id.cancel_button})
    public void onClick(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.cancel_button:
                onBackPressed();
                break;
            case R.id.get_price:
                if (validateForm()) {
                    // Details are saved before navigating, so they are kept even if the price
                    // screen is left.
                    saveUserDetails();
                    Navigator.navigateToOnRoadPriceScreen(
                            this,
                            modelExtended,
                            variants,
                            selectedVariant,
                            selectedCityModel,
                            PurchasePeriodEnum.getEnumFromTag(mPeriodSpinner.getSelectedDataItem().getId()));
                }
                break;
            case R.id.retry_info:
                // Switches the panel to its progress state until the reply arrives.
                showLoading();
                loadCityModels();
                break;
        }
    }

    private void saveUserDetails() {
        boolean isUserChanged = false;
        // The comparison is case sensitive, so changing "john" to "John" counts as a change and
        // is written to the user.
        if (!mName.getText().toString().trim().equals(user.getName())) {
            user.setName(mName.getText().toString().trim());
            isUserChanged = true;
        }
        if (!mEmail.getText().toString().trim().equals(user.getEmail())) {
            user.setEmail(mEmail.getText().toString().trim());
            isUserChanged = true;
        }
        // The phone is compared ignoring case, unlike the name and email.
        if (!mPhoneNumber.getText().toString().trim().equalsIgnoreCase(user.getPhone())) {
            user.setPhone(mPhoneNumber.getText().toString().trim());
            isUserChanged = true;
        }

        // The city is set on every submit, so the user is saved on every submit as well.
        CityModel cityModel = new CityModel();
        cityModel.setCity(selectedCityModel.getCity());
        cityModel.setCityPath(selectedCityModel.getCityPath());
        user.setCity(cityModel);
        isUserChanged = true;

        if (isUserChanged) {
            App.dataManager.updateUser();
        }
        // The city list is saved on every submit, whether or not the user changed.
        App.dataManager.saveOnRoadCities(cityModels);
    }

    /**
     * The three panel states: content hides the loader panel, error shows it with the retry view,
     * and loading shows it with the progress bar.
     */
    private void showContent() {
        mLoaderRetryPanel.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mRetryInfo.setVisibility(View.GONE);
        mMainContainer.setVisibility(View.VISIBLE);
    }

    private void showError() {
        mLoaderRetryPanel.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mRetryInfo.setVisibility(View.VISIBLE);
        mMainContainer.setVisibility(View.GONE);
    }

    private void showLoading() {
        mLoaderRetryPanel.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mRetryInfo.setVisibility(View.GONE);
        mMainContainer.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The incoming screen gets no animation while this one slides out downward.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    /**
     * Used by CityLocationAdapter when a city is picked from the location hints.
     */
    public static void setSelectedCity(OnRoadPriceDialogActivity activity, OnRoadCityModel cityModel) {
        activity.selectedCityModel = cityModel;
    }

    /**
     * Returns the activity's own map, so changes by the caller affect this activity.
     */
    public static Map<String, OnRoadCityModel> getCityModels(OnRoadPriceDialogActivity activity) {
        return activity.cityModelsByName;
    }

    /**
     * Null until a variant is found from the intent key or reported by the spinner.
     */
    public static VariantExtendedMini getSelectedVariant(OnRoadPriceDialogActivity activity) {
        return activity.selectedVariant;
    }

    /**
     * Same as tapping the get price button: the form is checked and the prices screen opened.
     */
    public static void loadOnRoadPrice(OnRoadPriceDialogActivity activity) {
        activity.onClick(activity.findViewById(R.id.get_price));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        termsAccepted = isChecked;
    }

    @OnClick({R.id.aggreeing_terms_content_panel, R.id.checkbox_delete})
    public void onTNCClick() {
        Navigator.navigateToTermsAndConditions(this);
    }
}
