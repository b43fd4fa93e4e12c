/*
 * City picker whose list comes from the dealer view model; requestCityDetails observes it through
 * a converter that turns dealer cities into City items for the base screen.
 */
package com.evneria.india.fragment;

import android.arch.lifecycle.ViewModelProviders;

import com.evneria.india.fragment.finance.OperatingCityFragment;
import com.evneria.india.viewmodels.DealerViewModel;

public class DealerCitySelectFragment extends OperatingCityFragment {
    @Override
    public void requestCityDetails() {
        DealerViewModel model = ViewModelProviders.of(this).get(DealerViewModel.class);
        model.getCities().observe(this, new DealerCitySelectFragment$1(this));
    }

}
