/*
 * Reacts to a body type pick by storing the type's tag path, re-running the model search and
 * loading price ranges. The type's localized name, not its tag, is what goes to loadPriceRanges.
 */
package com.evneria.india.fragment.comparison;

import android.view.View;
import android.widget.AdapterView;

import com.evneria.india.model.enums.CarTypeEnum;

final class CarTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    private final SelectComparisonFragment fragment;

    CarTypeSelectedListener(SelectComparisonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The flag starts true, so the spinner's first callback only clears it.
        if (!fragment.carTypeSelectionIgnored) {
            fragment.carTypeTag = ((CarTypeEnum) fragment.bodyTypeSpinner.getSelectedItem()).getTagPath();
            int carTypeRes = ((CarTypeEnum) fragment.bodyTypeSpinner.getSelectedItem()).getNameRes();

            fragment.getModels();
            fragment.loadPriceRanges(fragment.getContext().getString(carTypeRes));
        } else {
            fragment.carTypeSelectionIgnored = false;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
