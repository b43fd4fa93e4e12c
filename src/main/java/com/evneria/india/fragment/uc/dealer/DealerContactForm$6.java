/*
 * One-second tick of the OTP expiry countdown. It decrements the form's counter, hides the PIN
 * section at zero, and otherwise shows the time left and posts itself again.
 */
package com.evneria.india.fragment.uc.dealer;

import android.view.View;

final class DealerContactForm$6 implements Runnable {
   final DealerContactForm form;

   DealerContactForm$6(DealerContactForm form) {
      this.form = form;
   }

   @Override
   public final void run() {
      this.form.countdownSeconds--;
      if(this.form.countdownSeconds == 0) {
         this.form.otpLayout.setVisibility(View.GONE);
      } else {
         // For example, 125 seconds gives 125/60 = 2 and 125%60 = 5, shown as "Code Expires in 02
         // : 05".
         this.form.tvCodeExpiration.setText("Code Expires in 0" + this.form.countdownSeconds / 60 + " : " + String.format("%02d", this.form.countdownSeconds % 60));
         this.form.handler.postDelayed(this, 1000L);
      }

   }
}
