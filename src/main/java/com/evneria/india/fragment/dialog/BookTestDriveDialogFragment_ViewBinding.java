/*
 * Connects a BookTestDriveDialogFragment to the views of its inflated layout. The constructor
 * looks up each required view by id, casts it and stores it in the fragment's fields, and attaches
 * a click listener to the btnX view that forwards to the fragment's onClick. A missing view or one
 * of the wrong type makes the lookup throw, so the layout must contain every id used here. unbind
 * reverses this: it clears the fields and the listener, and may run only once per binding.
 */
package com.evneria.india.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BookTestDriveDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already cleared.
   */
  private BookTestDriveDialogFragment target;

  /**
   * Kept so unbind can remove the listener it set on the btnX view.
   */
  private View clickView;

  @UiThread
  public BookTestDriveDialogFragment_ViewBinding(final BookTestDriveDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mCarName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'mCarName'", TextView.class);
    target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'mPriceLayout'", LinearLayout.class);
    target.mCarPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'mCarPrice'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", EditText.class);
    target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'mUserEmail'", EditText.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhone'", EditText.class);
    target.mSpinnersProgress = Utils.findRequiredViewAsType(source, R.id.spinners_progress, "field 'mSpinnersProgress'", ProgressBar.class);
    target.mSpinnersWrapper = Utils.findRequiredViewAsType(source, R.id.spinners_wrapper, "field 'mSpinnersWrapper'", LinearLayout.class);
    target.mSpinnerCity = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'mSpinnerCity'", Spinner.class);
    target.mSpinnerShowRooms = Utils.findRequiredViewAsType(source, R.id.spinner_showrooms, "field 'mSpinnerShowRooms'", Spinner.class);
    target.mTermsText = Utils.findRequiredViewAsType(source, R.id.terms_text, "field 'mTermsText'", TextView.class);
    target.mTermsCheckBox = Utils.findRequiredViewAsType(source, R.id.terms_check_box, "field 'mTermsCheckBox'", AppCompatCheckBox.class);
    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mSubmitButton'", Button.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'mFooter'", TextView.class);
    // Only presence is checked here, not type, because the view is used only to receive a click
    // listener.
    view = Utils.findRequiredView(source, R.id.btnX, "method 'onClick'");
    clickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookTestDriveDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.mCarName = null;
    target.mPriceLayout = null;
    target.mCarPrice = null;
    target.mUserName = null;
    target.mUserEmail = null;
    target.mUserPhone = null;
    target.mSpinnersProgress = null;
    target.mSpinnersWrapper = null;
    target.mSpinnerCity = null;
    target.mSpinnerShowRooms = null;
    target.mTermsText = null;
    target.mTermsCheckBox = null;
    target.mSubmitButton = null;
    target.mProgress = null;
    target.mFooter = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so the view
    // no longer keeps it reachable.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
