/*
 * Observer that hands every city-list update to the fragment's onNewCityList unchanged, whatever
 * its status, and with no conversion because the items are already City objects.
 */
package com.evneria.india.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.evneria.india.model.City;
import com.evneria.india.util.Resource;

import java.util.List;

final class CityWithOfferFragment$1 implements Observer<Resource<List<City>>> {
    final CityWithOfferFragment fragment;

    CityWithOfferFragment$1(final CityWithOfferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable final Resource<List<City>> o) {
        this.handleCityList(o);
    }

    private void handleCityList(@Nullable Resource<List<City>> response) {
        fragment.onNewCityList(response);
    }

}
