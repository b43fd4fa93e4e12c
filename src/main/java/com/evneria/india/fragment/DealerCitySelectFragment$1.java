/*
 * Observer that converts dealer city models into City items and wraps the result again, so the
 * fragment gets the same kind of resource as other city lists.
 */
package com.evneria.india.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.evneria.india.model.City;
import com.evneria.india.model.CityModel;
import com.evneria.india.util.Resource;

import java.util.ArrayList;
import java.util.List;

final class DealerCitySelectFragment$1 implements Observer<Resource<List<CityModel>>> {
    final DealerCitySelectFragment fragment;

    DealerCitySelectFragment$1(final DealerCitySelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable final Resource<List<CityModel>> o) {
        this.handleCitiesResource(o);
    }

    // status 0: success, 2: loading, anything else: error
    private void handleCitiesResource(@Nullable Resource<List<CityModel>> response) {
        if (response.getStatus() == 0) {
            final List<CityModel> models = response.getData();
            final List<City> cities = new ArrayList<City>();
            // Each model's path becomes the city key and its name the value; for example, city "A"
            // with path "a-path" gives key "a-path" and value "A".
            for (final CityModel model : models) {
                final City city = new City();
                city.setCityKey(model.getCityPath());
                city.setCityValue(model.getCity());
                cities.add(city);
            }
            fragment.onNewCityList(Resource.success(cities));
        } else if (response.getStatus() == 2) {
            // Loading and error resources are created anew rather than passed through, because the
            // element type differs; the error keeps only the message.
            fragment.onNewCityList(Resource.loading());
        } else {
            fragment.onNewCityList(Resource.error(response.getMessage(), null));
        }
    }

}
