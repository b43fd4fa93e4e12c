/*
 * Handles the price range response for the chosen brand and body type by swapping the price
 * progress bar back for the spinner. On success, the spinner gets the list from buildPriceList;
 * otherwise the error message appears in a snackbar.
 */
package com.evneria.india.fragment.comparison;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.view.View;

import com.evneria.india.model.PriceRangeForBrandAndCarType;
import com.evneria.india.util.ApiResponse;

final class PriceRangesObserver implements Observer<ApiResponse<PriceRangeForBrandAndCarType>> {
    private final SelectComparisonFragment fragment;

    PriceRangesObserver(SelectComparisonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(@Nullable ApiResponse<PriceRangeForBrandAndCarType> response) {
        // Both outcomes restore the spinner.
        fragment.pbSpinnerPrice.setVisibility(View.GONE);
        fragment.priceSpinner.setVisibility(View.VISIBLE);
        if (response.isSuccess()) {
            fragment.priceAdapter.addNewData(SelectComparisonFragment.buildPriceList(response.getResponse()));
        } else {
            fragment.showSnackbar(response.getErrorMessage());
        }
    }
}
