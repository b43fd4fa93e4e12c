/*
 * A home-screen card that shows three pages in a tabbed ViewPager: budget shortcuts, city choices
 * and recently added cars. It records the selected page so the holder's footer can act on it. The
 * constructor builds the page items in a fixed order and inflates an initial holder; getViewHolder
 * replaces that holder when the list supplies a view. bind (also run from onViewAttached)
 * registers the card as the page listener, and onViewDetached removes it, so each attach/detach
 * pair adds and removes the listener once.
 */
package com.evneria.india.adapter.home.uc;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evneria.india.R;
import com.evneria.india.adapter.home.Item;
import com.evneria.india.adapter.home.PagerItem;
import com.evneria.india.adapter.home.uc.items.RecentlyAddedItem;
import com.evneria.india.adapter.home.uc.items.SelectCityItem;
import com.evneria.india.adapter.home.uc.items.UCByBudgetItem;
import com.evneria.india.fragment.HomeScreen;

import java.util.ArrayList;
import java.util.List;

public class UsedCarsCard implements ViewPager.OnPageChangeListener, Item<UsedCarsCard$ViewHolder> {

    /**
     * The order fixes the indices: 0 budget, 1 city, 2 recently added; the footer branches in the
     * holder depend on it.
     */
    private List<PagerItem> pagerItems = new ArrayList<>();
    final Fragment fragment;
    private UsedCarsCard$ViewHolder viewHolder;
    /**
     * Package-visible so the holder can read it.
     */
    int selectedIndex;

    public UsedCarsCard(HomeScreen fragment) {
        this.fragment = fragment;
        pagerItems.add(new UCByBudgetItem(fragment));
        pagerItems.add(new SelectCityItem(fragment));
        pagerItems.add(new RecentlyAddedItem(fragment));
        // Inflated with the list as parent for layout params but not attached; the list attaches
        // it later.
        viewHolder = new UsedCarsCard$ViewHolder(this,fragment.getActivity().getLayoutInflater().inflate(getLayout(),fragment.getRecyclerView(), false));
    }

    @Override
    public int getLayout() {
        return R.layout.home_screen_uc_usedcars_card;
    }

    @Override
    public UsedCarsCard$ViewHolder getViewHolder(View v) {
        return viewHolder = new UsedCarsCard$ViewHolder(this,v);
    }

    @Override
    public void bind(UsedCarsCard$ViewHolder vh) {
        vh.tabLayout.setupWithViewPager(vh.viewPager);
        // Already set up (for example on reattach): only the listener is re-added, since
        // onViewDetached removed it, and the pager keeps its current page.
        if (vh.viewPager.getAdapter() != null) {
            vh.viewPager.addOnPageChangeListener(UsedCarsCard.this);
            return;
        }
        vh.viewPager.setAdapter(new UCPagerAdapter(vh.itemView.getContext(), pagerItems));
        vh.viewPager.addOnPageChangeListener(UsedCarsCard.this);
        vh.viewPager.setCurrentItem(0);
        // A limit of 2 keeps both neighbours alive, so all three pages stay created while swiping.
        vh.viewPager.setOffscreenPageLimit(2);
        if (Build.VERSION.SDK_INT >= 21) {
            vh.viewPager.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void onViewAttached(UsedCarsCard$ViewHolder vh) {
        bind(vh);
    }

    @Override
    public void onViewDetached(UsedCarsCard$ViewHolder vh) {
        vh.viewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reduces the position to 0..size-1; for example, position 4 with 3 items gives 1.
        selectedIndex = position % pagerItems.size();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public UsedCarsCard$ViewHolder getViewHolderFromPool() {
        return viewHolder;
    }

    public UsedCarsCard$ViewHolder getViewHolder() {
        return viewHolder;
    }
}
