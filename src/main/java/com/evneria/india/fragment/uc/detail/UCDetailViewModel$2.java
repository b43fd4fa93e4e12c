package com.evneria.india.fragment.uc.detail;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.evneria.india.model.uc.Classified;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.Resource;

/**
 * Publishes the first classified item as a success when both the call and the response body report
 * success and the list has an item, and an error otherwise.
 */
final class UCDetailViewModel$2 implements Observer {
    final UCDetailViewModel viewModel;

    final MediatorLiveData result;

    UCDetailViewModel$2(UCDetailViewModel viewModel, MediatorLiveData result) {
        this.viewModel = viewModel;
        this.result = result;
    }

  @Override
  public final void onChanged(@Nullable Object object) {
        handleUsedCar(((ApiResponse<Classified>) object));
      }

  private void handleUsedCar(@Nullable ApiResponse<Classified> response) {
    if ((response.isSuccess()) && (response.getResponse().getSuccess())) {
      Classified data = response.getResponse();
      if (!data.getItems().isEmpty()) {
        this.result.setValue(Resource.success(data.getItems().get(0)));
        return;
      }
    }
    this.result.setValue(Resource.error("Something Went Wrong!", null));
  }
}
