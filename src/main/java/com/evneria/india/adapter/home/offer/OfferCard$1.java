/*
 * Handles a tap on the offer card. With no saved offer city it opens the city chooser; otherwise
 * it opens the car offers screen for that city, with a shared-element transition from the amount
 * text and the card's offer worth. Each tap also sends an analytics event.
 */
package com.evneria.india.adapter.home.offer;

import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;

final class OfferCard$1 implements View.OnClickListener {
    final OfferCard$ViewHolder holder;
    final OfferCard card;

    OfferCard$1(OfferCard card,OfferCard$ViewHolder holder) {
        this.card = card;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        // The amount view is the shared element under the name "offer:card". The options are built
        // before the branch but used only in the second case.
        ActivityOptionsCompat options=ActivityOptionsCompat.makeSceneTransitionAnimation(card.activity,holder.tvAmount,"offer:card");
        if(App.dataManager.getUserSelectedLocationForOffer()==null) {
            Navigator.toCityWithOffersActivity(card.activity);
        } else {
            // The saved location is read again for each of the two getters, and the offer worth is
            // passed as the card holds it, which may still be null.
            Navigator.toCarOffersActivity(card.activity,
                    App.dataManager.getUserSelectedLocationForOffer().getCityKey(),
                    App.dataManager.getUserSelectedLocationForOffer().getCityValue(),
                    options.toBundle(), card.offerWorth);
        }
        AnalyticsManager.getInstance().sendEvent(card.activity.getString(R.string.category_offers),
                card.activity.getString(R.string.category_offer_card),
                "Get Benefits");
    }
}
