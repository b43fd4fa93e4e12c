/*
 * Shows the confirmed sell-car appointment and lets the user add it to a calendar. When the view
 * is created, it reads the car model from the activity intent and fills in the address, the
 * formatted appointment date and time, the car description and the year. Tapping the
 * add-to-calendar text logs analytics, parses the starting hour from the appointment time text,
 * and opens a calendar edit intent. The event lasts one hour when an hour was parsed. If no
 * activity handles that intent, a store page for a calendar app is opened instead.
 */
package com.evneria.india.fragment.sellcar;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.SellCarModel;
import com.evneria.india.util.DateHelper;
import com.google.android.gms.analytics.HitBuilders;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FinalSellFragment extends BaseFragment {

    @BindView(R.id.tv_add_to_calendar)
    TextView addToCalendarTextView;
    @BindView(R.id.tv_address)
    TextView addressTextView;
    @BindView(R.id.tv_car)
    TextView carTextView;
    @BindView(R.id.tv_car_year)
    TextView carYearTextView;
    @BindView(R.id.tv_date)
    TextView dateTextView;

    public static final int TWELVE_HOURS = 12;
    /**
     * One hour in milliseconds, 3,600,000, added to the start time to set the calendar event's
     * end.
     */
    public static final int HOUR = 60 * 60 * 1000;

    private SellCarModel sellCar;
    private Date appointmentDate;
    /**
     * Filled by parseAppointmentHour as a 24-hour value. Zero, the initial value, makes
     * addToCalendar leave out begin and end times.
     */
    private int hour;

    public FinalSellFragment() {
    }

    public static FinalSellFragment newInstance() {
        return new FinalSellFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell_car_final, container, false);
        ButterKnife.bind(this, view);
        populateDetails();
        setListeners();
        return view;
    }

    private void populateDetails() {
        sellCar = activity.getIntent().getParcelableExtra("sell_car_key");
        // The city is lower-cased and then capitalized, so an upper-case city in the model shows
        // with only its first letter capital.
        String city = StringUtils.capitalize(sellCar.getCity().toLowerCase());
        String address = sellCar.getAddress() + ", " + sellCar.getPincode() + ", " + city;
        addressTextView.setText(address);
        // Kept as a field because addToCalendar later uses this date as the day of the event.
        appointmentDate = DateHelper.geDateYYYYMMDD(sellCar.getAppointmentDate());
        String date = DateHelper.getDayNameMonthDayYearTime(appointmentDate.getTime()) +
                "\nat " + sellCar.getAppointmentTime();
        dateTextView.setText(date);
        String car = sellCar.getBrand() + " " + sellCar.getModel() + " " + sellCar.getVariant();
        carTextView.setText(car);
        carYearTextView.setText(getString(R.string.car_year, sellCar.getYear()));
    }

    // Reads the starting hour from the appointment time, shifted by twelve for PM
    private void parseAppointmentHour() {
        String appointmentTime = sellCar.getAppointmentTime();
        // Takes the text before the first R.string.sep and checks it for the PM postfix. The part
        // before its first space is the hour: a leading 3 with the PM postfix gives 15, 12 with
        // the postfix stays 12, and 10.5 is cut to 10.
        String time = appointmentTime.substring(0, appointmentTime.
                indexOf(getString(R.string.sep)));
        boolean isPM = time.contains(getString(R.string.pm_postfix));
        String hour = time.substring(0, time.indexOf(" "));
        try {
            this.hour = (int) Double.parseDouble(hour);
            if (isPM && this.hour != TWELVE_HOURS) {
                this.hour += TWELVE_HOURS;
            }
        } catch (NumberFormatException e) {
            assert (BaseActivity) getActivity() != null;
            ((BaseActivity) getActivity()).showSnackbar(getString(R.string.error_parsing_time));
        }
    }

    private void setListeners() {
        addToCalendarTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTracker.send(new HitBuilders.EventBuilder().setCategory("Action")
                        .setAction("SellCar_AddToCalendar_Pressed").build());
                Map<String, Object> eventValue = new HashMap<>();
                eventValue.put("Button", "SellCar_AddToCalendar_Pressed");
                AppsFlyerLib.trackEvent(activity, "Click", eventValue);
                addToCalendar();
            }
        });
    }

    void addToCalendar() {
        // Parsed on each tap rather than on view creation, so the hour always comes from the
        // current car model.
        parseAppointmentHour();
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");
        // The begin and end extras are set only for a non-zero hour. Otherwise the calendar app
        // gets just the title, description and location.
        if (hour != 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(appointmentDate);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendar.getTimeInMillis());
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendar.getTimeInMillis() + HOUR);
        }
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
        intent.putExtra(CalendarContract.Events.TITLE, getString(R.string.calendar_title));
        // The description and location reuse the text already shown on screen, not fresh values
        // from the model.
        intent.putExtra(CalendarContract.Events.DESCRIPTION, getString(R.string.calendar_description, carTextView.getText(), carYearTextView.getText()));
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, addressTextView.getText());
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.calendar"));
            startActivity(launchIntent);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        mTracker.setScreenName("Sell Car Final Screen");
        // Sends the screen view with the client id as custom dimension 1, and the stored city as
        // dimension 2 when present, then logs an AppsFlyer screen event.
        String cid = mTracker.get("&cid");
        CityModel cityModel = App.dataManager.getUserLocation();
        if (cityModel != null && !TextUtils.isEmpty(cityModel.getCity())) {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, cid)
                    .setCustomDimension(2, cityModel.getCity()).build());
        } else {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, cid).build());
        }
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Open Screen", "Sell Car Final Screen");
        AppsFlyerLib.trackEvent(activity, "Screen", eventValue);
    }
}
