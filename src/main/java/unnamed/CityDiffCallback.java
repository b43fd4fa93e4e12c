/*
 * Tells DiffUtil how two city lists relate for OperatingCityAdapter's filter. Rows are the same
 * city when their city keys are equal, and they are unchanged when their displayed city values are
 * equal. DiffUtil asks about contents only for pairs it has already matched by key.
 */
package unnamed;

import android.support.v7.util.DiffUtil;

import com.evneria.india.model.City;

import java.util.List;

final class CityDiffCallback extends DiffUtil.Callback {
    final OperatingCityAdapter outer;
    List<City> oldCities, newCities;

    CityDiffCallback(OperatingCityAdapter outer, List<City> oldCities, List<City> newCities) {
        this.outer = outer;
        this.oldCities = oldCities;
        this.newCities = newCities;
    }

    @Override
    public final int getOldListSize() {
        return oldCities.size();
    }

    @Override
    public final int getNewListSize() {
        return newCities.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldCities.get(oldItemPosition).getCityKey().equals(newCities.get(newItemPosition).getCityKey());
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldCities.get(oldItemPosition).getCityValue().equals(newCities.get(newItemPosition).getCityValue());
    }
}
