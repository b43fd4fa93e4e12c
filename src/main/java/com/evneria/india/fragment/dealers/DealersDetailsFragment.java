/*
 * Shows one dealer's name, sales and service flags, address, email, website and phone numbers,
 * each wired to a Navigator action. onAttach reads either a parcelled Dealer or only an id from
 * the host activity's intent. onCreateView binds the layout, then shows the dealer at once or asks
 * the host, through DealersDetailsInterface, to fetch it by id, and the host hands the result back
 * through setReceivedDealer. Binding writes to views and uses the saved inflater, so it works only
 * after onCreateView.
 */
package com.evneria.india.fragment.dealers;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.DealersDetailsInterface;
import com.evneria.india.model.Dealer;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.Logger;

public class DealersDetailsFragment extends BaseFragment {

    @BindView(R.id.baseWrapper)
    LinearLayout baseWrapper;
    @BindView(R.id.mapPin)
    ImageView mapPinImageView;
    @BindView(R.id.dealerName)
    TextView dealerNameTextView;
    @BindView(R.id.dealersSubTitle)
    TextView dealersSubTitleTextView;
    @BindView(R.id.dealersAddress)
    TextView dealersAddressTextView;
    @BindView(R.id.mailTo)
    TextView mailToButton;
    @BindView(R.id.webPage)
    TextView webPageTextView;
    @BindView(R.id.phoneWrapper)
    LinearLayout phoneWrapper;
    @BindView(R.id.mailToWrapper)
    FrameLayout mailToWrapper;
    /**
     * Null until it arrives from the intent or from setReceivedDealer. bindDealer reads it without
     * a null check, so bindDealer is only called once this is set.
     */
    Dealer dealer;
    private String dealerId;
    private LayoutInflater inflater;
    private DealersDetailsInterface detailsListener;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        dealer = activity.getIntent().getParcelableExtra("dealer_key");
        dealerId = activity.getIntent().getStringExtra("dealer_string_key");
        // A failed cast is rethrown with the host's class name and the interface it lacks.
        try {
            detailsListener = (DealersDetailsInterface) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName() + " should implement " + DealersDetailsInterface.class.getSimpleName());
        }
    }


    /**
     * This takes no arguments because the dealer comes from the host's intent, not from a fragment
     * argument bundle.
     */
    public static DealersDetailsFragment newInstance() {
        return new DealersDetailsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved for bindPhones, which inflates one row per number and may run later through
        // setReceivedDealer.
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.cell_dealer_detailes, container, false);
        ButterKnife.bind(this, view);
        iToolbarHolder.setTitle(getString(R.string.dealer_details));
        loadDetails();
        return view;
    }

    /**
     * A parcelled dealer is shown at once. Otherwise a non-empty id is passed to the host to
     * fetch. With neither, the views stay as they were inflated.
     */
    private void loadDetails() {
        if (dealer != null) {
            bindDealer();
        } else if (!TextUtils.isEmpty(dealerId)) {
            detailsListener.requestDetails(dealerId);
        }
    }

    /**
     * The host returns the fetched dealer here. A null dealer leaves the views unchanged.
     */
    public void setReceivedDealer(Dealer dealer) {
        this.dealer = dealer;
        if (this.dealer != null) {
            bindDealer();
        }
    }

    private void bindDealer() {
        mapPinImageView.setOnClickListener(v -> Navigator.navigateToMap(activity, dealer));
        dealerNameTextView.setText(dealer.getName());

        // Builds the subtitle from the three flags in order. With the values "1", "0" and "1", the
        // first call finds the text empty and sets the sales string. The second adds nothing. The
        // third appends the dot string and then the service string.
        setSalesStatus(dealer.getNewCarSales(), dealersSubTitleTextView, R.string.sales);
        setSalesStatus(dealer.getUsedCarSales(), dealersSubTitleTextView, R.string.used_car_sales);
        setSalesStatus(dealer.getServiceCenter(), dealersSubTitleTextView, R.string.service);

        // Joins the non-empty address parts with commas, so the parts "A", "", "B" and "C" give
        // "A, B, C".
        final StringBuilder builder = new StringBuilder();

        appendAddressPart(dealer.getAddress(), builder);
        appendAddressPart(dealer.getLocalityName(), builder);
        appendAddressPart(dealer.getCityName(), builder);
        appendAddressPart(dealer.getPostcode(), builder);

        dealersAddressTextView.setText(builder);
        final String email = dealer.getEmail();
        // The email row is hidden when there is no email, but its click listener is attached
        // either way.
        mailToWrapper.setVisibility(TextUtils.isEmpty(email) ? View.GONE : View.VISIBLE);
        mailToWrapper.setOnClickListener(v -> Navigator.navigateToEmail(activity, email));
        mailToButton.setText(email);
        final String site = dealer.getSite();
        webPageTextView.setVisibility(TextUtils.isEmpty(site) ? View.GONE : View.VISIBLE);
        webPageTextView.setText(site);
        webPageTextView.setOnClickListener(v -> Navigator.navigateToBrowser(activity, site));
        bindPhones();
    }

    private void bindPhones() {
        // A null or empty list adds no rows. Each number gets its own row, whose click passes that
        // number to navigateToCall.
        if (dealer.getPhones() != null && !dealer.getPhones().isEmpty()) {
            for (final String phone : dealer.getPhones()) {
                final TextView phoneTxt = (TextView) inflater.inflate(R.layout.cell_phone_textview, null);
                phoneTxt.setText(phone);
                phoneTxt.setOnClickListener(v -> Navigator.navigateToCall(activity, phone));
                phoneWrapper.addView(phoneTxt);
            }
        }

    }

    /**
     * The label is added only when the value parses to exactly 1. If text is already present, the
     * dot string goes in first as a separator. A null or non-numeric value throws
     * NumberFormatException, which is logged, and the text is left as it was.
     */
    private void setSalesStatus(String string, TextView textView, int strId) {
        try {
            if (Integer.parseInt(string) == 1) {
                if (textView.getText().length() > 0) {
                    textView.setText(textView.getText() + getString(R.string.dot) + getString(strId));
                } else {
                    textView.setText(strId);
                }
            }
        } catch (NumberFormatException ex) {
            Logger.e("Unable to parse dealer status");
        }
    }

    /**
     * Null and empty parts are skipped, and a comma is added only when the builder already holds
     * text, so no leading comma appears.
     */
    private static void appendAddressPart(final String part, final StringBuilder builder) {
        if (!TextUtils.isEmpty(part)) {
            if (!TextUtils.isEmpty(builder)) {
                builder.append(", ");
            }
            builder.append(part);
        }
    }
}
