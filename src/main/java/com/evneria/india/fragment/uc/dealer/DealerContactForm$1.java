/*
 * Watcher on the phone field that caps its text at 10 characters.
 */
package com.evneria.india.fragment.uc.dealer;

import android.text.Editable;
import android.text.TextWatcher;

final class DealerContactForm$1 implements TextWatcher {
   final DealerContactForm form;

   DealerContactForm$1(DealerContactForm form) {
      this.form = form;
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      if(s.length() > 10) {
         // Keeps the first 10 characters, so a pasted 12-digit number loses its last two. This
         // setText runs the watcher again with 10 characters, which passes the check, and
         // setSelection(10) puts the cursor back at the end.
         this.form.edPhone.setText(s.subSequence(0, 10));
         this.form.edPhone.setSelection(10);
      }

   }

   @Override
   public final void afterTextChanged(Editable s) {
   }
}
