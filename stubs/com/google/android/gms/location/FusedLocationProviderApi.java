// Stand-in for the fused location provider of play-services-location (served, but it needs the Play
// services app to give a fix, which a host without it has not): the last fix comes from the device's own
// LocationManager. Only the member the app calls.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {

    /** The newest fix the device's location providers hold, or null when there is none. */
    Location getLastLocation(GoogleApiClient client);
}
