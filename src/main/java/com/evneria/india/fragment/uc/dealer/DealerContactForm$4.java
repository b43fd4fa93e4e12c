package com.evneria.india.fragment.uc.dealer;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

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
    * Only status 0 continues to the lead, using the name and phone saved at submit and the fetched
    * dealer's user id.
    */
   private void handleDealerUserResult(@Nullable Resource<User> result) {
      if(result.getStatus() == 0) {
         User dealer = result.getData();
         this.form.createLead2(this.form.getActivity().getIntent().getStringExtra("evneria:car:guid"), this.form.name, this.form.phone, dealer.getUserId());
      }

   }
}
