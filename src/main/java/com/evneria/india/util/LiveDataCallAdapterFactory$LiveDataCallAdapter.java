/*
 * Retrofit call adapter that returns each call wrapped in a LiveData of ApiResponse. It reports
 * the body type it was built with, so Retrofit converts the response body to that type.
 */
package com.evneria.india.util;

import android.arch.lifecycle.LiveData;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public class LiveDataCallAdapterFactory$LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {
    private Type responseType;

    public LiveDataCallAdapterFactory$LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }

    @Override
    public LiveData<ApiResponse<R>> adapt(Call<R> call) {
        // Each call gets a new LiveData, and no request is sent until that LiveData is observed.
        return new LiveDataCallAdapterFactory$LiveDataCallAdapter$1(this, call);
    }
}
