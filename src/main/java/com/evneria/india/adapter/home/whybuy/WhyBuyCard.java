/*
 * A home card with fixed content, whose only behaviour is a click listener that opens
 * BuyingThroughEvneriaActivity and logs an analytics event. getLayout names the view to inflate,
 * and getViewHolder wraps that view in a WhyBuyViewHolder that is given this card. onViewAttached
 * calls bind again, so the listener is set anew each time the view is attached, and detaching does
 * nothing.
 */
package com.evneria.india.adapter.home.whybuy;

import android.content.Intent;
import android.view.View;

import com.evneria.india.R;
import com.evneria.india.activity.BuyingThroughEvneriaActivity;
import com.evneria.india.adapter.home.Item;
import com.evneria.india.fragment.HomeScreen;
import com.evneria.india.util.AnalyticsManager;

import unnamed.WhyBuyViewHolder;

/**
 * Static home card about buying through Evneria. A tap opens the why/how pages.
 */
public class WhyBuyCard implements Item<WhyBuyViewHolder> {
    final HomeScreen homeScreen;

    public WhyBuyCard(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public void bind(final WhyBuyViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built from the clicked view's context, while homeScreen starts it.
                // The analytics event is sent after the launch is requested, with the category
                // read from string resources.
                homeScreen.startActivity(new Intent(view.getContext(), BuyingThroughEvneriaActivity.class));
                AnalyticsManager.getInstance().sendEvent(homeScreen.getString(R.string.analytics_category_home), "Why Buy", "Card Click");
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.card_why_buy;
    }

    @Override
    public WhyBuyViewHolder getViewHolder(View view) {
        return new WhyBuyViewHolder(this, view);
    }

    /**
     * The card keeps no state, so the adapter always inflates a fresh view.
     */
    @Override
    public WhyBuyViewHolder getViewHolderFromPool() {
        return null;
    }

    @Override
    public void onViewDetached(WhyBuyViewHolder holder) {
    }

    @Override
    public void onViewAttached(WhyBuyViewHolder holder) {
        bind(holder);
    }
}
