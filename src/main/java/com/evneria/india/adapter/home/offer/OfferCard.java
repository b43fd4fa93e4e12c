/*
 * Shows the offer card on the home screen: the offer worth with the rupee sign, and a click
 * handler that leads to the offer screens. bind attaches the click listener and, while no worth is
 * known, observes the view model's offer worth. onChanged stores a successful value and shows it,
 * and onViewDetached stops observing. The holder and click listener classes share remoteConfig,
 * offerWorth, homeScreen and activity with this class.
 */
package com.evneria.india.adapter.home.offer;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.view.View;

import com.evneria.india.R;
import com.evneria.india.adapter.home.Item;
import com.evneria.india.fragment.HomeScreen;
import com.evneria.india.util.Resource;
import com.evneria.india.viewmodels.HomeScreenViewModel;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class OfferCard implements Observer<Resource<String>>, Item<OfferCard$ViewHolder> {
    /**
     * Remote config key for the offer image URL; OFFER_CARD_IMAGE_RATIO is the key for its aspect
     * ratio.
     */
    public static final String OFFER_CARD_URL = "offer_card_url";
    public static final String TNC_COMPAIGN_URL = "tnc_compaign_url";
    public static final String HTW_COMPAIGN_URL = "how_to_win_compaign_url";
    public static final String OFFER_CARD_IMAGE_RATIO = "offer_card_image_ratio";

    private OfferCard$ViewHolder viewHolder;
    String offerWorth;
    FirebaseRemoteConfig remoteConfig;
    HomeScreen homeScreen;
    Activity activity;

    public OfferCard(HomeScreen homeScreen, Activity activity) {
        this.homeScreen = homeScreen;
        this.activity = activity;
        // Creating the holder also starts the remote config fetch.
        viewHolder = new OfferCard$ViewHolder(this, homeScreen.getActivity().getLayoutInflater().inflate(getLayout(), homeScreen.getRecyclerView(), false));
    }

    @Override
    public void bind(OfferCard$ViewHolder holder) {
        this.viewHolder = holder;
        viewHolder.itemView.setOnClickListener(new OfferCard$1(this, holder));

        // Once a worth is cached, later binds show it at once and do not observe again.
        if (offerWorth == null || offerWorth.isEmpty()) {
            HomeScreenViewModel homeScreenViewModel = ViewModelProviders.of(homeScreen).get(HomeScreenViewModel.class);
            homeScreenViewModel.getOfferWorth().observe(homeScreen, this);
        } else {
            showOfferWorth(holder);
        }
    }

    private void showOfferWorth(OfferCard$ViewHolder holder) {
        holder.tvAmount.setText("\u20b9 " + offerWorth);
    }


    @Override
    public int getLayout() {
        return R.layout.card_offer;
    }

    @Override
    public OfferCard$ViewHolder getViewHolder(View itemView) {
        return new OfferCard$ViewHolder(this, itemView);
    }

    @Override
    public OfferCard$ViewHolder getViewHolderFromPool() {
        return viewHolder;
    }

    @Override
    public void onViewDetached(OfferCard$ViewHolder holder) {
        ViewModelProviders.of(homeScreen).get(HomeScreenViewModel.class).getOfferWorth().removeObserver(this);
    }

    @Override
    public void onViewAttached(OfferCard$ViewHolder holder) {
    }

    @Override
    public void onChanged(@Nullable Resource<String> listResource) {
        // Only a successful result (status 0) is shown.
        switch (listResource.getStatus()) {
            case 0: {
                // Any other status leaves the shown amount as it was.
                offerWorth = listResource.getData();
                showOfferWorth(viewHolder);
                break;
            }
            default:
                break;
        }
    }

}
