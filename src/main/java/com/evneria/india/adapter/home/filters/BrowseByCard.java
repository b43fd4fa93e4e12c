/*
 * List item for the home screen's browse-by card: it supplies the layout and creates a holder that
 * keeps a back-reference to this card. The holder uses the card's homeScreen to get its activity
 * and strings. bind, onViewAttached and onViewDetached do nothing, and getViewHolderFromPool
 * returns null.
 */
package com.evneria.india.adapter.home.filters;

import android.view.View;

import com.evneria.india.R;
import com.evneria.india.adapter.home.Item;
import com.evneria.india.fragment.HomeScreen;

public class BrowseByCard implements Item<BrowseByCard$BrowseByViewHolder> {

    /**
     * Read by the holder for the activity used by remote config and analytics, and for the
     * analytics category string.
     */
    final HomeScreen homeScreen;

    public BrowseByCard(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }


    @Override
    public int getLayout() {
        return R.layout.browse_by_card;
    }

    @Override
    public BrowseByCard$BrowseByViewHolder getViewHolder(View view) {
        return new BrowseByCard$BrowseByViewHolder(this, view);
    }

    @Override
    public void bind(BrowseByCard$BrowseByViewHolder holder) {

    }

    @Override
    public void onViewAttached(BrowseByCard$BrowseByViewHolder holder) {

    }

    @Override
    public void onViewDetached(BrowseByCard$BrowseByViewHolder holder) {

    }

    @Override
    public BrowseByCard$BrowseByViewHolder getViewHolderFromPool() {
        return null;
    }
}
