/*
 * ViewModel that wraps the API user lookup in a MediatorLiveData of Resource<User>.
 */
package com.evneria.india.fragment.uc.dealer.info;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.ViewModel;

import com.evneria.india.App;
import com.evneria.india.model.uc.User;
import com.evneria.india.util.Resource;

public class DealerInfoViewModel
  extends ViewModel
{
  public LiveData<Resource<User>> getUser(String userName)
  {
    MediatorLiveData data = new MediatorLiveData();
    // Starts in the loading state so observers get a value before the request answers; the helper
    // observer then replaces it with success or error.
    data.setValue(Resource.loading());
    LiveData source = App.apiManager.getUser(userName);
    data.addSource(source, new DealerInfoViewModel$1(this, data, source));
    return data;
  }
}
