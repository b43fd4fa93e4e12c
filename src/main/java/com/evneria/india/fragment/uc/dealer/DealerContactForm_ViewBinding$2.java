/*
 * Click listener attached to the resend link. Each click let through by the debouncing base calls
 * the form's resend, which requests a new OTP.
 */
package com.evneria.india.fragment.uc.dealer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DealerContactForm_ViewBinding$2 extends DebouncingOnClickListener {
   final DealerContactForm_ViewBinding binding;
   final DealerContactForm form;

   DealerContactForm_ViewBinding$2(DealerContactForm_ViewBinding binding, DealerContactForm form) {
      this.binding = binding;
      this.form = form;
   }

   @Override
   public final void doClick(View view) {
      this.form.resend();
   }
}
