/*
 * Supplies tab titles for the two-page recently used pager, and reuses CarsPagerAdapter for the
 * pages themselves.
 */
package com.evneria.india.adapter.home.recent;

import android.content.Context;
import android.support.annotation.Nullable;

import com.evneria.india.adapter.home.PagerItem;
import com.evneria.india.adapter.home.cars.CarsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class UCPagerAdapter extends CarsPagerAdapter {


    private List<PagerItem> items = new ArrayList<>();
    public UCPagerAdapter(Context context, List<PagerItem> pageritems) {

        super(context,pageritems);
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int i) {
        // Any index other than 0 gets "Used Cars", which matches the order NewItems then UCItems.
        if (i == 0)
            return "New Cars";
        return "Used Cars";
    }
}
