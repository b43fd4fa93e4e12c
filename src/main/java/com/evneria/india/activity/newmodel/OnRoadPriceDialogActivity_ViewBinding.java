/*
 * Binds the dialog activity's views to its public fields and wires five views to its click
 * handlers. Retry, get price and cancel go to onClick, while the terms panel and the checkbox go
 * to onTNCClick. unbind nulls the fields and detaches every listener, so the views stop calling
 * into the activity. A second unbind call throws because the target is already cleared. Unlike the
 * on-road price binding, it implements Unbinder directly and has no parent binding.
 */
package com.evneria.india.activity.newmodel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.views.DeepScrollView;
import com.rengwuxian.materialedittext.MaterialEditText;

import lib.utils.widgets.Spinner;

public class OnRoadPriceDialogActivity_ViewBinding implements Unbinder {
  private OnRoadPriceDialogActivity target;

  /**
   * Each stored view is kept only so unbind can remove the listener set on it.
   */
  private View retryInfoView;

  private View getPriceView;

  private View cancelButtonView;

  private View termsContentPanelView;

  private View checkboxDeleteView;

  @UiThread
  public OnRoadPriceDialogActivity_ViewBinding(OnRoadPriceDialogActivity target) {
    // Binds against the window's decor view, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnRoadPriceDialogActivity_ViewBinding(final OnRoadPriceDialogActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.mScrollPanel = Utils.findRequiredViewAsType(source, R.id.scroll_panel, "field 'mScrollPanel'", DeepScrollView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", MaterialEditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", MaterialEditText.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhoneNumber'", MaterialEditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mVariantSpinner = Utils.findRequiredViewAsType(source, R.id.variant_spinner, "field 'mVariantSpinner'", Spinner.class);
    target.avLocation = Utils.findRequiredViewAsType(source, R.id.avLocation, "field 'avLocation'", AutoCompleteTextView.class);
    target.mPeriodSpinner = Utils.findRequiredViewAsType(source, R.id.period_spinner, "field 'mPeriodSpinner'", Spinner.class);
    target.mMainContainer = Utils.findRequiredView(source, R.id.main_container, "field 'mMainContainer'");
    target.mLoaderRetryPanel = Utils.findRequiredView(source, R.id.loader_retry_panel, "field 'mLoaderRetryPanel'");
    target.mProgressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    // The retry view is both a field and a click source, so one lookup fills both and the error
    // text names both uses.
    retryInfoView = Utils.findRequiredView(source, R.id.retry_info, "field 'mRetryInfo' and method 'onClick'");
    target.mRetryInfo = retryInfoView;
    // The debouncing listener drops a tap that follows too closely on an earlier one.
    retryInfoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    getPriceView = Utils.findRequiredView(source, R.id.get_price, "method 'onClick'");
    // Debouncing keeps a double tap on get price from running validation and navigation twice.
    getPriceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    cancelButtonView = Utils.findRequiredView(source, R.id.cancel_button, "method 'onClick'");
    cancelButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Both terms views share one handler, which takes no view argument.
    termsContentPanelView = Utils.findRequiredView(source, R.id.aggreeing_terms_content_panel, "method 'onTNCClick'");
    termsContentPanelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTNCClick();
      }
    });
    checkboxDeleteView = Utils.findRequiredView(source, R.id.checkbox_delete, "method 'onTNCClick'");
    checkboxDeleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTNCClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnRoadPriceDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails the check above.
    this.target = null;

    target.mScrollPanel = null;
    target.mName = null;
    target.mEmail = null;
    target.mPhoneNumber = null;
    target.mTitle = null;
    target.mVariantSpinner = null;
    target.avLocation = null;
    target.mPeriodSpinner = null;
    target.mMainContainer = null;
    target.mLoaderRetryPanel = null;
    target.mProgressBar = null;
    target.mRetryInfo = null;

    // Listeners are removed before the references are dropped, so the views keep no link to the
    // activity.
    retryInfoView.setOnClickListener(null);
    retryInfoView = null;
    getPriceView.setOnClickListener(null);
    getPriceView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    termsContentPanelView.setOnClickListener(null);
    termsContentPanelView = null;
    checkboxDeleteView.setOnClickListener(null);
    checkboxDeleteView = null;
  }
}
