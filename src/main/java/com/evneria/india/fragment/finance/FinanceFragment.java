/*
 * Finance screen with two tabs: operating cities and insurance quotes. Each time the view is
 * created, it sets the toolbar title, binds the tab strip and pager, and pages two new child
 * fragments through a FinancePagerAdapter. Each resume reports a screen view to Google Analytics,
 * adding the user's city when one is stored, and logs an AppsFlyer screen event.
 */
package com.evneria.india.fragment.finance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.model.CityModel;
import com.google.android.gms.analytics.HitBuilders;

import java.util.HashMap;
import java.util.Map;

import unnamed.FinancePagerAdapter;

public class FinanceFragment extends BaseFragment {

    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private OperatingCityFragment operatingCityFragment;
    private CarInsuranceOptionsFragment insuranceFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // iToolbarHolder, mTracker and activity are inherited from BaseFragment.
        super.onCreateView(inflater, container, savedInstanceState);
        iToolbarHolder.setTitle(getString(R.string.m_uc));
        View view = inflater.inflate(R.layout.fragment_finance, container, false);
        ButterKnife.bind(this, view);
        setupFragments();
        return view;
    }

    private void setupFragments() {
        // New child instances are created on every view creation and handed to a new adapter.
        operatingCityFragment = OperatingCityFragment.getInstance();
        insuranceFragment = CarInsuranceOptionsFragment.getInstance();
        setupViewPager();
    }

    private void setupViewPager() {
        // The child fragment manager scopes the pages to this fragment's lifecycle rather than the
        // activity's.
        FinancePagerAdapter adapter = new FinancePagerAdapter(this, getChildFragmentManager());
        // Page order sets the tab order: operating city is tab 0 and insurance is tab 1; titles
        // are uppercased.
        adapter.addPage(operatingCityFragment, getString(R.string.operatn_city).toUpperCase());
        adapter.addPage(insuranceFragment, getString(R.string.insurance_quotes).toUpperCase());
        mViewPager.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
        // Setting the limit to the page count (two here) keeps both pages alive while either one
        // is shown.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set screen name.
        mTracker.setScreenName("Finance Screen");

        // The "&cid" field is the tracker's client id, sent as custom dimension 1.
        String clientId = mTracker.get("&cid");
        CityModel defaultCityModel = App.dataManager.getUserLocation();
        // The city is sent as dimension 2 only when a stored location has a non-empty city;
        // otherwise only the client id is sent.
        if (defaultCityModel == null || TextUtils.isEmpty(defaultCityModel.getCity())) {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, clientId)
                    .build());
        } else {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, clientId)
                    .setCustomDimension(2, defaultCityModel.getCity())
                    .build());
        }

        // The event map carries the screen name under "Open Screen" for the AppsFlyer "Screen"
        // event.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Open Screen", "Finance Screen");
        AppsFlyerLib.trackEvent(activity, "Screen", eventValue);
    }
}
