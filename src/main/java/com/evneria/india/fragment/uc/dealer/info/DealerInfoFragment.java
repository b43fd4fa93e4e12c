/*
 * Screen that shows a dealer's details and a horizontal list of similar cars. onViewCreated binds
 * the views, reads a dealer name and a guid from the host activity's intent, and observes two
 * LiveData: one from DealerInfoViewModel fills the dealer views and phoneNumber, and one from
 * UCDetailViewModel fills the list. Tapping the number opens the dialer once a phone is known, and
 * submit closes the activity.
 */
package com.evneria.india.fragment.uc.dealer.info;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.R;
import com.evneria.india.adapter.decorator.CarsDecorator;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.fragment.uc.detail.UCDetailViewModel;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;

public class DealerInfoFragment extends BaseFragment {

    @BindView(R.id.dealer_name) TextView tvDealerName;
    @BindView(R.id.address) TextView tvAddress;
    @BindView(R.id.contact_number) TextView tvNumber;
    @BindView(R.id.contact_person) TextView tvName;

    @BindView(R.id.similar_cars) RecyclerView recyclerView;

    /**
     * Stays empty until the user observer receives data; the number click handler ignores taps
     * while it is empty.
     */
    String phoneNumber = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dealer_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding must come first, because the RecyclerView setup below and both observers read
        // the bound fields.
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new CarsDecorator(false));

        @SuppressWarnings("ConstantConditions")
        String userName = getActivity().getIntent().getStringExtra("evneria:dealer:name");

        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, but getUser builds
        // new LiveData and asks the API again on each call, so each view creation starts a fresh
        // lookup.
        ViewModelProviders.of(this).get(DealerInfoViewModel.class)
                .getUser(userName)
                .observe(this, new DealerInfoFragment$1(this));

        loadRecommendedCars(getActivity().getIntent().getStringExtra("evneria:guid"));
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.getInstance().sendScreenName("Used Cars Thank You Screen");
    }

    private void loadRecommendedCars(String guid) {
        ViewModelProviders.of(this).get(UCDetailViewModel.class)
                .getRecommendedCars(guid)
                .observe(this, new DealerInfoFragment$2(this));
    }

    @OnClick(R.id.contact_number)
    public void onNumberClicked(){
        // No dialer is opened while no phone number has been received.
        if (!phoneNumber.isEmpty()) {
            Navigator.navigateToDialer(getActivity(), phoneNumber);
        }
    }

    @OnClick(R.id.submit)
    public void onSubmit() {
        @SuppressWarnings("ConstantConditions")
        Activity activity = getActivity();
        activity.finish();
    }

}
