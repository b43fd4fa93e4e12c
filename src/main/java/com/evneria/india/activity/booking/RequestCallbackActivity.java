/*
 * Lets the user ask for a call back about one car. getCallingIntent builds the launch Intent, and
 * onCreate reads the car details and benefit amount from it and prefills the name and phone from
 * the stored user. On submit, the name is checked and then the phone. Any changed value is written
 * back to the stored user, and the request goes to App.apiManager with this activity as the
 * RequestCallCallBack. The show* methods switch between the input, progress and thank-you panels,
 * and the two callbacks pick the thank-you panel on success or the input panel plus a toast on
 * failure.
 */
package com.evneria.india.activity.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.interfaces.RequestCallCallBack;
import com.evneria.india.model.User;
import com.evneria.india.model.lmsResponseModels.BookingCarDetails;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.ValidationUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RequestCallbackActivity extends BaseActivity implements RequestCallCallBack {

	/**
	 * Intent extra keys: getCallingIntent writes them and showUpcomingCarsList reads them back, so
	 * both sides must use these constants.
	 */
	public static final String CAR_DETAILS = "CAR_DETAILS";
	public static final String BENEFIT_AMOUNT = "BENEFIT_AMOUNT";

	/**
	 * Filled from the Intent in onCreate; the submit handler reads its brand, model, city and path
	 * fields for analytics and for the request.
	 */
	private BookingCarDetails carDetails;
	private String benefitAmount;

	@BindView(R.id.name)
	public MaterialEditText mNameView;
	@BindView(R.id.phone)
	public MaterialEditText mPhoneView;
	@BindView(R.id.benefit_amount_label)
	public TextView mBenefitAmountLabel;
	@BindView(R.id.input_panel)
	public View mInputPanel;
	@BindView(R.id.thank_panel)
	public View mThankYouPanel;
	@BindView(R.id.progress_panel)
	public View mProgressPanel;
	@BindView(R.id.title)
	public TextView mTitle;

	/**
	 * Stored user loaded in onCreate; saveUserDetails compares the submitted values against it and
	 * mutates it in place before asking the data manager to persist.
	 */
	private User currentUser;

	/**
	 * The car details go in as a Serializable extra, because showUpcomingCarsList reads them back
	 * with getSerializableExtra, and the benefit amount goes in as a String.
	 */
	public static Intent getCallingIntent(Context context, BookingCarDetails bookingCarDetails,
			String benefitAmount) {
		Intent intent = new Intent(context, RequestCallbackActivity.class);
		intent.putExtra(CAR_DETAILS, bookingCarDetails);
		intent.putExtra(BENEFIT_AMOUNT, benefitAmount);
		return intent;
	}

	/**
	 * ButterKnife.bind must run before showUpcomingCarsList, which writes into the bound views;
	 * the screen then starts on the input panel.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_success_booking);
		ButterKnife.bind(this);
		showUpcomingCarsList();
		showInputPanel();
	}

	private void showUpcomingCarsList() {
		// Callers must pass a non-null car through getCallingIntent, since its fields are read
		// below without a check.
		carDetails = (BookingCarDetails) getIntent().getSerializableExtra(CAR_DETAILS);
		benefitAmount = (String) getIntent().getSerializableExtra(BENEFIT_AMOUNT);

		currentUser = App.dataManager.getUser();
		mNameView.setText(currentUser.getName());
		mPhoneView.setText(currentUser.getPhone());

		// The benefit_amount string resource is used as a format pattern with benefitAmount as its
		// single argument.
		mBenefitAmountLabel.setText(String.format(getString(R.string.benefit_amount), benefitAmount));

		// For brand A and model B the title reads "A B Request Call Back".
		mTitle.setText(carDetails.brandName + " " + carDetails.modelName + " Request Call Back");
	}

	@OnClick({ R.id.back_imageview, R.id.submit_button })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_imageview:
			onBackPressed();
			break;
		case R.id.submit_button:
			hideKeyboard();

			// The trimmed values are what get validated, saved and sent.
			String name = mNameView.getText().toString().trim();
			String phone = mPhoneView.getText().toString().trim();

			// The name is checked before the phone and each failure returns early, so at most one
			// field error is shown and logged per tap; the 2 is the argument to the valid_name
			// message format.
			if (!ValidationUtils.isValidName(name)) {
				mNameView.setError(String.format(getString(R.string.valid_name), 2));
				AnalyticsManager.getInstance()
						.sendEvent("Request Callback", "Error:Name", String.format(getString(R.string.valid_name), 2));
				return;
			}

			if (!ValidationUtils.isValidPhoneNumber(phone)) {
				mPhoneView.setError(getString(R.string.invalid_phone_number));
				AnalyticsManager.getInstance()
						.sendEvent("Request Callback", "Error:PhoneNumber", getString(R.string.invalid_phone_number));
				return;
			}

			// Reached only after both checks pass, so this event counts submits that are actually
			// sent.
			AnalyticsManager.getInstance()
					.sendEvent("Pre-booking", "Request Call Back Submit", carDetails.brandName + " " + carDetails.modelName);

			// The user is updated before the request goes out, so the stored name and phone change
			// even if the request later fails.
			saveUserDetails(mNameView.getText().toString().trim(), mPhoneView.getText().toString().trim());
			// The model path joins the two paths with a dash, for example brandPath "x" and
			// modelPath "y" give "x-y".
			submitCallRequest(name, phone, carDetails.selectedCity.path, carDetails.brandPath + "-" + carDetails.modelPath);
			break;
		default:
			break;
		}
	}

	/**
	 * The progress panel is shown first, and the outcome arrives later through bookingCallSuccess
	 * or bookingCallFailure because this activity is passed as the callback.
	 */
	private void submitCallRequest(String name, String phone, String cityPath, String modelPath) {
		showProgressPanel();
		App.apiManager.requestCallback(name, phone, cityPath, modelPath, this);
	}

	/**
	 * Only fields that differ from the stored user are set, and updateUser runs only when at least
	 * one changed, so an unchanged submit writes nothing.
	 */
	private void saveUserDetails(String name, String phone) {
		boolean dataChanged = false;

		if (!name.equals(currentUser.getName())) {
			currentUser.setName(name);
			dataChanged = true;
		}

		if (!phone.equals(currentUser.getPhone())) {
			currentUser.setPhone(phone);
			dataChanged = true;
		}

		if (dataChanged) {
			App.dataManager.updateUser();
		}
	}

	private void showThankYouPanel() {
		mProgressPanel.setVisibility(View.GONE);
		mInputPanel.setVisibility(View.GONE);
		mThankYouPanel.setVisibility(View.VISIBLE);
	}

	private void showProgressPanel() {
		mProgressPanel.setVisibility(View.VISIBLE);
		mInputPanel.setVisibility(View.VISIBLE);
		mThankYouPanel.setVisibility(View.GONE);
	}

	private void showInputPanel() {
		mProgressPanel.setVisibility(View.GONE);
		mInputPanel.setVisibility(View.VISIBLE);
		mThankYouPanel.setVisibility(View.GONE);
	}

	@Override public void bookingCallSuccess() {
		showThankYouPanel();
	}

	/**
	 * Failure returns to the input panel with the typed values intact, so the user can submit
	 * again.
	 */
	@Override public void bookingCallFailure() {
		Toast.makeText(this, R.string.loading_error, Toast.LENGTH_SHORT).show();
		showInputPanel();
	}
}
