package com.evneria.india.fragment.uc.dealer;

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

/**
 * Wires the form's views and click handlers to the layout, and clears them again in unbind.
 */
public class DealerContactForm_ViewBinding implements Unbinder {
   private DealerContactForm target;
   private View submitView;
   private View resendView;
   private View tncView;
   private View crossView;

   @UiThread
   public DealerContactForm_ViewBinding(DealerContactForm target, View source) {
      this.target = target;
      // findRequiredView throws if the id is absent from the inflated layout, so every bound view
      // must exist in fragment_dealer_contact_form.
      target.edPin = Utils.findRequiredViewAsType(source, 2131362030, "field 'edPin'", EditText.class);
      target.edName = Utils.findRequiredViewAsType(source, 2131362028, "field 'edName'", EditText.class);
      target.edPhone = Utils.findRequiredViewAsType(source, 2131362029, "field 'edPhone'", EditText.class);
      target.edEmail = Utils.findRequiredViewAsType(source, 2131362027, "field 'edEmail'", EditText.class);
      target.tvCarName = Utils.findRequiredViewAsType(source, 2131362747, "field 'tvCarName'", TextView.class);
      target.root = Utils.findRequiredViewAsType(source, 2131362472, "field 'root'", ViewGroup.class);
      target.otpLayopt = Utils.findRequiredView(source, 2131362126, "field 'otpLayopt'");
      target.progressBar = Utils.findRequiredViewAsType(source, 2131362385, "field 'progressBar'", ProgressBar.class);
      // Looked up once and used for both the field and the click handler; the view is kept so
      // unbind can detach its listener.
      View view = Utils.findRequiredView(source, 2131362797, "field 'tvSubmit' and method 'onSubmitClick'");
      target.tvSubmit = Utils.castView(view, 2131362797, "field 'tvSubmit'", TextView.class);
      this.submitView = view;
      view.setOnClickListener(new DealerContactForm_ViewBinding$1(this, target));
      view = Utils.findRequiredView(source, 2131362789, "field 'tvResend' and method 'resend'");
      target.tvResend = Utils.castView(view, 2131362789, "field 'tvResend'", TextView.class);
      this.resendView = view;
      view.setOnClickListener(new DealerContactForm_ViewBinding$2(this, target));
      target.tvCodeExpiration = Utils.findRequiredViewAsType(source, 2131362750, "field 'tvCodeExpiration'", TextView.class);
      target.pbRsesend = Utils.findRequiredViewAsType(source, 2131362361, "field 'pbRsesend'", ProgressBar.class);
      target.cbTNC = Utils.findRequiredViewAsType(source, 2131361920, "field 'cbTNC'", CheckBox.class);
      // This view and the cross view have click handlers only and no field, so only the view is
      // kept.
      view = Utils.findRequiredView(source, 2131362798, "method 'onTNCClicked'");
      this.tncView = view;
      view.setOnClickListener(new DealerContactForm_ViewBinding$3(this, target));
      view = Utils.findRequiredView(source, 2131361983, "method 'onCrossClicked'");
      this.crossView = view;
      view.setOnClickListener(new DealerContactForm_ViewBinding$4(this, target));
   }

   @Override
   @CallSuper
   public void unbind() {
      DealerContactForm target = this.target;
      // Calling unbind a second time throws.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // The target is cleared first and every view field is nulled, so the fragment holds no
         // views after unbind.
         this.target = null;
         target.edPin = null;
         target.edName = null;
         target.edPhone = null;
         target.edEmail = null;
         target.tvCarName = null;
         target.root = null;
         target.otpLayopt = null;
         target.progressBar = null;
         target.tvSubmit = null;
         target.tvResend = null;
         target.tvCodeExpiration = null;
         target.pbRsesend = null;
         target.cbTNC = null;
         // Each listener holds the form, so it is detached to keep the views from referencing the
         // fragment.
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
