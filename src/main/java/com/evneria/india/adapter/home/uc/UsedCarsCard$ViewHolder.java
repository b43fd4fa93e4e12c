/*
 * Holds the used-cars card's pager, tab strip and footer, and decides what a footer tap does based
 * on which page the card last recorded as selected. ButterKnife.bind fills the annotated fields
 * through the generated binding and wires the footer click to onSeeAll. Page 1 always opens the
 * city picker and sends an analytics event. The other pages open the city picker only when no
 * location key is stored; otherwise they ask the hosting activity to select drawer item 10.
 */
package com.evneria.india.adapter.home.uc;

import com.evneria.india.R;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.App;
import com.evneria.india.activity.uc.city.UCSelectCityActivity;
import com.evneria.india.fragment.DrawerFragment.NavigationDrawerCallbacks;
import com.evneria.india.util.AnalyticsManager;

public class UsedCarsCard$ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Owning card; onSeeAll reads its selectedIndex and fragment, so a holder must be built with a
     * non-null card.
     */
    final UsedCarsCard card;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_footer)
    public TextView tvFooter;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    public UsedCarsCard$ViewHolder(UsedCarsCard card, View itemView) {
        super(itemView);
        this.card = card;
        // Must follow super() so itemView is set; it fills all three fields and throws if the
        // layout lacks any of their ids.
        ButterKnife.bind(this, itemView);
    }

    @OnClick({R.id.tv_footer})
    void onSeeAll() {
        // selectedIndex is written by UsedCarsCard.onPageSelected and is 0 until the first page
        // change.
        if(card.selectedIndex == 0) {
            // With no stored key the city picker opens first; otherwise the activity must
            // implement NavigationDrawerCallbacks, or the cast throws.
            if(App.dataManager.getUCLocationKey() == null) {
                Intent intent = new Intent(card.fragment.getActivity(), UCSelectCityActivity.class);
                intent.putExtra("evneria:home:direct", true);
                card.fragment.getActivity().startActivity(intent);
            } else {
                ((NavigationDrawerCallbacks)card.fragment.getActivity()).onNavigationDrawerItemSelected(10, true);
            }
        } else if(card.selectedIndex == 1) {
            // Page 1 skips the key check and opens the picker even when a city is already stored.
            Intent intent = new Intent(card.fragment.getActivity(), UCSelectCityActivity.class);
            intent.putExtra("evneria:home:direct", true);
            card.fragment.getActivity().startActivity(intent);
            // The category and label come from string resources; the action is always "New".
            AnalyticsManager.getInstance().sendEvent(App.getContext().getString(R.string.analytics_category_home), App.getContext().getString(R.string.analytics_label_home_card), "New");
        } else if(App.dataManager.getUCLocationKey() == null) {
            // Any index other than 0 or 1 (page 2 of three) follows the same rule as page 0.
            Intent intent = new Intent(card.fragment.getActivity(), UCSelectCityActivity.class);
            intent.putExtra("evneria:home:direct", true);
            card.fragment.getActivity().startActivity(intent);
        } else {
            ((NavigationDrawerCallbacks)card.fragment.getActivity()).onNavigationDrawerItemSelected(10, true);
        }

    }
}
