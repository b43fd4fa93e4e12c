/*
 * Handles the results of the OTP login request made from submit, moving the form between its
 * waiting and ready states.
 */
package com.evneria.india.fragment.uc.dealer;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.view.View;

import com.evneria.india.util.Resource;

final class DealerContactForm$2 implements Observer {
   final DealerContactForm form;

   DealerContactForm$2(DealerContactForm form) {
      this.form = form;
   }

   @Override
   public final void onChanged(@Nullable Object value) {
      this.handleOtpLoginResult((Resource) value);
   }

   private void handleOtpLoginResult(@Nullable Resource<Boolean> result) {
      // Status 0 shows the PIN section, which starts the expiry countdown, and brings the submit
      // button back in place of the spinner.
      if(result.getStatus() == 0) {
         this.form.showOtpLayout();
         this.form.progressBar.setVisibility(View.INVISIBLE);
         this.form.tvSubmit.setVisibility(View.VISIBLE);
      } else if(result.getStatus() == 2) {
         this.form.progressBar.setVisibility(View.VISIBLE);
         this.form.tvSubmit.setVisibility(View.INVISIBLE);
      } else if(result.getMessage().equals("Phone is verified")) {
         this.form.fetchDealerUser();
      } else {
         this.form.otpLayout.setVisibility(View.GONE);
         this.form.progressBar.setVisibility(View.INVISIBLE);
         this.form.tvSubmit.setVisibility(View.VISIBLE);
         this.form.showSnackbar(result.getMessage());
      }

   }
}
