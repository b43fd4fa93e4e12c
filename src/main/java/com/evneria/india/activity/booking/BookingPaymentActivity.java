/*
 * Runs a step-by-step car pre-booking: choose a variant and colour, enter customer details and a
 * city, confirm a showroom, pay through Razorpay Checkout, then see a success or failure page.
 * Each step's fragment calls back through PaymentFlowInterface. The callback stores the choice,
 * raises currentPage and calls showCurrentPage, and back navigation lowers currentPage in step
 * with the fragment back stack. The payment callbacks only record paymentStatus. onResume then
 * saves the pre-booking to prefs and sends it to the backend, and the backend callbacks fill in
 * the booking id and time and show the result page. Variants come either from the data-manager
 * cache or from a ModelVariantsEvent.
 */
package com.evneria.india.activity.booking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.event.ConnectionRestoredEvent;
import com.evneria.india.event.ModelVariantsEvent;
import com.evneria.india.fragment.payment.ConfirmDetailsPaymentFragment;
import com.evneria.india.fragment.payment.PaymentFailureFragment;
import com.evneria.india.fragment.payment.PaymentSuccessfulFragment;
import com.evneria.india.fragment.payment.SelectVariantPaymentFragment;
import com.evneria.india.fragment.payment.UserDetailPaymentFragment;
import com.evneria.india.interfaces.PaymentFlowInterface;
import com.evneria.india.interfaces.PreBookingRequestCallBack;
import com.evneria.india.manager.PreBookingPrefManager;
import com.evneria.india.model.ColorModel;
import com.evneria.india.model.PreBookingResponseModel;
import com.evneria.india.model.SuccessfulCarBookingDetails;
import com.evneria.india.model.VariantExtendedMini;
import com.evneria.india.model.lmsResponseModels.BookingCarDetails;
import com.evneria.india.model.lmsResponseModels.BookingCityModel;
import com.evneria.india.model.lmsResponseModels.BookingPriceModel;
import com.evneria.india.model.lmsResponseModels.ShowroomDetails;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Utils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class BookingPaymentActivity extends BaseActivity implements PaymentFlowInterface, PreBookingRequestCallBack
        , PaymentResultListener {

    /**
     * Intent extra keys. CAR_DETAILS is also the saved-state key for carDetails.
     */
    public static final String CAR_DETAILS = "CAR_DETAILS";
    public static final String CITIES_LIST = "CITIES_LIST";
    public static final String SCREEN_SOURCE = "SCREEN_SOURCE";
    public static final String VARIANTS_IN_CACHE = "VARIANTS_IN_CACHE";

    private BookingCarDetails carDetails;
    /**
     * Holds only the passed cities whose path appears in carDetails.citiesPath; it is filled in
     * onCreate.
     */
    private ArrayList<BookingCityModel> selectedCities = new ArrayList<>();
    /**
     * Stays null until variants are loaded from the cache or from ModelVariantsEvent. The first
     * page cannot be built without it.
     */
    private ArrayList<VariantExtendedMini> miniVariants;
    private String screenSource;

    private Fragment currentFragment;

    private VariantExtendedMini selectedVariant;
    private ColorModel selectedColor;
    private String customerName;
    private String customerEmail;
    private String customerPhone;
    private BookingCityModel selectedCity;
    private ShowroomDetails selectedShowroom;
    /**
     * bookingId, createDateTime and receiptLink are set by the pre-booking backend callbacks.
     * paymentId is set by Razorpay's success callback.
     */
    private String bookingId;
    private String createDateTime;
    private String receiptLink;
    private String paymentId;

    /**
     * Set to INITIATED by startPayment and to SUCCESS or FAILURE by the Razorpay callbacks;
     * onResume and the backend callbacks set it back to NOT_INITIATED.
     */
    private int paymentStatus = PAYMENT_STATUS_NOT_INITIATED;
    private int currentPage = PAGE_SELECT_VARIANT;

    public static final int PAYMENT_STATUS_NOT_INITIATED = 1;
    public static final int PAYMENT_STATUS_INITIATED = 2;
    public static final int PAYMENT_STATUS_SUCCESS = 3;
    public static final int PAYMENT_STATUS_FAILURE = 4;

    public static final String CURRENT_PAGE = "current_page";
    private static final String SELECTED_VARIANT = "selected_variant";
    private static final String SELECTED_COLOR = "selected_color";
    private static final String CUSTOMER_NAME = "customer_name";
    private static final String CUSTOMER_EMAIL = "customer_email";
    private static final String CUSTOMER_PHONE = "customer_phone";
    private static final String SELECTED_CITY = "selected_city";
    private static final String SELECTED_SHOWROOM = "selected_showroom";
    /**
     * Page numbers follow the order of the flow. goToPage compares them and onBackPressed
     * decrements them, so they must stay consecutive.
     */
    public static final int PAGE_SELECT_VARIANT = 1;
    public static final int PAGE_INPUT_DETAILS = 2;
    public static final int PAGE_CONFIRM_DETAILS = 3;
    public static final int PAGE_PAYMENT_FAILURE = 4;
    public static final int PAGE_PAYMENT_SUCCESS = 5;

    @BindView(R.id.progress_bar)
    public View mProgressBar;
    @BindView(R.id.fragment_container)
    public View mFragmentContainer;

    public static Intent getCallingIntent(Activity activity, BookingCarDetails carDetails,
                                          boolean variantsInCache, ArrayList<BookingCityModel> citiesPathList,
                                          String screenSource) {
        Intent intent = new Intent(activity, BookingPaymentActivity.class);
        intent.putExtra(CAR_DETAILS, carDetails);
        intent.putExtra(VARIANTS_IN_CACHE, variantsInCache);
        intent.putExtra(CITIES_LIST, citiesPathList);
        intent.putExtra(SCREEN_SOURCE, screenSource);
        return intent;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        ButterKnife.bind(this);

        if (savedInstanceState != null) {
            // The fragment manager restores the pages; the page number and the choices made on
            // them are read here.
            currentPage = savedInstanceState.getInt(CURRENT_PAGE);
            selectedVariant = savedInstanceState.getParcelable(SELECTED_VARIANT);
            selectedColor = savedInstanceState.getParcelable(SELECTED_COLOR);
            customerName = savedInstanceState.getString(CUSTOMER_NAME);
            customerEmail = savedInstanceState.getString(CUSTOMER_EMAIL);
            customerPhone = savedInstanceState.getString(CUSTOMER_PHONE);
            selectedCity = (BookingCityModel) savedInstanceState.getSerializable(SELECTED_CITY);
            selectedShowroom = (ShowroomDetails) savedInstanceState.getSerializable(SELECTED_SHOWROOM);
        }

        // The starting intent is kept across recreation, so screenSource needs no saved-state
        // copy.
        screenSource = getIntent().getStringExtra(SCREEN_SOURCE);
        // The saved copy keeps the price model that updateUserDetails picked.
        carDetails = (BookingCarDetails) (savedInstanceState != null ? savedInstanceState.getSerializable(CAR_DETAILS)
                : getIntent().getSerializableExtra(CAR_DETAILS));

        boolean variantsInCache = getIntent().getBooleanExtra(VARIANTS_IN_CACHE, false);
        // When the cache is not used, miniVariants stays null and the variants are requested
        // below.
        miniVariants = variantsInCache ? Utils.getMiniVariantExtendedList(App.dataManager.getModelVariants()) : null;

        //Filter selected cities
        ArrayList<BookingCityModel> cities = (ArrayList<BookingCityModel>) getIntent().getSerializableExtra(CITIES_LIST);
        // The extra must be present. Order follows the passed list: for passed cities A, B and C,
        // with B and C in citiesPath, selectedCities becomes [B, C].
        for (BookingCityModel cityModel : cities) {
            if (carDetails.citiesPath.contains(cityModel.path)) {
                selectedCities.add(cityModel);
            }
        }

        setTitle(carDetails.brandName + " " + carDetails.modelName + " " + carDetails.bookingText);

        //Keep the restored page, or fetch full variants or show current page
        if (savedInstanceState != null && findTopFragment() != null) {
            // The fragment manager has already re-added the top page, so it is reused instead of
            // being built again.
            currentFragment = findTopFragment();
        } else if (miniVariants != null) {
            showCurrentPage();
        } else {
            // The progress bar stays visible until onEvent(ModelVariantsEvent) swaps it back for
            // the fragment container.
            mProgressBar.setVisibility(View.VISIBLE);
            mFragmentContainer.setVisibility(View.GONE);
            App.apiManager.getModelVariants(carDetails.variants);
        }
    }

    /**
     * Builds the fragment for currentPage from the stored choices. The first page replaces the
     * container without a back-stack entry, and every later page is added to the back stack. As a
     * result, each back press, and each step in goToPage, undoes one page.
     */
    private void showCurrentPage() {
        switch (currentPage) {
            case PAGE_SELECT_VARIANT:
                currentFragment = SelectVariantPaymentFragment.getInstance(miniVariants);
                currentFragment = replaceFragment(currentFragment, false, R.id.fragment_container);
                break;

            case PAGE_INPUT_DETAILS:
                currentFragment = UserDetailPaymentFragment.getInstance(selectedVariant, selectedColor, selectedCities
                        , carDetails.selectedCity);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment)
                        .addToBackStack(null).commit();
                break;

            case PAGE_CONFIRM_DETAILS:
                // For example, if the selected city's path is "pune", showrooms with cityPath
                // "Pune" or "PUNE" are kept.
                ArrayList<ShowroomDetails> cityShowroomList = new ArrayList<>();
                for (ShowroomDetails showroom : carDetails.showrooms) {
                    if (showroom.cityPath.equalsIgnoreCase(selectedCity.path)) {
                        cityShowroomList.add(showroom);
                    }
                }

                currentFragment = ConfirmDetailsPaymentFragment.getInstance(selectedVariant, selectedColor
                        , cityShowroomList, carDetails.amounts.get(selectedCity.path));
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment)
                        .addToBackStack(null).commit();
                break;

            case PAGE_PAYMENT_FAILURE:
                currentFragment = PaymentFailureFragment.getInstance(carDetails.brandName, carDetails.modelName);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment)
                        .addToBackStack(null).commit();
                // The result pages replace the title; onBackPressed puts the checkout title back
                // after leaving the failure page.
                setTitle(getString(R.string.failed));
                break;

            case PAGE_PAYMENT_SUCCESS:
                currentFragment = PaymentSuccessfulFragment.getInstance(getCarBookedDetails());
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment)
                        .addToBackStack(null).commit();
                setTitle(getString(R.string.successful));
                break;

            default:
                // An unknown page value leaves no current fragment.
                currentFragment = null;
                break;
        }
    }

    /**
     * Builds the receipt data shown on the success page. It reads the selected city, variant,
     * colour and showroom, so it is meaningful only after updateShowroomDetails. The amount paid
     * and the balance are both looked up by the selected city's path.
     */
    public SuccessfulCarBookingDetails getCarBookedDetails() {
        SuccessfulCarBookingDetails details = new SuccessfulCarBookingDetails();

        details.name = customerName;
        details.email = customerEmail;
        details.phone = customerPhone;
        details.cityName = selectedCity.name;
        details.bookingText = carDetails.bookingText;
        details.bookingId = bookingId;
        details.createDateTime = createDateTime;
        details.preBookingAmountPaid = carDetails.amounts.get(selectedCity.path);
        details.balanceAmount = carDetails.remainingAmounts.get(selectedCity.path);
        details.brandName = carDetails.brandName;
        details.modelName = carDetails.modelName;
        details.variantName = selectedVariant.getModelName();
        details.colorName = selectedColor.getColor();
        details.carImage = selectedColor.getImage();
        details.dealerName = selectedShowroom.dealerName;
        details.dealerAddress = selectedShowroom.address;
        details.dealerContactNumber = selectedShowroom.preBookingPhone;
        details.dealerContactPerson = selectedShowroom.preBookingContactName;
        details.bookingReceiptLink = receiptLink;

        return details;
    }

    @Override
    public void updateSelectedVariant(VariantExtendedMini variant, ColorModel colorModel) {
        this.selectedVariant = variant;
        this.selectedColor = colorModel;
        currentPage = PAGE_INPUT_DETAILS;
        showCurrentPage();
    }

    @Override
    public void goToPage(int pageNumber) {
        if (pageNumber < currentPage) {
            switch (currentPage) {
                case PAGE_INPUT_DETAILS:
                    onBackPressed();
                    break;

                case PAGE_CONFIRM_DETAILS:
                    if (pageNumber == PAGE_INPUT_DETAILS) {
                        onBackPressed();
                    } else if (pageNumber == PAGE_SELECT_VARIANT) {
                        onBackPressed();
                        onBackPressed();
                    }
                    break;

                // From the failure page, three pops always return to variant selection (4 to 1),
                // whatever page was asked for.
                case PAGE_PAYMENT_FAILURE:
                    onBackPressed();
                    onBackPressed();
                    onBackPressed();
                    break;
            }
        }
    }

    @Override
    public void updateUserDetails(String username, String email, String phone, BookingCityModel city) {
        this.customerName = username;
        this.customerEmail = email;
        this.customerPhone = phone;
        this.selectedCity = city;

        // The price model is picked as the first path match ignoring case for the chosen city.
        for (BookingPriceModel priceModel : carDetails.prices) {
            if (priceModel.path.equalsIgnoreCase(selectedCity.path)) {
                carDetails.selectedPriceModel = priceModel;
                break;
            }
        }

        currentPage = PAGE_CONFIRM_DETAILS;
        showCurrentPage();
    }

    @Override
    public void updateShowroomDetails(ShowroomDetails showroom) {
        this.selectedShowroom = showroom;
        sendCheckoutAnalytics();
        startPayment();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT_PAGE, currentPage);
        outState.putSerializable(CAR_DETAILS, carDetails);
        outState.putParcelable(SELECTED_VARIANT, selectedVariant);
        outState.putParcelable(SELECTED_COLOR, selectedColor);
        outState.putString(CUSTOMER_NAME, customerName);
        outState.putString(CUSTOMER_EMAIL, customerEmail);
        outState.putString(CUSTOMER_PHONE, customerPhone);
        outState.putSerializable(SELECTED_CITY, selectedCity);
        outState.putSerializable(SELECTED_SHOWROOM, selectedShowroom);
    }

    @Override
    public void onBackPressed() {
        if (currentPage == PAGE_PAYMENT_SUCCESS) {
            finish();
        } else {
            if (currentPage == PAGE_PAYMENT_FAILURE) {
                setTitle(carDetails.brandName + " " + carDetails.modelName + " " + carDetails.bookingText);
            }
            currentPage--;
            super.onBackPressed();

            // Refreshes currentFragment so the payment and backend callbacks act on the page now
            // shown.
            currentFragment = findTopFragment();
        }
    }

    private Fragment findTopFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // The fragment now shown in the container is the top page.
        return fm.findFragmentById(R.id.fragment_container);
    }

    @SuppressLint("WrongConstant")
    public void onEvent(ModelVariantsEvent event) {
        removeStickyEvent(event.getClass());

        if (event.getVariantExtended() == null) {
            // A null variant list means the fetch failed; the flow cannot start, so the activity
            // closes.
            Toast.makeText(App.getContext(), R.string.an_error_occurred, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            mProgressBar.setVisibility(View.GONE);
            mFragmentContainer.setVisibility(View.VISIBLE);
            // Variants are sorted ascending before being turned into the mini list the select page
            // shows.
            Utils.sortVariantsASC(event.getVariantExtended());
            miniVariants = Utils.getMiniVariantExtendedList(event.getVariantExtended());
            showCurrentPage();
        }
    }

    @SuppressLint("WrongConstant")
    public void startPayment() {
        paymentStatus = PAYMENT_STATUS_INITIATED;

        final Activity activity = this;
        final Checkout co = new Checkout();

        try {
            JSONObject options = new JSONObject();
            options.put("name", "motorsite.example");
            options.put("description", carDetails.brandName + " " + carDetails.modelName + " " + carDetails.bookingText);
            options.put("image", "https://motorsite.example/i/apc312.png");
            options.put("currency", "INR");
            options.put("amount", carDetails.amounts.get(selectedCity.path) + "00");

            JSONObject preFill = new JSONObject();
            preFill.put("email", customerEmail);
            preFill.put("contact", customerPhone);

            options.put("prefill", preFill);

            JSONObject theme = new JSONObject();
            theme.put("color", "#dd4a36");

            options.put("theme", theme);

            co.open(activity, options);
        } catch (Exception e) {
            // If the options cannot be built or checkout fails to open, a toast shows the error
            // and no result callback follows.
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        if (currentFragment.isAdded() && currentFragment instanceof ConfirmDetailsPaymentFragment) {
            ((ConfirmDetailsPaymentFragment) currentFragment).showProgressBar(false);
        }

        paymentStatus = PAYMENT_STATUS_SUCCESS;
        paymentId = razorpayPaymentID;

        try {
            Log.i("BookingPaymentActivity", "Payment Successful: " + razorpayPaymentID);
        } catch (Exception e) {
            new StringBuilder("razorpayPaymentID = ").append(razorpayPaymentID)
                    .append("  ==> Exception in onPaymentSuccess");
        }
    }

    @Override
    public void onPaymentError(int code, String response) {
        if (currentFragment.isAdded() && currentFragment instanceof ConfirmDetailsPaymentFragment) {
            ((ConfirmDetailsPaymentFragment) currentFragment).showProgressBar(false);
        }

        try {
            paymentStatus = PAYMENT_STATUS_FAILURE;
            Log.i("BookingPaymentActivity", "Payment failed: code = " + code + "  response = " + response);
        } catch (Exception e) {
            new StringBuilder("code = ").append(code).append("  response = ").append(response)
                    .append("  ==> Exception in onPaymentError");
        }
    }

    /**
     * Saves the pre-booking to prefs first, then sends it to the backend with this activity as the
     * callback. The stored copy is cleared only on backend success, so a failed send can be synced
     * later. status is "paid" or "failed", and paymentId is null on failure.
     */
    private void submitPreBooking(final String status, final String paymentId) {
        if (currentFragment.isAdded() && currentFragment instanceof ConfirmDetailsPaymentFragment) {
            ((ConfirmDetailsPaymentFragment) currentFragment).showProgressBar(true);
        }

        //Save data to Prefs
        PreBookingPrefManager.getInstance().setData(customerName, customerPhone, customerEmail, selectedVariant.getKey(),
                selectedShowroom.showroomKey, status, buildColorCode(selectedColor), selectedCity.path,
                carDetails.amounts.get(selectedCity.path), paymentId);

        //Send to backEnd
        App.apiManager.preBookingRequest(customerName, customerPhone, customerEmail, selectedVariant.getKey(),
                selectedShowroom.showroomKey, status, buildColorCode(selectedColor), selectedCity.path,
                carDetails.amounts.get(selectedCity.path), paymentId, BookingPaymentActivity.this);
    }

    /**
     * Joins the colour fields with "|". For example, brandPath "b", modelPath "m", hex "#fff", a
     * colour named "Red", metallic, gives "color|newcars|b|m|#fff|Red|metallic".
     */
    private String buildColorCode(ColorModel selectedColor) {
        String colorCode = "color|newcars|" + carDetails.brandPath + "|" + carDetails.modelPath + "|"
                + selectedColor.getHex() + "|" + selectedColor.getColor();

        if (selectedColor.isMetallic()) {
            colorCode += "|metallic";
        }
        return colorCode;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // currentPage is set before submitting so that the backend callback's showCurrentPage
        // opens the result page. A status still INITIATED here means no result was recorded, so it
        // is reset.
        switch (paymentStatus) {
            case PAYMENT_STATUS_INITIATED:
                paymentStatus = PAYMENT_STATUS_NOT_INITIATED;
                break;

            case PAYMENT_STATUS_SUCCESS:
                currentPage = PAGE_PAYMENT_SUCCESS;
                paymentStatus = PAYMENT_STATUS_NOT_INITIATED;
                submitPreBooking("paid", paymentId);
                break;

            case PAYMENT_STATUS_FAILURE:
                paymentStatus = PAYMENT_STATUS_NOT_INITIATED;
                currentPage = PAGE_PAYMENT_FAILURE;
                submitPreBooking("failed", null);
                break;
        }
    }

    /**
     * Reports checkout step 2 for the chosen variant and city. The selected price model's min and
     * max must be integer strings, or Integer.parseInt throws.
     */
    private void sendCheckoutAnalytics() {
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT).
                setCheckoutStep(2).setCheckoutOptions("Pre-booking");

        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("Action")
                .setAction("Pre-booking")
                .setLabel(carDetails.brandName + " " + carDetails.modelName)
                .setCustomDimension(2, selectedCity.name);

        Product product = new Product()
                .setBrand(carDetails.brandName)
                .setCustomDimension(6, carDetails.brandName)
                .setId(selectedVariant.getKey())
                .setCustomDimension(4, selectedVariant.getKey())
                .setCustomDimension(5, screenSource)
                .setName(carDetails.brandName + " " + carDetails.modelName)
                .setCustomDimension(8, carDetails.brandName + " " + carDetails.modelName)
                .setQuantity(1)
                .setPrice(Integer.parseInt(carDetails.selectedPriceModel.min))
                .setCustomMetric(1, Integer.parseInt(carDetails.selectedPriceModel.min))
                .setCustomMetric(2, Integer.parseInt(carDetails.selectedPriceModel.max))
                .setVariant(selectedColor.getColor());

        AnalyticsManager.getInstance().sendEcommerceEvent(eventBuilder, product, productAction);
    }

    @Override
    public void preBookingRequestSuccess(PreBookingResponseModel responseModel) {
        if (currentFragment.isAdded() && currentFragment instanceof ConfirmDetailsPaymentFragment) {
            ((ConfirmDetailsPaymentFragment) currentFragment).showProgressBar(false);
        }

        paymentStatus = PAYMENT_STATUS_NOT_INITIATED;

        //Clear data from Prefs
        PreBookingPrefManager.getInstance().clear();

        bookingId = responseModel.userPaymentId;
        receiptLink = responseModel.receipt;
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm aaa");
        createDateTime = sdf.format(new Date(Integer.parseInt(responseModel.created) * 1000L));

        // The result page opens only while the confirm page is still the current fragment.
        if (currentFragment != null && currentFragment.isAdded() && currentFragment instanceof ConfirmDetailsPaymentFragment) {
            showCurrentPage();
        }
    }

    @Override
    public void preBookingRequestFailure() {
        if (currentFragment.isAdded() && currentFragment instanceof ConfirmDetailsPaymentFragment) {
            ((ConfirmDetailsPaymentFragment) currentFragment).showProgressBar(false);
        }

        paymentStatus = PAYMENT_STATUS_NOT_INITIATED;
        // Dividing and then multiplying by 1000 drops the milliseconds, matching the whole-second
        // times the backend returns.
        long systemUnix = System.currentTimeMillis() / 1000;

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm aaa");
        createDateTime = sdf.format(new Date(systemUnix * 1000L));
        bookingId = null;
        receiptLink = null;

        if (currentFragment != null && currentFragment.isAdded() && currentFragment instanceof ConfirmDetailsPaymentFragment) {
            showCurrentPage();
        }
    }

    /**
     * When connectivity returns, the sticky event is removed and any stored pre-bookings are
     * synced again.
     */
    public void onEvent(ConnectionRestoredEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        PreBookingPrefManager.getInstance().syncData();
    }
}
