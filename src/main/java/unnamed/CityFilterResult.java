/*
 * Carries the city list computed in OperatingCityAdapter's performFiltering over to publishResults
 * inside FilterResults.values.
 */
package unnamed;

import com.evneria.india.model.City;

import java.util.List;

final class CityFilterResult {
    final OperatingCityAdapter outer;
    List<City> cities;

    CityFilterResult(OperatingCityAdapter outer) {
        this.outer = outer;
    }

    final void setCities(List<City> cities) {
        this.cities = cities;
    }
}
