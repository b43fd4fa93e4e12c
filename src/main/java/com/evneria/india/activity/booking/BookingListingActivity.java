/*
 * Hosts the pre-booking list fragment inside the shared fragment-container layout. Each time the
 * screen comes to the foreground, it asks PreBookingPrefManager to sync the pre-booking data
 * stored on the device.
 */
package com.evneria.india.activity.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.fragment.BookingListingFragment;
import com.evneria.india.manager.PreBookingPrefManager;

public class BookingListingActivity extends BaseActivity {

    private Fragment fragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, BookingListingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        ButterKnife.bind(this);

        setTitle(getString(R.string.your_pre_book_cars));

        addListingFragment();
    }

    private void addListingFragment() {
        fragment = new BookingListingFragment();
        // The field keeps the instance returned by replaceFragment rather than the one created on
        // the line above.
        fragment = replaceFragment(fragment, false, R.id.fragment_container);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, including the first one right after onCreate, so stored
        // pre-bookings are synced whenever the list is shown.
        PreBookingPrefManager.getInstance().syncData();
    }
}
