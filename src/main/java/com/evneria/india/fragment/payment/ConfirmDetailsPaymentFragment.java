/*
 * Final pre-booking step: shows the chosen variant, the colour image, the booking amount and the
 * stored user's details, and lets the user pick a showroom and accept the terms before confirming.
 * getInstance packs the inputs into arguments and onCreate unpacks them. onCreateView fills the
 * views once and keeps the root for later view recreations. Clicks go to the host when it
 * implements PaymentFlowInterface: the edit links switch to flow pages 1 and 2, and confirm hands
 * over the selected showroom once the terms check passes.
 */
package com.evneria.india.fragment.payment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.adapter.ShowroomsAdapter;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.PaymentFlowInterface;
import com.evneria.india.model.ColorModel;
import com.evneria.india.model.User;
import com.evneria.india.model.VariantExtendedMini;
import com.evneria.india.model.lmsResponseModels.ShowroomDetails;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.MediaUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Fragment to Confirm details of the user
 */
public class ConfirmDetailsPaymentFragment extends BaseFragment {
    /**
     * Keys of the arguments Bundle that getInstance fills and onCreate reads back.
     */
    public static final String KEY_VARIANT = "key_variant";
    public static final String KEY_COLOR = "key_color";
    public static final String SHOWROOM_LIST="SHOWROOM_LIST";
    public static final String BOOKING_AMOUNT="BOOKING_AMOUNT";
    // View variable
    @BindView(R.id.carImage)
    public ImageView mCarImage;

    @BindView(R.id.vehicle_name_tv)
    public TextView mTVVariantName;

    @BindView(R.id.color_name_tv)
    public TextView mTVColorName;

    @BindView(R.id.phone_num_tv)
    public TextView mPhoneView;

    @BindView(R.id.email_tv)
    public TextView mEmailView;

    @BindView(R.id.name_tv)
    public TextView mNameView;

    @BindView(R.id.sample_showroom_spinner)
    public Spinner mShowroomSpinner;

    @BindView(R.id.termsText)
    public TextView mTermsText;

    @BindView(R.id.termsCheck)
    public CheckBox mTermsCheck;

    @BindView(R.id.progressPanel)
    public View mProgressPanel;

    @BindView(R.id.payable_amount_tv)
    public TextView mPreBookingAmount;

    private VariantExtendedMini variant;
    private ColorModel color;

    private View rootView;
    private User user;
    /**
     * Backs the spinner; selectedShowroom is the entry at the spinner's reported position and
     * stays null until a selection is reported.
     */
    ArrayList<ShowroomDetails> showrooms;
    ShowroomDetails selectedShowroom;
    private String bookingAmount;

    /**
     * Inputs are kept in the arguments bundle, so a fragment restored after recreation reads them
     * back in onCreate. color, variant and showrooms must be non-null.
     */
    public static Fragment getInstance(VariantExtendedMini variant,ColorModel color,ArrayList<ShowroomDetails> showrooms,String bookingAmount){
        Bundle arguments = new Bundle();
        ConfirmDetailsPaymentFragment fragment = new ConfirmDetailsPaymentFragment();
        arguments.putParcelable(KEY_VARIANT, variant);
        arguments.putParcelable(KEY_COLOR, color);
        arguments.putSerializable(SHOWROOM_LIST, showrooms);
        arguments.putString(BOOKING_AMOUNT, bookingAmount);
        fragment.setArguments(arguments);
        return  fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null when the fragment comes from getInstance; the showroom list
        // comes back as a Serializable and is cast to its ArrayList type.
        variant = getArguments().getParcelable(KEY_VARIANT);
        color = getArguments().getParcelable(KEY_COLOR);
        showrooms = (ArrayList<ShowroomDetails>) getArguments().getSerializable(SHOWROOM_LIST);
        bookingAmount = getArguments().getString(BOOKING_AMOUNT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreations, for example on return from the back
        // stack, so details are filled and the screen tracked only on first creation; later calls
        // only rebind the fields to the same views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_confirm_details_payment, container, false);
            ButterKnife.bind(this, rootView);
            populateDetails();
            trackScreen();
        } else {
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    /**
     * Runs only when the root view is first created, whereas onResume updates the screen name on
     * every resume.
     */
    private static void trackScreen() {
        AnalyticsManager.getInstance().sendScreenName("Pre-Booking Partner Dealer");
    }

    @Override
    public void onResume() {
        AnalyticsManager.getInstance().updateScreenName("Pre-Booking Partner Dealer");
        super.onResume();
    }

    private void populateDetails() {
        // The amount string is put into the pre_booking_price format as given, and the terms box
        // starts checked.
        mPreBookingAmount.setText(String.format(App.getContext().getString(R.string.pre_booking_price), bookingAmount));
        mTermsCheck.setChecked(true);
        mTVColorName.setText(color.getColor());
        mTVVariantName.setText(variant.getModelName());
        Picasso.with(activity)
                .load(MediaUtil.getImageUrl(color.getImage()))
                .into(mCarImage);
        // Name, phone and email are read once, on first view creation, and are not refreshed on
        // resume.
        user = App.dataManager.getUser();
        mNameView.setText(user.getName());
        mPhoneView.setText(user.getPhone());
        mEmailView.setText(user.getEmail());

        @SuppressWarnings("deprecation")
        Spanned termsText = Html.fromHtml(getResources().getString(R.string.terms_of_service_buying_car));
        mTermsText.setText(termsText);
        mTermsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigateToTermsAndConditions(getActivity());
            }
        });
        setupShowroomSpinner();
    }

    /**
     * Selecting position 0 makes the spinner report the first showroom, which fills
     * selectedShowroom; an empty list reports nothing and leaves it null.
     */
    private void setupShowroomSpinner() {
        ShowroomsAdapter adapter=new ShowroomsAdapter(showrooms);
        mShowroomSpinner.setAdapter(adapter);
        mShowroomSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                selectedShowroom=showrooms.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mShowroomSpinner.setSelection(0);

    }


    @OnClick({R.id.edit_details_tv, R.id.edit_payment_tv, R.id.confirm_payment_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_details_tv:
                if(activity instanceof PaymentFlowInterface) {
                    ((PaymentFlowInterface)activity).goToPage(1);
                }
                break;
            case R.id.edit_payment_tv:
                if(activity instanceof PaymentFlowInterface) {
                    ((PaymentFlowInterface)activity).goToPage(2);
                }
                break;
            case R.id.confirm_payment_button:
                if (!mTermsCheck.isChecked()) {
                    AnalyticsManager.getInstance().sendEvent("Pre-booking",
                            "Error:TermsAndConditions",
                            getString(R.string.err_terms_and_conditions));
                    Toast.makeText(getActivity(), R.string.err_terms_and_conditions, Toast.LENGTH_SHORT).show();
                    break;
                }
                if(activity instanceof PaymentFlowInterface) {
                    showProgressBar(true);
                    ((PaymentFlowInterface)activity).updateShowroomDetails(selectedShowroom);
                }
                break;
        }
    }

    /**
     * Public, so the panel shown on confirm can be hidden by the caller; it stays visible until
     * this is called with false.
     */
    public void showProgressBar(boolean isVisible) {
        mProgressPanel.setVisibility(isVisible ? View.VISIBLE:View.GONE);
    }

}
