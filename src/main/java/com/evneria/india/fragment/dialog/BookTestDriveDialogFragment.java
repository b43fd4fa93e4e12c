/*
 * A full-screen dialog collects a name, email, phone, city and showroom, then books a test drive
 * for the car model passed in its arguments. When the view is created it asks for the brand's
 * showrooms. dealersReceived stores them in the data manager and requests details for their
 * distinct cities, and setCities then fills the city spinner, reveals both spinners and enables
 * submit. Picking a city filters showrooms by its key and requests prices that narrow the shown
 * price range. Submit runs a chain of steps: name, email, phone, saving the user, then the city,
 * showroom and terms checks, and finally the booking request, whose result arrives through the
 * booking callbacks.
 */
package com.evneria.india.fragment.dialog;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.adapter.DialogSpinnerAdapter;
import com.evneria.india.interfaces.BookTestDriveCallBack;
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
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Utils;
import com.evneria.india.util.ValidationUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The fragment passes itself as the listener to every apiManager request it makes, so showroom,
 * city, price and booking results all come back through the callback methods below.
 */
public class BookTestDriveDialogFragment extends BaseDialogFragment implements BookTestDriveCallBack,
		CityDetectionCallBack, DealersCallback, ModelPricesCallback {

	@BindView(R.id.text_view_brand_model_name) TextView mCarName; //Car Model
	@BindView(R.id.text_view_model_price) TextView mCarPrice; //car price

	@BindView(R.id.edit_text_user_name) EditText mUserName; //User Name
	@BindView(R.id.edit_text_user_email) EditText mUserEmail;
	@BindView(R.id.edit_text_user_phone) EditText mUserPhone; // user phone number

	@BindView(R.id.checkbox_footer_view) AppCompatCheckBox mTermsCheckBox; //terms and conditions acceptance checkbox
	@BindView(R.id.footerView) TextView mFooter;

	@BindView(R.id.text_view_terms) TextView mTermsText;
	@BindView(R.id.btn_submit_data) Button mSubmitButton;

	@BindView(R.id.spinner_city) Spinner mSpinnerCity;
	@BindView(R.id.spinner_show_room) Spinner mSpinnerShowRooms;
	@BindView(R.id.spinners_wrapper) LinearLayout mSpinnersWrapper;
	@BindView(R.id.car_model_price_layout) LinearLayout mPriceLayout;

	@BindView(R.id.progress_spinners) ProgressBar mSpinnersProgress;
	@BindView(R.id.button_progress) ProgressBar mProgress;


	public static final String ARG_CAR_MODEL = "ARG_CAR_MODEL";
	private ModelExtended carModel;
	/**
	 * Prefilled from the data manager in setupFormData; checkAndSubmit copies edited fields back
	 * into this object before saving.
	 */
	private User user;
	/**
	 * Kept across view recreation so inflation, window setup and the screen-name event happen only
	 * once; later calls just rebind the views to it.
	 */
	private View rootView;

	/**
	 * Backing list of the city spinner adapter, changed in place and followed by
	 * notifyDataSetChanged; once filled, index 0 holds a greyed placeholder.
	 */
	private List<CityModel> cities;
	/**
	 * Backing list of the showroom spinner adapter; index 0 is always a greyed placeholder row
	 * built by resetDealerList or filterDealersByCity.
	 */
	private List<Dealer> dealers;

	private DialogSpinnerAdapter<CityModel> citiesAdapter;
	private DialogSpinnerAdapter<Dealer> dealersAdapter;
    /**
     * Callers must pass a non-null model: setupFormData, loadShowRooms and the analytics code use
     * it without a null check. It is kept in the arguments bundle, so it survives recreation.
     */
    public static BookTestDriveDialogFragment newInstance(ModelExtended carModel) {
		BookTestDriveDialogFragment dialogFragment = new BookTestDriveDialogFragment();
		Bundle args = new Bundle();
		args.putParcelable(ARG_CAR_MODEL, carModel);
		dialogFragment.setArguments(args);
		return dialogFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are always present here because newInstance sets them.
		carModel = getArguments().getParcelable(ARG_CAR_MODEL);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.dialog_fragment_book_test_drive, container, false);
			ButterKnife.bind(this, rootView);
			// Done in the first-inflation branch, before the dialog receives its content, as
			// Window.requestFeature requires.
			getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			getDialog().getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			AnalyticsManager.getInstance().sendScreenName("BookTestDrive");
		} else {
			// The cached root is reused, so only the view fields need rebinding.
			ButterKnife.bind(this, rootView);
		}

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// New lists are made before setupSpinners wraps them, so each view creation gets fresh
		// adapters over fresh lists.
		this.cities = new ArrayList<>();
		this.dealers = new ArrayList<>();
		// Submit stays disabled until setCities has filled the city spinner.
		mSubmitButton.setEnabled(false);

		// Shows the progress bar and hides the spinners until showroom and city results arrive.
		loadShowRooms();

		setupFormData();
		setupSpinners();
	}

    @OnClick(R.id.btnX)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnX:
				// The close button is the only view routed here.
				dismiss();
                break;
        }
    }

	@Override
	public void onStart() {
		super.onStart();
		// Sizing is applied in onStart, when the dialog window is being shown, so the dialog fills
		// the screen.
		getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getDialog().getWindow().getAttributes().windowAnimations = R.style.FullDialogFragment;
	}

	@Override
	public String getFragmentTag() {
		return BookTestDriveDialogFragment.class.getSimpleName();
	}

	private void setupFormData() {
		// Title is the brand name plus the complect name when that is not empty, e.g. brand "A"
		// and complect "B" give "A B".
		mCarName.setText(carModel != null ?
				carModel.getBrandName() + (!TextUtils.isEmpty(carModel.getComplectName()) ? " " + carModel.getComplectName() : "") : "");
		setPriceRange(carModel.getPriceMin(), carModel.getPriceMax());
		// The price row follows whatever visibility setPriceRange left on the price text.
		mPriceLayout.setVisibility(mCarPrice.getVisibility());
		user = App.dataManager.getUser();
		mUserName.setText(user.getName());
		mUserEmail.setText(user.getEmail());
		mUserPhone.setText(user.getPhone());

		// Terms start accepted, so the terms check in checkAndSubmit only fails if the user
		// unticks the box.
		mTermsCheckBox.setChecked(true);

		mTermsText.setText(Html.fromHtml(getResources().getString(R.string.terms_text)));
		mTermsText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                Navigator.navigateToTermsAndConditions(BookTestDriveDialogFragment.this.getActivity());
            }
		});

		mFooter.setText(Html.fromHtml(getResources().getString(R.string.form_question)));

		//Progress colouring
		mSpinnersProgress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.non_auto_blue), PorterDuff.Mode.MULTIPLY);
		mProgress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.non_auto_blue), PorterDuff.Mode.MULTIPLY);


		//Set submit button listener
		mSubmitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                // Starts the validation chain; each step calls the next only when its own field
                // passes.
                validateName();
			}
		});
	}

	private void setupSpinners() {
		citiesAdapter = new DialogSpinnerAdapter<CityModel>(activity, cities) {
			@Override
			public String getTitle(int position) {
				// Out-of-range positions give an empty title instead of throwing.
				return position < 0 || position >= mItems.size() ? "" :
						mItems.get(position).getCity();
			}
		};
		mSpinnerCity.setAdapter(citiesAdapter);
		mSpinnerCity.setOnItemSelectedListener(new SimpleAdapterSelectListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the placeholder. A real city stores its path as cityKey, rebuilds
				// the showroom list for it, reloads prices and makes the showroom spinner
				// clickable. Returning to the placeholder leaves only the showroom placeholder.
				if (position > 0) {
                    CityModel selectedCity = ((CityModel) mSpinnerCity.getSelectedItem());
                    cityKey = selectedCity.getCityPath();
					filterDealersByCity();
					loadModelPrices();
					mSpinnerShowRooms.setClickable(true);
				} else {
					resetDealerList();
					mSpinnerShowRooms.setClickable(false);
				}
			}
		});

        // Preselects the user's saved offer location; findCityIndex returns 0 when nothing
        // matches, which leaves the placeholder selected.
        if (cities != null && !cities.isEmpty() && App.dataManager.getUserSelecetedLocation() != null) {
            City userSelectedLocation = App.dataManager.getUserSelectedLocationForOffer();
            cityKey = userSelectedLocation.getCityKey();
            if (cityKey != null) {
				int selection = findCityIndex(cityKey, cities);
				mSpinnerCity.setSelection(selection);
            }
        }

		dealersAdapter = new DialogSpinnerAdapter<Dealer>(activity, dealers) {
			@Override
			public String getTitle(int position) {
				// Row text is the dealer name, followed by the address in small grey HTML when one
				// exists.
				return position < 0 || position >= mItems.size() ? "" :
						mItems.get(position).getName() +
								(TextUtils.isEmpty(mItems.get(position).getAddress()) ? "" :
								("<br><font color='#9B9B9B'><small>" + mItems.get(position).getAddress() + "</small></font>"));
			}
		};
		mSpinnerShowRooms.setOnItemSelectedListener(new SimpleAdapterSelectListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Remembered for the checkout analytics sent on submit.
				BookTestDriveDialogFragment.this.selectedDealer = ((Dealer) mSpinnerShowRooms.getSelectedItem());
			}
		});
		mSpinnerShowRooms.setAdapter(dealersAdapter);
	}

	/**
	 * Compares cityKey with each path case-insensitively, skipping null paths, and returns 0 (the
	 * placeholder) when none matches. For example, key "Pune" against paths [placeholder, "delhi",
	 * "pune"] returns 2. cityKey must be non-null.
	 */
	private static int findCityIndex(String cityKey, List<CityModel> cities) {
		for (int i = 0; i < cities.size(); i++) {
			if (cities.get(i).getCityPath() == null) continue;
			if (cityKey.toLowerCase().equals(cities.get(i).getCityPath().toLowerCase())) {
				return i;
			}
		}
		return 0;
	}

	private void loadShowRooms() {
		// Results arrive in dealersReceived.
		App.apiManager.getShowRooms(carModel.getBrandPath(), true, this);
		mSpinnersProgress.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the spinners' space in the layout while loading.
		mSpinnersWrapper.setVisibility(View.INVISIBLE);
	}

	/**
	 * Set from the chosen city or the user's saved location; used for dealer filtering, price
	 * requests and analytics.
	 */
	String cityKey;

	void loadModelPrices() {
		// Results arrive in setModelPrices.
		App.apiManager.getModelPrices(carModel.getKey(), cityKey, this);
	}

	private void loadCitiesViaShowrooms(List<String> showRoomPaths) {
		// Called from a network callback, so it stops if the fragment is no longer attached.
		if (!isAdded()) return;
		// Clears any old showrooms so only the placeholder shows until a city is picked.
		resetDealerList();
		App.apiManager.getCitiesViaShowrooms(showRoomPaths, this);
	}

	private void requestCitiesFromShowrooms() {
		if (!Utils.isListEmpty(App.dataManager.getShowrooms())) {
			loadCitiesViaShowrooms(collectShowroomCities());
		}
	}

	@NonNull
	private static List<String> collectShowroomCities() {
		List<String> brandCities = new ArrayList<>();
		for (Dealer dealer : App.dataManager.getShowrooms()) {
			String cityName = dealer.getCity();
			if (!TextUtils.isEmpty(cityName) && !brandCities.contains(cityName)) {
				brandCities.add(cityName);
			}
		}
		return brandCities;
	}

	void resetDealerList() {
		// Needs dealersAdapter to exist already, which setupSpinners provides.
		dealers.clear();
		String select = "<font color=#7F9B9B9B>" + getString(R.string.select_show_room) + "</font>";
		dealers.add(new Dealer(select));
		dealersAdapter.notifyDataSetChanged();
	}

	private void submitBooking() {
		sendCheckoutAnalytics();
		// checkAndSubmit has already required a showroom position above 0, so the selected item is
		// a real dealer and not the placeholder.
		App.apiManager.bookTestDrive(getEnteredName(), getEnteredPhone(), getEnteredEmail(), carModel.getKey().trim(), ((Dealer) mSpinnerShowRooms.getSelectedItem()).getKey(), this);
		// Blocks repeat taps until a booking callback makes the button clickable again.
		mSubmitButton.setClickable(false);
	}

	@Override
	public void dealersReceived(List<Dealer> dealerList, boolean isLast, int pageNum) {
		// A null or empty list is ignored, so the spinners stay hidden and submit stays disabled.
		if (dealerList != null && !dealerList.isEmpty() && isAdded()) {
			App.dataManager.setShowrooms(dealerList);
			resetDealerList();
			requestCitiesFromShowrooms();
		}
	}

	@Override
	public void setCities(List<CityModel> detectedCities) {
		// A null list means the request failed. It is ignored, so the spinners stay hidden and
		// submit stays disabled.
		if (isAdded() && detectedCities != null) {
			// remove duplicates before sorting
			Set<CityModel> tempSet = new HashSet<>();
			// Duplicates are dropped according to CityModel's equals and hashCode, and the list is
			// sorted by its natural order. The caller's list itself is rewritten in place.
			tempSet.addAll(detectedCities);
			detectedCities.clear();
			detectedCities.addAll(tempSet);
			Collections.sort(detectedCities);


			// Placeholder first, then the sorted cities, so spinner positions are shifted by one
			// from detectedCities.
			cities.clear();
			String select = "<font color=#7F9B9B9B>" + getString(R.string.title_select_city) + "</font>";
			cities.add(new CityModel(select));
			cities.addAll(detectedCities);

			if (cities != null && !cities.isEmpty()) {
				// Reselects the user's saved location within the new list; an unmatched key gives
				// position 0.
				City city = App.dataManager.getUserSelectedLocationForOffer();
				if (city != null) {
					CityModel cityModel = new CityModel();
					cityModel.setCityPath(city.getCityKey());
					cityModel.setCity(city.getCityValue());
					int position = findCityIndex(city.getCityKey(), cities);
					mSpinnerCity.setSelection(position);
				}
			}

			citiesAdapter.notifyDataSetChanged();

			// The spinners are revealed and submit is enabled only after a city list arrives.
			mSpinnersProgress.setVisibility(View.GONE);
			mSpinnersWrapper.setVisibility(View.VISIBLE);
			mSubmitButton.setEnabled(true);
		}
	}


	@Override
	public void setModelPrices(List<ModelPrice> result) {
		// Zero prices are skipped; after sorting, the first and last give the range. For example,
		// 0, 500000 and 450000 show 450000–500000. If every price is zero, the earlier range
		// stays.
		List<Double> pricesList = new ArrayList<>();
		for (ModelPrice modelPrice : result) {
			double price = modelPrice.getPrice();
			if (price != 0) {
				pricesList.add(price);
			}
		}

		if (!pricesList.isEmpty()) {
			Collections.sort(pricesList);
			setPriceRange(pricesList.get(0), pricesList.get(pricesList.size() - 1));
		}
	}

	private void setPriceRange(double min, double max) {
		Utils.setPriceRange(activity, min, max, mCarPrice, mCarPrice);
	}

	void filterDealersByCity() {
		// Dealers match only when their city equals cityKey exactly, case included.
		if (cityKey != null) {
			List<Dealer> filteredDealers = new ArrayList<>();
			for (Dealer dealer : App.dataManager.getShowrooms()) {
				if (cityKey.equals(dealer.getCity())) {
					filteredDealers.add(dealer);
				}
			}

			// The placeholder says no showrooms exist when the filter finds none; otherwise it
			// prompts the user to pick one.
			String select = filteredDealers.isEmpty() ?
					getString(R.string.title_no_show_rooms) :
					getString(R.string.select_show_room);

			dealers.clear();
			select = "<font color=#7F9B9B9B>" + select + "</font>";
			dealers.add(new Dealer(select));
			dealers.addAll(filteredDealers);
			dealersAdapter.notifyDataSetChanged();
			// Back to the placeholder so a dealer from the previous city cannot remain selected.
			mSpinnerShowRooms.setSelection(0);
		}
	}

	@Override
	public void testDriveBookingSuccess() {
		// UI work is skipped once the fragment is detached.
		if (isAdded()) {
			mSubmitButton.setClickable(true);
			assert getActivity() != null;
			((BaseActivity) getActivity()).showSnackbar(getString(R.string.message_test_booking_success), Snackbar.LENGTH_SHORT);
			// Allows the dismissal even if the activity state has already been saved.
			dismissAllowingStateLoss();
		}
	}

	@Override
	public void testDriveBookingFailure() {
		if (isAdded()) {
			mSubmitButton.setClickable(true);
			// The dialog stays open so the user can submit again.
			showSnackbar(getString(R.string.message_test_booking_failure), Snackbar.LENGTH_SHORT);
		}
	}

	/**
	 * The name must be non-empty and at least 2 characters after trimming; the error text is
	 * formatted with that minimum of 2.
	 */
	void validateName() {
		String name = getEnteredName();
		if (TextUtils.isEmpty(name)) {
			mUserName.setError(getString(R.string.error_field_name_required));
			mUserName.requestFocus();
			AnalyticsManager.getInstance().sendEvent("BookTestDrive",
					"Error:Name", getString(R.string.error_empty_name));
		} else if (name.length() < 2) {
			mUserName.setError(String.format(getString(R.string.error_invalid_name), 2));
			AnalyticsManager.getInstance().sendEvent("BookTestDrive",
					"Error:Name", String.format(getString(R.string.error_invalid_name), 2));
			mUserName.requestFocus();
		} else {
			validateEmail();
		}
	}

	/**
	 * Empty and badly formed emails get separate messages; only a valid email moves on to the
	 * phone check.
	 */
	private void validateEmail() {
		String email = getEnteredEmail();
		if (TextUtils.isEmpty(email)) {
			mUserEmail.setError(getString(R.string.error_field_required));
			AnalyticsManager.getInstance().sendEvent("BookTestDrive",
					"Error:Email", getString(R.string.error_field_required));
			mUserEmail.requestFocus();
		} else if (!ValidationUtils.isValidEmail(email)) {
			mUserEmail.setError(getString(R.string.error_invalid_email));
			AnalyticsManager.getInstance().sendEvent("BookTestDrive",
					"Error:Email", getString(R.string.error_invalid_email));
			mUserEmail.requestFocus();
		} else {
			validatePhone();
		}
	}

	private void validatePhone() {
		// A phone that fails validation gets an error and an event, but focus is not moved to it.
		if (ValidationUtils.isValidPhoneNumber(getEnteredPhone())) {
			continueSubmit();
		} else {
			mUserPhone.setError(getString(R.string.error_phone_number));
			AnalyticsManager.getInstance().sendEvent("BookTestDrive",
					"Error:PhoneNumber", getString(R.string.error_phone_number));
		}
	}

	private void continueSubmit() {
		checkAndSubmit();
	}

	/**
	 * Edited name, email and phone are saved to the stored user before the city, showroom and
	 * terms checks, so they persist even when those checks fail. The checks run in that order and
	 * report only the first one that fails.
	 */
	private void checkAndSubmit() {
		boolean modified = false;
		String name = getEnteredName();
		String email = getEnteredEmail();
		String phone = getEnteredPhone();

		if (name != null && !name.equals(user.getName())) {
			modified = true;
			user.setName(name);
		}
		if (email != null && !email.equals(user.getEmail())) {
			modified = true;
			user.setEmail(email);
		}
		if (phone != null && !phone.equals(user.getPhone())) {
			modified = true;
			user.setPhone(phone);
		}
		if (modified) App.dataManager.updateUser();

		if (isCitySelected()) {
			if (isDealerSelected()) {
				if (mTermsCheckBox.isChecked()) {
					submitBooking();
				} else {
					showSnackbar(getString(R.string.error_unchecked_terms), Snackbar.LENGTH_SHORT);
					AnalyticsManager.getInstance().sendEvent("BookTestDrive", "Error:TermsAndConditions"
							, getString(R.string.error_unchecked_terms));
				}
			} else {
				showSnackbar(getString(R.string.select_show_room));
				AnalyticsManager.getInstance().sendEvent("BookTestDrive"
						, "Error:Dealer", getString(R.string.select_show_room));
			}
		} else {
			showSnackbar(getString(R.string.title_select_city));
			AnalyticsManager.getInstance().sendEvent("BookTestDrive"
					, "Error:RealmCity", getString(R.string.title_select_city));
		}
	}

	private boolean isCitySelected() {
		// Position 0 is the placeholder, so a city counts as selected only at position 1 or
		// higher.
		return mSpinnerCity.getAdapter() != null && !mSpinnerCity.getAdapter().isEmpty() && mSpinnerCity.getSelectedItemPosition() > 0;
	}

	private boolean isDealerSelected() {
		return mSpinnerShowRooms.getAdapter() != null &&
				!mSpinnerShowRooms.getAdapter().isEmpty() &&
				mSpinnerShowRooms.getSelectedItemPosition() > 0;
	}

	/**
	 * Written by the showroom spinner listener and read by sendCheckoutAnalytics.
	 */
	private Dealer selectedDealer;

	private String getEnteredName() {
		// Gives null when the view is not bound; otherwise gives the trimmed text.
		return mUserName != null ? mUserName.getText().toString().trim() : null;
	}

	private String getEnteredEmail() {
		return mUserEmail != null ? mUserEmail.getText().toString().trim() : null;
	}

	private String getEnteredPhone() {
		return mUserPhone != null ? mUserPhone.getText().toString().trim() : null;
	}


	/**
	 * Sends an ecommerce checkout at step 1, with the car, dealer and city as custom dimensions.
	 * Prices are cast to int, which truncates them, so 499999.9 becomes 499999.
	 */
	private void sendCheckoutAnalytics() {
		ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT)
				.setCheckoutStep(1).setCheckoutOptions("BookTestDrive");


		HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
				.setCategory("Action")
				.setAction("BookTestDrive")
				.setLabel(carModel.getBrandName() + " " + carModel.getComplectName())
				.setCustomDimension(5, selectedDealer.getName())
				.setCustomDimension(2, cityKey);

		Product product = new Product().setBrand(carModel.getBrandName())
				.setCustomDimension(6, carModel.getBrandName())
				.setCategory(carModel.getComplectAdd())
				.setId(carModel.getKey())
				.setCustomDimension(4, carModel.getKey())
				.setName(carModel.getBrandName() + " " + carModel.getComplectName())
				.setCustomDimension(8, carModel.getBrandName() + " " + carModel.getComplectName())
				.setQuantity(1)
				.setPrice((int) carModel.getPriceMin())
				.setCustomMetric(1, (int) carModel.getPriceMin())
				.setCustomMetric(2, (int) carModel.getPriceMax())
				.setVariant(carModel.getYear());

		AnalyticsManager.getInstance().sendEcommerceEvent(builder, product, productAction);
	}

	@Override
	public void onDestroy() {
		// Tells the host activity about the dismissal when it implements DialogDismissListener.
		if (getActivity() instanceof DialogDismissListener) {
			((DialogDismissListener) getActivity()).onDialogDismissed();
		}
		super.onDestroy();
	}
}
