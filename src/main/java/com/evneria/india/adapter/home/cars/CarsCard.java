/*
 * A home card showing popular, new and upcoming cars as three pages of a ViewPager with tabs. bind
 * links the tabs to the pager and gives the pager one adapter over the card's page list. The card
 * listens for page changes to track currentPage, which the holder's footer reads to pick what "see
 * all" opens. Detach removes that listener and attach runs bind again.
 */
package com.evneria.india.adapter.home.cars;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evneria.india.R;
import com.evneria.india.adapter.home.Item;
import com.evneria.india.adapter.home.PagerItem;
import com.evneria.india.adapter.home.cars.items.NewCars;
import com.evneria.india.adapter.home.cars.items.PopularCars;
import com.evneria.india.adapter.home.cars.items.UpcomingCars;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CarsCard implements ViewPager.OnPageChangeListener, Item<CarsCard$ViewHolder> {

    final Fragment fragment;

    private CarsCard$ViewHolder viewHolder;
    /**
     * The order sets the page index, 0 popular, 1 new and 2 upcoming, which must match the titles
     * in CarsPagerAdapter and the branches in onSeeAll.
     */
    private List<PagerItem> pagerItems = new ArrayList<>();

    final PopularCars popularCars;
    private static Random random = new Random(1_000_000);

    public CarsCard(Fragment fragment) {
        this.fragment = fragment;
        popularCars = new PopularCars(fragment, this);
        pagerItems.add(popularCars);
        pagerItems.add(new NewCars(fragment));
        pagerItems.add(new UpcomingCars(fragment));
    }

    @Override
    public void bind(CarsCard$ViewHolder viewHolder) {
        viewHolder.tabLayout.setupWithViewPager(viewHolder.viewPager);
        // A pager that already has an adapter was set up by an earlier bind, as on reattach, so
        // only the listener removed at detach is added back.
        if(viewHolder.viewPager.getAdapter() != null) {
            viewHolder.viewPager.addOnPageChangeListener(this);
            return;
        }
        viewHolder.viewPager.setAdapter(new CarsPagerAdapter(viewHolder.itemView.getContext(), pagerItems));
        viewHolder.viewPager.addOnPageChangeListener(this);
        viewHolder.viewPager.setCurrentItem(0);
        // A limit of 2 keeps both other pages alive beside the visible one, so with three pages
        // none is destroyed while swiping.
        viewHolder.viewPager.setOffscreenPageLimit(2);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewHolder.viewPager.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.home_item_cars_card;
    }

    @Override
    public CarsCard$ViewHolder getViewHolder(View view) {
        viewHolder = new CarsCard$ViewHolder(this, view);
        return viewHolder;
    }

    @Override
    public CarsCard$ViewHolder getViewHolderFromPool() {
        // Always null, so HomeAdapter inflates a new view for every holder of this card.
        return null;
    }

    @Override
    public void onViewDetached(CarsCard$ViewHolder viewHolder) {
        viewHolder.viewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onViewAttached(CarsCard$ViewHolder viewHolder) {
        bind(viewHolder);
    }

    int currentPage;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reduced modulo the page count; with three pages, positions 0 to 2 stay unchanged.
        currentPage = position%pagerItems.size();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public CarsCard$ViewHolder getViewHolder() {
        return viewHolder;
    }

}
