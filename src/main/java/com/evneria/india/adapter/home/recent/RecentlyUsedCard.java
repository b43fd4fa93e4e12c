/*
 * Builds a home-screen card with a tab strip over a two-page ViewPager: page 0 lists recently used
 * new cars and page 1 recently used classified listings, each page supplied as a PagerItem. The
 * card inflates its own holder up front, and holders handed over later by the list replace it
 * through getViewHolder or bind. bind sets up the pager adapter only the first time a given
 * ViewPager is seen, and attach and detach add and remove this card as page listener.
 */
package com.evneria.india.adapter.home.recent;

import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evneria.india.R;
import com.evneria.india.adapter.home.Item;
import com.evneria.india.adapter.home.PagerItem;
import com.evneria.india.adapter.home.recent.items.NewItems;
import com.evneria.india.adapter.home.recent.items.UCItems;
import com.evneria.india.fragment.HomeScreen;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class RecentlyUsedCard implements ViewPager.OnPageChangeListener, Item<RecentlyUsedCard.ViewHolder> {
    private final HomeScreen homeScreen;
    /**
     * Order matters: indexes 0 and 1 here line up with the titles "New Cars" and "Used Cars"
     * returned by this package's UCPagerAdapter.
     */
    private List<PagerItem> pagerItems = new ArrayList<>();

    private ViewHolder viewHolder;

    public RecentlyUsedCard(HomeScreen activity) {
        homeScreen = activity;

        pagerItems.add(new NewItems(activity));
        pagerItems.add(new UCItems(activity));

      // Inflated with attachToRoot false, so the card has a holder before the list asks for one,
      // while the RecyclerView only supplies layout params.
      viewHolder =  new ViewHolder(homeScreen.getActivity().getLayoutInflater().inflate(getLayout(), homeScreen.getRecyclerView(), false));

    }

    @Override
    public void bind(ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        viewHolder.tabLayout.setupWithViewPager(viewHolder.viewPager);
        // A recycled holder keeps its adapter, so setup runs once per ViewPager and later binds
        // only register the listener again.
        if (viewHolder.viewPager.getAdapter() == null) {
            viewHolder.viewPager.setAdapter(new UCPagerAdapter(viewHolder.itemView.getContext(), pagerItems));
            viewHolder.viewPager.addOnPageChangeListener(this);
            viewHolder.viewPager.setCurrentItem(0);
            // A limit of 2 covers both pages, so neither page's view is destroyed when the other
            // tab is shown.
            viewHolder.viewPager.setOffscreenPageLimit(2);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                viewHolder.viewPager.setNestedScrollingEnabled(false);
            }
        } else {
            viewHolder.viewPager.addOnPageChangeListener(this);
        }

    }

    @Override
    public int getLayout() {
        return R.layout.card_budget;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
       viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public RecentlyUsedCard.ViewHolder getViewHolderFromPool() {
        return viewHolder;
    }

    @Override
    public void onViewDetached(ViewHolder holder) {
        // Removes the listener that bind added; onViewAttached calls bind again, which adds it
        // back.
        holder.viewPager.removeOnPageChangeListener(this);

    }

    @Override
    public void onViewAttached(ViewHolder holder) {
        bind(holder);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tabs)
        TabLayout tabLayout;
        @BindView(R.id.vpPlaces)
        ViewPager viewPager;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
