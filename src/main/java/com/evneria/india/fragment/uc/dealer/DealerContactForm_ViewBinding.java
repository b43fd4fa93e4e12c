/*
 * ButterKnife view binding for DealerContactForm. The constructor looks up the required views in
 * the inflated layout, stores them in the form's fields, and attaches click listeners that call
 * back into the form. unbind undoes this by clearing those fields and listeners. The form's
 * ButterKnife.bind call in onViewCreated is what creates this object.
 */
package com.evneria.india.fragment.uc.dealer;

import com.evneria.india.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealerContactForm_ViewBinding implements Unbinder {
   /**
    * The form being bound. It becomes null after unbind, which is how a second unbind is detected.
    */
   private DealerContactForm target;
   /**
    * The four click-bound views are kept only so that unbind can remove their listeners.
    */
   private View submitView;
   private View resendView;
   private View tncView;
   private View crossView;

   @UiThread
   public DealerContactForm_ViewBinding(DealerContactForm target, View source) {
      this.target = target;
      // Each lookup throws if the id is missing from the layout or the view has another type, so a
      // layout change fails at bind time rather than on first use.
      target.edPin = Utils.findRequiredViewAsType(source, R.id.et_pin, "field 'edPin'", EditText.class);
      target.edName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'edName'", EditText.class);
      target.edPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'edPhone'", EditText.class);
      target.edEmail = Utils.findRequiredViewAsType(source, R.id.editText2, "field 'edEmail'", EditText.class);
      target.tvCarName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvCarName'", TextView.class);
      target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
      target.otpLayout = Utils.findRequiredView(source, R.id.otp_layout, "field 'otpLayout'");
      target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
      // This one view is both stored as the tvSubmit field and used as the click target for
      // onSubmitClick.
      View view = Utils.findRequiredView(source, R.id.submit, "field 'tvSubmit' and method 'onSubmitClick'");
      target.tvSubmit = Utils.castView(view, R.id.submit, "field 'tvSubmit'", TextView.class);
      this.submitView = view;
      view.setOnClickListener(new DealerContactForm_ViewBinding$1(this, target));
      view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'resend'");
      target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
      this.resendView = view;
      view.setOnClickListener(new DealerContactForm_ViewBinding$2(this, target));
      target.tvCodeExpiration = Utils.findRequiredViewAsType(source, R.id.tv_code_expiration, "field 'tvCodeExpiration'", TextView.class);
      target.pbResend = Utils.findRequiredViewAsType(source, R.id.pb_resend, "field 'pbResend'", ProgressBar.class);
      target.cbTNC = Utils.findRequiredViewAsType(source, R.id.cb_tnc, "field 'cbTNC'", CheckBox.class);
      // The terms link and the close icon are click targets only; no form field holds them.
      view = Utils.findRequiredView(source, R.id.tv_tnc, "method 'onTNCClicked'");
      this.tncView = view;
      view.setOnClickListener(new DealerContactForm_ViewBinding$3(this, target));
      view = Utils.findRequiredView(source, R.id.iv_cross, "method 'onCrossClicked'");
      this.crossView = view;
      view.setOnClickListener(new DealerContactForm_ViewBinding$4(this, target));
   }

   @Override
   @CallSuper
   public void unbind() {
      // A local copy keeps the form reachable after the field is cleared, so its views can still
      // be nulled.
      DealerContactForm target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulls every bound field so that the form holds no views after unbind; the form must not
         // use them after this point.
         this.target = null;
         target.edPin = null;
         target.edName = null;
         target.edPhone = null;
         target.edEmail = null;
         target.tvCarName = null;
         target.root = null;
         target.otpLayout = null;
         target.progressBar = null;
         target.tvSubmit = null;
         target.tvResend = null;
         target.tvCodeExpiration = null;
         target.pbResend = null;
         target.cbTNC = null;
         // Listeners are removed before the views are dropped, so no later click reaches the form.
         this.submitView.setOnClickListener(null);
         this.submitView = null;
         this.resendView.setOnClickListener(null);
         this.resendView = null;
         this.tncView.setOnClickListener(null);
         this.tncView = null;
         this.crossView.setOnClickListener(null);
         this.crossView = null;
      }
   }
}
