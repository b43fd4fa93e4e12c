/*
 * Connects an OfferListFragment's view fields to the views with matching ids inside a given root
 * view, and routes clicks on the error view to the fragment's onClick. The constructor does every
 * lookup at once. unbind clears each field, removes the click listener and drops the fragment
 * reference, and it may be called only once per binding.
 */
package com.evneria.india.fragment.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.views.DeepScrollView;

import lib.utils.widgets.Spinner;

public class OfferListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is what marks the binding as already released.
   */
  private OfferListFragment target;

  /**
   * Kept so that unbind can remove the click listener it set, after the fragment's own field has
   * been cleared.
   */
  private View completePageErrorView;

  /**
   * Each required lookup throws an exception naming the field if the id is missing from source or
   * the view has the wrong type. A layout change therefore fails here rather than leaving a null
   * field for later.
   */
  @UiThread
  public OfferListFragment_ViewBinding(final OfferListFragment target, View source) {
    this.target = target;

    View view;
    target.mVariantsSpinner = Utils.findRequiredViewAsType(source, R.id.variants_spinner, "field 'mVariantsSpinner'", Spinner.class);
    target.mShowroomPrice = Utils.findRequiredViewAsType(source, R.id.showroom_price, "field 'mShowroomPrice'", TextView.class);
    target.mOnRoadPrice = Utils.findRequiredViewAsType(source, R.id.on_road_price, "field 'mOnRoadPrice'", TextView.class);
    target.mCarName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'mCarName'", TextView.class);
    target.mCarImage = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'mCarImage'", ImageView.class);
    target.mNoOfYearsView = Utils.findRequiredViewAsType(source, R.id.years_spinner, "field 'mNoOfYearsView'", Spinner.class);
    target.mMaxLoanAmount = Utils.findRequiredViewAsType(source, R.id.max_loan_amount, "field 'mMaxLoanAmount'", TextView.class);
    target.mLoanAmountSelector = Utils.findRequiredViewAsType(source, R.id.loan_amount, "field 'mLoanAmountSelector'", AppCompatSeekBar.class);
    target.mRequestedLoanAmountView = Utils.findRequiredViewAsType(source, R.id.requested_loan_amount, "field 'mRequestedLoanAmountView'", TextView.class);
    target.mCompletePageProgressPanel = Utils.findRequiredView(source, R.id.complete_page_progress_panel, "field 'mCompletePageProgressPanel'");
    target.mCompletePageLoader = Utils.findRequiredView(source, R.id.complete_page_loader, "field 'mCompletePageLoader'");
    // The error view is both a field and a click target, so its lookup description names both.
    view = Utils.findRequiredView(source, R.id.complete_page_error, "field 'mCompletePageError' and method 'onClick'");
    target.mCompletePageError = view;
    completePageErrorView = view;
    // The debouncing listener ignores taps that come in quick succession, so a burst of taps does
    // not start several retry fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mNoOffersView = Utils.findRequiredView(source, R.id.no_offers_view, "field 'mNoOffersView'");
    target.mBankOffersContainer = Utils.findRequiredViewAsType(source, R.id.bank_offers_container, "field 'mBankOffersContainer'", LinearLayout.class);
    target.mTopPageInfo = Utils.findRequiredView(source, R.id.top_page_info, "field 'mTopPageInfo'");
    target.mGetOfferButton = Utils.findRequiredView(source, R.id.get_offer_button, "field 'mGetOfferButton'");
    target.mOfferListLoader = Utils.findRequiredView(source, R.id.offer_loading, "field 'mOfferListLoader'");
    target.mLoanAmountPanel = Utils.findRequiredView(source, R.id.selected_loan_amount_panel, "field 'mLoanAmountPanel'");
    target.mFinalLoanAmount = Utils.findRequiredViewAsType(source, R.id.final_loan_amount, "field 'mFinalLoanAmount'", TextView.class);
    target.mFinalDownpayment = Utils.findRequiredViewAsType(source, R.id.final_down_payment, "field 'mFinalDownpayment'", TextView.class);
    target.mMainPageScroll = Utils.findRequiredViewAsType(source, R.id.main_page_scroll, "field 'mMainPageScroll'", DeepScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVariantsSpinner = null;
    target.mShowroomPrice = null;
    target.mOnRoadPrice = null;
    target.mCarName = null;
    target.mCarImage = null;
    target.mNoOfYearsView = null;
    target.mMaxLoanAmount = null;
    target.mLoanAmountSelector = null;
    target.mRequestedLoanAmountView = null;
    target.mCompletePageProgressPanel = null;
    target.mCompletePageLoader = null;
    target.mCompletePageError = null;
    target.mNoOffersView = null;
    target.mBankOffersContainer = null;
    target.mTopPageInfo = null;
    target.mGetOfferButton = null;
    target.mOfferListLoader = null;
    target.mLoanAmountPanel = null;
    target.mFinalLoanAmount = null;
    target.mFinalDownpayment = null;
    target.mMainPageScroll = null;

    // Removing the listener also releases the fragment reference held by the anonymous listener.
    completePageErrorView.setOnClickListener(null);
    completePageErrorView = null;
  }
}
