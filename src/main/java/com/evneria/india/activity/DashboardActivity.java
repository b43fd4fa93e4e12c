/*
 * Shows the dashboard's five tiles. Four open the main screen at a fixed key and then finish, and
 * the fifth opens a dialog of further choices. After permission answers it fills in the shared
 * user held by App.dataManager: the phone number from telephony, the email from Utils, and a name
 * read by a cursor loader from the device owner's profile, saving with updateUser. On resume it
 * reports the screen to the analytics tracker and to AppsFlyer. It also stores the non-empty model
 * lists carried by three car-list events into App.dataManager.
 */
package com.evneria.india.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.event.PopularCarsEvent;
import com.evneria.india.event.RecentlyLaunchedCarsEvent;
import com.evneria.india.event.UpcomingCarsEvent;
import com.evneria.india.model.CityModel;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.Utils;
import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DataColumns;

public class DashboardActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Request code passed by updateUserPhone; its answer comes back to the READ_PHONE_STATE case
     * of onRequestPermissionsResult.
     */
    public static final int READ_PHONE_STATE = 3;

    /**
     * Positions of entries in the more_options array shown by showMoreDialog: position 0 opens
     * main screen key 5, position 1 key 6.
     */
    public static final int KEY_DEALERS = 0;
    public static final int KEY_FINANCE = 1;
    public static final int KEY_CAR_VALUATION = 2;

    @BindView(R.id.dashboard_new_car_wrapper)
    LinearLayout newCarsWrapper;

    @BindView(R.id.dashboard_compare_wrapper)
    LinearLayout compareWrapper;

    @BindView(R.id.dashboard_news_wrapper)
    LinearLayout newsWrapper;

    @BindView(R.id.dashboard_videos_wrapper)
    LinearLayout videosWrapper;

    @BindView(R.id.dashboard_more_wrapper)
    LinearLayout moreWrapper;

    /**
     * Builds an intent that clears the current task so the dashboard becomes its root, leaving
     * nothing behind it to go back to.
     */
    public static Intent getCallingIntent(Context context) {
        Intent mainIntent = new Intent(context, DashboardActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return mainIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard);

        // Binding must follow setContentView, since the views are looked up in the layout it
        // inflates, and must precede setupClickListeners, which dereferences the bound wrappers.
        ButterKnife.bind(this);

        setupClickListeners();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles two request codes: 111, whose first and second results are read by index, and
        // READ_PHONE_STATE, sent by updateUserPhone.
        switch (requestCode) {
            case 111: {
                // Index 0 granted: reads the phone number, stores the email and saves the user. If
                // updateUserPhone finds READ_PHONE_STATE still missing it asks for it, so the
                // phone then arrives later through the READ_PHONE_STATE case.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    updateUserPhone();
                    App.dataManager.updateUser();

                    showUpcomingCarsList();
                    App.dataManager.updateUser();
                }

                // Index 1 granted: starts loader 0, whose onLoadFinished stores the profile name.
                // Lengths are checked because a cancelled request gives an empty results array.
                if (grantResults.length > 1
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    getSupportLoaderManager().initLoader(0, null, this);
                }

                break;
            }

            // Reached after the request made in updateUserPhone; calling it again now reads the
            // number instead of asking once more.
            case READ_PHONE_STATE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    updateUserPhone();
                }
            }
        }
    }

    private void showUpcomingCarsList() {
        // Copies the email from Utils onto the shared user; saving is left to the caller's
        // following updateUser.
        String userEmail = Utils.getUserEmail(this);

        App.dataManager.getUser().setEmail(userEmail);
    }

    private void updateUserPhone() {

        TelephonyManager tMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // Without the permission it asks for it and returns with no phone set; the answer
        // re-enters through onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    READ_PHONE_STATE);
        } else {
            assert tMgr != null;
            String mPhoneNumber = tMgr.getLine1Number();
            // An empty or null line number leaves the stored phone unchanged.
            if (!TextUtils.isEmpty(mPhoneNumber)) {
                mPhoneNumber = formatPhoneNumber(mPhoneNumber);
                App.dataManager.getUser().setPhone(mPhoneNumber);
            }
        }
    }

    // Keeps only the digits, trimmed to the last max_phone_length of them
    private String formatPhoneNumber(String s) {

        String phone = s.replaceAll("[^\\d]", "");

        int maxPhoneLength = getResources().getInteger(R.integer.max_phone_length);

        // Worked example: "+00 12345-67890" becomes "001234567890" (12 digits); with a limit of 10
        // the first two are dropped, giving "1234567890". Strings no longer than the limit are
        // returned as they are.
        if (phone.length() > maxPhoneLength) {
            phone = phone.substring(phone.length() - maxPhoneLength, phone.length());
        }

        return phone;
    }


    /**
     * Wires the five tiles: new cars opens key 0, compare 2, news 3 and videos 4, while more shows
     * the dialog without leaving.
     */
    private void setupClickListeners() {
        newCarsWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openHomeScreen();
            }
        });

        compareWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMainScreen(2);
            }
        });

        newsWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMainScreen(3);
            }
        });

        videosWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMainScreen(4);
            }
        });

        moreWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMoreDialog();
            }
        });
    }

    /**
     * Finishing after navigating removes the dashboard from the back stack, so back from the main
     * screen does not return here.
     */
    void openMainScreen(int screenKey) {
        Navigator.navigateToMainScreen(DashboardActivity.this, screenKey);

        finish();
    }

    /**
     * Same as openMainScreen with key 0.
     */
    void openHomeScreen() {
        Navigator.navigateToMainScreen(DashboardActivity.this, 0);

        finish();
    }

    void showMoreDialog() {
        new MaterialDialog.Builder(DashboardActivity.this)
                .backgroundColor(getResources().getColor(R.color.colorPrimary))
                .title(getString(R.string.more))
                .negativeText(R.string.btn_cancel)
                .negativeColorRes(R.color.white)
                .titleColor(getResources().getColor(android.R.color.white))
                .items(R.array.more_options)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Only positions matching KEY_DEALERS and KEY_FINANCE navigate, to keys 5
                        // and 6, and both finish the dashboard through openMainScreen.
                        switch (position) {
                            case KEY_DEALERS:
                                openMainScreen(5);
                                break;

                            case KEY_FINANCE:
                                openMainScreen(6);
                                break;
                        }

                    }
                })
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();


    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries the data rows of the device owner's profile contact, filtered to the
        // structured-name mimetype and sorted with primary rows first, using the columns in
        // DataColumns.PROJECTION. The id is not checked, as only loader 0 is started.
        return new CursorLoader(this, Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI,
                ContactsContract.Contacts.Data.CONTENT_DIRECTORY),
                DataColumns.PROJECTION, "mimetype=?",
                new String[]{StructuredName.CONTENT_ITEM_TYPE}, ContactsContract.Contacts.Data.IS_PRIMARY + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor leaves the user unchanged.
        if (data != null) {
            String displayName;
            List<String> nameList = new ArrayList<>();

            data.moveToFirst();

            while (!data.isAfterLast()) {
                // Column 2 is compared against the structured-name mimetype; only matching rows
                // contribute a name.
                switch (data.getString(2)) {
                    case StructuredName.CONTENT_ITEM_TYPE:
                        // Set names
                        displayName =
                                ((data.getString(1) != null ? data.getString(1) : "")
                                        + " " + (data.getString(0) != null ? data.getString(0) : "")).trim();
                        // Columns 1 and 0 are joined with a space, nulls counted as empty, then
                        // trimmed: 1 = "X" and 0 = null give "X", while both null give "", which
                        // is skipped.
                        if (!TextUtils.isEmpty(displayName)) {
                            nameList.add(displayName);
                        }
                        break;
                }
                data.moveToNext();
            }

            // The first non-empty name wins, so with primary rows sorted first a primary name is
            // preferred. The user is saved only when a name was found.
            if (!nameList.isEmpty()) {
                displayName = nameList.get(0);

                App.dataManager.getUser().setName(displayName);

                App.dataManager.updateUser();
            }

        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        mTracker.setScreenName("Dashboard Screen");

        // The tracker's client id goes into custom dimension 1 on every hit; dimension 2 carries
        // the city only when a user location with a non-empty city is set.
        String clientId = mTracker.get("&cid");
        CityModel citySelect = App.dataManager.getUserLocation();

        if (citySelect != null && !TextUtils.isEmpty(citySelect.getCity())) {
            HitBuilders.ScreenViewBuilder hitBuilder =
                    new HitBuilders.ScreenViewBuilder()
                            .setCustomDimension(1, clientId)
                            .setCustomDimension(2, citySelect.getCity());

            mTracker.send(hitBuilder.build());
        } else {
            HitBuilders.ScreenViewBuilder hitBuilder =
                    new HitBuilders.ScreenViewBuilder()
                            .setCustomDimension(1, clientId);
            mTracker.send(hitBuilder.build());
        }
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("Open Screen", "Dashboard Screen");
        AppsFlyerLib.trackEvent(this,"Screen",eventValue);
    }

    @Override
    protected void restartAppIfNeeded() {
        // prevent app from restart
    }

    /**
     * Each car-list handler first removes the sticky event of its own class, then stores the
     * models only when the list is non-null and non-empty, so an empty result keeps earlier data.
     */
    public void onEvent(PopularCarsEvent event) {
        removeStickyEvent(event.getClass());

        if (event.getModels() != null && !event.getModels().isEmpty()) {
            App.dataManager.setPopularCars(event.getModels());
            // Popular cars also record the total count reported by the event alongside the list.
            App.dataManager.setPopularCarsCount(event.getNumFound());
        }
    }

    public void onEvent(RecentlyLaunchedCarsEvent event) {
        removeStickyEvent(event.getClass());

        if (event.getModels() != null && !event.getModels().isEmpty()) {
            App.dataManager.setRecentlyLaunchedCars(event.getModels());
        }
    }

    public void onEvent(UpcomingCarsEvent event) {
        removeStickyEvent(event.getClass());

        if (event.getModels() != null && !event.getModels().isEmpty()) {
            App.dataManager.setUpcomingCars(event.getModels());
        }
    }
}
