package com.evneria.india.fragment.uc.dealer;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.view.View;

import com.evneria.india.model.uc.User;
import com.evneria.india.util.Resource;

final class DealerContactForm$4 implements Observer {
   final DealerContactForm form;

   DealerContactForm$4(DealerContactForm form) {
      this.form = form;
   }

   @Override
   public final void onChanged(@Nullable Object value) {
      this.handleDealerUserResult((Resource) value);
   }

   /**
    * Status 0 continues to the lead, using the name and phone saved at submit and the fetched
    * dealer's user id. Status 1 restores the submit button and shows the message.
    */
   private void handleDealerUserResult(@Nullable Resource<User> result) {
      if(result.getStatus() == 0) {
         User dealer = result.getData();
         this.form.createLead2(this.form.getActivity().getIntent().getStringExtra("evneria:car:guid"), this.form.name, this.form.phone, dealer.getUserId());
      } else if(result.getStatus() == 1) {
         this.form.progressBar.setVisibility(View.INVISIBLE);
         this.form.tvSubmit.setVisibility(View.VISIBLE);
         this.form.showSnackbar(result.getMessage());
      }

   }
}
