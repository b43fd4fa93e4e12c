/*
 * Shows the confirmation screen after a successful pre-booking payment. getInstance turns the
 * booking details into JSON in the arguments bundle, and onCreate turns them back into the
 * bookingDetails field. On the first onCreateView, ButterKnife binds the annotated views and
 * populateDetails fills them. populateDetails also hides the booking id and the receipt button
 * when their values are empty and connects the receipt and call buttons. Because onCreate runs
 * before onCreateView, bookingDetails is set before any view reads it.
 */
package com.evneria.india.fragment.payment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.model.SuccessfulCarBookingDetails;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.MediaUtil;
import com.evneria.india.util.Utils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

public class PaymentSuccessfulFragment extends BaseFragment {
    public static final String BOOKED_CAR_DETAILS = "BOOKED_CAR_DETAILS";
    /**
     * Filled from the arguments JSON in onCreate. Every text and action in populateDetails reads
     * from this object.
     */
    SuccessfulCarBookingDetails bookingDetails;
    @BindView(R.id.thank_you_title)
    public TextView mThankYouTitle;

    @BindView(R.id.booking_id_info)
    public TextView mBookingIdInfo;
    @BindView(R.id.booking_date_tv)
    public TextView mBookingDateTV;
    @BindView(R.id.booking_type)
    public TextView mBookingType;
    @BindView(R.id.booking_amount_value)
    public TextView mBookingAmountValue;
    @BindView(R.id.balance_amount_text)
    public TextView mBalanceAmountText;

    @BindView(R.id.car_image)
    public ImageView mCarImage;
    @BindView(R.id.model_name)
    public TextView mModelName;
    @BindView(R.id.variant_name_tv)
    public TextView mVariantNameTV;
    @BindView(R.id.color_name)
    public TextView mColorName;
    @BindView(R.id.custome_name)
    public TextView mCustometName;
    @BindView(R.id.customer_phone)
    public TextView mCustomerPhone;
    @BindView(R.id.customer_email)
    public TextView mCustomerEmail;

    @BindView(R.id.city_name)
    public TextView mCityName;
    @BindView(R.id.dealer_name)
    public TextView mDealerName;
    @BindView(R.id.dealer_address)
    public TextView mDealerAddress;
    @BindView(R.id.dealer_contact)
    public TextView mDealerContact;
    @BindView(R.id.dealer_contact_person)
    public TextView mDealerContactPerson;
    @BindView(R.id.terms_conditions_amount)
    public TextView mTermsConditionsAmount;

    @BindView(R.id.booking_button)
    public View mBookingButton;
    /**
     * Holds the inflated layout across view recreation, so populateDetails runs once per fragment
     * instance.
     */
    private View rootView;

    /**
     * bookingDetails is kept as JSON in the arguments bundle, so a fragment restored after
     * recreation reads it back in onCreate.
     */
    public static Fragment getInstance(SuccessfulCarBookingDetails bookingDetails) {
        Bundle bundle = new Bundle();

        PaymentSuccessfulFragment detailFragment = new PaymentSuccessfulFragment();
        bundle.putString(BOOKED_CAR_DETAILS, new Gson().toJson(bookingDetails));
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the JSON that getInstance stored under BOOKED_CAR_DETAILS. This also works
        // after recreation, because the arguments bundle is kept.
        bookingDetails = new Gson().fromJson(getArguments().getString(BOOKED_CAR_DETAILS), SuccessfulCarBookingDetails.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates, binds and fills the views. Later calls reuse the filled
        // rootView and only rebind the fields.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_payment_successful, container, false);
            ButterKnife.bind(this, rootView);
            setupViews();
            trackScreenView();
        } else {
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    private static void trackScreenView() {
        AnalyticsManager.getInstance().sendScreenName("New Cars Pre-booking Successful");
    }

    //SETUP
    private void setupViews() {
        populateDetails();
    }

    private void populateDetails() {
        // The format string gets the booking text in lower case and the brand and model joined by
        // one space, so bookingText, brandName and modelName must be present here.
        mThankYouTitle.setText(String.format(getString(R.string.message_format_car_87), bookingDetails.bookingText.toLowerCase(),bookingDetails.brandName+" "+bookingDetails.modelName));
        mBookingDateTV.setText(bookingDetails.createDateTime);
        mBookingType.setText(String.format(getString(R.string.message_format_car_75), bookingDetails.bookingText));

        // The paid amount is formatted by Utils.getAmountText and then put into the rupee message
        // format.
        mBookingAmountValue.setText( String.format(getString(R.string.message_format_rupee_symbol),Utils.getAmountText(bookingDetails.preBookingAmountPaid)));




        // Picasso loads the car's small thumbnail URL, built by MediaUtil, into the image view.
        Picasso.with(App.getContext()).load(MediaUtil.getSmallThumbImageUrl(bookingDetails.carImage)).into(mCarImage);
        mModelName.setText(bookingDetails.modelName);
        mVariantNameTV.setText(bookingDetails.variantName);
        mColorName.setText(bookingDetails.colorName);

        mCustometName.setText(bookingDetails.name);
        mCustomerPhone.setText(bookingDetails.phone);
        mCustomerEmail.setText(bookingDetails.email);
        mCityName.setText(bookingDetails.cityName);

        mDealerName.setText(bookingDetails.dealerName);
        mDealerAddress.setText(bookingDetails.dealerAddress);
        mDealerContact.setText(bookingDetails.dealerContactNumber);
        mDealerContactPerson.setText(bookingDetails.dealerContactPerson);

        mBalanceAmountText.setText(String.format(getString(R.string.message_format_balance_amout),Utils.getAmountText(bookingDetails.balanceAmount)));
        // The refund text gets three amounts: the paid amount, the total, and the balance. The
        // total is worked out here as paid plus balance. For example, "5000" and "45000" give
        // 50000.0, which is then formatted. Both strings must be numeric, or Double.parseDouble
        // throws NumberFormatException.
        mTermsConditionsAmount.setText( String.format(getString(R.string.RefundPolicyTxt),        Utils.getAmountText(bookingDetails.preBookingAmountPaid),Utils.getAmountText(((Double.parseDouble(bookingDetails.preBookingAmountPaid))+(Double.parseDouble(bookingDetails.balanceAmount)))),Utils.getAmountText(bookingDetails.balanceAmount)));


        // TextUtils.isEmpty is true for null as well as "", so a missing booking id also hides the
        // line. Visibility is set in both branches.
        if (TextUtils.isEmpty(bookingDetails.bookingId)) {
            mBookingIdInfo.setVisibility(View.GONE);
        } else {
            mBookingIdInfo.setVisibility(View.VISIBLE);
            mBookingIdInfo.setText(String.format(getString(R.string.message_format_booking_id),bookingDetails.bookingId));
        }
        // The receipt button appears only when there is a link. Tapping it logs an event labelled
        // with brand and model, then opens the link in a browser.
        if (TextUtils.isEmpty(bookingDetails.bookingReceiptLink)) {
            mBookingButton.setVisibility(View.GONE);
        } else {
            mBookingButton.setVisibility(View.VISIBLE);
            mBookingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsManager.getInstance().sendEvent("Pre-booking", "Download booking Receipt",bookingDetails.brandName+" "+bookingDetails.modelName);

                    Navigator.navigateToBrowser(getActivity(), bookingDetails.bookingReceiptLink);
                }
            });
        }
        // The call-us button has no bound field, so it is looked up directly in rootView. It dials
        // the number from the support string resource.
        rootView.findViewById(R.id.call_us_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigateToDialer(getActivity(),getString(R.string.number_support));

            }
        });
    }

}
