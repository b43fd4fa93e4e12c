/*
 * Pager page with three budget buttons. Each button loads its image with Glide, gets a price-range
 * label, and on tap stores price filters in the shared data manager. If no city key is stored yet,
 * the tap opens the city picker with a boolean extra set to true; otherwise it goes straight to
 * the main screen at index 10. The filters are saved before that check, so they are already set
 * whichever screen follows.
 */
package com.evneria.india.adapter.home.uc.items;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.uc.city.UCSelectCityActivity;
import com.evneria.india.adapter.home.PagerItem;
import com.evneria.india.navigation.Navigator;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class UCByBudgetItem implements View.OnClickListener, PagerItem {

    private Fragment fragment;

    public UCByBudgetItem(Fragment fragment){
        this.fragment = fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.home_screen_uc_by_budget_page;
    }

    @Override
    public void onViewCreated(View view) {
        //Render Budget Images
        Glide.with(fragment).asBitmap().load(R.drawable.uc_by_location_1).into(((ImageView) view.findViewById(R.id.ucByLocation1).findViewById(R.id.used_car_button_image)));
        // Each button is an included layout, so its image and label are found inside it through
        // the shared ids used_car_button_image and name.
        Glide.with(fragment).asBitmap().load(R.drawable.uc_by_location_2).into(((ImageView) view.findViewById(R.id.ucByLocation2).findViewById(R.id.used_car_button_image)));
        Glide.with(fragment).asBitmap().load(R.drawable.uc_by_location_3).into(((ImageView) view.findViewById(R.id.ucByLocation3).findViewById(R.id.used_car_button_image)));

        ((TextView) view.findViewById(R.id.ucByLocation2).findViewById(R.id.name)).setText("Above Rs 5 lac");
        ((TextView) view.findViewById(R.id.ucByLocation1).findViewById(R.id.name)).setText("3 - 5 lac");
        ((TextView) view.findViewById(R.id.ucByLocation3).findViewById(R.id.name)).setText("Upto 3 lac");

        //Set Budget Click Listeners
        view.findViewById(R.id.ucByLocation2).setOnClickListener(this);
        // All three buttons share this listener, and onClick branches on the clicked id. The
        // labels set above are: 1 "3 - 5 lac", 2 "Above Rs 5 lac", 3 "Upto 3 lac".
        view.findViewById(R.id.ucByLocation1).setOnClickListener(this);
        view.findViewById(R.id.ucByLocation3).setOnClickListener(this);
    }

    @Override
    public void onViewDestroyed() {

    }

    @Override
    public void onClick(View v) {
        // "Upto 3 lac": price greater than 0 and less than 300000, which is 3 lakh at 100000 per
        // lakh.
        if (v.getId() == R.id.ucByLocation3) {
            HashMap<String, List<String>> filtersMap = new HashMap<>();
            // Each filter key maps to a list of string values; here each list holds one value.
            filtersMap.put("ft[price.gt]", new ArrayList<>(Arrays.asList("0")));
            filtersMap.put("ft[price.lt]", new ArrayList<>(Arrays.asList("300000")));
            App.dataManager.setUCParams(filtersMap);
            // With no stored city, the picker is started from the fragment's activity instead of
            // going to the main screen.
            if (App.dataManager.getUCLocationKey() == null) {
                Intent intent = new Intent(fragment.getActivity(), UCSelectCityActivity.class);
                intent.putExtra("evneria:home:direct", true);
                fragment.getActivity().startActivity(intent);
            }else {
                // A city is already known, so the main screen opens directly at index 10.
                Navigator.navigateToMainScreen(App.getCurrentActivityContext(), 10);
            }
        }else if (v.getId() == R.id.ucByLocation1) {
            // "3 - 5 lac": the lower bound is 300000 and the upper bound is 500000.
            HashMap<String, List<String>> filtersMap = new HashMap<>();
            List<String> minPrice = new ArrayList<>(Arrays.asList("300000"));
            filtersMap.put("ft[price.gt]", minPrice);
            filtersMap.put("ft[price.gt]", minPrice);
            filtersMap.put("ft[price.lt]", new ArrayList<>(Arrays.asList("500000")));
            App.dataManager.setUCParams(filtersMap);
            if (App.dataManager.getUCLocationKey() == null) {
                Intent intent = new Intent(fragment.getActivity(), UCSelectCityActivity.class);
                intent.putExtra("evneria:home:direct", true);
                fragment.getActivity().startActivity(intent);
            }else {
                Navigator.navigateToMainScreen(App.getCurrentActivityContext(), 10);
            }
        }else {
            // Any other id, which here means ucByLocation2 ("Above Rs 5 lac"): only a lower bound
            // of 500000 is set, with no upper limit.
            HashMap<String, List<String>> filtersMap = new HashMap<>();
            filtersMap.put("ft[price.gt]", new ArrayList<>(Arrays.asList("500000")));
            App.dataManager.setUCParams(filtersMap);
            if (App.dataManager.getUCLocationKey() == null) {
                Intent intent = new Intent(fragment.getActivity(), UCSelectCityActivity.class);
                intent.putExtra("evneria:home:direct", true);
                fragment.getActivity().startActivity(intent);
            }else {
                Navigator.navigateToMainScreen(App.getCurrentActivityContext(), 10);
            }
        }
    }
}
