/*
 * Reacts to a price range pick by storing its tag path, which buildQueryMap turns into a model tag
 * filter. It then re-runs the model search from the first page.
 */
package com.evneria.india.fragment.comparison;

import android.view.View;
import android.widget.AdapterView;

import com.evneria.india.model.enums.PriceEnum;

final class PriceSelectedListener implements AdapterView.OnItemSelectedListener {
    private final SelectComparisonFragment fragment;

    PriceSelectedListener(SelectComparisonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The flag starts true, so the spinner's first callback only clears it.
        if (!fragment.priceSelectionIgnored) {
            fragment.priceTag = ((PriceEnum) fragment.priceSpinner.getSelectedItem()).getTagPath();

            fragment.getModels();
        } else {
            fragment.priceSelectionIgnored = false;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
