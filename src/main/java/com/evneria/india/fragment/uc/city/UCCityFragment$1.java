/*
 * Lifecycle observer that takes each value emitted for the UC city list, casts it to a resource
 * holding a city list, and passes it to the fragment's onNewCityList.
 */
package com.evneria.india.fragment.uc.city;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.evneria.india.model.City;
import com.evneria.india.util.Resource;

import java.util.List;

final class UCCityFragment$1 implements Observer {
   final UCCityFragment fragment;

   UCCityFragment$1(UCCityFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(@Nullable Object value) {
      this.handleCityList((Resource) value);
   }

   private void handleCityList(@Nullable Resource<List<City>> resource) {
      this.fragment.onNewCityList(resource);
   }
}
