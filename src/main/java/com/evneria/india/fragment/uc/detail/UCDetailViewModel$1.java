/*
 * Maps the recommendations API reply into a Resource on the mediator. On a reply it first detaches
 * itself from the source. It then posts success with the recommendation list when both the call
 * and the body report success. Otherwise it posts an error message with an empty list.
 */
package com.evneria.india.fragment.uc.detail;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.evneria.india.model.uc.RecommendationResponse;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.Resource;

import java.util.ArrayList;

final class UCDetailViewModel$1 implements Observer {
    final UCDetailViewModel viewModel;

    final MediatorLiveData result;

    final LiveData source;

    UCDetailViewModel$1(UCDetailViewModel viewModel, MediatorLiveData result, LiveData source) {
        this.viewModel = viewModel;
        this.result = result;
        this.source = source;
    }

  @Override
  public final void onChanged(@Nullable Object object) {
        handleRecommendations(((ApiResponse<RecommendationResponse>) object));
      }

  private void handleRecommendations(@Nullable ApiResponse<RecommendationResponse> response) {
    // Removing the source first means only the first reply is handled, and later emissions of that
    // LiveData are ignored.
    this.result.removeSource(this.source);
    // The body is checked for null before getSuccess is called on it.
    if ((response.isSuccess()) && ((response.getResponse() != null) &&
        (response.getResponse().getSuccess()))) {
      RecommendationResponse data = response.getResponse();
      this.result.setValue(Resource.success(data.getRecommendations()));
    } else {
      this.result.setValue(Resource.error("Something Went Wrong!", new ArrayList<>()));
    }
  }
}
