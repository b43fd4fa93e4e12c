/*
 * Footer row of the booking list with two help links. Each click opens the booking help page in
 * the current activity, passing 1 for pre_booked_contents and 2 for book_offers_help.
 */
package com.evneria.india.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.navigation.Navigator;

class BookingListAdapter$FooterViewHolder extends RecyclerView.ViewHolder {
    public BookingListAdapter$FooterViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.pre_booked_contents, R.id.book_offers_help})
    public void onClick(View view) {
        // The same handler serves both links, so the view id picks the page argument. Any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.pre_booked_contents:
                Navigator.navigateToBookingHelpPage(App.getCurrentActivityContext(), 1);
                break;

            case R.id.book_offers_help:
                Navigator.navigateToBookingHelpPage(App.getCurrentActivityContext(), 2);
                break;
        }
    }
}
