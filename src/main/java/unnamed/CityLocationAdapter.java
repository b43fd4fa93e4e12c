/*
 * Backs a city autocomplete dropdown for the on-road price screen. The filter calls the
 * location-hint API synchronously for each non-empty typed prefix and publishes the returned list.
 * publishResults then swaps that list into the cities field that getCount and getView read.
 * Tapping a row writes its locality into the activity's avLocation field, sets the selected city,
 * and reloads the on-road price if a variant is already chosen.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.evneria.india.App;
import com.evneria.india.activity.newmodel.OnRoadPriceDialogActivity;
import com.evneria.india.model.dto.CityLocation;
import com.evneria.india.model.dto.LocationSearchHint;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public final class CityLocationAdapter extends ArrayAdapter {

    /**
     * Replaced as a whole by publishResults after each filter pass. It is read by getCount,
     * getCityLocation and the click listeners.
     */
    List<CityLocation> cities;

    final OnRoadPriceDialogActivity activity;

    public CityLocationAdapter(OnRoadPriceDialogActivity activity, Context context, List cities) {
        // No list is passed to the base adapter, so count and items come only from the overridden
        // methods reading cities.
        super(context, android.R.layout.simple_list_item_1);
        this.activity = activity;
        this.cities = cities;
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        return getCityLocation(position);
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Nullable
    public CityLocation getCityLocation(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever a filter pass replaces the list.
        return position;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // The base adapter inflates or reuses simple_list_item_1, whose root view is a TextView,
        // which makes the cast below valid.
        View view = super.getView(position, convertView, parent);

        TextView textView = (TextView) view;

        // Overwrites the text the base adapter set with the locality title.
        textView.setText(getCityLocation(position).getLocalityTitle());
        textView.setTextColor(ContextCompat.getColor(parent.getContext(), android.R.color.black));

        // A new listener is set on each bind so it captures the current position.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.avLocation.dismissDropDown();
                activity.avLocation.setText(getCityLocation(position).getLocalityTitle());
                // Looks up the activity's city model using the location's city value as the key.
                OnRoadPriceDialogActivity.setSelectedCity(activity, OnRoadPriceDialogActivity.getCityModels(activity).get(getCityLocation(position).getCity()));
                // The price is loaded only once a variant has been chosen.
                if (OnRoadPriceDialogActivity.getSelectedVariant(activity) != null) {
                    OnRoadPriceDialogActivity.loadOnRoadPrice(activity);
                }
            }
        });

        return view;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence prefix) {
                FilterResults results = new FilterResults();

                // For a null or empty prefix, values stays null and count stays 0, so
                // publishResults keeps the current list and invalidates the dropdown.
                if (prefix != null && prefix.length() != 0) {
                    App.apiManager.cancelAll();
                    String city = prefix.toString();
                    // The call runs synchronously with execute(). This is possible because
                    // performFiltering runs on the filter's worker thread.
                    Call<LocationSearchHint> call = App.apiManager.getCallLocationHint(city, "");
                    List<CityLocation> newCities = cities;
                    try {
                        Response<LocationSearchHint> response = call.execute();
                        if (response.isSuccessful() && response.body() != null) {
                            LocationSearchHint locationSearchHint = response.body();
                            if (locationSearchHint.getLocationSearchResponse() != null) {
                                // This local shadows the adapter field, so the loop edits the
                                // response list, not the adapter's list.
                                List<CityLocation> cities = locationSearchHint.getLocationSearchResponse().getCityLocations();
                                // Removing through the iterator drops entries while looping
                                // without a ConcurrentModificationException. The match is
                                // case-insensitive, so a city "Kolkata" is removed.
                                for (Iterator<CityLocation> iterator = cities.iterator(); iterator.hasNext(); ) {
                                    CityLocation cityLocation = iterator.next();
                                    String cityName = cityLocation.getCity();
                                    if (cityName.toLowerCase().contains("kolkata")) {
                                        iterator.remove();
                                    }
                                }
                                newCities = cities;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // This starts as the adapter's list, so a failed or empty response reports the
                    // previous list.
                    results.values = newCities;
                    results.count = newCities.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                if (results != null && results.values != null) {
                    // The list is replaced only when values is non-null, so an empty-prefix pass
                    // leaves it unchanged.
                    cities = (List<CityLocation>) results.values;
                }
                // A count of 0 invalidates the dropdown. This happens for an empty prefix and for
                // an empty list in the response.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }
}
