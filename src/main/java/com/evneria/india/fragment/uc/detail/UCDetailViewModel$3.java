/*
 * Maps similar-cars replies: when both the call and the body report success, it posts the whole
 * item list as a success. Any other reply posts nothing, so the mediator keeps its last value,
 * which starts as loading. It never removes its source, so every later reply is handled too.
 */
package com.evneria.india.fragment.uc.detail;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.evneria.india.model.uc.Classified;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.Resource;

final class UCDetailViewModel$3 implements Observer {
    final UCDetailViewModel viewModel;

    final MediatorLiveData result;

    UCDetailViewModel$3(UCDetailViewModel viewModel, MediatorLiveData result) {
        this.viewModel = viewModel;
        this.result = result;
    }

  @Override
  public final void onChanged(@Nullable Object object) {
        handleSimilarCars(((ApiResponse<Classified>) object));
      }

  private void handleSimilarCars(@Nullable ApiResponse<Classified> response) {
    if ((response.isSuccess()) && (response.getResponse().getSuccess())) {
      Classified data = response.getResponse();
      this.result.setValue(Resource.success(data.getItems()));
    }
  }
}
