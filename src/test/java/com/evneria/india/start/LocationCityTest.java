/*
 * Location tests run under two Robolectric shadows. One reports Play services as available, and
 * the other replaces Geocoder so that getFromLocation returns whatever list a test stores in
 * DeviceGeocoder.places. One test gives the shadow LocationManager a GPS fix and a locality,
 * launches MainActivity, then waits for both the user city and the used-car location. The other
 * test sets no fix, waits for the location error, then taps its settings action. Location
 * permissions are granted before each test, and starting the server allows for a port that is
 * already bound.
 */
package com.evneria.india.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.MainActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.net.BindException;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Job 2: the user's city from the device's location, and the settings hint when there is no fix.
 * The device has Play services (Robolectric's device has none).
 */
@Config(shadows = {LocationCityTest.PlayServicesInstalled.class, LocationCityTest.DeviceGeocoder.class})
public class LocationCityTest extends ScreenTest {

    @Implements(GooglePlayServicesUtil.class)
    public static class PlayServicesInstalled {
        @Implementation
        public static int isGooglePlayServicesAvailable(Context context) {
            // Reports success for any context.
            return ConnectionResult.SUCCESS;
        }
    }

    /**
     * The device's geocoder, knowing the places a test sets.
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static, so a value set by one test before launch stays for later tests in this sandbox;
         * the empty default means no address for any coordinates.
         */
        static List<Address> places = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and maxResults and returns the stored list as it is.
            return places;
        }
    }

    private Application app;

    /**
     * This class runs in its own Robolectric sandbox; the stub server that another sandbox of this
     * JVM started already serves the port.
     */
    @Before
    @Override
    public void startStubServer() throws IOException {
        try {
            // Only BindException is caught, so any other IOException still fails the test.
            super.startStubServer();
        } catch (BindException alreadyServed) {
            // served by the other sandbox's server
        }
    }

    @Before
    public void grantLocation() {
        app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before launch, so the activity can query location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void cityIsSetFromTheDevicesFix() {
        // The fix carries the current time so that it is a fresh last known location.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.4595);
        fix.setLongitude(77.0266);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.getDefault());
        address.setLocality("Gurugram");
        // The geocoder answers any coordinates with this single address.
        DeviceGeocoder.places = Collections.singletonList(address);

        launch(MainActivity.class, MainActivity.getCallingIntent(app, 0));

        // The locality is looked up as "gurgaon" on both servers.
        idleUntil("the user's city", () -> App.dataManager.getUserLocation() != null && App.dataManager.getUCLocationKey() != null);
        // Both the user location and the used-car location value must read Gurgaon, not the
        // geocoder's Gurugram.
        assertEquals("Gurgaon", App.dataManager.getUserLocation().getCity());
        assertEquals("Gurgaon", App.dataManager.getUCLocationValue());
    }

    @Test
    public void withoutAFixTheSnackbarLeadsToLocationSettings() {
        // No fix is set, so the lookup must fail and show the location error.
        MainActivity main = launch(MainActivity.class, MainActivity.getCallingIntent(app, 0));
        waitForText(main, main.getString(R.string.error_location));
        assertNull(App.dataManager.getUserLocation());

        tapText(main, main.getString(R.string.settings));
        // Tapping the Settings action must start the system location settings screen.
        Intent settings = nextStarted(main);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
    }
}
