/*
 * Binds dealer records to rows of a list built on BaseCarsAdapter, which gets the row layout id
 * and the holder factory from the overrides here. Each row shows the name, a premium icon, a
 * subtitle listing the dealer's sales and service kinds, a comma-joined address and the first
 * phone number. Taps open the dealer details, the map, a call or an email. Navigation casts the
 * stored context to Activity, so the adapter must be built with one.
 */
package com.evneria.india.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneria.india.R;
import com.evneria.india.model.Dealer;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.Logger;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DealersAdapter extends BaseCarsAdapter<Dealer> {
    Context context;

    public DealersAdapter(Context context, List<Dealer> dealers) {
        super(dealers);
        this.context = context;
    }

    @Override
    protected int getItemLayoutResourceId() {
        return R.layout.item_dealer;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new DealersAdapter.ItemViewHolder(view);
    }

    @Override
    protected void onBindViewItemViewHolder(final Dealer dealer, RecyclerView.ViewHolder viewHolder) {
        // The cast relies on createViewHolder returning an ItemViewHolder.
        ItemViewHolder holder = (ItemViewHolder) viewHolder;

        if (dealer != null) {
            holder.baseWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.navigateToDealersDetailsScreen((Activity) context, dealer);
                }
            });

            holder.mapPinImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.navigateToMap((Activity) context, dealer);
                }
            });

            holder.premiumIcon.setVisibility(dealer.isPremium() ? View.VISIBLE : View.GONE);

            holder.dealerNameTextView.setText(dealer.getName());

            // Clears the recycled subtitle first, because setStatusText appends to whatever text
            // is already there.
            holder.dealersSubTitleTextView.setText("");

            // With flags new=1, used=0 and service=1, the subtitle becomes the new-car text, then
            // the divider, then the service-centre text.
            setStatusText(dealer.getNewCarSales(), holder.dealersSubTitleTextView, R.string.get_in_new_car_pitch);
            setStatusText(dealer.getUsedCarSales(), holder.dealersSubTitleTextView, R.string.used_cars_title);
            setStatusText(dealer.getServiceCenter(), holder.dealersSubTitleTextView, R.string.service_center_title);

            // Example: address "A", an empty locality, city "C" and postcode "P" give "A, C, P".
            StringBuilder stringBuilder = new StringBuilder();
            appendNonEmpty(dealer.getAddress(), stringBuilder);
            appendNonEmpty(dealer.getLocalityName(), stringBuilder);
            appendNonEmpty(dealer.getCityName(), stringBuilder);
            appendNonEmpty(dealer.getPostcode(), stringBuilder);
            holder.dealersAddressTextView.setText(stringBuilder);

            List<String> phones = dealer.getPhones();

            // With no phones, the phone view is cleared of text and listener.
            if (phones.size() != 0) {

                //noinspection AndroidLintSetTextI18n
                holder.tvPhone.setText(phones.get(0));

                // The listener rereads the phone list at tap time and places a call only if the
                // list is still non-empty.
                holder.tvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        List<String> phones = dealer.getPhones();

                        if (phones.size() != 0) {
                            // Uses the clicked view's context here, unlike the other handlers,
                            // which use the adapter's.
                            Navigator.navigateToCall((Activity) view.getContext(), phones.get(0));
                        }
                    }
                });
            } else {
                holder.tvPhone.setText("");
                holder.tvPhone.setOnClickListener(null);
            }

            // A null or empty email hides the mail icon. The listener goes on mailToView, which
            // the holder points at the same view as mailToButton.
            if (!TextUtils.isEmpty(dealer.getEmail())) {
                holder.mailToButton.setVisibility(View.VISIBLE);
                holder.mailToView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.navigateToEmail((Activity) context, dealer.getEmail());
                    }
                });
            } else {
                holder.mailToButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds the ", " separator only when the builder already holds text, so null or empty parts add
     * neither text nor a stray comma.
     */
    private static void appendNonEmpty(String string, StringBuilder builder) {
        if (!TextUtils.isEmpty(string)) {
            if (!TextUtils.isEmpty(builder)) {
                builder.append(", ");
            }

            builder.append(string);
        }
    }

    /**
     * Appends the string resource descr to text when statusVal parses to 1, joined by the divider
     * string if text is non-empty. Any other number adds nothing, and a null or non-numeric value
     * is logged and skipped.
     */
    private void setStatusText(String statusVal, TextView text, int descr) {
        try {
            int intValue = Integer.parseInt(statusVal);
            if (intValue == 1) {
                if (text.getText().length() > 0) {
                    text.setText(text.getText() + context.getString(R.string.divider_dv) + context.getString(descr));
                } else {
                    // setText with an int treats descr as a string resource id.
                    text.setText(descr);
                }
            }
        } catch (NumberFormatException e) {
            Logger.e("Unable to parse dealer status");
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.base_wrapper)
        LinearLayout baseWrapper;

        @BindView(R.id.map_pin)
        ImageView mapPinImageView;

        @BindView(R.id.premium_brand_icon)
        ImageView premiumIcon;

        @BindView(R.id.dealer_name_textview)
        TextView dealerNameTextView;

        @BindView(R.id.dealers_sub_title_textview)
        TextView dealersSubTitleTextView;

        @BindView(R.id.dealers_address_textview)
        TextView dealersAddressTextView;

        @BindView(R.id.mail_to)
        ImageView mailToButton;

        @BindView(R.id.tv_phone)
        TextView tvPhone;

        /**
         * Not bound by annotation; the constructor fills it after ButterKnife.bind, so it refers
         * to mailToButton.
         */
        ImageView mailToView;

        public ItemViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            mailToView = mailToButton;
        }
    }
}
