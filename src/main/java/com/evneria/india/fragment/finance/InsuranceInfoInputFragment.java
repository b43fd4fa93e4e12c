/*
 * Runs a two-step form that gathers car details and then contact details, and sends them as an
 * insurance lead. The first time the view is created, it reads the form type from the arguments,
 * hides the fields a new car does not need, fills the fuel-type and registration-year pickers,
 * prefills contact fields from the stored user, and requests the RTO list and the model list (the
 * model list comes from the data manager's cache when that is not empty). The page loader stays up
 * until both the model map and the RTO list hold data. Choosing a model asks for its variants, and
 * the answer arrives as a ModelVariantsEvent. Next first checks the car details and switches
 * panels, then checks the contact details, saves any changed user fields and posts the lead.
 */
package com.evneria.india.fragment.finance;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.event.ModelVariantsEvent;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.IFragmentNavigation;
import com.evneria.india.interfaces.financeModuleCallbacks.InsuranceCreateLeadCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.InsuranceModelsCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.RTOListCallback;
import com.evneria.india.model.InsuranceModel;
import com.evneria.india.model.RTO;
import com.evneria.india.model.User;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.model.financeResponseModels.InsuranceLeadResponseModel;
import com.evneria.india.model.postModel.InsuranceLeadFinance;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Utils;
import com.evneria.india.util.ValidationUtils;
import com.evneria.india.views.DeepScrollView;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.utils.widgets.AutoSuggester;
import lib.utils.widgets.BaseDataItem;
import lib.utils.widgets.ItemSelectedListener;
import lib.utils.widgets.Spinner;

/**
 * Receives lead-creation, model-list and RTO-list results through the three callback interfaces;
 * variant lists arrive separately through onEvent.
 */
public class InsuranceInfoInputFragment extends BaseFragment implements InsuranceCreateLeadCallback, InsuranceModelsCallback,
        RTOListCallback {

    /**
     * Form types stored under FROM_TYPE_KEY by getInstance. Only FORM_BUY_NEW_CAR_INSURANCE
     * changes which fields are shown and checked; renew and expired differ in the insurance type
     * sent, the screen name, and whether the expiry date is logged.
     */
    public static final int FORM_RENEW_CAR_INSURANCE = 1;
    public static final int FORM_BUY_NEW_CAR_INSURANCE = 2;
    public static final int FORM_POLICY_EXPIRED = 3;
    private static final String FROM_TYPE_KEY = "from_type_key";

    @BindView(R.id.main_scroll_panel)
    public DeepScrollView mMainScrollPanel;
    @BindView(R.id.page_loader)
    public View mPageLoader;
    @BindView(R.id.expiration_date_input_panel)
    public View mExpirationDateInputPanel;

    /**
     * Whether this input panel is visible is how onClick tells which of the two steps the form is
     * on.
     */
    @BindView(R.id.car_details_input_panel)
    public View mCarDetailsInputPanel;
    @BindView(R.id.car_details_display_panel)
    public View mCarDetailsDisplayPanel;


    @BindView(R.id.next_button)
    public TextView mNextButton;
    @BindView(R.id.name)
    public MaterialEditText mName;
    @BindView(R.id.email)
    public MaterialEditText mEmail;
    @BindView(R.id.phone)
    public MaterialEditText mPhone;

    /**
     * Selecting a model here triggers the variant request; any text change clears the variant
     * picker.
     */
    @BindView(R.id.model_name)
    public AutoSuggester mModelName;
    @BindView(R.id.fuel_type)
    public Spinner mFuelType;
    /**
     * Hidden when the chosen model has no variants; validateCarDetails and submitLead skip it
     * whenever it is not visible.
     */
    @BindView(R.id.variant_name)
    public Spinner mVariantName;
    @BindView(R.id.rto)
    public Spinner mRTO;
    @BindView(R.id.reg_year)
    public Spinner mRegYear;
    @BindView(R.id.prev_insurer)
    public MaterialEditText mPrevInsurer;

    @BindView(R.id.personal_details_input_panel)
    public View mPersonalDetailsInputPanel;

    /**
     * Filled only by the date picker, in the date_format_dd_MMM_yyyy pattern, which submitLead and
     * showDatePicker parse back.
     */
    @BindView(R.id.exp_date)
    public MaterialEditText mExpDate;
    @BindView(R.id.model_name_display)
    public TextView mModelNameDisplay;
    @BindView(R.id.fuel_type_display)
    public TextView mFuelTypeDisplay;
    @BindView(R.id.variant_name_display)
    public TextView mVariantNameDisplay;
    @BindView(R.id.rto_display)
    public TextView mRTODisplay;
    @BindView(R.id.registration_year_display)
    public TextView mRegYearDisplay;
    @BindView(R.id.prev_insurer_display)
    public TextView mPrevInsurerDisplay;
    @BindView(R.id.exp_date_display)
    public TextView mExpDateDisplay;

    /**
     * The variant display panel is shown or hidden together with mVariantName when a model is
     * chosen.
     */
    @BindView(R.id.variant_display_panel)
    public View mVariantDisplayPanel;

    @BindView(R.id.registration_year_display_panel)
    public View mRegYearDisplayPanel;
    @BindView(R.id.previous_insurer_display_panel)
    public View mPrevInsurerDisplayPanel;

    @BindView(R.id.expiration_date_display_panel)
    public View mExpirationDateInputDisplayPanel;


    /**
     * Maps model key to model. The key is also the id of each suggester item, so the selection
     * listener can find the model. A non-empty map is one of the two conditions for hiding the
     * loader.
     */
    Map<String, InsuranceModel> modelsByKey = new HashMap<>();

    private View rootView;
    /**
     * Maps variant key to variant; cleared and refilled on each variant event.
     */
    private Map<String, VariantExtended> variantsByKey = new HashMap<>();
    /**
     * resetVariants hands this list to the variant spinner; nothing in this class adds to it, so
     * resetting leaves the spinner with no items.
     */
    private List<BaseDataItem> variantItems = new ArrayList<>();

    private User user;
    /**
     * Stays null until the first non-empty RTO response; hideLoaderIfLoaded checks it for null.
     */
    private List<RTO> rtoList;

    /**
     * Set from the arguments in initData; read by the visibility, validation, submit and analytics
     * code.
     */
    private int fromType;
    /**
     * Set once in initScreenName. It is used as the analytics category of every event, and
     * onResume sends it again.
     */
    private String screenName;

    /**
     * Stores the form type in the argument bundle, which the framework keeps across fragment
     * re-creation, so initData can read it back.
     */
    public static Fragment getInstance(int fromType) {
        Bundle args = new Bundle();
        args.putInt(FROM_TYPE_KEY, fromType);
        Fragment fragment = new InsuranceInfoInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached. When the view is created again (for example on returning
        // from the back stack), the same view is only rebound, so initData and its network
        // requests run once per fragment instance and the typed values survive.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_insurance_info_input2, container, false);
            ButterKnife.bind(this, rootView);
            // initData must run before initScreenName, because initData is what sets fromType, and
            // the screen name depends on it.
            initData();
            initScreenName();
            return rootView;
        } else {
            ButterKnife.bind(this, rootView);
            return rootView;
        }
    }

    private void initScreenName() {
        // Default kept for any fromType value that matches no case.
        screenName = "Finance Renew Car Insurance Details";
        switch (fromType) {
            case FORM_BUY_NEW_CAR_INSURANCE:
                screenName = "Finance Buy New Car Insurance Details";
                break;
            case FORM_RENEW_CAR_INSURANCE:
                screenName = "Finance Renew Car Insurance Details";
                break;
            case FORM_POLICY_EXPIRED:
                screenName = "Finance Insurance Policy Expired Details";
                break;
        }

        AnalyticsManager.getInstance()
                .sendScreenName(screenName);
    }

    private void initData() {
        // Needs arguments set through getInstance; a fragment created without them has a null
        // bundle here.
        fromType = getArguments().getInt(FROM_TYPE_KEY);
        applyFormVisibility();
        populateFuelTypes();
        populateRegYears();
        loadUserDetails();
        resetVariants();
        // The loader is shown before both requests start and is cleared only by hideLoaderIfLoaded
        // once models and RTOs have both arrived.
        mPageLoader.setVisibility(View.VISIBLE);
        App.apiManager.getRTOList(this);
        // With a cached list, the callback runs synchronously. The fragment is already attached
        // during onCreateView, so its isAdded check passes.
        if (App.dataManager.getInsuranceModels().isEmpty()) {
            App.apiManager.getInsuranceModels(this);
        } else {
            insuranceModelsReceived(App.dataManager.getInsuranceModels());
        }
    }

    private void applyFormVisibility() {
        // Only the new-car case hides anything; renew and expired keep every field.
        switch (fromType) {
            case FORM_BUY_NEW_CAR_INSURANCE:
                // A new car has no registration year, previous insurer or expiry date
                mRegYear.setVisibility(View.GONE);
                mPrevInsurer.setVisibility(View.GONE);
                mExpirationDateInputPanel.setVisibility(View.GONE);
                mRegYearDisplayPanel.setVisibility(View.GONE);
                mPrevInsurerDisplayPanel.setVisibility(View.GONE);
                mExpirationDateInputDisplayPanel.setVisibility(View.GONE);
                break;
        }

        // Every form opens on the car-details step.
        showCarDetailsInput();

    }


    @OnClick({R.id.next_button, R.id.edit_button, R.id.edit_car_details, R.id.exp_date, R.id.variant_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_button:
                // While the car panel is visible, Next checks car details and moves to the
                // personal step; otherwise it checks contact details and submits.
                if (mCarDetailsInputPanel.getVisibility() == View.VISIBLE) {
                    if (validateCarDetails()) {
                        // The expired form also logs the chosen expiry date.
                        if (fromType == FORM_POLICY_EXPIRED) {

                            AnalyticsManager.getInstance()
                                    .sendEvent(screenName, mModelName.getText().toString(),
                                            mVariantName.getText().toString(),
                                            mExpDate.getText().toString());
                        } else {
                            AnalyticsManager.getInstance()
                                    .sendEvent(screenName, mModelName.getText().toString(),
                                            mVariantName.getText().toString());
                        }
                        showPersonalDetailsInput();
                    }
                } else {
                    if (validatePersonalDetails()) {

                        AnalyticsManager.getInstance()
                                .sendEvent(screenName, "Button clicked", getString(R.string.btn_submit));
                        // Stored user data is updated before submitting, but submitLead reads the
                        // contact fields from the form, not from user.
                        updateUserFromForm();
                        submitLead();
                    }
                }
                break;
            // Moves forward only from the car step, and only if validation passes; it does not
            // send the analytics event that Next sends. From the personal step it does nothing.
            case R.id.edit_button:
                if (mCarDetailsInputPanel.getVisibility() == View.VISIBLE) {
                    if (validateCarDetails()) {

                        showPersonalDetailsInput();
                    }
                }
                break;
            // Returns to the car step; the contact fields keep their text.
            case R.id.edit_car_details:
                showCarDetailsInput();
                break;
            case R.id.exp_date:
                showDatePicker(mExpDate, dateSetListener);
                break;

            // With no variants loaded (for example right after resetVariants), tapping the picker
            // only shows a hint.
            case R.id.variant_name:
                if (mVariantName.getItemCount() == 0) {
                    Toast.makeText(getActivity(), R.string.variant_name_first, Toast.LENGTH_SHORT)
                            .show();
                }
                break;
        }
    }

    /**
     * Shows only the car input panel and sets the button label back to proceed.
     */
    private void showCarDetailsInput() {
        mCarDetailsInputPanel.setVisibility(View.VISIBLE);
        mCarDetailsDisplayPanel.setVisibility(View.GONE);
        mPersonalDetailsInputPanel.setVisibility(View.GONE);
        mNextButton.setText(getString(R.string.proceed));
    }

    private void showPersonalDetailsInput() {
        mPersonalDetailsInputPanel.setVisibility(View.VISIBLE);
        mCarDetailsDisplayPanel.setVisibility(View.VISIBLE);
        mCarDetailsInputPanel.setVisibility(View.GONE);
        mNextButton.setText(R.string.btn_submit);
        // The display panel is a snapshot taken at the moment of switching; later changes need a
        // return to the car step.
        copyCarDetailsToDisplay();
    }

    private void copyCarDetailsToDisplay() {
        mModelNameDisplay.setText(mModelName.getText());
        mFuelTypeDisplay.setText(mFuelType.getText());
        mVariantNameDisplay.setText(mVariantName.getText());
        mRTODisplay.setText(mRTO.getText());
        mRegYearDisplay.setText(mRegYear.getText());
        mPrevInsurerDisplay.setText(mPrevInsurer.getText());
        mExpDateDisplay.setText(mExpDate.getText());
    }

    /**
     * Checks fields in a fixed order and stops at the first failure. On failure it scrolls to the
     * field, sets its error and logs an event. Example: model chosen but no fuel type gives only
     * the fuel-type error and returns false.
     */
    private boolean validateCarDetails() {
        boolean isSuccess = false;
        if (mModelName.getSelectedDataItem() == null) {
            mMainScrollPanel.scrollToDeepChild(mModelName);
            mModelName.setError(getString(R.string.model_name_err));
            AnalyticsManager.getInstance()
                    .sendEvent(screenName, "Error:ModelName", getString(R.string.model_name_err));
        } else if (mFuelType.getSelectedDataItem() == null) {
            mMainScrollPanel.scrollToDeepChild(mFuelType);
            mFuelType.setError(getString(R.string.fuel_type_err));
            AnalyticsManager.getInstance()
                    .sendEvent(screenName, "Error:FuelType", getString(R.string.fuel_type_err));
        } else if (mRTO.getSelectedDataItem() == null) {
            mMainScrollPanel.scrollToDeepChild(mRTO);
            mRTO.setError(getString(R.string.rto_err));
            AnalyticsManager.getInstance()
                    .sendEvent(screenName, "Error:RTO", getString(R.string.rto_err));
        } else if (!(mVariantName.getVisibility() == View.VISIBLE) || mVariantName.getSelectedDataItem() != null) {
            // New-car leads skip the registration year, previous insurer and expiry date, so they
            // pass once model, fuel, RTO and variant are set.
            if (fromType != FORM_BUY_NEW_CAR_INSURANCE) {
                if (mRegYear.getSelectedDataItem() == null) {
                    mMainScrollPanel.scrollToDeepChild(mRegYear);
                    mRegYear.setError(getString(R.string.registration_year_validate_message));
                    AnalyticsManager.getInstance()
                            .sendEvent(screenName, "Error:RegistrationYear",
                                    getString(R.string.registration_year_validate_message));
                } else if (TextUtils.isEmpty(mPrevInsurer.getText()
                        .toString()
                        .trim())) {
                    mMainScrollPanel.scrollToDeepChild(mPrevInsurer);
                    mPrevInsurer.setError(getString(R.string.insurer));
                    AnalyticsManager.getInstance()
                            .sendEvent(screenName, "Error:PreviousInsurer",
                                    getString(R.string.insurer));
                } else if (TextUtils.isEmpty(mExpDate.getText().toString().trim())) {
                    mMainScrollPanel.scrollToDeepChild(mExpDate);
                    mExpDate.setError(getString(R.string.exp_date_message));
                    AnalyticsManager.getInstance()
                            .sendEvent(screenName, "Error:ExpirationDate",
                                    getString(R.string.exp_date_message));
                } else {
                    isSuccess = true;
                }
            } else {
                isSuccess = true;
            }

        } else {
            mMainScrollPanel.scrollToDeepChild(mVariantName);
            mVariantName.setError(getString(R.string.variant_name_err));
            AnalyticsManager.getInstance()
                    .sendEvent(screenName, "Error:VariantName", getString(R.string.variant_name_err));
        }

        return isSuccess;
    }


    /**
     * Order: name empty, name shorter than 2 after trimming, email empty, email format, phone
     * empty, phone format. Example: a name of "A" fails the second check, and its message is
     * formatted with 2.
     */
    private boolean validatePersonalDetails() {
        boolean isSuccess = false;
        if (TextUtils.isEmpty(mName.getText().toString().trim())) {
            mMainScrollPanel.scrollToDeepChild(mName);
            mName.setError(getString(R.string.name_validate_message));
            AnalyticsManager.getInstance()
                    .sendEvent(screenName, "Error:Name", getString(R.string.name_validate_message));
        } else if (mName.getText().toString().trim().length() < 2) {
            mMainScrollPanel.scrollToDeepChild(mName);
            mName.setError(String.format(getString(R.string.err_msg_min_length), 2));
            AnalyticsManager.getInstance()
                    .sendEvent(screenName, "Error:Name", String.format(getString(R.string.err_msg_min_length),
                            2));
        } else if (TextUtils.isEmpty(mEmail.getText().toString().trim())) {
            mMainScrollPanel.scrollToDeepChild(mEmail);
            mEmail.setError(getString(R.string.email_validate_message));
            AnalyticsManager.getInstance()
                    .sendEvent(screenName, "Error:Email", getString(R.string.email_validate_message));
        } else if (!ValidationUtils.isValidEmail(mEmail.getText().toString().trim())) {
            mEmail.setError(getString(R.string.invalid_email_error));
            mMainScrollPanel.scrollToDeepChild(mEmail);
            AnalyticsManager.getInstance()
                    .sendEvent(screenName, "Error:Email", getString(R.string.invalid_email_error));
        } else if (TextUtils.isEmpty(mPhone.getText().toString())) {
            mMainScrollPanel.scrollToDeepChild(mPhone);
            mPhone.setError(getString(R.string.phone_validate_message));
            AnalyticsManager.getInstance()
                    .sendEvent(screenName, "Error:PhoneNumber", getString(R.string.phone_validate_message));
        } else if (!ValidationUtils.isValidPhoneNumber(mPhone.getText()
                .toString()
                .trim())) {
            mMainScrollPanel.scrollToDeepChild(mPhone);
            mPhone.setError(getString(R.string.invalid_phone_number));
            AnalyticsManager.getInstance()
                    .sendEvent(screenName, "Error:PhoneNumber", getString(R.string.invalid_phone_number));
        } else {

            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * Compares trimmed form values with the stored user and calls updateUser at most once, and
     * only if at least one of name, email or phone changed.
     */
    private void updateUserFromForm() {
        String name = mName.getText().toString().trim();
        String email = mEmail.getText().toString().trim();
        String phone = mPhone.getText().toString().trim();
        boolean isUpdatePush = false;

        if (!name.equals(user.getName())) {
            user.setName(name);
            isUpdatePush = true;
        }
        if (!email.equals(user.getEmail())) {
            user.setEmail(email);
            isUpdatePush = true;
        }
        if (!phone.equals(user.getPhone())) {
            user.setPhone(phone);
            isUpdatePush = true;
        }
        if (isUpdatePush) {
            App.dataManager.updateUser();
        }
    }

    private void loadUserDetails() {
        // The loaded user is kept so updateUserFromForm can compare against it later.
        user = App.dataManager.getUser();
        mName.setText(user.getName());
        mPhone.setText(user.getPhone());
        mEmail.setText(user.getEmail());
    }

    /**
     * Runs only after both validations pass, which ensures the model, RTO and (for non-new forms)
     * year selections below are non-null.
     */
    private void submitLead() {
        mPageLoader.setVisibility(View.VISIBLE);
        InsuranceLeadFinance leadFinance = new InsuranceLeadFinance();
        // The item id is the model key set in insuranceModelsReceived.
        leadFinance.setModelKey(mModelName.getSelectedDataItem().getId());
        leadFinance.setFuelType(mFuelType.getText().toString());
        if (mVariantName.getVisibility() == View.VISIBLE) {
            // Sends the displayed variant text, which is the variant's model name, in upper case.
            leadFinance.setVariantName(mVariantName.getSelectedDataItem().getData().toUpperCase());
        }
        // Sends the RTO name (item data), not its code (item id).
        leadFinance.setRto(mRTO.getSelectedDataItem().getData());
        if (fromType != FORM_BUY_NEW_CAR_INSURANCE) {
            // Insurance type is "Renew", "Expired" or, in the else branch, "New".
            leadFinance.setInsuranceType(fromType == FORM_RENEW_CAR_INSURANCE ? "Renew" : "Expired");
            leadFinance.setRegistrationYear(mRegYear.getSelectedDataItem().getData());
            leadFinance.setPreviousInsurer(mPrevInsurer.getText().toString().trim());
            // The expiry date goes from the display pattern the date picker writes to the
            // yyyy-MM-dd form sent in the lead.
            SimpleDateFormat dspDateFormat = new SimpleDateFormat(
                    getActivity().getResources()
                            .getString(R.string.date_format_dd_MMM_yyyy));
            SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String expiryDate = null;
            try {
                expiryDate = apiDateFormat.format(dspDateFormat.parse(mExpDate.getText().toString()));
            } catch (ParseException e) {
                // If parsing fails, expiryDate stays null and the lead is still sent.
                e.printStackTrace();
            }
            leadFinance.setExpiryDate(expiryDate);
        } else {
            leadFinance.setInsuranceType("New");
        }
        leadFinance.setName(mName.getText().toString().trim());
        leadFinance.setEmail(mEmail.getText().toString().trim());
        leadFinance.setPhoneNumber(mPhone.getText().toString().trim());
        // The result comes back through leadsCreated or leadsCreatedError; the loader shown above
        // stays up until then.
        App.apiManager.createInsuranceLead(this, leadFinance);
    }

    private void setVariantData(List<BaseDataItem> list) {
        mVariantName.setData(list);
    }

    private void setModelData(List<BaseDataItem> list) {
        // Any edit to the model text clears the variant text and list, so a variant loaded for one
        // model cannot remain after the model text changes.
        mModelName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetVariants();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Looks up the chosen model by item id. If it has variants, the variant fields and loader
        // are shown and the request is made; the answer arrives in onEvent, not through a
        // callback. Otherwise the variant fields are hidden, so validation and submit skip them.
        mModelName.setItemSelectedListener(new ItemSelectedListener() {
            @Override
            public void itemSelected(View selectedView, BaseDataItem item) {
                if (item != null) {
                    InsuranceModel model = modelsByKey.get(item.getId());
                    if (model.getVariants() != null && !model.getVariants().isEmpty()) {
                        mVariantName.setVisibility(View.VISIBLE);
                        mVariantDisplayPanel.setVisibility(View.VISIBLE);
                        mPageLoader.setVisibility(View.VISIBLE);
                        ((BaseActivity) getActivity()).hideKeyboard();
                        App.apiManager.getModelVariants(model.getVariants());
                    } else {
                        mVariantName.setVisibility(View.GONE);
                        mVariantDisplayPanel.setVisibility(View.GONE);
                    }
                }
            }
        });
        mModelName.setData(list);
    }

    /**
     * Clears the variant text and gives the spinner variantItems.
     */
    final void resetVariants() {
        mVariantName.setText("");
        mVariantName.setData(variantItems);
    }

    /*******************************************************************************
     * Maintaining and showing static data
     * *******************************************************************************
     */

    private void populateRtoList() {
        // Each RTO becomes an item with its code as id and its name as display data.
        List<BaseDataItem> list = new ArrayList<>();
        for (RTO rto : rtoList) {
            BaseDataItem dataItem = new BaseDataItem();
            dataItem.setId(rto.getCode());
            dataItem.setData(rto.getName());
            list.add(dataItem);
        }
        mRTO.setData(list);
    }

    private void populateFuelTypes() {
        mFuelType.setDataList(getResources().getStringArray(R.array.array_fuel_type));
    }

    /**
     * Lists the current year and the 15 before it, newest first: if the year is Y, the 16 entries
     * are Y, Y-1, and so on down to Y-15.
     */
    private void populateRegYears() {
        int maxYear = Calendar.getInstance()
                .get(Calendar.YEAR);
        int range = 15;
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i <= range; i++) {
            dataList.add(String.valueOf(maxYear - i));
        }
        mRegYear.setDataList(dataList);
    }

    /**
     * Opens at the date already in the field, or today if the field is empty. The field text is
     * parsed with the display pattern, reformatted as "dd MM yyyy" and split into numbers. Any
     * failure falls back to today.
     */
    private void showDatePicker(MaterialEditText editText, DatePickerDialog.OnDateSetListener dateSetListener) {
        Calendar cal = Calendar.getInstance();
        int year;
        int month;
        int day;
        if (TextUtils.isEmpty(editText.getText())) {
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DATE);
        } else {
            SimpleDateFormat dspDateFormat = new SimpleDateFormat(
                    getActivity().getResources()
                            .getString(R.string.date_format_dd_MMM_yyyy));
            SimpleDateFormat sdFormat = new SimpleDateFormat("dd MM yyyy");

            try {
                Date date = dspDateFormat.parse(editText.getText()
                        .toString());
                String dateStr = sdFormat.format(date);
                String[] array = dateStr.split(" ");
                day = Integer.parseInt(array[0]);
                // DatePickerDialog months start at zero, so a formatted month of "03" becomes 2.
                month = Integer.parseInt(array[1]) - 1;
                year = Integer.parseInt(array[2]);
            } catch (Exception e) {
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH);
                day = cal.get(Calendar.DATE);
            }
        }

        DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                R.style.DatePickerTheme, dateSetListener, year, month, day);
        dialog.show();
    }

    /**
     * Writes the picked date back in the display pattern, the same pattern showDatePicker and
     * submitLead parse.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Starts from now and replaces only year, month and day; the time of day is not used,
            // because only the date is formatted.
            Calendar mCal = Calendar.getInstance();
            mCal.set(Calendar.YEAR, year);
            mCal.set(Calendar.MONTH, monthOfYear);
            mCal.set(Calendar.DATE, dayOfMonth);
            SimpleDateFormat dspDateFormat = new SimpleDateFormat(
                    getActivity().getResources()
                            .getString(R.string.date_format_dd_MMM_yyyy));
            mExpDate.setText(dspDateFormat.format(mCal.getTime()));
        }
    };

    /*******************************************************************************
     * API callbacks
     * ******************************************************************************/

    @Override
    public void leadsCreated(InsuranceLeadResponseModel insuranceLeadResponseModel) {
        // Ignored once the fragment is detached. On success, the host activity is told to go ahead
        // if it implements IFragmentNavigation. On failure, the first server error is shown, or a
        // generic message when there is none.
        if (isAdded()) {
            if (insuranceLeadResponseModel.success) {
                hideLoaderIfLoaded();
                if (getActivity() instanceof IFragmentNavigation) {
                    ((IFragmentNavigation) getActivity()).goAhead();
                }
            } else {
                if (insuranceLeadResponseModel.errors == null || insuranceLeadResponseModel.errors.isEmpty()) {
                    Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Toast.makeText(getActivity(), insuranceLeadResponseModel.errors.get(0), Toast.LENGTH_SHORT)
                            .show();
                }
                hideLoaderIfLoaded();
            }
        }
    }

    @Override
    public void leadsCreatedError() {
        // Failure without a response body: a generic message, and the form stays so the user can
        // submit again.
        if (isAdded()) {
            Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT)
                    .show();
            hideLoaderIfLoaded();
        }
    }


    @Override
    public void insuranceModelsReceived(List<InsuranceModel> models) {
        // Also called directly from initData with the cached list, so it must work both
        // synchronously and asynchronously.
        if (!isAdded()) {
            return;
        }
        // With no models the form cannot continue, so the activity is finished.
        if (models == null || models.isEmpty()) {
            Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT)
                    .show();
            getActivity().finish();
            return;
        }

        // Map and items are rebuilt from scratch. Display text is brand and name joined by a
        // space, and the id is the key the selection listener uses.
        modelsByKey.clear();
        List<BaseDataItem> list = new ArrayList<>();
        for (InsuranceModel model : models) {
            modelsByKey.put(model.getKey(), model);
            BaseDataItem item = new BaseDataItem();
            item.setId(model.getKey());
            item.setData(model.getBrandName() + " " + model.getComplectName());
            list.add(item);
        }
        setModelData(list);
        hideLoaderIfLoaded();
    }

    @Override
    public void insuranceModelsError() {
        // Finishes the activity, as an empty model list does.
        if (!isAdded()) {
            return;
        }
        Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT)
                .show();
        getActivity().finish();
    }

    public void onEvent(ModelVariantsEvent event) {

        // The sticky event is removed before the isAdded check, so it is consumed even if the
        // fragment is not attached.
        removeStickyEvent(event.getClass());

        if (!isAdded()) {
            return;
        }

        if (event.getVariantExtended() == null || event.getVariantExtended()
                .isEmpty()) {
            Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT)
                    .show();
            getActivity().finish();
        } else {
            // Sorted in place, then copied; each item shows the variant's model name and uses its
            // key as id.
            Utils.sortVariantsASC(event.getVariantExtended());
            variantsByKey.clear();
            List<VariantExtended> variants = new ArrayList<>(event.getVariantExtended());
            List<BaseDataItem> list = new ArrayList<>();
            for (VariantExtended modelVariant : variants) {
                variantsByKey.put(modelVariant.getKey(), modelVariant);
                BaseDataItem item = new BaseDataItem();
                item.setId(modelVariant.getKey());
                item.setData(modelVariant.getModelName());
                list.add(item);
            }
            setVariantData(list);
        }
        // Runs on both paths, but hides the loader only if models and RTOs are already present.
        hideLoaderIfLoaded();
    }

    @Override
    public void rtoListReceived(List<RTO> rtoList) {
        if (!isAdded()) {
            return;
        }
        // An empty or null list is handled like a failed request, which finishes the activity.
        if (rtoList == null || rtoList.isEmpty()) {
            rtoListReceivedError();
        } else {
            this.rtoList = rtoList;
            populateRtoList();
            hideLoaderIfLoaded();
        }

    }

    @Override
    public void rtoListReceivedError() {
        if (!isAdded()) {
            return;
        }
        Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT)
                .show();
        getActivity().finish();
    }

    /**
     * Hides the loader only when models and RTOs are both loaded. Example: if RTOs arrive first,
     * the loader stays; when models arrive, it is hidden. Variant and lead results also go through
     * here.
     */
    private void hideLoaderIfLoaded() {
        if (!modelsByKey.isEmpty() && rtoList != null && !rtoList.isEmpty()) {
            mPageLoader.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        // Re-sends the screen name each time the fragment resumes; screenName is already set
        // because onCreateView runs before onResume.
        AnalyticsManager.getInstance().updateScreenName(screenName);
        super.onResume();
    }
}
