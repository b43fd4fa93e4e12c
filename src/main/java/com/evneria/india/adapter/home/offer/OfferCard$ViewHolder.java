/*
 * Holds the offer card's amount text and image, which ButterKnife binds, and on creation starts a
 * remote config fetch whose result sets the offer image. offerUrl is filled by that fetch callback
 * and read later by the image load.
 */
package com.evneria.india.adapter.home.offer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.util.Utils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

class OfferCard$ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.ivOffer)
        ImageView ivOffer;

        final OfferCard card;

        /**
         * Stays null until a successful fetch, and empty when the config gives no URL.
         */
        public String offerUrl;

        public OfferCard$ViewHolder(OfferCard card, View itemView) {
            super(itemView);
            this.card=card;
            ButterKnife.bind(this, itemView);
            initRemoteConfig();
        }

        private void initRemoteConfig() {
            // Stored on the card, so each holder made for the same card sets the defaults and
            // fetches again.
            card.remoteConfig = FirebaseRemoteConfig.getInstance();
            Map<String, Object> remoteConfigDefaults = new HashMap<>();
            remoteConfigDefaults.put(OfferCard.OFFER_CARD_URL, "");
            // With these defaults there is no image URL and the ratio is 16:9 until fetched values
            // are activated.
            remoteConfigDefaults.put(OfferCard.OFFER_CARD_IMAGE_RATIO, "16:9");
            card.remoteConfig.setDefaults(remoteConfigDefaults);
            // Tying the listener to the activity removes it when that activity stops, so a late
            // fetch result is then dropped.
            card.remoteConfig.fetch(Utils.getFireBaseCacheExpiration()).addOnCompleteListener(card.homeScreen.getActivity(), new OfferCard$ViewHolder$1(this));


        }
    }
