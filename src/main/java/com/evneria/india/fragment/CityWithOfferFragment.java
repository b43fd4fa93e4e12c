/*
 * Operating-city screen whose list comes from the offers view model. requestCityDetails subscribes
 * an observer that passes each update to the base class's onNewCityList.
 */
package com.evneria.india.fragment;

import android.arch.lifecycle.ViewModelProviders;

import com.evneria.india.fragment.finance.OperatingCityFragment;
import com.evneria.india.viewmodels.CityWithOfferViewModel;

public class CityWithOfferFragment extends OperatingCityFragment {

    @Override
    public void requestCityDetails() {
        CityWithOfferViewModel model = ViewModelProviders.of(this).get(CityWithOfferViewModel.class);
        model.getCityList().observe(this, new CityWithOfferFragment$1(this));
    }


}
