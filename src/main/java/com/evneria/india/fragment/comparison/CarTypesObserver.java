/*
 * Handles the body type response for a brand by swapping the body type progress bar back for the
 * spinner. On success, it passes the list from buildCarTypeList to the spinner adapter; otherwise
 * it shows the response's error message in a snackbar.
 */
package com.evneria.india.fragment.comparison;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.view.View;

import com.evneria.india.model.dto.CarTypeForBrandDTO;
import com.evneria.india.util.ApiResponse;

final class CarTypesObserver implements Observer<ApiResponse<CarTypeForBrandDTO>> {
    private final SelectComparisonFragment fragment;

    CarTypesObserver(SelectComparisonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(@Nullable ApiResponse<CarTypeForBrandDTO> carTypeForBrandDTOApiResponse) {
        // This runs before the success check, so a failed request also brings the spinner back.
        fragment.pbSpinnerBodyType.setVisibility(View.GONE);
        fragment.bodyTypeSpinner.setVisibility(View.VISIBLE);
        if (carTypeForBrandDTOApiResponse.isSuccess()) {
            fragment.carTypeAdapter.addNewData(SelectComparisonFragment.buildCarTypeList(carTypeForBrandDTOApiResponse.getResponse()));
        } else {
            fragment.showSnackbar(carTypeForBrandDTOApiResponse.getErrorMessage());
        }
    }
}
