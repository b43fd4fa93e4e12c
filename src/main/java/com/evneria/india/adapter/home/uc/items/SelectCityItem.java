/*
 * Pager page with six city buttons. Tapping one stores that city's display name and key in the
 * shared data manager, then opens the main screen at index 10. The stored key is what the card
 * footer and the budget page check before deciding whether to ask for a city first.
 */
package com.evneria.india.adapter.home.uc.items;

import android.support.v4.app.Fragment;
import android.view.View;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.adapter.home.PagerItem;
import com.evneria.india.navigation.Navigator;

public class SelectCityItem implements View.OnClickListener, PagerItem {

    private Fragment fragment;

    public SelectCityItem(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.home_screen_uc_select_city_view;
    }

    @Override
    public void onViewCreated(View view) {
        // All six buttons share this listener and onClick tells them apart by id. The layout must
        // contain city1 to city6, or findViewById returns null here and the call throws.
        view.findViewById(R.id.city1).setOnClickListener(this);
        view.findViewById(R.id.city2).setOnClickListener(this);
        view.findViewById(R.id.city3).setOnClickListener(this);
        view.findViewById(R.id.city4).setOnClickListener(this);
        view.findViewById(R.id.city5).setOnClickListener(this);
        view.findViewById(R.id.city6).setOnClickListener(this);
    }

    @Override
    public void onViewDestroyed() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.city1){
            // The value is the display name and the key is a lower-case form without spaces. Both
            // are stored before navigating, so they are in place when the main screen opens.
            App.dataManager.setUCLocationValue("Mumbai");
            App.dataManager.setUCLocationKey("mumbai");
            // Navigation is the same for every city; only the stored name/key pair differs.
            Navigator.navigateToMainScreen(App.getCurrentActivityContext(), 10);
        }else if (v.getId() == R.id.city2){
            App.dataManager.setUCLocationValue("New Delhi");
            App.dataManager.setUCLocationKey("newdelhi");
            Navigator.navigateToMainScreen(App.getCurrentActivityContext(), 10);
        }else if (v.getId() == R.id.city3){
            App.dataManager.setUCLocationValue("Kolkata");
            App.dataManager.setUCLocationKey("kolkata");
            Navigator.navigateToMainScreen(App.getCurrentActivityContext(), 10);
        }else if (v.getId() == R.id.city4){
            App.dataManager.setUCLocationValue("Bangalore");
            App.dataManager.setUCLocationKey("bangalore");
            Navigator.navigateToMainScreen(App.getCurrentActivityContext(), 10);
        }else if (v.getId() == R.id.city5){
            App.dataManager.setUCLocationValue("Chennai");
            App.dataManager.setUCLocationKey("chennai");
            Navigator.navigateToMainScreen(App.getCurrentActivityContext(), 10);
        }else if (v.getId() == R.id.city6){
            App.dataManager.setUCLocationValue("Hyderabad");
            App.dataManager.setUCLocationKey("hyderabad");
            // An id outside the six matches no branch, so nothing is stored and no navigation
            // happens.
            Navigator.navigateToMainScreen(App.getCurrentActivityContext(), 10);
        }
    }
}
