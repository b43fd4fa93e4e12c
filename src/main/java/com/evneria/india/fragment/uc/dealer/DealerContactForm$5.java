/*
 * Handles the result of creating the lead, the last step of the contact flow. Status 0 tells the
 * host activity that the dealer info is done, and status 1 shows the message and brings submit
 * back.
 */
package com.evneria.india.fragment.uc.dealer;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.view.View;

import com.evneria.india.activity.ContactDealerActivity;
import com.evneria.india.util.Resource;

final class DealerContactForm$5 implements Observer {
   final DealerContactForm form;

   DealerContactForm$5(DealerContactForm form) {
      this.form = form;
   }

   @Override
   public final void onChanged(@Nullable Object value) {
      this.handleLeadResult((Resource) value);
   }

   private void handleLeadResult(@Nullable Resource<Boolean> result) {
      // The host activity must be a ContactDealerActivity for this cast. Statuses other than 0 and
      // 1 change nothing.
      if(result.getStatus() == 0) {
         ((ContactDealerActivity)this.form.getActivity()).onDealerInfoFetched();
      } else if(result.getStatus() == 1) {
         this.form.showSnackbar(result.getMessage());
         this.form.progressBar.setVisibility(View.INVISIBLE);
         this.form.tvSubmit.setVisibility(View.VISIBLE);
      }

   }
}
