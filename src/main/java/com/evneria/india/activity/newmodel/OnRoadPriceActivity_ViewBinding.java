/*
 * Connects the views of the on-road price screen to the activity's fields and sends taps on the
 * buy view to the activity's onClick. The parent binding runs first in the constructor, so its
 * fields are filled before these ones. unbind works in the other order: it clears this class's
 * fields and listener and then hands off to the parent's unbind. A second unbind call throws
 * because the stored target is already null.
 */
package com.evneria.india.activity.newmodel;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.activity.CarBaseParallaxActivity_ViewBinding;
import com.evneria.india.views.OnRoadPricesFacade;

public class OnRoadPriceActivity_ViewBinding extends CarBaseParallaxActivity_ViewBinding {
  /**
   * Held only between construction and unbind; a null value marks the bindings as cleared.
   */
  private OnRoadPriceActivity target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View buyView;

  @UiThread
  public OnRoadPriceActivity_ViewBinding(OnRoadPriceActivity target) {
    // Binds against the window's decor view, so every lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnRoadPriceActivity_ViewBinding(final OnRoadPriceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text names the field in that error.
    target.mVariantSpinner = Utils.findRequiredViewAsType(source, R.id.variant_spinner, "field 'mVariantSpinner'", Spinner.class);
    target.mCitiesSpinner = Utils.findRequiredViewAsType(source, R.id.city_spinner, "field 'mCitiesSpinner'", Spinner.class);
    target.mPricesFacade = Utils.findRequiredViewAsType(source, R.id.price_panel, "field 'mPricesFacade'", OnRoadPricesFacade.class);
    target.mCalculateEmiButton = Utils.findRequiredViewAsType(source, R.id.calculate_emi_button, "field 'mCalculateEmiButton'", TextView.class);
    target.mLoanAmount = Utils.findRequiredViewAsType(source, R.id.loan_amount, "field 'mLoanAmount'", TextView.class);
    target.mInterestRate = Utils.findRequiredViewAsType(source, R.id.interest_rate, "field 'mInterestRate'", TextView.class);
    target.mLoanTenure = Utils.findRequiredViewAsType(source, R.id.loan_tenure, "field 'mLoanTenure'", TextView.class);
    target.mEMIAmount = Utils.findRequiredViewAsType(source, R.id.emi_amount, "field 'mEMIAmount'", TextView.class);
    target.mEMIAmountLabel = Utils.findRequiredViewAsType(source, R.id.emi_amount_label, "field 'mEMIAmountLabel'", TextView.class);
    target.mEMIInfoPanel = Utils.findRequiredView(source, R.id.emi_info_panel, "field 'mEMIInfoPanel'");
    // Not stored on the activity, because the buy view is only needed as a click source.
    buyView = Utils.findRequiredView(source, R.id.buy, "method 'onClick'");
    // The debouncing listener drops taps that follow too closely on an earlier one, so a fast
    // double tap calls onClick once.
    buyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    OnRoadPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails the check above.
    this.target = null;

    target.mVariantSpinner = null;
    target.mCitiesSpinner = null;
    target.mPricesFacade = null;
    target.mCalculateEmiButton = null;
    target.mLoanAmount = null;
    target.mInterestRate = null;
    target.mLoanTenure = null;
    target.mEMIAmount = null;
    target.mEMIAmountLabel = null;
    target.mEMIInfoPanel = null;

    buyView.setOnClickListener(null);
    buyView = null;

    super.unbind();
  }
}
