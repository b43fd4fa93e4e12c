/*
 * Dealer variant of the city picker: it shows DealerCitySelectFragment, stores the picked city's
 * value and key as the user's selected location, then swaps in brand selection. When a selected
 * location is already stored, onCreate goes straight to brands, skipping the choice.
 */
package com.evneria.india.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.fragment.BrandsSelectFragment;
import com.evneria.india.fragment.DealerCitySelectFragment;
import com.evneria.india.model.City;

public class DealerCitySelectActivity extends CitySelectActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (App.dataManager.getUserSelecetedLocation() != null) {
            showBrandsSelect();
        }
    }

    @Override
    protected void setFragment() {
        // Adds the city list into content_frame, where showBrandsSelect later puts the brands
        // fragment.
        getSupportFragmentManager().beginTransaction().add(R.id.content_frame, new DealerCitySelectFragment()).commit();
    }

    @Override
    public void onCitySelected(City userCity) {
        // Value and key are both saved before switching, so a later onCreate sees a stored
        // location and skips the city list.
        App.dataManager.setUserSelectedLocation(userCity.getCityValue());
        App.dataManager.setUserSelectedLocationId(userCity.getCityKey());

        showBrandsSelect();
    }

    private void showBrandsSelect() {
        replaceFragment(new BrandsSelectFragment(), false, R.id.content_frame);
    }

}
