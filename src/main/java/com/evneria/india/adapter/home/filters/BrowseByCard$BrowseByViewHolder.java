/*
 * Backs the home-screen card with four browse buttons: brand, budget, fuel type and seating. Each
 * button opens CarSearchActivity with a numeric selector and the current filterScreenOn flag, then
 * logs two analytics events. The constructor wires the click handlers through ButterKnife and then
 * starts remote-config setup. That setup sets a false default and launches an asynchronous fetch
 * whose callback may update filterScreenOn. Until that callback succeeds, the field keeps Java's
 * default false, so clicks made before then pass false.
 */
package com.evneria.india.adapter.home.filters;

import com.evneria.india.R;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.activity.CarSearchActivity;
import com.evneria.india.util.AnalyticsManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;

class BrowseByCard$BrowseByViewHolder extends RecyclerView.ViewHolder {
    /**
     * Read by every click handler and written only by the fetch callback, which runs on the
     * activity's main thread.
     */
    boolean filterScreenOn;
    FirebaseRemoteConfig remoteConfig;
    final BrowseByCard card;

    public BrowseByCard$BrowseByViewHolder(BrowseByCard card, View view) {
        super(view);
        this.card = card;
        // Connects the four @OnClick methods below to their views through the matching ViewBinding
        // class.
        ButterKnife.bind(this, view);
        this.initRemoteConfig();
    }

    private void fetchRemoteConfig() {
        // Cached for an hour; in developer mode every fetch goes to the server.
        long cacheExpiration = 3600L;
        // initRemoteConfig switches developer mode off just before calling here, so on that path
        // this check reads false and the one-hour expiry applies.
        if(this.remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0L;
        }

        // Because the listener is scoped to the activity, it is removed when the activity stops,
        // and a late result then does not reach this holder.
        this.remoteConfig.fetch(cacheExpiration).addOnCompleteListener(this.card.homeScreen.getActivity(), new BrowseByCard$BrowseByViewHolder$1(this));
    }

    private void initRemoteConfig() {
        // Every holder shares the one FirebaseRemoteConfig instance and reapplies the same
        // settings and defaults, so each new holder starts its own fetch.
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings settings = (new FirebaseRemoteConfigSettings.Builder()).setDeveloperModeEnabled(false).build();
        this.remoteConfig.setConfigSettings(settings);
        HashMap<String, Object> defaults = new HashMap<>();
        // With this default, the flag reads false until a fetched value has been activated.
        defaults.put("new_filter_screen_on", Boolean.valueOf(false));
        this.remoteConfig.setDefaults(defaults);
        this.fetchRemoteConfig();
    }

    private void logFilterEvent() {
        Bundle bundle = new Bundle();
        // The item id is the click time in milliseconds, so separate clicks get distinct ids.
        String itemId = String.valueOf(System.currentTimeMillis());
        bundle.putString("item_id", itemId);
        bundle.putString("item_name", "Search_Filter");
        bundle.putString("content_type", "button");
        FirebaseAnalytics.getInstance(this.card.homeScreen.getActivity()).logEvent("filter_button_click", bundle);
    }

    @OnClick({R.id.browse_by_brand})
    public void onBrandClick() {
        Intent intent = new Intent(this.itemView.getContext(), CarSearchActivity.class);
        // The extra carries the browse mode chosen by each handler: 0 for brand, 1 for budget, 5
        // for fuel type and 4 for seating.
        intent.putExtra("evneria:quick:link:brand", 0);
        intent.putExtra("evneria:filter:screen:selection", this.filterScreenOn);
        this.itemView.getContext().startActivity(intent);
        // After starting the screen, each handler sends a Firebase filter_button_click event and
        // an AnalyticsManager event whose action names the button.
        this.logFilterEvent();
        AnalyticsManager.getInstance().sendEvent(this.card.homeScreen.getString(R.string.analytics_category_home), "Filter_Brand", "Filter Link");
    }

    /**
     * Same flow as onBrandClick, with selector 1 and the action Filter_Budget.
     */
    @OnClick({R.id.browse_by_budget})
    public void onBudgetClick() {
        Intent intent = new Intent(this.itemView.getContext(), CarSearchActivity.class);
        intent.putExtra("evneria:quick:link:brand", 1);
        intent.putExtra("evneria:filter:screen:selection", this.filterScreenOn);
        this.itemView.getContext().startActivity(intent);
        this.logFilterEvent();
        AnalyticsManager.getInstance().sendEvent(this.card.homeScreen.getString(R.string.analytics_category_home), "Filter_Budget", "Filter Link");
    }

    @OnClick({R.id.browse_by_fuel_type})
    public void onFuelTypeClick() {
        Intent intent = new Intent(this.itemView.getContext(), CarSearchActivity.class);
        intent.putExtra("evneria:quick:link:brand", 5);
        intent.putExtra("evneria:filter:screen:selection", this.filterScreenOn);
        this.itemView.getContext().startActivity(intent);
        this.logFilterEvent();
        AnalyticsManager.getInstance().sendEvent(this.card.homeScreen.getString(R.string.analytics_category_home), "Filter_Fuel_Type", "Filter Link");
    }

    @OnClick({R.id.browse_by_seating})
    public void onSeatingClick() {
        Intent intent = new Intent(this.itemView.getContext(), CarSearchActivity.class);
        intent.putExtra("evneria:quick:link:brand", 4);
        intent.putExtra("evneria:filter:screen:selection", this.filterScreenOn);
        this.itemView.getContext().startActivity(intent);
        this.logFilterEvent();
        AnalyticsManager.getInstance().sendEvent(this.card.homeScreen.getString(R.string.analytics_category_home), "Filter_Seating_Capacity", "Filter Link");
    }
}
