/*
 * Shows the list of used-car filters and sends each tap either to an options fragment or to the
 * city picker. It maps every adapter key to the query parameter it is sent under. addFragment
 * creates the fragment once per manager and hands it the shared filter maps and selections. A city
 * chosen in UCSelectCityActivity comes back through onActivityResult and is stored as filter index
 * 8.
 */
package com.evneria.india.fragment.uc.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.uc.city.UCSelectCityActivity;
import com.evneria.india.fragment.filter.FilterSelectFragment;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;

public class UCFilterSelectFragment extends FilterSelectFragment {


    /**
     * Returns the existing fragment if one with TAG is already added. In that case none of the
     * passed maps, selections or flags are applied to it.
     */
    public static Fragment addFragment(FragmentManager fm, int container, HashMap<String, List<String>> filters,
                                       ArrayList<FilterSelectFragment.Selections> selections, HashMap<String, List<String>> helperMap, int position, boolean isSharedElement) {
        Fragment fragment = fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new UCFilterSelectFragment();
            ((UCFilterSelectFragment) fragment).filtersSearchParams = filters;
            ((UCFilterSelectFragment) fragment).selections = selections;
            ((UCFilterSelectFragment) fragment).helperMap = helperMap;
            ((UCFilterSelectFragment) fragment).isSharedAnimating = isSharedElement;
            Bundle bundle = new Bundle();
            // Stored as an argument so the value survives fragment recreation. The fields set
            // above are plain assignments and do not.
            bundle.putInt("evneria:filter:quicklink:pos", position);
            fragment.setArguments(bundle);
            fm.beginTransaction().add(container, fragment, TAG).commit();
        }
        return fragment;
    }

    @Override
    protected String[] getFiltersList() {
        return getResources().getStringArray(R.array.uc_filters);
    }

    @Override
    protected void moveToOptionsScreen(int filterKey) {
        if (filterKey == 8) {
            startActivityForResult(new Intent(getActivity(), UCSelectCityActivity.class), 1);
        } else {
            // Replaces the list in R.id.content and adds the change to the back stack, so back
            // returns to the filter list.
            UCFilterOptionsFragment suggestionFragment = new UCFilterOptionsFragment();
            suggestionFragment.setRequestType(filterKey, filterAdapter.getSelections(filterKey));
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.filter_options_enter, R.anim.filter_options_exit).addToBackStack("")
                    .replace(R.id.content, suggestionFragment, "").commit();
        }
    }

    @Override
    protected String getKeyFrom(String key) {
        switch (key) {
            case "BrandsFilter":
                return "fgt[7.brand.eq][]";
            case "uc:car:year":
                return "fgt[6.year.eq][]";
            case "uc:body:type":
                return "fgt[1.body_type.eq][]";
            case "uc:color:type":
                return "fgt[2.color.eq][]";
            case "uc:transmission:type":
                return "fgt[4.transmission.eq][]";
            case "uc:filter:type":
                return "fgt[3.fuel_type.eq][]";
            case "uc:car:km:driven":
                return "ft[km_driven.lte][]";
            case "uc:owner:type":
                return "fgt[5.owners.eq][]";
            case "uc:car:city":
                return "ft[city_path.eq]";
        }
        return "fgt[6.fuel_type.eq][]";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The city is read from the data manager, not from the result intent. The key is what is
        // sent and the value is the shown name.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            List<String> shownNames = new ArrayList<>();
            List<String> sentKeys = new ArrayList<>();
            sentKeys.add(App.dataManager.getUCLocationKey());
            shownNames.add(App.dataManager.getUCLocationValue());
            // Starts with an empty position set and maps the city name to position 0. The last
            // argument, 8, is the city's filter index, the same one that moveToOptionsScreen
            // checks.
            FilterSelectFragment.Selections filter = new FilterSelectFragment.Selections(new BitSet(), shownNames);
            HashMap<String, Integer> map = new HashMap<>();
            map.put(App.dataManager.getUCLocationValue(), 0);
            filter.setNamePositionMapping(map);
            filter.setKey("uc:car:city");
            filter.setValue(sentKeys);
            onNewFilter(new HashMap<String, List<String>>(), filter, 8);
        }
    }

    @Override
    protected String getBrandKey() {
        return "fgt[7.brand.eq][]";
    }
}
