/*
 * Holds the tab strip, pager and footer of a CarsCard and keeps the card itself, so a footer click
 * can act on the card's current page. ButterKnife binds the three views and routes footer clicks
 * to onSeeAll.
 */
package com.evneria.india.adapter.home.cars;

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
import com.evneria.india.R;
import com.evneria.india.activity.CarListActivity;
import com.evneria.india.activity.UpcomingCarActivity;
import com.evneria.india.util.AnalyticsManager;

public class CarsCard$ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Gives onSeeAll the selected page, the fragment whose activity starts each screen, and the
     * popular-cars page.
     */
    final CarsCard card;
    @BindView(R.id.viewpager) ViewPager viewPager;
    @BindView(R.id.tv_footer) public TextView tvFooter;
    @BindView(R.id.tablayout) TabLayout tabLayout;

    public CarsCard$ViewHolder(CarsCard card, View itemView) {
        super(itemView);
        this.card = card;
        ButterKnife.bind(this, itemView);

    }

    @OnClick(R.id.tv_footer)
    void onSeeAll(){

        // currentPage is kept by the card's page listener. Page 0 hands off to the popular page,
        // page 1 opens the car list with the popular extra set to false, and any other page opens
        // the upcoming list. Both of the last two branches log a see-all event under the home
        // category.
        if (card.currentPage == 0) {
            card.popularCars.onSeeAll();
        } else if (card.currentPage == 1) {
            Intent intent = new Intent(card.fragment.getActivity(), CarListActivity.class);
            intent.putExtra("evneria:popular", false);
            card.fragment.getActivity().startActivity(intent);
            AnalyticsManager.getInstance().sendEvent(App.getContext().getString(R.string.btn_see_all),
                    App.getContext().getString(R.string.category_home),
                    "New");
        } else {
            Intent intent = new Intent(card.fragment.getActivity(), UpcomingCarActivity.class);
            card.fragment.getActivity().startActivity(intent);
            AnalyticsManager.getInstance().sendEvent(App.getContext().getString(R.string.btn_see_all),
                    App.getContext().getString(R.string.category_home),
                    "Upcoming");
        }
    }
}
