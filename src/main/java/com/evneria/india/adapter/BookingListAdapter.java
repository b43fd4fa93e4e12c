/*
 * RecyclerView adapter listing bookable car models, followed by one help footer. Each row shows
 * the model's name, image, price range, total city benefits and a pre-book button. Position
 * decides the row type: every index below carDetails.size() is a car and the last index is the
 * footer. Binding reads each car's selected city and price model to compute the shown values. Its
 * click handlers send analytics events and open the payment or call-back screens.
 */
package com.evneria.india.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.model.lmsResponseModels.BookingCarDetails;
import com.evneria.india.model.lmsResponseModels.BookingCityModel;
import com.evneria.india.model.lmsResponseModels.CarBookingOfferModel;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.MediaUtil;
import com.evneria.india.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BookingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_FOOTER = 2;
    public static final int VIEW_TYPE_LIST_ITEM = 1;
    private List<BookingCarDetails> carDetails;
    /**
     * Package-visible and only passed on at click time; it is null until setCities is called.
     */
    ArrayList<BookingCityModel> cities;

    public BookingListAdapter(List<BookingCarDetails> carDetails) {
        this.carDetails = carDetails;
    }

    public void setCities(ArrayList<BookingCityModel> cities) {
        this.cities = cities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than a list item gets the footer holder.
        if (viewType == VIEW_TYPE_LIST_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booking_car, parent, false);
            viewHolder = new BookingListAdapter$ItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_booking_list, parent, false);
            viewHolder = new BookingListAdapter$FooterViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Footer rows need no binding here; their clicks are wired in the footer holder.
        if (getItemViewType(position) == VIEW_TYPE_LIST_ITEM) {
            BookingListAdapter$ItemViewHolder itemHolder = (BookingListAdapter$ItemViewHolder) holder;
            // Position indexes carDetails directly because the footer comes after every car.
            final BookingCarDetails details = carDetails.get(position);
            itemHolder.mModelName.setText(details.brandName + " " + details.modelName);
            itemHolder.mVariantCount.setText(String.valueOf(details.variants.size()) + " Variants");
            Picasso.with(App.getContext()).load(MediaUtil.getSmallThumbImageUrl(details.modelImg)).placeholder(R.drawable.ic_no_car_16x9).into(itemHolder.mModelImage);
            itemHolder.mModelPrice.setText(App.getContext().getString(R.string.price_range) + Utils.getAmountValueText(details.selectedPriceModel.min) + " - " + Utils.getAmountValueText(details.selectedPriceModel.max));
            // Only offers valid in the selected city count. Example: worths "5000" there and
            // "3000" elsewhere give 5000. A worth that is not an integer string makes parseInt
            // throw NumberFormatException.
            int benefitTotal = 0;
            for (CarBookingOfferModel model : details.offers) {
                if (model.citiesPath.contains(details.selectedCity.path)) {
                    benefitTotal += Integer.parseInt(model.worth);
                }
            }
            // priceText is formatted with getAmountValueText and goes to the callback screen.
            // mBenefitValue shows the same formatted text.
            final String priceText = App.getContext().getString(R.string.price_range) + Utils.getAmountValueText(benefitTotal);
            itemHolder.mBenefitValue.setText(priceText);
            // The amount is looked up by the selected city's path, so it follows the same city as
            // the benefits.
            itemHolder.mBookButton.setText(String.format(App.getContext().getString(R.string.pre_book_for), details.bookText, details.amounts.get(details.selectedCity.path)));
            // Listeners are set on every bind because holders are recycled. Each listener captures
            // this row's details.
            itemHolder.mBookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsManager.getInstance().sendEvent("New Cars Online Pre-booking", "Pre-book now", "click");
                    // cities is read from the adapter field when the button is clicked, so the
                    // latest setCities value is sent.
                    Navigator.navigateToBookingPaymentActivity(App.getCurrentActivityContext(), details, cities, "New Cars Online Pre-booking");
                }
            });
            itemHolder.mRequestCallBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsManager.getInstance().sendEvent("New Cars Online Pre-booking", "Request Call Back", details.brandName + " " + details.modelName);
                    Navigator.navigateToRequestCallbackActivity(App.getCurrentActivityContext(), details, priceText);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer. Example: 3 cars give 4 rows, with positions 0 to 2 as cars
        // and position 3 as the footer.
        return carDetails.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < carDetails.size() ? VIEW_TYPE_LIST_ITEM : VIEW_TYPE_FOOTER;
    }
}
