/*
 * Gives tab titles for a three-page pager whose pages come from CarsPagerAdapter.
 */
package com.evneria.india.adapter.home.uc;

import android.content.Context;
import android.support.annotation.Nullable;

import com.evneria.india.adapter.home.PagerItem;
import com.evneria.india.adapter.home.cars.CarsPagerAdapter;

import java.util.List;

public class UCPagerAdapter extends CarsPagerAdapter {

    public UCPagerAdapter(Context context, List<PagerItem> pageritems) {
        super(context, pageritems);
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int i) {
        if (i == 0)
            return "Budget";
        if (i == 1)
            return "City";
        // Every index past 1, not just 2, is titled "Recently Added".
        return "Recently Added";
    }
}
