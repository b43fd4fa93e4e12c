/*
 * A variant of OperatingCityFragment. After the base view setup it sets the city field's hint from
 * the data manager's UC location value. Its requestCityDetails loads cities through
 * UCCityViewModel and passes each update to onNewCityList.
 */
package com.evneria.india.fragment.uc.city;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.evneria.india.App;
import com.evneria.india.fragment.finance.OperatingCityFragment;

public class UCCityFragment extends OperatingCityFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        edCitiesList.setHint(App.dataManager.getUCLocationValue());
    }

    @Override
    public void requestCityDetails() {
        UCCityViewModel model = ViewModelProviders.of(this).get(UCCityViewModel.class);
        model.getUCCityList().observe(this, new UCCityFragment$1(this));
    }

}
