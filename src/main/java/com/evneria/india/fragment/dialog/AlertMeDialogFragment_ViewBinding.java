/*
 * Binds the six view fields of AlertMeDialogFragment from an inflated view and clears them again
 * on unbind. The constructor assigns each field by resource id, and unbind nulls the same fields,
 * so the fragment must not use them after unbinding.
 */
package com.evneria.india.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class AlertMeDialogFragment_ViewBinding implements Unbinder {
  private AlertMeDialogFragment fragment;

  @UiThread
  public AlertMeDialogFragment_ViewBinding(AlertMeDialogFragment fragment, View view) {
    this.fragment = fragment;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    fragment.alertMeButton = Utils.findRequiredViewAsType(view, R.id.alert_me, "field 'alertMeButton'", Button.class);
    fragment.phoneEditText = Utils.findRequiredViewAsType(view, R.id.phone_edit_text, "field 'phoneEditText'", EditText.class);
    fragment.nameEditText = Utils.findRequiredViewAsType(view, R.id.name_edit_text, "field 'nameEditText'", EditText.class);
    fragment.emailEditText = Utils.findRequiredViewAsType(view, R.id.email_edit_text, "field 'emailEditText'", EditText.class);
    fragment.progressWrapper = Utils.findRequiredViewAsType(view, R.id.progress_wrapper, "field 'progressWrapper'", RelativeLayout.class);
    fragment.titleTextView = Utils.findRequiredViewAsType(view, R.id.title_text_view, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertMeDialogFragment fragment = this.fragment;
    // A second unbind call finds the reference already cleared and throws.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the views are nulled, so a repeated call fails at the check
    // above.
    this.fragment = null;

    fragment.alertMeButton = null;
    fragment.phoneEditText = null;
    fragment.nameEditText = null;
    fragment.emailEditText = null;
    fragment.progressWrapper = null;
    fragment.titleTextView = null;
  }
}
