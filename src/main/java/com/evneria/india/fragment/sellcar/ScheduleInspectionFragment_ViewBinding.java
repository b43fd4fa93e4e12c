/*
 * Links ScheduleInspectionFragment's thirteen view fields to its inflated layout by id and clears
 * them again on unbind. The views cover a progress bar, an empty-state text, an estimated-price
 * block with its price text, and the address, pincode, date and time inputs. Each of these four
 * inputs is paired with a plain underline View. There is also a schedule button. unbind nulls the
 * same thirteen fields and may run only once.
 */
package com.evneria.india.fragment.sellcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class ScheduleInspectionFragment_ViewBinding implements Unbinder {
  private ScheduleInspectionFragment target;

  @UiThread
  public ScheduleInspectionFragment_ViewBinding(ScheduleInspectionFragment target, View source) {
    this.target = target;

    // Every lookup is required, so a layout without any one of these ids fails during construction
    // rather than leaving a null field.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'mEmptyView'", TextView.class);
    target.mEstimatedPriceLayout = Utils.findRequiredViewAsType(source, R.id.est_price_layout, "field 'mEstimatedPriceLayout'", LinearLayout.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTextViewPrice'", TextView.class);
    target.mEditTextAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEditTextAddress'", EditText.class);
    // Underline views are looked up as plain View without a cast, since only their generic View
    // methods are needed.
    target.mAddressUnderline = Utils.findRequiredView(source, R.id.address_underline, "field 'mAddressUnderline'");
    target.mEditTextPincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'mEditTextPincode'", EditText.class);
    target.mPincodeUnderline = Utils.findRequiredView(source, R.id.pincode_underline, "field 'mPincodeUnderline'");
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTextViewDate'", TextView.class);
    target.mDateUnderline = Utils.findRequiredView(source, R.id.date_underline, "field 'mDateUnderline'");
    // The time input is a Spinner, unlike the address and pincode EditTexts and the date TextView.
    target.mSpinnerTime = Utils.findRequiredViewAsType(source, R.id.spinner_time, "field 'mSpinnerTime'", Spinner.class);
    target.mTimeUnderline = Utils.findRequiredView(source, R.id.time_underline, "field 'mTimeUnderline'");
    target.mButtonSchedule = Utils.findRequiredViewAsType(source, R.id.btn_schedule, "field 'mButtonSchedule'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleInspectionFragment target = this.target;
    // unbind throws if called again after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mEmptyView = null;
    target.mEstimatedPriceLayout = null;
    target.mTextViewPrice = null;
    target.mEditTextAddress = null;
    target.mAddressUnderline = null;
    target.mEditTextPincode = null;
    target.mPincodeUnderline = null;
    target.mTextViewDate = null;
    target.mDateUnderline = null;
    target.mSpinnerTime = null;
    target.mTimeUnderline = null;
    target.mButtonSchedule = null;
  }
}
