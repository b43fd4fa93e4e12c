/*
 * Shows the coupons attached to a car's variant offers and lets the user open a booking-request or
 * test-drive dialog for that car. The offer list and variant keys arrive as intent extras, and
 * setupViews sums their worth, highlights the headline and inflates one row per offer. A dialog
 * needs both the model details and the model variants. A click that finds either missing shows the
 * loader and requests both, and setModelDetails and onEvent each retry showDialogIfReady while
 * awaitingData is set. requestType is set by the last button pressed and decides both which dialog
 * opens and the analytics action name.
 */
package com.evneria.india.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.event.ModelVariantsEvent;
import com.evneria.india.fragment.dialog.BookTestDriveDialogFragment;
import com.evneria.india.fragment.dialog.BookingRequestDialogFragment;
import com.evneria.india.interfaces.ModelDetailsCallback;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.VariantOffer;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Utils;
import com.evneria.india.views.SpecialOfferFacade;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OfferDetailActivity extends BaseActivity implements ModelDetailsCallback {
    /**
     * Keys for the two Serializable extras that getCallingIntent writes and readExtras reads back;
     * OfferLeadInfoActivity declares the same strings.
     */
    public static final String VARIANT_OFFERS = "VARIANT_OFFERS";
    public static final String VARIANT_KEYS = "VARIANT_KEYS";

    /**
     * Values for requestType. The field starts at 0, which matches neither, so getActionName
     * returns an empty string before any button is pressed.
     */
    public static final int DIALOG_REQUEST_BOOKING = 1;
    public static final int DIALOG_TEST_DRIVE = 2;

    private ArrayList<VariantOffer> offers;
    private ArrayList<String> variantKeys;
    private ModelExtended model;

    /**
     * Set only in onEvent and never cleared, so once both results have arrived, later clicks open
     * the dialog at once without new requests.
     */
    private boolean variantsLoaded;
    private int requestType;
    /**
     * True from the call to requestModel until showDialogIfReady opens a dialog. It keeps the data
     * callbacks from opening a dialog when no click is waiting for one.
     */
    private boolean awaitingData;

    @BindView(R.id.view_special_offer)
    SpecialOfferFacade specialOfferFacade;

    @BindView(R.id.text_view_variant_worth)
    public TextView mWorthTextView;

    @BindView(R.id.image_view_variant_car)
    public ImageView mVariantCarImage;

    @BindView(R.id.layout_variant_offers_container)
    public LinearLayout mVariantOfferViewContainer;

    @BindView(R.id.layout_variant_loader)
    public View mLoader;


    /**
     * @return Activity Instance Intent
     */
    public static Intent getCallingIntent(Activity activity, ArrayList<VariantOffer> offers, ArrayList<String> variantKeys) {
        Intent callingIntent = new Intent(activity, OfferDetailActivity.class);
        callingIntent.putExtra(VARIANT_OFFERS, offers);
        callingIntent.putExtra(VARIANT_KEYS, variantKeys);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_detail);
        AnalyticsManager.getInstance().sendScreenName("Car Offers Detail Screen");
        // Views are bound before readExtras and setupViews run, because setupViews writes into the
        // bound fields.
        ButterKnife.bind(this);
        readExtras();
        setupViews();

    }

    private void readExtras() {
        offers = (ArrayList<VariantOffer>) getIntent().getSerializableExtra(VARIANT_OFFERS);
        variantKeys = (ArrayList<String>) getIntent().getSerializableExtra(VARIANT_KEYS);
    }

    private void setupViews() {
        specialOfferFacade.setExtendedMode(true);
        specialOfferFacade.disableTestDriveOption();
        // Total worth is the plain int sum of every offer's getWorth. The headline, the red span
        // and the image use only the first offer, so offers must hold at least one element or
        // get(0) throws.
        int worth = 0;

        for (VariantOffer offer : offers) {
            worth = worth + offer.getWorth();
        }

        String worthText = Utils.getAmountText(worth);

        String dealText = "Assured Coupons worth " + worthText + " on " + offers.get(0).getCarName() +
                " in " + offers.get(0).getCity().toUpperCase();

        SpannableString spannableString = new SpannableString(dealText);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);

        // The red span runs from the first occurrence of the worth text to the end of the car
        // name, covering "<worth> on <car>". The fixed prefix "Assured Coupons worth " is 22
        // characters, so with a 4-character worth text startIndex is 22, the car name starts at
        // 30, and for a 5-character name the span ends at 35.
        int startIndex = dealText.indexOf(worthText);
        int endIndex = dealText.indexOf(offers.get(0).getCarName());

        spannableString.setSpan(foregroundColorSpan, startIndex, endIndex + offers.get(0).getCarName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mWorthTextView.setText(spannableString);

        // Expiry dates are parsed in the first pattern and shown as day, short month name and
        // year. Both formatters use the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat oldFormat = new SimpleDateFormat("dd MMM yyyy");
        Date date = null;

        LayoutInflater inflater = getLayoutInflater();

        for (VariantOffer variantOffer : offers) {
            // The row is inflated with attachToRoot false so the container's layout params apply;
            // it is added explicitly at the end of the loop.
            View offerOptionsRow = inflater.inflate(R.layout.row_variant_offer, mVariantOfferViewContainer, false);
            TextView offerDescView = (TextView) offerOptionsRow.findViewById(R.id.text_view_offer_desc);
            offerDescView.setText(variantOffer.getName());
            TextView expiryDateView = (TextView) offerOptionsRow.findViewById(R.id.text_view_expiry_date);
            try {
                // If the text does not match the pattern, the stack trace is printed, the expiry
                // view keeps its layout text, and the row is still added.
                date = sdf.parse(variantOffer.getExpireDate());
                expiryDateView.setText(oldFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mVariantOfferViewContainer.addView(offerOptionsRow);
        }

        // The image URL is the offer_images_url string resource followed by the first offer's
        // image path.
        Picasso.with(App.getContext())
                .load(App.getContext().getString(R.string.offer_images_url) + offers.get(0).getImage())
                .into(mVariantCarImage);

    }

    /**
     * Both booking buttons follow the same path and differ only in requestType and the analytics
     * label.
     */
    @OnClick({R.id.button_book_test_drive, R.id.button_request_for_booking, R.id.text_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_book_test_drive:
                requestType = DIALOG_TEST_DRIVE;
                AnalyticsManager.getInstance().sendEvent("Car Offers Detail Screen", "Button clicked", "VariantDetails_BookTestDrive_Pressed");
                // If the data is already loaded, the dialog opens now. Otherwise the model is
                // requested with this activity as callback and the variants are requested for the
                // intent's keys, and whichever result arrives second opens the dialog.
                if (!showDialogIfReady()) {
                    showLoader();
                    requestModel(offers.get(0).getModel());
                    requestModelVariants(variantKeys);
                }
                break;
            case R.id.button_request_for_booking:
                requestType = DIALOG_REQUEST_BOOKING;
                AnalyticsManager.getInstance().sendEvent("Car Offers Detail Screen", "Button clicked", "VariantDetails_RequestForBooking_Pressed");
                if (!showDialogIfReady()) {
                    showLoader();
                    requestModel(offers.get(0).getModel());
                    requestModelVariants(variantKeys);
                }
                break;

            case R.id.text_close:
                finish();
                break;
        }


    }


    private void requestModel(String model) {
        awaitingData = true;
        // The model result comes back through setModelDetails.
        App.apiManager.getModel(model, this);
    }


    /**
     * No callback is passed here; variantsLoaded becomes true only when onEvent receives a
     * ModelVariantsEvent.
     */
    private static void requestModelVariants(List<String> variantKeys) {
        App.apiManager.getModelVariants(variantKeys);
    }

    @Override
    public void setModelDetails(List<ModelExtended> models) {
        // A null list is ignored. Otherwise only the first model is kept, and an empty list would
        // throw at get(0).
        if (models != null) {
            this.model = models.get(0);
            if (awaitingData) {
                showDialogIfReady();
            }
        }
    }

    public void onEvent(ModelVariantsEvent event) {
        // Removes the sticky event of this type before handling it. It then sorts the event's list
        // with Utils.sortVariantsASC and stores a new ArrayList copy in App.dataManager.
        removeStickyEvent(event.getClass());
        Utils.sortVariantsASC(event.getVariantExtended());
        ArrayList modelVariants = new ArrayList<>(event.getVariantExtended());
        App.dataManager.setModelVariants(modelVariants);
        variantsLoaded = true;
        if (awaitingData) {
            showDialogIfReady();
        }
    }

    private boolean showDialogIfReady() {
        boolean shown = false;
        // Both the model and the variants must be present. The loader is hidden and awaitingData
        // is cleared before the dialog opens, so the other data callback does not open a second
        // one. The checkout event reads model, which is non-null here.
        if (model != null && variantsLoaded) {
            hideLoader();
            awaitingData = false;
            sendCheckoutEvent();
            switch (requestType) {
                case DIALOG_REQUEST_BOOKING:
                    BookingRequestDialogFragment.newInstance(model).show(getSupportFragmentManager());
                    break;
                case DIALOG_TEST_DRIVE:
                    BookTestDriveDialogFragment.newInstance(model).show(getSupportFragmentManager());
                    break;
            }
            shown = true;
        }
        return shown;
    }

    private void hideLoader() {
        mLoader.setVisibility(View.GONE);
    }

    private void showLoader() {
        mLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the slide animations after the default back handling finishes the activity.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsManager.getInstance().updateScreenName("Car Offers Detail Screen");
    }

    private void sendCheckoutEvent() {
        // Reports checkout step 1 with zero tax for the chosen action, describing the car from
        // model. The min and max prices are cast to int for the custom metrics, which drops any
        // fractional part.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT)
                .setCheckoutStep(1)
                .setTransactionAffiliation("application")
                .setTransactionTax(0.00)
                .setCheckoutOptions("CarOffers");
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.setCategory("Action");
        builder.setAction(getActionName());
        builder.setLabel(model.getBrandName() + " " + model.getComplectName());

        Product product = new Product()
                .setBrand(model.getBrandName())
                .setCustomDimension(6, model.getBrandName())
                .setCategory(this.model.getComplectAdd())
                .setId(this.model.getComplectAdd())
                .setCustomDimension(4, model.getComplectAdd())
                .setName(model.getBrandName() + " " + model.getComplectName())
                .setQuantity(1)
                .setPrice(model.getPriceMax())
                .setCustomMetric(1, (int) model.getPriceMin())
                .setCustomMetric(2, (int) model.getPriceMax())
                .setVariant(model.getYear())
                .setCustomDimension(10, getActionName());
        AnalyticsManager.getInstance().sendEcommerceEvent(builder, product, productAction);
    }

    /**
     * Maps requestType to the analytics label, used both as the event action and as a product
     * custom dimension.
     */
    private String getActionName() {
        String action;
        switch (requestType) {
            case DIALOG_REQUEST_BOOKING:
                action = "Request For A Booking";
                break;
            case DIALOG_TEST_DRIVE:
                action = "BookTestDrive";
                break;
            default:
                action = "";
        }
        return action;
    }

}
