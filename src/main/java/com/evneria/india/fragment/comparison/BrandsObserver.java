/*
 * Receives the brand list loaded through the view model and appends it to the fragment's brand
 * list. That list already holds the leading any-brand entry and backs the brand spinner.
 */
package com.evneria.india.fragment.comparison;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.evneria.india.model.Brand;
import com.evneria.india.util.Resource;

import java.util.List;

final class BrandsObserver implements Observer<Resource<List<Brand>>> {
    private final SelectComparisonFragment fragment;

    BrandsObserver(SelectComparisonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(@Nullable Resource<List<Brand>> listResource) {
        // Status 0 appends the data, status 1 shows a snackbar, and any other status is ignored.
        if (listResource.getStatus() == 0) {
            fragment.brands.addAll(listResource.getData());
        } else if (listResource.getStatus() == 1) {
            fragment.showSnackbar("Unable to fetch brands");
        }
    }
}
