/*
 * Retrofit callback that turns a finished request into an ApiResponse and posts it to the owning
 * LiveData. A reply, including an HTTP error, is wrapped from the Response, and a failed call is
 * wrapped from the Throwable.
 */
package com.evneria.india.util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class LiveDataCallAdapterFactory$LiveDataCallAdapter$1$1 implements Callback {
    final LiveDataCallAdapterFactory$LiveDataCallAdapter$1 liveData;

    LiveDataCallAdapterFactory$LiveDataCallAdapter$1$1(LiveDataCallAdapterFactory$LiveDataCallAdapter$1 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        this.liveData.postValue(new ApiResponse(response));
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        this.liveData.postValue(new ApiResponse(t));
    }
}
