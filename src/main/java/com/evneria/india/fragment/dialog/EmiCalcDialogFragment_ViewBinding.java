/*
 * Connects EmiCalcDialogFragment's view fields to the views of an inflated layout and routes the
 * header close button to the fragment's onClick. The constructor finds each view by id and throws
 * if one is missing or has the wrong type. It keeps the close button so that unbind can detach its
 * listener later. unbind must run once, after the views are no longer needed: it nulls every bound
 * field and the close listener, and a second call throws.
 */
package com.evneria.india.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class EmiCalcDialogFragment_ViewBinding
        implements Unbinder {
    /**
     * Cleared by unbind, so a null value marks the bindings as already released.
     */
    private EmiCalcDialogFragment target;
    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View closeButtonView;

    @UiThread
    public EmiCalcDialogFragment_ViewBinding(final EmiCalcDialogFragment target, View source) {
        this.target = target;
        // The quoted text in each call names the field in the exception message when that id is
        // absent from source.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_emi_calc_title_text_view, "field 'titleTextView'", TextView.class);
        target.modelSpinner = Utils.findRequiredViewAsType(source, R.id.dialog_emi_calc_model_spinner, "field 'modelSpinner'", Spinner.class);
        target.loanTextView = Utils.findRequiredViewAsType(source, R.id.dialog_emi_calc_loan_text_view, "field 'loanTextView'", TextView.class);
        target.downPaymentTextView = Utils.findRequiredViewAsType(source, R.id.dialog_emi_calc_down_payment_text_view, "field 'downPaymentTextView'", TextView.class);
        target.loanSeekBar = Utils.findRequiredViewAsType(source, R.id.dialog_emi_calc_loan_seekbar, "field 'loanSeekBar'", SeekBar.class);
        target.monthValueTextView = Utils.findRequiredViewAsType(source, R.id.dialog_emi_calc_month_value_text_view, "field 'monthValueTextView'", TextView.class);
        target.monthsSeekBar = Utils.findRequiredViewAsType(source, R.id.dialog_emi_calc_months_seekbar, "field 'monthsSeekBar'", SeekBar.class);
        target.rateValueTextView = Utils.findRequiredViewAsType(source, R.id.dialog_emi_calc_rate_value_text_view, "field 'rateValueTextView'", TextView.class);
        target.rateSeekBar = Utils.findRequiredViewAsType(source, R.id.dialog_emi_calc_rate_seekbar, "field 'rateSeekBar'", SeekBar.class);
        target.emiAmountTextView = Utils.findRequiredViewAsType(source, R.id.dialog_emi_calc_emi_amount_text_view, "field 'emiAmountTextView'", TextView.class);
        target.actualCostTextView = Utils.findRequiredViewAsType(source, R.id.dialog_emi_calc_actual_cost_text_view, "field 'actualCostTextView'", TextView.class);
        target.totalCostTextView = Utils.findRequiredViewAsType(source, R.id.dialog_emi_calc_total_cost_text_view, "field 'totalCostTextView'", TextView.class);
        target.applyForLoanButton = Utils.findRequiredViewAsType(source, R.id.dialog_emi_apply_for_loan_button, "field 'applyForLoanButton'", Button.class);
        target.doneButton = Utils.findRequiredViewAsType(source, R.id.dialog_emi_calc_done_button, "field 'doneButton'", Button.class);
        target.progressWrapper = Utils.findRequiredViewAsType(source, R.id.dialog_emi_calc_progress_wrapper, "field 'progressWrapper'", FrameLayout.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.dialog_emi_calc_radio_group, "field 'radioGroup'", RadioGroup.class);
        target.mVariantNameFixed = Utils.findRequiredViewAsType(source, R.id.dialog_emi_calc_variant_text_view, "field 'mVariantNameFixed'", TextView.class);
        View source1 = Utils.findRequiredView(source, R.id.header_close_button, "method 'onClick'");
        closeButtonView = source1;
        // The debouncing listener drops a second click that arrives before the next frame, so a
        // quick double tap on close reaches onClick once.
        source1.setOnClickListener(new DebouncingOnClickListener()

        {
            @Override
            public final void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        EmiCalcDialogFragment emiCalcDialogFragment = this.target;
        // Makes a second unbind fail loudly instead of touching fields that are already cleared.
        if (emiCalcDialogFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later call hits the guard above.
        this.target = null;
        emiCalcDialogFragment.titleTextView = null;
        emiCalcDialogFragment.modelSpinner = null;
        emiCalcDialogFragment.loanTextView = null;
        emiCalcDialogFragment.downPaymentTextView = null;
        emiCalcDialogFragment.loanSeekBar = null;
        emiCalcDialogFragment.monthValueTextView = null;
        emiCalcDialogFragment.monthsSeekBar = null;
        emiCalcDialogFragment.rateValueTextView = null;
        emiCalcDialogFragment.rateSeekBar = null;
        emiCalcDialogFragment.emiAmountTextView = null;
        emiCalcDialogFragment.actualCostTextView = null;
        emiCalcDialogFragment.totalCostTextView = null;
        emiCalcDialogFragment.applyForLoanButton = null;
        emiCalcDialogFragment.doneButton = null;
        emiCalcDialogFragment.progressWrapper = null;
        emiCalcDialogFragment.radioGroup = null;
        emiCalcDialogFragment.mVariantNameFixed = null;
        // Detaching the listener stops the button from holding a reference to the fragment through
        // this binding.
        this.closeButtonView.setOnClickListener(null);
        this.closeButtonView = null;
    }
}
