/*
 * Shows a city list for offers and, when a city is picked, saves it as the offer location and
 * opens the car offers screen for that city's key and name, with no brand or model.
 */
package com.evneria.india.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.fragment.CityWithOfferFragment;
import com.evneria.india.fragment.finance.OperatingCityFragment;
import com.evneria.india.model.City;
import com.evneria.india.navigation.Navigator;

public class CityWithOfferActivity extends BaseActivity
    implements OperatingCityFragment.OnCitySelectListener {
  public static final String CITY_SELECT = "citySelect";

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_fragment);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle("Chose City for Offer");
    }
    // Skipped on recreation because the fragment manager restores the fragment already added.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.layout_fragment, new CityWithOfferFragment())
          .commit();
    }
  }

  public static Intent getCallingIntent(Activity caller) {
    Intent callingIntent = new Intent(caller, CityWithOfferActivity.class);
    return callingIntent;
  }

  @Override public void onCitySelected(City city) {
    // finish only schedules closing, so the save and navigation below still run, and this screen
    // leaves the back stack once the offers screen opens.
    finish();
    App.dataManager.setUserSelectedLocationForOffer(city);
    Navigator.toCarOffersActivity(this, city.getCityKey(), city.getCityValue(), null, null);
  }
}
