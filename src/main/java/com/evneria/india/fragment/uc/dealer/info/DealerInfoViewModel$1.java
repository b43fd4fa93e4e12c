/*
 * Observer that turns the user request's ApiResponse into a Resource<User> on the mediator, then
 * detaches itself so that only the first response is used.
 */
package com.evneria.india.fragment.uc.dealer.info;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.evneria.india.model.uc.User;
import com.evneria.india.model.uc.UserListResponse;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.Resource;

final class DealerInfoViewModel$1
  implements Observer
{
  final DealerInfoViewModel viewModel;
  final MediatorLiveData data;
  final LiveData source;
  
  DealerInfoViewModel$1(DealerInfoViewModel viewModel, MediatorLiveData data, LiveData source)
  {
    this.viewModel = viewModel;
    this.data = data;
    this.source = source;
  }
  
  @Override
  public final void onChanged(@Nullable Object value)
  {
    handleResponse((ApiResponse)value);
  }
  
  private void handleResponse(@Nullable ApiResponse<UserListResponse> response)
  {
    // Success needs a successful response with a non-empty items list, and only the first item is
    // used; e.g. a list of two users yields the first as the dealer.
    if ((response.isSuccess()) && (response.getResponse() != null) && (response.getResponse().getItems() != null) && (!response.getResponse().getItems().isEmpty()))
    {
      data.setValue(Resource.success(response.getResponse().getItems().get(0)));
    }
    else
    {
      // Every other case posts an error Resource that carries a new empty User, so the data is
      // never null.
      data.setValue(Resource.error("Something Went Wrong", new User()));
    }
    // Only the first response is needed; stop listening to the API call
    data.removeSource(source);
  }
}
