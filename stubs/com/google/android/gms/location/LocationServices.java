// Stand-in for play-services-location's LocationServices (the served library needs the Play services app
// to give a fix; a host without it has none). API is a real play-services Api whose client connects
// locally; FusedLocationApi reads the last known locations of the device's LocationManager, which is
// what a run sets (e.g. Robolectric's location shadow).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.LocalApiClient;


public final class LocationServices {

    private static final Api.ClientKey<LocalApiClient> CLIENT_KEY = new Api.ClientKey<>();

    public static final Api<Api.ApiOptions.NoOptions> API = LocalApiClient.api("LocationServices.API", CLIENT_KEY);

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public Location getLastLocation(GoogleApiClient client) {
            LocalApiClient local = client.getClient(CLIENT_KEY);
            if (!local.isConnected()) {
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }
            LocationManager manager = (LocationManager) local.context.getSystemService(Context.LOCATION_SERVICE);
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                // The caller holds the location permission; without it the manager throws, as the
                // real provider would.
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            }
            return newest;
        }
    };

    private LocationServices() {
    }
}
