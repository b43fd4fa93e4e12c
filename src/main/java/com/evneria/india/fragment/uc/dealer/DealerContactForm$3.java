/*
 * Handles the PIN check result. Status 0 goes on to the dealer-user fetch, and status 2 shows the
 * spinner in place of submit. Any other status restores submit and shows the message.
 */
package com.evneria.india.fragment.uc.dealer;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.view.View;

import com.evneria.india.model.uc.OtpCheckResponse;
import com.evneria.india.util.Resource;

final class DealerContactForm$3 implements Observer {
   final DealerContactForm form;

   DealerContactForm$3(DealerContactForm form) {
      this.form = form;
   }

   @Override
   public final void onChanged(@Nullable Object value) {
      this.handleOtpVerifyResult((Resource) value);
   }

   private void handleOtpVerifyResult(@Nullable Resource<OtpCheckResponse> result) {
      // The spinner is left visible here; the dealer-user and lead handlers decide when submit
      // comes back.
      if(result.getStatus() == 0) {
         this.form.fetchDealerUser();
      } else if(result.getStatus() == 2) {
         this.form.progressBar.setVisibility(View.VISIBLE);
         this.form.tvSubmit.setVisibility(View.INVISIBLE);
      } else {
         this.form.progressBar.setVisibility(View.INVISIBLE);
         this.form.tvSubmit.setVisibility(View.VISIBLE);
         this.form.showSnackbar(result.getMessage());
      }

   }
}
