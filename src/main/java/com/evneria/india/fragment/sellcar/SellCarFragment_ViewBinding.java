/*
 * Binds the views of the sell-car layout onto the fields of a SellCarFragment, then releases them.
 * The constructor looks up each required view in the source view by id and casts it to the
 * declared widget type where one is given, storing it on the fragment. unbind may succeed only
 * once: it drops the fragment reference and nulls the same fields, so the fragment keeps no views
 * after release.
 */
package com.evneria.india.fragment.sellcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.views.FakeIndicatorView;

public class SellCarFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are written; it becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    private SellCarFragment target;

    @UiThread
    public SellCarFragment_ViewBinding(SellCarFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description in its message if the id is absent
        // from source, so every one of these views must exist in the inflated layout.
        target.howItWorksWrapper = Utils.findRequiredViewAsType(source, R.id.how_it_works_wrapper, "field 'howItWorksWrapper'", LinearLayout.class);
        target.carTextView = Utils.findRequiredViewAsType(source, R.id.car_types, "field 'carTextView'", TextView.class);
        target.textFieldsWrapper = Utils.findRequiredViewAsType(source, R.id.fields_wrapper, "field 'textFieldsWrapper'", LinearLayout.class);
        target.progressWrapper = Utils.findRequiredViewAsType(source, R.id.progress_wrapper, "field 'progressWrapper'", FrameLayout.class);
        target.helpLineWrapper = Utils.findRequiredViewAsType(source, R.id.help_line_wrapper, "field 'helpLineWrapper'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'progressBar'", ProgressBar.class);
        target.noResultsTextView = Utils.findRequiredViewAsType(source, R.id.no_results, "field 'noResultsTextView'", TextView.class);
        target.baseWrapper = Utils.findRequiredViewAsType(source, R.id.base_wrapper, "field 'baseWrapper'", RelativeLayout.class);
        target.citySpinner = Utils.findRequiredViewAsType(source, R.id.city_spinner, "field 'citySpinner'", Spinner.class);
        target.yearSpinner = Utils.findRequiredViewAsType(source, R.id.year_spinner, "field 'yearSpinner'", Spinner.class);
        target.getPriceQuoteButton = Utils.findRequiredViewAsType(source, R.id.get_price_quote_button, "field 'getPriceQuoteButton'", Button.class);
        // The four underline views are stored as plain View, so no widget cast is made for them.
        target.yearUnderlineView = Utils.findRequiredView(source, R.id.underline_year_of_purchase, "field 'yearUnderlineView'");
        target.carUnderlineView = Utils.findRequiredView(source, R.id.underline_car_type, "field 'carUnderlineView'");
        target.cityUnderlineView = Utils.findRequiredView(source, R.id.underline_city, "field 'cityUnderlineView'");
        target.phoneUnderlineView = Utils.findRequiredView(source, R.id.underline_phone, "field 'phoneUnderlineView'");
        target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.get_price_quote_phone_edittext, "field 'phoneEditText'", EditText.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mIndicator'", FakeIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellCarFragment target = this.target;
        // Reading and clearing the reference before touching any field means a second call throws
        // here instead of writing to a fragment that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field leaves the fragment holding no references into the released view
        // hierarchy.
        target.howItWorksWrapper = null;
        target.carTextView = null;
        target.textFieldsWrapper = null;
        target.progressWrapper = null;
        target.helpLineWrapper = null;
        target.progressBar = null;
        target.noResultsTextView = null;
        target.baseWrapper = null;
        target.citySpinner = null;
        target.yearSpinner = null;
        target.getPriceQuoteButton = null;
        target.yearUnderlineView = null;
        target.carUnderlineView = null;
        target.cityUnderlineView = null;
        target.phoneUnderlineView = null;
        target.phoneEditText = null;
        target.mIndicator = null;
    }
}
