/*
 * Handles the results of a resend request. It drives the small resend spinner and link rather than
 * the submit button.
 */
package com.evneria.india.fragment.uc.dealer;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.view.View;

import com.evneria.india.util.Resource;

final class DealerContactForm$7 implements Observer {
   final DealerContactForm form;

   DealerContactForm$7(DealerContactForm form) {
      this.form = form;
   }

   @Override
   public final void onChanged(@Nullable Object value) {
      this.handleResendResult((Resource) value);
   }

   private void handleResendResult(@Nullable Resource<Boolean> result) {
      // Status 0 only restores the resend link. It does not restart the countdown or reopen the
      // PIN section.
      if(result.getStatus() == 0) {
         this.form.pbResend.setVisibility(View.INVISIBLE);
         this.form.tvResend.setVisibility(View.VISIBLE);
      } else if(result.getStatus() == 2) {
         this.form.pbResend.setVisibility(View.VISIBLE);
         this.form.tvResend.setVisibility(View.INVISIBLE);
      } else if(result.getMessage().equals("Phone is verified")) {
         this.form.fetchDealerUser();
      } else {
         this.form.pbResend.setVisibility(View.INVISIBLE);
         this.form.tvResend.setVisibility(View.VISIBLE);
         this.form.showSnackbar(result.getMessage());
      }

   }
}
