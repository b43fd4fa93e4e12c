/*
 * Runs the two-step car-loan form: a personal panel and a professional panel, which share one
 * scroll view and one progress/retry overlay. The first view creation fetches the car list, and
 * the form appears only after it succeeds. Submitting the personal panel chains three server
 * calls: user details, then car details, then the company list, whose success switches to the
 * professional panel. Submitting the professional panel sends one request, and its callback moves
 * the host activity forward or to a final page. Every callback returns early when the fragment is
 * detached, and the fields rootView, carsMap and companyListModel persist across view recreations.
 */
package com.evneria.india.fragment.finance;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.adapter.HeaderListAdapter;
import com.evneria.india.adapter.HeaderListAdapter$Element;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.IFragmentNavigation;
import com.evneria.india.interfaces.financeModuleCallbacks.CarDetailsFinanceCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.CarListFinanceCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.CompanyListFinanceCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.ProfessionalDetailsFinanceCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.UserDetailsFinanceCallback;
import com.evneria.india.model.User;
import com.evneria.india.model.financeResponseModels.CarDetailResponseModel;
import com.evneria.india.model.financeResponseModels.CarListResponseModel;
import com.evneria.india.model.financeResponseModels.CompanyListResponseModel;
import com.evneria.india.model.financeResponseModels.ProfessionalDetailResponseModel;
import com.evneria.india.model.financeResponseModels.UserDetailResponseModel;
import com.evneria.india.model.postModel.CarDetailsFinance;
import com.evneria.india.model.postModel.ProfessionalDetailsFinance;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Utils;
import com.evneria.india.views.DeepScrollView;
import com.evneria.india.views.RadioGridLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import lib.utils.widgets.AutoSuggester;
import lib.utils.widgets.BaseDataItem;
import lib.utils.widgets.ItemSelectedListener;
import lib.utils.widgets.Spinner;

/**
 * Implements each finance callback interface so that the fragment itself is the listener passed to
 * every App.apiManager request. It also implements the radio-group listener for the employment and
 * loan groups.
 */
public class PersonDetailLoanFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, CarDetailsFinanceCallback, CarListFinanceCallback, CompanyListFinanceCallback, ProfessionalDetailsFinanceCallback,
        UserDetailsFinanceCallback {

    /**
     * Suggestion list is fed from carsMap. The typed text must equal one of its values exactly for
     * personal validation to pass.
     */
    @BindView(R.id.evneria_finance_add_car_view)
    public AutoSuggester mCarView;
    @BindView(R.id.finance_registration_type)
    public Spinner mRegistrationTypeView;
    @BindView(R.id.finance_buying_status)
    public Spinner mBuyingStatus;
    @BindView(R.id.evneria_finance_dob_view)
    public MaterialEditText mDOBView;
    /**
     * Shows the stored selected location with an arrow drawable on the right. Touching that
     * drawable opens the city picker through onTouch.
     */
    @BindView(R.id.evneria_finance_city_view)
    public TextView mCityView;
    @BindView(R.id.finance_car_residence_type)
    public RadioGroup mResidenceType;
    @BindView(R.id.finance_car_residing_since)
    public RadioGroup mResidingSince;
    @BindView(R.id.evneria_finance_name_view)
    public TextView mNameView;
    @BindView(R.id.mobile_number)
    public TextView mPhoneView;
    @BindView(R.id.evneria_finance_email_view)
    public TextView mEmailView;
    /**
     * Exactly one of the two input panels is visible at a time, set by showPersonalPanel. onClick
     * reads their visibility to decide which form the next button submits.
     */
    @BindView(R.id.finance_car_person_panel)
    public View mPersonInputPanel;
    @BindView(R.id.finance_car_professional_panel)
    public View mProfessionalInputPanel;
    @BindView(R.id.finance_car_special_category)
    public RadioGridLayout mSpecialCategory;
    @BindView(R.id.finance_car_employment_type)
    public RadioGroup mEmploymentType;
    @BindView(R.id.evneria_finance_company_name)
    public AutoSuggester mCompanyName;
    @BindView(R.id.finace_car_work_exp)
    public Spinner mWorkExp;
    @BindView(R.id.finance_car_profession_type)
    public MaterialBetterSpinner mProfessionType;
    @BindView(R.id.finance_car_salary)
    public MaterialEditText mSalary;
    @BindView(R.id.finance_car_start_date)
    public MaterialEditText mStartDate;
    @BindView(R.id.finance_car_gross_profit)
    public MaterialEditText mProfit;
    /**
     * Choosing an account type here shows or hides mCustomerId and mBankName through the listener
     * set in setupBankAccount.
     */
    @BindView(R.id.finance_car_bank_account)
    public Spinner mBankAccount;
    @BindView(R.id.finance_car_customer_id)
    public MaterialEditText mCustomerId;
    @BindView(R.id.finance_car_bank_name)
    public MaterialEditText mBankName;
    /**
     * The yes option reveals mMonthlyEmi, and validation then requires it.
     */
    @BindView(R.id.finance_car_loans)
    public RadioGroup mLoansOptions;
    @BindView(R.id.finance_car_monthly_emi)
    public MaterialEditText mMonthlyEmi;

    /**
     * The progress bar, retry button and surrounding panel form the overlay that the four show*
     * state methods toggle against mInformationPanel.
     */
    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;
    @BindView(R.id.progress_panel)
    public View mProgressRetryPanel;

    @BindView(R.id.retry)
    public TextView mRetryButton;

    @BindView(R.id.finance_car_information_panel)
    public DeepScrollView mInformationPanel;
    @BindView(R.id.finance_car_start_date_panel)
    public View mStartDatePanel;
    @BindView(R.id.finance_car_special_category_label)
    public View mSpecialCategoryLabel;
    @BindView(R.id.finance_car_personal_label)
    public View mPersonalLabel;

    @BindView(R.id.finance_car_professional_label)
    public View mProfessionalLabel;
    @BindView(R.id.back)
    public ImageView mEditButton;
    /**
     * Cached inflated hierarchy. A second onCreateView reuses it instead of inflating again and
     * refetching the car list.
     */
    private View rootView;
    /**
     * Maps car keys to display names. It stays null until carListFetched succeeds, and the key,
     * not the name, is what gets sent to the server.
     */
    private HashMap<String, String> carsMap;
    /**
     * Holds the first successful company list so that later car-detail submissions skip refetching
     * it.
     */
    private CompanyListResponseModel companyListModel;
    /**
     * Assigned directly on the instance by getInstance rather than through the arguments Bundle,
     * which is left empty.
     */
    private HashMap<String, String> detailsMap;
    /**
     * Written by both date listeners, so it holds whichever date was picked last, in either field.
     */
    Calendar selectedDate;

    /**
     * Builds the fragment with an empty argument Bundle and attaches the map straight to the new
     * instance.
     */
    public static Fragment getInstance(HashMap<String, String> detailsMap) {
        Bundle params = new Bundle();
        PersonDetailLoanFragment fragment = new PersonDetailLoanFragment();
        fragment.detailsMap = detailsMap;
        fragment.setArguments(params);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first creation inflates, shows the loading overlay and requests the car list.
        // Showing the loading state before the request keeps the form hidden until carListFetched
        // decides between the form and the retry panel.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_finance_car, container, false);
            ButterKnife.bind(this, rootView);
            showLoadingState();
            App.apiManager.getCarListFinance(this);
            AnalyticsManager.getInstance().sendScreenName("CarLoanPersonalDetails");
        } else {
            // Rebinds the ButterKnife fields and click handlers to the cached root after the
            // previous view was destroyed.
            ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so user details, city text and spinner lists are refreshed, for
        // example after returning from the city picker. The personal panel is shown again each
        // time.
        populateScreen();
    }

    private void populateScreen() {

        showUserDetails();

        // This right-hand drawable is the touch target that onTouch measures against.
        mCityView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_blue, 0);
        mCityView.setText(App.dataManager.getUserSelecetedLocation());
        mRegistrationTypeView.setDataList(getResources().getStringArray(R.array.registration_type));
        mBuyingStatus.setDataList(getResources().getStringArray(R.array.buying_status));
        setupBankAccount();
        setupProfessionType();
        mWorkExp.setDataList(getResources().getStringArray(R.array.work_exp));
        showPersonalPanel(true);

        // Listeners are attached after the lists are set, so only later user choices drive the
        // visibility changes in onCheckedChanged.
        mEmploymentType.setOnCheckedChangeListener(this);
        mLoansOptions.setOnCheckedChangeListener(this);
    }

    private void showUserDetails() {
        User user = App.dataManager.getUser();
        mNameView.setText(user.getName());
        mPhoneView.setText(user.getPhone());
        mEmailView.setText(user.getEmail());
    }

    @Override
    public void carListFetched(final CarListResponseModel model) {
        // Callbacks can arrive after the fragment is detached, when getResources and getString
        // would throw, so they do nothing then.
        if (!isAdded()) return;
        if (model.success) {
            showInformationPanel();
            carsMap = model.carsMap;
            // Only a successful response fills carsMap. A failed response keeps it as it was and
            // shows the retry panel.
            showCarList();
        } else
            showRetryPanel();
    }


    @Override
    public void carListFetchedError() {
        if (!isAdded()) return;
        showRetryPanel();
    }

    private void showCarList() {
        mCarView.setData(carsMap);
    }

    private void setupBankAccount() {
        mBankAccount.setDataList(getResources().getStringArray(R.array.bank_account));
        // "No account" hides both extra fields, "current account" shows only the customer id, and
        // "other" shows only the bank name. Any other value leaves visibility unchanged.
        // Comparison ignores case.
        mBankAccount.setItemSelectedListener(new ItemSelectedListener() {
            @Override
            public void itemSelected(View view, BaseDataItem item) {
                String data = item.getData();
                if (getResources().getString(R.string.finance_car_bank_accounts_no).equalsIgnoreCase(data)) {
                    mCustomerId.setVisibility(View.GONE);
                    mBankName.setVisibility(View.GONE);
                } else if (getResources().getString(R.string.finance_car_bank_current_account).equalsIgnoreCase(data)) {
                    mCustomerId.setVisibility(View.VISIBLE);
                    mBankName.setVisibility(View.GONE);
                } else if (getResources().getString(R.string.finance_car_bank_other).equalsIgnoreCase(data)) {
                    mCustomerId.setVisibility(View.GONE);
                    mBankName.setVisibility(View.VISIBLE);
                }
            }
        });
        // Both extra fields start hidden until an account type is picked.
        mCustomerId.setVisibility(View.GONE);
        mBankName.setVisibility(View.GONE);
    }

    private void setupCompanyList() {
        mCompanyName.setDataList(companyListModel.result);
    }

    private void setupProfessionType() {
        // Builds one adapter holding two headed sections, areas and business types, so the
        // profession spinner lists both groups under their headers.
        HeaderListAdapter$Element element = new HeaderListAdapter$Element();
        element.addList(getString(R.string.loan_finance_areas), getResources().getStringArray(R.array.professional_type));
        element.addList(getString(R.string.loan_finance_arp), getResources().getStringArray(R.array.business_type));

        HeaderListAdapter listAdapter = new HeaderListAdapter(getActivity(), element);
        mProfessionType.setAdapter(listAdapter);
    }

    /**
     * Error state: shows the overlay with only the retry button and hides the form.
     */
    private void showRetryPanel() {
        mProgressRetryPanel.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mRetryButton.setVisibility(View.VISIBLE);
        mInformationPanel.setVisibility(View.GONE);
    }

    private void showInformationPanel() {
        mInformationPanel.setVisibility(View.VISIBLE);
        mProgressRetryPanel.setVisibility(View.GONE);
    }

    /**
     * Keeps the form visible under the progress bar while a submission is in flight. The matching
     * callback restores the plain form state with showInformationPanel.
     */
    private void showSubmitProgress() {
        mProgressRetryPanel.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mRetryButton.setVisibility(View.GONE);
        mInformationPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Initial or retry loading state: shows a spinner with the form hidden.
     */
    private void showLoadingState() {
        mProgressRetryPanel.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mRetryButton.setVisibility(View.GONE);
        mInformationPanel.setVisibility(View.GONE);
    }

    @OnClick({R.id.retry_button, R.id.personal_finance_dob, R.id.start_date_clickable, R.id.professional_label, R.id.personal_label, R.id.personal_finance_start_date, R.id.edit_button})
    public void onClick(View view) {

        switch (view.getId()) {

            // Acts as the "next" button: it submits whichever panel is currently visible and does
            // nothing if neither is.
            case R.id.start_date_clickable: {
                if (mPersonInputPanel.getVisibility() == View.VISIBLE) {
                    submitUserDetails();
                } else if (mProfessionalInputPanel.getVisibility() == View.VISIBLE) {
                    submitProfessionalDetails();
                }
            }
            break;
            case R.id.personal_finance_dob: {
                showDatePicker(mDOBView, dobDateSetListener);
            }
            break;
            case R.id.personal_finance_start_date: {
                showDatePicker(mStartDate, startDateSetListener);
            }
            break;

            // Retries only the car-list fetch, returning to the loading overlay first.
            case R.id.retry_button: {
                showLoadingState();
                App.apiManager.getCarListFinance(this);
            }
            break;

            case R.id.edit_button: {
                assert (IFragmentNavigation) getActivity() != null;
                ((IFragmentNavigation) getActivity()).goBack();
            }
            break;

            // Going back to the personal panel needs no server call. Moving forward through the
            // professional label goes through the full personal submission chain, since only
            // companyListFetched opens the professional panel.
            case R.id.personal_label: {
                showPersonalPanel(true);
            }
            break;

            case R.id.professional_label: {
                if (mPersonInputPanel.getVisibility() == View.VISIBLE) {
                    submitUserDetails();
                }
            }
            break;
        }
    }

    /**
     * Opens a date dialog preset to the date already in editText. The text is parsed with the
     * display format, reformatted as "dd MM yyyy" and split into integers. Example: a field that
     * parses to 5 March 1990 gives "05 03 1990", so day 5, month 2 and year 1990. One is
     * subtracted because DatePickerDialog months start at zero. An empty field or any parse
     * failure falls back to today's date.
     */
    private void showDatePicker(MaterialEditText editText, DatePickerDialog.OnDateSetListener dateSetListener) {
        Calendar calendar = Calendar.getInstance();
        int year, month, day;
        if (TextUtils.isEmpty(editText.getText())) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat(getActivity().getResources().getString(R.string.finance_car_date_format));
            SimpleDateFormat requiredFormat = new SimpleDateFormat("dd MM yyyy");
            try {
                String[] dateArg = requiredFormat.format(dateFormat.parse(editText.getText().toString())).split(" ");
                day = Integer.parseInt(dateArg[0]);
                month = Integer.parseInt(dateArg[1]) - 1;
                year = Integer.parseInt(dateArg[2]);
            } catch (Exception e) {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }

        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePicker, dateSetListener, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Formats the picked date with the same display format that showDatePicker and
     * submitCarDetails parse, so the text round-trips.
     */
    private DatePickerDialog.OnDateSetListener dobDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            selectedDate = Calendar.getInstance();
            selectedDate.set(Calendar.YEAR, year);
            selectedDate.set(Calendar.MONTH, monthOfYear);
            selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getActivity().getResources().getString(R.string.finance_car_date_format));
            mDOBView.setText(simpleDateFormat.format(selectedDate.getTime()));
        }
    };

    /**
     * Same as the birth-date listener but writes into the business start-date field.
     */
    private DatePickerDialog.OnDateSetListener startDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            selectedDate = Calendar.getInstance();
            selectedDate.set(Calendar.YEAR, year);
            selectedDate.set(Calendar.MONTH, monthOfYear);
            selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getActivity().getResources().getString(R.string.finance_car_date_format));
            mStartDate.setText(simpleDateFormat.format(selectedDate.getTime()));
        }
    };


    /**
     * Checks fields in a fixed order and stops at the first failure. For that field it logs an
     * analytics error event, flags the field, and scrolls the deep scroll view to it. Radio groups
     * report -1 when nothing is checked and cannot show an inline error, so they use a toast
     * instead. The car check uses exact, case-sensitive matching against carsMap values after
     * trimming. The city check is not trimmed. It returns true only when every check passes.
     */
    private boolean validatePersonalDetails() {
        if (!carsMap.values().contains(mCarView.getText().toString().trim())) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:CarName", getString(R.string.loan_finance_car_model_error));
            mCarView.setError(getString(R.string.loan_finance_car_model_error));
            mInformationPanel.scrollToDeepChild(mCarView);
        } else if (TextUtils.isEmpty(mRegistrationTypeView.getText().toString().trim())) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:CarRegistrationType", getString(R.string.loan_finance_car_registration_type_error));
            mRegistrationTypeView.setError(getString(R.string.loan_finance_car_registration_type_error));
            mInformationPanel.scrollToDeepChild(mRegistrationTypeView);
        } else if (TextUtils.isEmpty(mBuyingStatus.getText().toString().trim())) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:BuyingStatus", getString(R.string.loan_finance_car_buying_status_error));
            mBuyingStatus.setError(getString(R.string.loan_finance_car_buying_status_error));
            mInformationPanel.scrollToDeepChild(mBuyingStatus);
        } else if (TextUtils.isEmpty(mDOBView.getText().toString().trim())) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:DateOfBirth", getString(R.string.loan_finance_dob_error));
            mDOBView.setError(getString(R.string.loan_finance_dob_error));
            mInformationPanel.scrollToDeepChild(mDOBView);
        } else if (TextUtils.isEmpty(mCityView.getText().toString())) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:RealmCity", getString(R.string.loan_finance_car_realm_city_error));
            mCityView.setError(getString(R.string.loan_finance_car_realm_city_error));
            mInformationPanel.scrollToDeepChild(mCityView);
        } else if (mResidenceType.getCheckedRadioButtonId() == -1) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:ResidenceType", getString(R.string.loan_finance_car_residence_type_error));
            Toast.makeText(getActivity(), R.string.loan_finance_car_residence_type_error, Toast.LENGTH_SHORT).show();
            mInformationPanel.scrollToDeepChild(mResidenceType);
        } else if (mResidingSince.getCheckedRadioButtonId() == -1) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:ResidingSince", getString(R.string.loan_finance_car_residing_since_error));
            Toast.makeText(getActivity(), R.string.loan_finance_car_residing_since_error, Toast.LENGTH_SHORT).show();
            mInformationPanel.scrollToDeepChild(mResidingSince);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Special category is always required. Company, work experience and salary are required only
     * when employed is checked. Profession type, start date and profit are required only when
     * self-employed is checked. With neither checked, neither group is checked. The EMI, bank
     * account, customer id and bank name checks then apply to both employment types. Failures are
     * reported and scrolled to the same way as personal validation.
     */
    private boolean validateProfessionalDetails() {

        if (mSpecialCategory.getCheckedRadioButtonId() == -1) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:SpecialCategories", getString(R.string.loan_finance_special_category_error));
            Toast.makeText(getActivity(), R.string.loan_finance_special_category_error, Toast.LENGTH_SHORT).show();
            mInformationPanel.scrollToDeepChild(mSpecialCategoryLabel);
            return false;
        } else {

            if (mEmploymentType.getCheckedRadioButtonId() == R.id.finance_car_employed) {
                if (TextUtils.isEmpty(mCompanyName.getText().toString().trim())) {
                    AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:CompanyName", getString(R.string.loan_finance_company_error));
                    mCompanyName.setError(getString(R.string.loan_finance_company_error));
                    mInformationPanel.scrollToDeepChild(mCompanyName);
                    return false;
                } else if (TextUtils.isEmpty(mWorkExp.getText().toString().trim())) {
                    AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:TotalWorkEx", getString(R.string.loan_finance_total_work_exp_error));
                    mWorkExp.setError(getString(R.string.loan_finance_total_work_exp_error));
                    mInformationPanel.scrollToDeepChild(mWorkExp);
                    return false;
                } else if (TextUtils.isEmpty(mSalary.getText().toString().trim())) {
                    AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:GrossMonthlySalary", getString(R.string.loan_finance_salary_error));
                    mSalary.setError(getString(R.string.loan_finance_salary_error));
                    mInformationPanel.scrollToDeepChild(mSalary);
                    return false;
                }
            } else if (mEmploymentType.getCheckedRadioButtonId() == R.id.finance_car_self_employed) {
                if (TextUtils.isEmpty(mProfessionType.getText().toString().trim())) {
                    AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:ProfessionType", getString(R.string.loan_finance_profession_type_error));
                    mProfessionType.setError(getString(R.string.loan_finance_profession_type_error));
                    mInformationPanel.scrollToDeepChild(mProfessionType);
                    return false;
                } else if (TextUtils.isEmpty(mStartDate.getText().toString().trim())) {
                    AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:StartDate", getString(R.string.loan_finance_start_date_error));
                    mStartDate.setError(getString(R.string.loan_finance_start_date_error));
                    mInformationPanel.scrollToDeepChild(mStartDate);
                    return false;
                } else if (TextUtils.isEmpty(mProfit.getText().toString().trim())) {
                    AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:GrossProfitLastYear", getString(R.string.loan_finance_gross_profit_error));
                    mProfit.setError(getString(R.string.loan_finance_gross_profit_error));
                    mInformationPanel.scrollToDeepChild(mProfit);
                    return false;
                }
            }

            // EMI is required only when the user says there are existing loans. The customer id
            // and bank name checks depend on the case-insensitive account type, mirroring which
            // field setupBankAccount shows.
            if (mLoansOptions.getCheckedRadioButtonId() == R.id.finance_car_loan_yes &&
                    TextUtils.isEmpty(mMonthlyEmi.getText().toString().trim())) {
                AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:MonthlyEmi", getString(R.string.loan_finance_monthly_emi_error));
                mMonthlyEmi.setError(getString(R.string.loan_finance_monthly_emi_error));
                mInformationPanel.scrollToDeepChild(mMonthlyEmi);
                return false;
            } else if (TextUtils.isEmpty(mBankAccount.getText().toString().trim())) {
                AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:ServiceBankAccount", getString(R.string.loan_finance_serive_bank_acc_error));
                mBankAccount.setError(getString(R.string.loan_finance_serive_bank_acc_error));
                mInformationPanel.scrollToDeepChild(mBankAccount);
                return false;
            } else if (mBankAccount.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.finance_car_bank_current_account))
                    && TextUtils.isEmpty(mCustomerId.getText().toString().trim())) {
                AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:CustomerId", getString(R.string.loan_finance_customer_id_error));
                mCustomerId.setError(getString(R.string.loan_finance_customer_id_error));
                mInformationPanel.scrollToDeepChild(mCustomerId);
                return false;
            } else if (mBankAccount.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.finance_car_bank_other))
                    && TextUtils.isEmpty(mBankName.getText().toString().trim())) {
                AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:BankName", getString(R.string.loan_finance_bank_name_error));
                mBankName.setError(getString(R.string.loan_finance_bank_name_error));
                mInformationPanel.scrollToDeepChild(mBankName);
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Runs only from userDetailsUpdated after the server accepts the user details, so the personal
     * validation done earlier still covers these fields.
     */
    private void submitCarDetails() {
        AnalyticsManager.getInstance().sendEvent("CarLoan", "PersonalDetails", "next", 3);
        showSubmitProgress();
        CarDetailsFinance carDetailsFinance = new CarDetailsFinance();
        // Sends the carsMap key whose value equals the chosen name, not the display name.
        carDetailsFinance.setMakeModel(Utils.getKeyByValue(carsMap, mCarView.getText().toString().trim()));
        carDetailsFinance.setRegistrationType(mRegistrationTypeView.getText().toString().trim().toLowerCase());
        carDetailsFinance.setBuyingStatus(getBuyingStatusCode(mBuyingStatus.getText().toString()));

        // Converts the birth date from the display format to yyyy-MM-dd. If parsing fails, dob
        // stays null and is sent as null.
        SimpleDateFormat inputUnformat = new SimpleDateFormat(getActivity().getResources().getString(R.string.finance_car_date_format));
        SimpleDateFormat requiredFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateUnformat = null;
        try {
            dateUnformat = requiredFormat.format(inputUnformat.parse(mDOBView.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        carDetailsFinance.setDob(dateUnformat);
        carDetailsFinance.setCity(mCityView.getText().toString().trim());
        carDetailsFinance.setCityId(App.dataManager.getUserSelectedLocationId());
        // Sends the lower-cased label of the checked residence button. Validation has already
        // ensured an id is checked.
        carDetailsFinance.setResidenceType(((RadioButton) getView().findViewById(
                mResidenceType.getCheckedRadioButtonId())).getText().toString().toLowerCase());
        // Any checked option other than "less than two years" is sent as "more 2 years".
        if (mResidingSince.getCheckedRadioButtonId() == R.id.finance_car_residing_less_two_year) {
            carDetailsFinance.setResidingSince("less 2 years");
        } else {
            carDetailsFinance.setResidingSince("more 2 years");
        }

        App.apiManager.sendCarDetailsFinance(carDetailsFinance, this);
    }

    /**
     * Validates, builds the request from every professional field, and only then shows progress
     * and sends it. The reply arrives in professionalDetailsUpdated.
     */
    private void submitProfessionalDetails() {
        if (validateProfessionalDetails()) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "ProfessionalDetails", "next", 4);
            ProfessionalDetailsFinance professionalDetailsFinance = new ProfessionalDetailsFinance();
            professionalDetailsFinance.setSpecialCategory(((RadioButton) rootView.findViewById(
                    mSpecialCategory.getCheckedRadioButtonId())).getText().toString().toLowerCase());
            // Company name and work experience are sent whatever the employment type, even when
            // their fields are hidden or empty.
            professionalDetailsFinance.setCompanyName(mCompanyName.getText().toString());
            professionalDetailsFinance.setWorkExp(mWorkExp.getText().toString().toLowerCase());

            // Any state other than employed, including nothing checked, sends the profit figure
            // and the self-employed type.
            if (mEmploymentType.getCheckedRadioButtonId() == R.id.finance_car_employed) {
                professionalDetailsFinance.setGrossIncome(mSalary.getText().toString());
                professionalDetailsFinance.setEmploymentType(getString(R.string.loan_finance_employed));
            } else {
                professionalDetailsFinance.setGrossIncome(mProfit.getText().toString());
                professionalDetailsFinance.setEmploymentType(getString(R.string.loan_finance_arp_employ));

            }
            // EMI text is sent even when the field is hidden. The existing-loan label is added
            // only when a loan option is checked.
            professionalDetailsFinance.setMonthlyEmi(mMonthlyEmi.getText().toString());
            if (mLoansOptions.getCheckedRadioButtonId() != -1)
                professionalDetailsFinance.setExistingLoan(((RadioButton) getView().findViewById(
                        mLoansOptions.getCheckedRadioButtonId())).getText().toString().toLowerCase());

            professionalDetailsFinance.setCurrentSavingAccount(getBankAccountType());
            professionalDetailsFinance.setBankCustomerId(mCustomerId.getText().toString());
            professionalDetailsFinance.setOtherBank(mBankName.getText().toString().toLowerCase());
            professionalDetailsFinance.setProfessionType(mProfessionType.getText().toString().toLowerCase());
            // Converts the start date to yyyy-MM-dd. An empty or unparseable field throws
            // ParseException and leaves the value null.
            SimpleDateFormat inputUnformat = new SimpleDateFormat(getActivity().getResources().getString(R.string.finance_car_date_format));
            SimpleDateFormat requiredFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateUnformat = null;
            try {
                dateUnformat = requiredFormat.format(inputUnformat.parse(mStartDate.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            professionalDetailsFinance.setBusinessStartDate(dateUnformat);
            showSubmitProgress();
            App.apiManager.sendProfessionalDetailsFinance(professionalDetailsFinance, this);
        }
    }

    /**
     * Current account returns its resource string, "no account" returns "nobank", and "other"
     * returns the selected text in lower case. Empty or unmatched text returns null.
     */
    private String getBankAccountType() {
        String result = null;
        String bankAcc = mBankAccount.getText().toString();
        if (bankAcc.equalsIgnoreCase(getString(R.string.finance_car_bank_current_account))) {
            result = getString(R.string.finance_car_bank_current_account);
        } else if (bankAcc.equalsIgnoreCase(getString(R.string.finance_car_bank_accounts_no))) {
            result = "nobank";
        } else if (bankAcc.equalsIgnoreCase(getString(R.string.finance_car_bank_other))) {
            result = bankAcc.toLowerCase();
        }

        return result;

    }

    /**
     * Dispatches on the group id. For employment, the employed fields and the self-employed fields
     * are shown as mutually exclusive sets. A checkedId of -1 hides both sets.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getId()) {
            case R.id.personal_finance_employment_type: {
                int formVisibility = checkedId == R.id.finance_car_employed ? View.VISIBLE : View.GONE;
                int selfEmpVisibility = checkedId == R.id.finance_car_self_employed ? View.VISIBLE : View.GONE;
                mCompanyName.setVisibility(formVisibility);
                mWorkExp.setVisibility(formVisibility);
                mSalary.setVisibility(formVisibility);
                mProfessionType.setVisibility(selfEmpVisibility);
                mStartDatePanel.setVisibility(selfEmpVisibility);
                mProfit.setVisibility(selfEmpVisibility);
            }
            break;

            case R.id.personal_finance_loans_opted: {
                mMonthlyEmi.setVisibility(checkedId == R.id.finance_car_loan_yes ? View.VISIBLE : View.GONE);
            }
            break;
        }
    }

    /**
     * On failure, it restores the form and shows the first server message. On success, it fetches
     * companies once and otherwise replays the cached model synchronously. Either way,
     * companyListFetched switches panels, so the progress overlay stays up until then.
     */
    @Override
    public void carDetailsUpdated(final CarDetailResponseModel model) {
        if (!isAdded()) return;
        if (!model.success) {
            showInformationPanel();
            Toast.makeText(getActivity(), model.message.get(0), Toast.LENGTH_SHORT).show();
        } else {
            if (companyListModel == null)
                App.apiManager.getCompanyListFinance(this);
            else
                companyListFetched(companyListModel);
        }
    }

    @Override
    public void carDetailsUpdatedError() {
        if (!isAdded()) return;
        showInformationPanel();
        Toast.makeText(getActivity(), R.string.loan_finance_update_failed_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows one panel, hides the other, and scrolls to the top so the new panel starts at its
     * first field.
     */
    private void showPersonalPanel(boolean isPersonalPanel) {
        mPersonInputPanel.setVisibility(isPersonalPanel ? View.VISIBLE : View.GONE);
        mProfessionalInputPanel.setVisibility(isPersonalPanel ? View.GONE : View.VISIBLE);
        mInformationPanel.fullScroll(View.FOCUS_UP);
    }

    /**
     * Reached from the network or directly from carDetailsUpdated with the cached model. Success
     * caches the list, loads it into the company suggester and opens the professional panel.
     */
    @Override
    public void companyListFetched(CompanyListResponseModel model) {
        if (!isAdded()) return;
        showInformationPanel();
        if (!model.success) {
            Toast.makeText(getActivity(), model.message.get(0), Toast.LENGTH_SHORT).show();
        } else {
            companyListModel = model;
            setupCompanyList();
            showPersonalPanel(false);
        }
    }

    @Override
    public void companyListFetchedError() {
        if (!isAdded()) return;
        showInformationPanel();
        Toast.makeText(getActivity(), R.string.loan_finance_update_failed_error, Toast.LENGTH_SHORT).show();
    }


    /**
     * Success asks the host to go ahead. A failure whose first message mentions "income" or
     * "experience" sends the user to the final exception page. Other failures only show the
     * message as a toast. The host activity must implement IFragmentNavigation.
     */
    @Override
    public void professionalDetailsUpdated(final ProfessionalDetailResponseModel model) {
        if (!isAdded()) return;
        Activity activity = getActivity();
        showInformationPanel();
        if (model.success) {
            ((IFragmentNavigation) getActivity()).goAhead();
        } else {
            String errorMsg = model.message.get(0);
            if (errorMsg.contains("income") || errorMsg.contains("experience"))
                ((IFragmentNavigation) getActivity()).lastPage(App.getContext().getResources().getString(R.string.financing_exception_screen_message));
            else
                Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void professionalDetailsUpdatedError() {
        if (!isAdded()) return;
        showInformationPanel();
        Toast.makeText(getContext(), R.string.loan_finance_update_failed_error, Toast.LENGTH_SHORT).show();
    }


    /**
     * Success continues the chain with submitCarDetails, and the progress overlay stays visible.
     * Failure restores the form and shows the first server message.
     */
    @Override
    public void userDetailsUpdated(final UserDetailResponseModel model) {
        if (!isAdded()) return;
        if (!model.success) {
            showInformationPanel();
            Toast.makeText(App.getContext(), model.message.get(0), Toast.LENGTH_SHORT).show();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                submitCarDetails();
            }
        }
    }

    @Override
    public void userDetailsUpdatedError() {
        if (!isAdded()) return;
        showInformationPanel();
        Toast.makeText(App.getContext(), R.string.loan_finance_update_failed_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Pan mode moves the window so the focused field stays above the keyboard instead of resizing
     * the layout.
     */
    @Override
    public void onResume() {
        AnalyticsManager.getInstance().updateScreenName("CarLoanPersonalDetails");
        super.onResume();
        if (isAdded())
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Maps the selected label to a code by case-insensitive comparison with the purchase-time
     * strings, following the branch order. For example, the "doubt" label gives "5". Unmatched or
     * empty text gives "0".
     */
    private String getBuyingStatusCode(String result) {
        int code = 0;
        if (getString(R.string.finance_car_purchase_1_month).equalsIgnoreCase(result)) {
            code = 1;
        } else if (getString(R.string.finance_car_purchase_3_month).equalsIgnoreCase(result)) {
            code = 2;
        } else if (getString(R.string.finance_car_purchase_2_month).equalsIgnoreCase(result)) {
            code = 3;
        } else if (getString(R.string.finance_car_purchase_2_month_above).equalsIgnoreCase(result)) {
            code = 4;
        } else if (getString(R.string.finance_car_purchase_doubt).equalsIgnoreCase(result)) {
            code = 5;
        }
        return String.valueOf(code);
    }

    @OnTouch(R.id.city_name)
    public boolean onTouch(View view, MotionEvent event) {

        // Only a touch on the right-hand drawable opens the city picker
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // getWidth minus getTotalPaddingRight is where the drawable area starts, and 20 px of
            // slack widens it. Example: width 600 and total right padding 80 means touches at x
            // 500 and above open the picker.
            if (event.getX() >= (mCityView.getWidth() - mCityView.getTotalPaddingRight() - 20)) {
                Navigator.navigateToSelectCityScreen(getActivity());
            }
        }
        // Returning true consumes every touch, so the city text view never takes focus or handles
        // taps itself.
        return true;
    }

    /**
     * First step of the personal submission chain. It sends the stored user's name, phone and
     * email with the operating city and the selected car's key, and the reply arrives in
     * userDetailsUpdated.
     */
    private void submitUserDetails() {
        if (validatePersonalDetails()) {
            showSubmitProgress();
            User user = App.dataManager.getUser();
            App.apiManager.sendUserDetailsFinance(PersonDetailLoanFragment.this, user.getName(), user.getPhone(), user.getEmail(), App.dataManager.getOperatingCitySelected(), Utils.getKeyByValue(carsMap, mCarView.getText().toString().trim()));
        }
    }
}
