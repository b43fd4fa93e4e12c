/*
 * Shows a searchable list of operating cities and filters or reorders it in place. cities is the
 * list on screen, while allCities is a copy of the constructor's list that every filter pass
 * searches, so narrowing and then widening a query never loses entries. getFilter matches city
 * names on a worker thread; on the UI thread it diffs the shown list against the matches before
 * adopting them. promoteMatch swaps the first city whose name begins the query to the top. Each
 * row carries its City as a view tag for the shared click listener, and the font is cached behind
 * a SoftReference.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.evneria.india.R;
import com.evneria.india.fragment.finance.OperatingCityFragment;
import com.evneria.india.model.City;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public final class OperatingCityAdapter extends RecyclerView.Adapter implements Filterable {
    final OperatingCityFragment fragment;
    private SoftReference<Typeface> typefaceRef;
    private Context context;
    /**
     * After an empty query is published, cities and allCities are the same list object, so a later
     * promoteMatch swap also reorders allCities.
     */
    List<City> cities, allCities;
    private View.OnClickListener clickListener;

    public OperatingCityAdapter(OperatingCityFragment fragment, Context context, List<City> cities, View.OnClickListener clickListener) {
        this.fragment = fragment;
        this.context = context;
        this.cities = cities;
        // The copy keeps the original order, because cities is the caller's own list and
        // promoteMatch swaps items inside it.
        allCities = new ArrayList<>(cities);
        this.clickListener = clickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCity((CityViewHolder) holder, position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCityHolder(parent);
    }

    @NonNull
    private CityViewHolder createCityHolder(@NonNull ViewGroup parent) {
        return new CityViewHolder(this, LayoutInflater.from(context).inflate(R.layout.city_header_item_view, parent, false), clickListener);
    }

    private void bindCity(CityViewHolder holder, int position) {
        holder.label.setText(cities.get(position).getCityValue());
        // The font is requested on every bind, but it is read from assets only when the cache is
        // empty.
        holder.label.setTypeface(loadTypeface());
        // The City is stored on the row view under R.id.indexKey, so the shared click listener can
        // tell which city was tapped without knowing the position.
        holder.label.setTag(R.id.indexKey, cities.get(position));
    }

    @Override
    public final int getItemCount() {
        return cities.size();
    }

    private Typeface loadTypeface() {
        // Assets are read only on the first call or after the garbage collector has cleared the
        // soft reference under memory pressure; otherwise the cached Typeface is reused.
        if (typefaceRef == null || typefaceRef.get() == null) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
            typefaceRef = new SoftReference<>(typeface);
        }

        return typefaceRef.get();
    }

    /**
     * The query must start with the whole city name, not the other way round. Query "delhi ncr"
     * matches city "Delhi", but "del" does not. Only the first match moves, a null query does
     * nothing, and a match already at index 0 swaps with itself.
     */
    public void promoteMatch(String query) {
        if (query != null) {
            for (int i = 0; i < cities.size(); ++i) {
                String value = cities.get(i).getCityValue();
                String filterQuery = query.toLowerCase();
                // Names are read from cities, the same shown list in which the swap happens.
                if (filterQuery.startsWith(value.toLowerCase())) {
                    // swap the item at position 'i' with the first one
                    City item = cities.get(0);
                    cities.set(0, cities.get(i));
                    cities.set(i, item);
                    // Both swapped rows are redrawn in place. No move is reported, so each row
                    // simply rebinds with its new city.
                    notifyItemChanged(0);
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public final Filter getFilter() {
        return new Filter() {
            @Override
            protected final FilterResults performFiltering(CharSequence constraint) {
                CityFilterResult result = new CityFilterResult(OperatingCityAdapter.this);
                FilterResults filterResults = new FilterResults();
                // An empty or null query restores the full list, reusing allCities itself rather
                // than a copy.
                if (constraint == null || constraint.length() == 0) {
                    result.setCities(allCities);
                    filterResults.values = result;
                    filterResults.count = allCities.size();
                } else {
                    List<City> filteredCities = new ArrayList<>();
                    for (City city : allCities) {
                        // Matching is a case-insensitive substring test, so "del" keeps "New
                        // Delhi".
                        if (city.getCityValue().toLowerCase().contains(constraint.toString().toLowerCase()))
                            filteredCities.add(city);
                    }

                    filterResults.count = filteredCities.size();
                    result.setCities(filteredCities);
                    filterResults.values = result;
                }

                return filterResults;
            }

            @Override
            protected final void publishResults(CharSequence constraint, FilterResults results) {
                CityFilterResult result = (CityFilterResult) results.values;

                // The diff is computed while cities still holds the old list, comparing by city
                // key and then by city value through CityDiffCallback.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CityDiffCallback(OperatingCityAdapter.this, cities, result.cities));
                cities = result.cities;
                // Updates are dispatched only after cities is replaced, so the rebinds and
                // getItemCount calls that follow read the new list.
                diffResult.dispatchUpdatesTo(OperatingCityAdapter.this);
            }
        };
    }
}
