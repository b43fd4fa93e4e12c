/*
 * Lists car offers as cards, one per key of a map from key to that key's offers, with an optional
 * loading row at the end. variantKeys fixes the display order as a copy of the map's keys, and the
 * sentinel key "progressbar" marks the loading row. Each holder binds itself from the adapter's
 * map. A card's details button looks up the car's model in modelMap, which setModelMap must supply
 * before any tap, then opens one of two detail screens.
 */
package com.evneria.india.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.CarOffersActivity;
import com.evneria.india.model.OfferModel;
import com.evneria.india.model.VariantOffer;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BaseBindingViewHolder;

public class VariantOffersAdapter extends RecyclerView.Adapter<BaseBindingViewHolder> {

    /**
     * Offers grouped by key; each card reads its list from here at bind time and uses the first
     * element, so every list must be non-empty.
     */
    HashMap<String, ArrayList<VariantOffer>> variantOffers;
    /**
     * Maps a brand to its model entries; it is read only when a details button is tapped.
     */
    HashMap<String, ArrayList<OfferModel>> modelMap;
    /**
     * Order of the rows; a HashMap's key order is unspecified, so the view follows this list.
     */
    ArrayList<String> variantKeys;

    public VariantOffersAdapter(HashMap<String, ArrayList<VariantOffer>> variantOffers) {
        this.variantOffers = variantOffers;
        variantKeys = new ArrayList<>(variantOffers.keySet());
    }

    @Override
    public int getItemViewType(int position) {
        // The sentinel key gives view type 1 (loading row); every other key gives type 0 (offer
        // card).
        if (variantKeys.get(position).equals("progressbar"))
            return 1;
        else
            return 0;
    }

    @Override
    public BaseBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ProgressBarViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_offer_progressbar, parent, false));
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offers_cardview, parent, false);
            return new VariantOfferHolder(this, view);

        }
    }

    @Override
    public void onBindViewHolder(BaseBindingViewHolder holder, int position) {
        // Binding is delegated to the holder, which casts the passed holder back to its own type.
        holder.bind(holder, position);
    }

    @Override
    public int getItemCount() {
        return variantKeys.size();
    }

    class VariantOfferHolder extends BaseBindingViewHolder {

        @BindView(R.id.variant_image)
        public ImageView variantImage;

        @BindView(R.id.car_name)
        public TextView carName;

        @BindView(R.id.onroad_price)
        public TextView onroadPrice;

        @BindView(R.id.offer_worth)
        public TextView offerWorth;

        @BindView(R.id.offer_details_button)
        public Button offerDetailsButton;

        final VariantOffersAdapter adapter;

        public VariantOfferHolder(VariantOffersAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void bind(BaseBindingViewHolder baseHolder, int position) {
            VariantOfferHolder holder = (VariantOfferHolder) baseHolder;
            // Only the first offer in the list supplies the card's name, price, brief and image,
            // and the brand and model used on tap.
            ArrayList<VariantOffer> offers = adapter.variantOffers.get(variantKeys.get(position));

            holder.carName.setText(offers.get(0).getCarName());


            holder.onroadPrice.setText((String.format("On Road Price - %s", Utils.getAmountText(offers.get(0).getOnroadPrice()))));
            for (VariantOffer offer : offers) {
                offer.getWorth();
            }
            if (offers.size() != 0) {
                holder.offerWorth.setText(offers.get(0).getBrief());
            }

            holder.offerDetailsButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    OfferModel model = null;

                    // Finds the offer's model among its brand's entries by case-insensitive key;
                    // if none matches, the next screen gets an empty variants list.
                    ArrayList<OfferModel> models = VariantOffersAdapter.this.modelMap.get(offers.get(0).getBrand());
                    for (OfferModel oModel : models) {
                        if (oModel.getKey().equalsIgnoreCase(offers.get(0).getModel())) {
                            model = oModel;
                            break;
                        }
                    }

                    // The analytics event is sent before navigation and is labelled with the first
                    // offer's car name and city.
                    AnalyticsManager.getInstance().sendEvent(CarOffersActivity.mGACategory, "Offer details", offers.get(0).getCarName(), offers.get(0).getCity());

                    // A stored flag picks the screen: the offer details screen if the lead dialog
                    // flag is set, otherwise the lead info screen. Both receive the full offer
                    // list for this key.
                    if (App.spManager.isOfferLeadDialogSshown())
                        Navigator.navigateToOfferDetailActivity(App.getCurrentActivityContext(), adapter.variantOffers.get(adapter.variantKeys.get(position)),
                                model != null ? model.getVariants() : new ArrayList<>());
                    else
                        Navigator.navigateToOfferLeadInfoActivity(App.getCurrentActivityContext(), adapter.variantOffers.get(adapter.variantKeys.get(position)),
                                model != null ? model.getVariants() : new ArrayList<>());
                }
            });

            // The image field is a relative path, appended to the offer_images_url setting.
            Picasso.with(App.getContext()).load(App.getContext().getString(R.string.offer_images_url) + offers.get(0).getImage()).placeholder(R.drawable.placeholder_bg).into(holder.variantImage);
        }
    }


    /**
     * Holder for the loading row; bind is empty because the row shows only a progress bar.
     */
    class ProgressBarViewHolder extends BaseBindingViewHolder {

        final VariantOffersAdapter adapter;

        @BindView(R.id.progress_bar)
        public ProgressBar progressBar;

        public ProgressBarViewHolder(VariantOffersAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void bind(BaseBindingViewHolder holder, int position) {

        }
    }

    public void addProgressBar() {
        // Appends the sentinel so the loading row appears last, then refreshes the whole list.
        variantKeys.add("progressbar");
        notifyDataSetChanged();
    }

    public void updateVariantKeys() {
        // Rebuilds the order from the map's current keys, which drops a trailing sentinel. This
        // method does not notify the view, so the change shows only after a later notify call.
        variantKeys.clear();
        variantKeys.addAll(variantOffers.keySet());
    }

    public void setModelMap(HashMap<String, ArrayList<OfferModel>> modelMap) {
        // Must be set before any details button is tapped, since the click handler reads this map
        // directly.
        this.modelMap = modelMap;
    }
}
