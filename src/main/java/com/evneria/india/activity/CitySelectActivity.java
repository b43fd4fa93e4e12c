/*
 * Hosts the city picker fragment and, once a city is chosen, returns its name and key as the
 * activity result and stores both as the user's selected location before closing. Callers start it
 * through getCallingIntent and read the result under CITY_SELECT and CITY_SELECT_KEY.
 */
package com.evneria.india.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.fragment.finance.OperatingCityFragment;
import com.evneria.india.model.City;

public class CitySelectActivity extends BaseActivity implements OperatingCityFragment.OnCitySelectListener {
  public static final String CITY_SELECT = "citySelect";
  public static final String CITY_SELECT_KEY = "evneria:city:key";

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_fragment);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle("Select City");
    }
    // On recreation the fragment manager restores the existing fragment, so adding another here
    // would stack a duplicate.
    if (savedInstanceState == null) {
      setFragment();
    }
  }

  protected void setFragment() {
    getSupportFragmentManager().beginTransaction()
        .add(R.id.layout_fragment, new OperatingCityFragment())
        .commit();
  }

  public static Intent getCallingIntent(Activity caller) {
    Intent callingIntent = new Intent(caller, CitySelectActivity.class);
    return callingIntent;
  }

  @Override public void onCitySelected(City city) {
    Intent data = new Intent();
    // The name goes under CITY_SELECT and the key under CITY_SELECT_KEY; callers must read both
    // keys to get the full city.
    data.putExtra(CITY_SELECT, city.getCityValue());
    data.putExtra(CITY_SELECT_KEY, city.getCityKey());
    setResult(RESULT_OK, data);
    // The selection is also saved in the app's data manager, so it stays available after this
    // activity closes.
    App.dataManager.setUserSelectedLocation(city.getCityValue());
    App.dataManager.setUserSelectedLocationId(city.getCityKey());
    finish();
  }
}
