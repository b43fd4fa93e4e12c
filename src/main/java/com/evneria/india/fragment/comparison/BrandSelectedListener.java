/*
 * Reacts to a brand pick in the fragment's brand spinner. It stores the brand's path, resets the
 * body type spinner to its first entry, re-runs the model search and loads the body types offered
 * for that brand.
 */
package com.evneria.india.fragment.comparison;

import android.view.View;
import android.widget.AdapterView;

import com.evneria.india.model.Brand;

final class BrandSelectedListener implements AdapterView.OnItemSelectedListener {
    private final SelectComparisonFragment fragment;

    BrandSelectedListener(SelectComparisonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The flag starts true, so the spinner's first callback only clears it.
        if (!fragment.brandSelectionIgnored) {
            fragment.brandPath = ((Brand) fragment.brandSpinner.getSelectedItem()).getBrandPath();
            fragment.bodyTypeSpinner.setSelection(0);
            fragment.getModels();
            fragment.loadCarTypes(fragment.brandPath);
        } else {
            fragment.brandSelectionIgnored = false;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
