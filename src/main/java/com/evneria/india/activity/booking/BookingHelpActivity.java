/*
 * Shows one of two static help pages inside a scrolling screen. getCallingIntent stores the page
 * type as the "booking_help_page_type" extra, onCreate reads it back, and inflatePageContent picks
 * the matching layout and adds it to the bound scroll container.
 */
package com.evneria.india.activity.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.R;

public class BookingHelpActivity extends AppCompatActivity {

    /**
     * Page-type values carried in the "booking_help_page_type" extra; they are the only cases
     * inflatePageContent maps to a layout.
     */
    public static final int KNOW_MORE_BOOKING_PROCESS = 1;
    public static final int FAQ = 2;
    private int pageType;

    @BindView(R.id.main_scroll_container)
    public ScrollView mMainScrollContainer;

    public static Intent getCallingIntent(Context context, int pageType) {
        Intent intent = new Intent(context, BookingHelpActivity.class);
        intent.putExtra("booking_help_page_type", pageType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_help);
        // Binding runs before inflatePageContent so that mMainScrollContainer is set when the page
        // is inflated into it.
        ButterKnife.bind(this);

        // When the extra is missing, the booking-process page is shown.
        pageType = getIntent().getIntExtra("booking_help_page_type", KNOW_MORE_BOOKING_PROCESS);
        inflatePageContent();
    }

    private void inflatePageContent() {
        LayoutInflater inflater = getLayoutInflater();
        int layout = -1;

        switch (pageType) {
            case KNOW_MORE_BOOKING_PROCESS:
                layout = R.layout.fragment_relinquish_policy;
                break;
            case FAQ:
                layout = R.layout.fragment_faq_payment;
                break;
        }

        // attachToRoot is true, so the inflated page goes straight into the scroll view and the
        // returned view is not needed.
        inflater.inflate(layout, mMainScrollContainer, true);
    }

    @OnClick(R.id.action_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                // Closing the activity returns to whichever screen started it.
                finish();
                break;
        }
    }
}
