/*
 * Shows a city list fragment and handles the pick: the city is saved to the shared data manager,
 * then the screen either opens the main screen or returns the city to its caller as a result.
 */
package com.evneria.india.activity.uc.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.fragment.finance.OperatingCityFragment;
import com.evneria.india.fragment.uc.city.UCCityFragment;
import com.evneria.india.model.City;
import com.evneria.india.navigation.Navigator;

public class UCSelectCityActivity extends BaseActivity implements OperatingCityFragment.OnCitySelectListener {
    public static final String EXTRA_PARAM = "evneria:extra:params";
    /**
     * When true in the launching intent, a selection opens the main screen instead of returning a
     * result.
     */
    public static final String HOME_REDIRECT = "evneria:home:direct";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Select City");
        }
        // Skipped on restore, since the fragment manager re-adds the saved fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_fragment, new UCCityFragment())
                    .commit();
        }
    }

    @Override
    public void onCitySelected(City city) {
        // Stored before branching, so the chosen city is kept whichever way the activity exits.
        App.dataManager.setUCLocationKey(city.getCityKey());
        App.dataManager.setUCLocationValue(city.getCityValue());
        if (getIntent().getBooleanExtra(HOME_REDIRECT, false)) {
            finish();
            Navigator.navigateToMainScreen(this, 10);
        } else {
            // The caller reads the key and value under these extra names when the result is
            // RESULT_OK.
            Intent uc = new Intent();
            uc.putExtra("evneria:uc:city:key", city.getCityKey());
            uc.putExtra("evneria:uc:city:value", city.getCityValue());
            setResult(Activity.RESULT_OK, uc);
            finish();
        }
    }
}
