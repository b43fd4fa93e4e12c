/*
 * Supplies the card's pages to a ViewPager. It inflates each page's layout when the pager asks for
 * that position and tells the page when its view is created and removed. The inflated view itself
 * serves as the page key.
 */
package com.evneria.india.adapter.home.cars;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneria.india.adapter.home.PagerItem;

import java.util.ArrayList;
import java.util.List;

public class CarsPagerAdapter extends PagerAdapter {

    private List<PagerItem> pagerItems = new ArrayList<>();

    private LayoutInflater inflater;

    public CarsPagerAdapter(Context context, List<PagerItem> pagerItems) {
        inflater = LayoutInflater.from(context);
        this.pagerItems = pagerItems;
    }

    @Override
    public int getCount() {
        return pagerItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Holds because instantiateItem returns the page view itself as the key object.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View pagerView = inflater.inflate(pagerItems.get(position).getLayout(), container, false);
        // The page receives its view before the view joins the container, so it can fill it before
        // it is shown.
        pagerItems.get(position).onViewCreated(pagerView);
        container.addView(pagerView);
        return pagerView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        pagerItems.get(position).onViewDestroyed();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles depend only on position, so any position past 1 reads "Upcoming"; they must
        // follow the order of the page list.
        if(position == 0){
            return "Popular";
        }else if(position == 1){
            return "New Launched";
        }
        return "Upcoming";
    }
}
