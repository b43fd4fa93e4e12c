/*
 * One-shot bridge from the raw lead-creation API response to the Resource the form observes. On
 * the first response it detaches itself from the mediator. It posts success only when both the
 * call and the response body report success; anything else becomes an error with a fixed message.
 */
package com.evneria.india.fragment.uc.dealer;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.evneria.india.model.uc.LeadCreateResponse;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.Resource;

final class DealerContactViewModel$1 implements Observer {
   final DealerContactViewModel viewModel;
   final MediatorLiveData result;
   final LiveData source;

   DealerContactViewModel$1(DealerContactViewModel viewModel, MediatorLiveData result, LiveData source) {
      this.viewModel = viewModel;
      this.result = result;
      this.source = source;
   }

   @Override
   public final void onChanged(@Nullable Object value) {
      this.onLeadResponse((ApiResponse) value);
   }

   private void onLeadResponse(@Nullable ApiResponse<LeadCreateResponse> response) {
      // Removing the source first means later emissions of the API LiveData no longer reach the
      // result.
      this.result.removeSource(this.source);
      if(response.isSuccess() && response.getResponse().getSuccess()) {
         this.result.setValue(Resource.success(Boolean.TRUE));
      } else {
         this.result.setValue(Resource.error("Something went wrong", Boolean.TRUE));
      }

   }
}
