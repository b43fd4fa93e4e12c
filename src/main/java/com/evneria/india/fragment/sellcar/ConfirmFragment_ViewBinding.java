/*
 * Links ConfirmFragment's annotated fields to views in its inflated layout and clears them again.
 * The constructor looks up the name, email and phone inputs, their three underline views, the
 * confirm button and the progress bar by id, casting where a specific widget type is needed.
 * unbind nulls every one of these fields and may be called only once per binding.
 */
package com.evneria.india.fragment.sellcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class ConfirmFragment_ViewBinding implements Unbinder {
  private ConfirmFragment target;

  @UiThread
  public ConfirmFragment_ViewBinding(ConfirmFragment target, View source) {
    this.target = target;

    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEditText'", EditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'emailEditText'", EditText.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEditText'", EditText.class);
    target.nameUnderlineView = Utils.findRequiredView(source, R.id.est_name_underline, "field 'nameUnderlineView'");
    target.emailUnderlineView = Utils.findRequiredView(source, R.id.est_email_underline, "field 'emailUnderlineView'");
    target.phoneUnderlineView = Utils.findRequiredView(source, R.id.est_phone_underline, "field 'phoneUnderlineView'");
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirmButton'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmFragment target = this.target;
    // Calling unbind a second time throws, because the target reference is dropped on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.emailEditText = null;
    target.phoneEditText = null;
    target.nameUnderlineView = null;
    target.emailUnderlineView = null;
    target.phoneUnderlineView = null;
    target.confirmButton = null;
    target.progressBar = null;
  }
}
