/*
 * Reverse-geocodes the first given Location on a background thread into a locality name and
 * rewrites "gurugram" to "gurgaon". On the UI thread it then observes the view model's city lookup
 * for that name, and a successful result stores the key and name in the data manager and refreshes
 * the options menu. The name is also passed to apiManager.getCities. The activity is held weakly,
 * so nothing happens if it has been collected.
 */
package unnamed;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.evneria.india.App;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.model.uc.UCCity;
import com.evneria.india.util.Resource;
import com.evneria.india.viewmodels.MainActivityViewModel;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public final class LocationCityTask extends AsyncTask<Location, Void, Void> {
    WeakReference<MainActivity> activityRef;

    /**
     * The byte argument is never read; this just delegates to the private constructor.
     */
    public LocationCityTask(MainActivity activity, byte unused) {
        this(activity);
    }

    private LocationCityTask(MainActivity activity) {
        super();
        activityRef = new WeakReference<>(activity);
    }

    @Override
    protected Void doInBackground(Location... locations) {
        MainActivity activity = activityRef.get();
        if (activity != null) {
            // Only the first location is used, so the caller must pass at least one.
            double lat = locations[0].getLatitude();
            double lng = locations[0].getLongitude();
            Geocoder geo = new Geocoder(activity, Locale.getDefault());
            List<Address> addresses;
            try {
                // At most one address is requested. An IOException from the geocoder is caught
                // below and only logged.
                addresses = geo.getFromLocation(lat, lng, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    String address = addresses.get(0).getLocality();
                    if (!TextUtils.isEmpty(address)) {
                        // Only the comparison is lowercased, so "Gurugram" becomes "gurgaon" while
                        // other names keep their original case.
                        if (address.toLowerCase().equals("gurugram")) {
                            address = "gurgaon";
                        }
                        // The lambda below needs an effectively final copy, because address may be
                        // reassigned above.
                        final String finalAddress = address;

                        // LiveData is observed on the main thread.
                        activity.runOnUiThread(() -> ViewModelProviders.of(activityRef.get()).get(MainActivityViewModel.class).getCity(finalAddress).observe(activityRef.get(), new Observer<Resource<UCCity>>() {
                            @Override
                            public void onChanged(@Nullable Resource<UCCity> resource) {
                                handleCityResult(resource);
                            }

                            private void handleCityResult(@Nullable Resource<UCCity> resource) {
                                // status 0 marks a successful result
                                if (resource.getStatus() == 0) {
                                    App.dataManager.setUCLocationKey(resource.getData().getKeyValue());
                                    App.dataManager.setUCLocationValue(resource.getData().getName());
                                    // The options menu is rebuilt so it picks up the newly stored
                                    // location.
                                    activityRef.get().invalidateOptionsMenu();
                                }
                            }
                        }));
                        // Runs on the background thread straight after posting the observer,
                        // without waiting for its result.
                        App.apiManager.getCities(finalAddress, activity);
                    }
                }
            } catch (IOException ignored) {
                ignored.printStackTrace();
            }
        }

        return null;
    }
}
