/*
 * Sends the offer details it was created with to the server, then collects a car-loan applicant's
 * personal, address and reference details and posts them. On first view creation the screen shows
 * a loader while fetchOfferDetails posts the offer. offerDetailsUpdated or
 * offerDetailsUpdatedError then reveals the form, or an error panel whose retry view repeats the
 * same call. Submitting runs validateForm, copies the trimmed field values into an
 * OtherDetailsFinance and posts it. On success, otherDetailsUpdated asks the hosting activity to
 * go ahead. Four view-state methods toggle the same five views, and every callback does nothing
 * once the fragment is no longer added.
 */
package com.evneria.india.fragment.finance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.IFragmentNavigation;
import com.evneria.india.interfaces.financeModuleCallbacks.OfferDetailsFinanceCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.OtherDetailsFinanceCallback;
import com.evneria.india.model.financeResponseModels.OfferDetailResponseModel;
import com.evneria.india.model.financeResponseModels.OtherDetailResponseModel;
import com.evneria.india.model.postModel.OfferDetailsFinance;
import com.evneria.india.model.postModel.OtherDetailsFinance;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.ValidationUtils;
import com.evneria.india.views.DeepScrollView;
import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import lib.utils.widgets.Spinner;

/**
 * Implements both callback interfaces so the api manager can report the offer request and the form
 * submission back to this same instance.
 */
public class OfferInformationInputFragment extends BaseFragment implements OfferDetailsFinanceCallback, OtherDetailsFinanceCallback {

    /**
     * These fields stay null until ButterKnife.bind runs in onCreateView, so no method that
     * touches a view may run before then.
     */
    @BindView(R.id.genderOptions)
    public RadioGroup mGenderOptions;
    @BindView(R.id.educationQualifications)
    public Spinner mEducationalQualification;
    @BindView(R.id.panNumberET)
    public MaterialEditText mPanNumber;
    @BindView(R.id.numberOfDependantsET)
    public MaterialEditText mDependantCount;
    @BindView(R.id.fatherNameET)
    public MaterialEditText mFatherName;
    @BindView(R.id.residentialAddressET)
    public MaterialEditText mResidentialAddress;
    @BindView(R.id.officeAddressET)
    public MaterialEditText mOfficeAddress;
    @BindView(R.id.registrationAddressRG)
    public RadioGroup mRegistrationAddressRG;
    @BindView(R.id.registrationAddressET)
    public MaterialEditText mRegistrationAddress;
    @BindView(R.id.nameRefET1)
    public MaterialEditText mNameRef1;
    @BindView(R.id.relationshipET1)
    public MaterialEditText mRelationRef1;
    @BindView(R.id.phoneRefET1)
    public MaterialEditText mPhoneRef1;
    @BindView(R.id.addressRefET1)
    public MaterialEditText mAddressRef1;
    @BindView(R.id.nameRefET2)
    public MaterialEditText mNameRef2;
    @BindView(R.id.relationshipET2)
    public MaterialEditText mRelationRef2;
    @BindView(R.id.phoneRefET2)
    public MaterialEditText mPhoneRef2;
    @BindView(R.id.addressRefET2)
    public MaterialEditText mAddressRef2;
    @BindView(R.id.agreement)
    public CheckBox mAgreementCB;
    /**
     * Scroll container for the whole form; validateForm calls scrollToDeepChild on it to bring the
     * first failing field into view.
     */
    @BindView(R.id.informationsInputPanel)
    public DeepScrollView mInformationInputPanel;
    @BindView(R.id.submitButton)
    public View mSubmitButton;
    /**
     * Container for the loader and the retry view; it is visible in the loading, error and
     * submit-progress states and hidden only by showContent.
     */
    @BindView(R.id.progressErrorLayout)
    public View mProgressErrorPanel;
    @BindView(R.id.loadingView)
    public View mPageLoader;
    @BindView(R.id.retryInfoView)
    public View mRetryInfoView;

    /**
     * Restored from the arguments in onCreate and posted unchanged on every fetch, including
     * retries.
     */
    private OfferDetailsFinance offerDetails;
    /**
     * Kept across view recreation so the inflated form and anything typed into it survive; later
     * onCreateView calls reuse it instead of inflating again.
     */
    private View rootView;
    private static final String ARG_OFFER_DETAILS = "offerDetails";

    /**
     * The offer details are kept as JSON in the arguments bundle, so a fragment restored after
     * recreation reads them back in onCreate, as the first one does.
     */
    public static Fragment getInstance(OfferDetailsFinance offerDetails) {
        Bundle args = new Bundle();
        OfferInformationInputFragment fragment = new OfferInformationInputFragment();
        args.putString(ARG_OFFER_DETAILS, new Gson().toJson(offerDetails));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the bundle set by getInstance; on a fragment built any other way
        // getArguments() is null and this line throws.
        offerDetails = new Gson().fromJson(getArguments().getString(ARG_OFFER_DETAILS), OfferDetailsFinance.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates, initialises and logs the screen name, so initViews and its
        // offer fetch run once per fragment instance. Later calls only rebind the fields to the
        // same root.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_offer_information_input, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
            AnalyticsManager.getInstance().sendScreenName("CarLoanAdress");
        } else {
            ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    private void initViews() {
        // The loader goes up before the request, so the form and submit button stay hidden until
        // the server accepts the offer.
        showLoading();
        fetchOfferDetails();
        // Fills the spinner from the qualifications array; validateForm later rejects an empty
        // selection.
        mEducationalQualification.setDataList(getResources().getStringArray(R.array.qualifications));

        // This only toggles visibility. submitForm and validateForm read the group's checked id,
        // not whether the field is shown.
        mRegistrationAddressRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.sameAsResidentialAddress) {
                    mRegistrationAddress.setVisibility(View.GONE);
                } else if (i == R.id.newRegistrationAddress) {
                    mRegistrationAddress.setVisibility(View.VISIBLE);
                }
            }
        });

        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                submitForm();
            }
        });

        // Retry goes back to the loading state and posts the same offerDetails again.
        mRetryInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                showLoading();
                fetchOfferDetails();
            }
        });
    }

    final void fetchOfferDetails() {
        // The result arrives asynchronously through offerDetailsUpdated or
        // offerDetailsUpdatedError on this fragment.
        App.apiManager.sendOfferDetailsFinance(this, offerDetails);
    }


    @Override
    public void offerDetailsUpdated(OfferDetailResponseModel offerDetailResponse) {
        // A response can arrive after the fragment is detached, when getContext() is null and the
        // views no longer matter, so it is dropped.
        if (isAdded()) {
            if (offerDetailResponse.success) {
                showContent();
            } else {
                showErrorState();
                // Only the first server message is shown.
                Toast.makeText(getContext(), offerDetailResponse.message.get(0), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void offerDetailsUpdatedError() {
        if (isAdded()) {
            showErrorState();
            Toast.makeText(getContext(), R.string.request_failure, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the form and submit button and shows the panel with only the retry view, so the only
     * way on is another fetch.
     */
    private void showErrorState() {
        mInformationInputPanel.setVisibility(View.GONE);
        mSubmitButton.setVisibility(View.GONE);
        mProgressErrorPanel.setVisibility(View.VISIBLE);
        mPageLoader.setVisibility(View.GONE);
        mRetryInfoView.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        mInformationInputPanel.setVisibility(View.VISIBLE);
        mSubmitButton.setVisibility(View.VISIBLE);
        mProgressErrorPanel.setVisibility(View.GONE);
        mPageLoader.setVisibility(View.GONE);
        mRetryInfoView.setVisibility(View.GONE);
    }

    /**
     * Used both on first creation and on retry.
     */
    final void showLoading() {
        mInformationInputPanel.setVisibility(View.GONE);
        mSubmitButton.setVisibility(View.GONE);
        mRetryInfoView.setVisibility(View.GONE);
        mProgressErrorPanel.setVisibility(View.VISIBLE);
        mPageLoader.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showLoading, this keeps the form and submit button visible while the loader shows, so
     * the entered data stays on screen during the post. Either submit callback ends it with
     * showContent.
     */
    private void showSubmitProgress() {
        mInformationInputPanel.setVisibility(View.VISIBLE);
        mSubmitButton.setVisibility(View.VISIBLE);
        mRetryInfoView.setVisibility(View.GONE);
        mProgressErrorPanel.setVisibility(View.VISIBLE);
        mPageLoader.setVisibility(View.VISIBLE);
    }

    final void submitForm() {
        // When validation fails, nothing is sent; validateForm has already flagged the first bad
        // field.
        if (validateForm()) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "SubmitApplication", "success", 6);
            showSubmitProgress();

            OtherDetailsFinance otherDetailsFinance = new OtherDetailsFinance();
            // getCheckedRadioButtonId returns -1 when no button is checked, and any id other than
            // R.id.male, -1 included, is recorded as "female".
            otherDetailsFinance.setGender(mGenderOptions.getCheckedRadioButtonId() == R.id.male ? "male" : "female");
            otherDetailsFinance.setQualification(mEducationalQualification.getText().toString().trim());
            otherDetailsFinance.setPanNumber(mPanNumber.getText().toString().trim());
            // The dependant count is sent as trimmed text; it is never parsed as a number here.
            otherDetailsFinance.setIntDependant(mDependantCount.getText().toString().trim());
            otherDetailsFinance.setFatherName(mFatherName.getText().toString().trim());
            otherDetailsFinance.setResidentialAddress(mResidentialAddress.getText().toString().trim());
            otherDetailsFinance.setOfficeAddress(mOfficeAddress.getText().toString().trim());
            // With "new address" checked, the flag is "0" and the typed address is sent. In every
            // other case, including no choice, the flag is "1" and the residential address is
            // copied, so the registration address is always filled.
            if (mRegistrationAddressRG.getCheckedRadioButtonId() == R.id.newRegistrationAddress) {
                otherDetailsFinance.setResiAddAsRegiAdd("0");
                otherDetailsFinance.setRegistrationAddress(mRegistrationAddress.getText().toString().trim());
            } else {
                otherDetailsFinance.setResiAddAsRegiAdd("1");
                otherDetailsFinance.setRegistrationAddress(mResidentialAddress.getText().toString().trim());
            }
            // The reference fields are not checked by validateForm and may be sent empty.
            otherDetailsFinance.setRefName1(mNameRef1.getText().toString().trim());
            otherDetailsFinance.setRefRelationship1(mRelationRef1.getText().toString().trim());
            otherDetailsFinance.setRefPhone1(mPhoneRef1.getText().toString().trim());
            otherDetailsFinance.setRefAddress1(mAddressRef1.getText().toString().trim());

            otherDetailsFinance.setRefName2(mNameRef2.getText().toString().trim());
            otherDetailsFinance.setRefRelationship2(mRelationRef2.getText().toString().trim());
            otherDetailsFinance.setRefPhone2(mPhoneRef2.getText().toString().trim());
            otherDetailsFinance.setRefAddress2(mAddressRef2.getText().toString().trim());

            App.apiManager.sendOtherDetailsFinance(this, otherDetailsFinance);
        }
    }

    /**
     * Checks fields in screen order and stops at the first failure. That failure is logged to
     * analytics, marked with an error (a toast for the agreement box) and scrolled into view; true
     * is returned only when every check passes. Example: a PAN typed as "ABCDE1234 " trims to 9
     * characters, which is below 10, so the PAN check fails. Only the length is tested, so any 10
     * or more characters pass.
     */
    private boolean validateForm() {
        boolean validForm = false;
        // Unlike the other fields, the qualification text is not trimmed before the emptiness
        // test.
        if (TextUtils.isEmpty(mEducationalQualification.getText().toString())) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:EducationalQualification", getString(R.string.finance_enter_education_qualification));
            mEducationalQualification.setError(getString(R.string.finance_enter_education_qualification));
            mInformationInputPanel.scrollToDeepChild(mEducationalQualification);
        } else if (mPanNumber.getText().toString().trim().length() < 10) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:PanNumber", getString(R.string.finance_enter_pan_number));
            mPanNumber.setError(getString(R.string.finance_enter_pan_number));
            mInformationInputPanel.scrollToDeepChild(mPanNumber);
        } else if (TextUtils.isEmpty(mDependantCount.getText().toString().trim())) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:NumberOfDependant", getString(R.string.finance_enter_number_of_dependant));
            mDependantCount.setError(getString(R.string.finance_enter_number_of_dependant));
            mInformationInputPanel.scrollToDeepChild(mDependantCount);
        } else if (!ValidationUtils.isValidName(mFatherName.getText().toString().trim())) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:FatherName", getString(R.string.finance_enter_father_name));
            mFatherName.setError(getString(R.string.finance_enter_father_name));
            mInformationInputPanel.scrollToDeepChild(mFatherName);
        } else if (TextUtils.isEmpty(mResidentialAddress.getText().toString().trim())) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:ResidentialAddress", getString(R.string.finance_enter_address));
            mResidentialAddress.setError(getString(R.string.finance_enter_address));
            mInformationInputPanel.scrollToDeepChild(mResidentialAddress);
        } else if (TextUtils.isEmpty(mOfficeAddress.getText().toString().trim())) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:OfficeAddress", getString(R.string.finance_enter_address));
            mOfficeAddress.setError(getString(R.string.finance_enter_address));
            mInformationInputPanel.scrollToDeepChild(mOfficeAddress);
        } else if (mRegistrationAddressRG.getCheckedRadioButtonId() == R.id.newRegistrationAddress && TextUtils.isEmpty(mRegistrationAddress.getText().toString().trim())) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:RegistrationAddress", getString(R.string.finance_enter_address));
            mRegistrationAddress.setError(getString(R.string.finance_enter_address));
            mInformationInputPanel.scrollToDeepChild(mRegistrationAddress);
        } else if (!mAgreementCB.isChecked()) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:TermsAndConditions", getString(R.string.finance_apply_joint_term_condition));
            Toast.makeText(getActivity(), R.string.finance_apply_joint_term_condition, Toast.LENGTH_SHORT).show();
            mInformationInputPanel.scrollToDeepChild(mAgreementCB);
        } else {
            validForm = true;
        }
        return validForm;
    }

    @Override
    public void otherDetailsUpdated(OtherDetailResponseModel responseModel) {
        // The content state is restored on both outcomes, so after a server rejection the user can
        // edit the form and submit again.
        if (isAdded()) {
            showContent();
            if (responseModel.success) {
                // The hosting activity must implement IFragmentNavigation, or the cast throws
                // ClassCastException; goAhead moves the flow to its next step.
                assert (IFragmentNavigation) getActivity() != null;
                ((IFragmentNavigation) getActivity()).goAhead();
            } else {
                Toast.makeText(getActivity(), responseModel.message.get(0), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void otherDetailsUpdatedError() {
        // On a transport failure the form stays filled in, so resubmitting needs no retyping.
        if (isAdded()) {
            showContent();
            Toast.makeText(getActivity(), R.string.request_failure, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        // Updates the analytics screen name on every resume, whereas onCreateView sends it only on
        // first inflation.
        final String SCREEN_NAME = "CarLoanAdress";
        AnalyticsManager.getInstance().updateScreenName(SCREEN_NAME);
        super.onResume();
        if (isAdded()) {
            // ADJUST_RESIZE shrinks the window when the keyboard opens, so the lower fields can
            // still be scrolled into view. It applies to the whole activity window, so it is set
            // again on each resume.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
