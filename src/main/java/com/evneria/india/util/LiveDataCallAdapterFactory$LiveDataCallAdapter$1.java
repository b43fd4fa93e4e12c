/*
 * LiveData that runs its Retrofit call once, the first time it gains an active observer, and gets
 * the result through the callback class.
 */
package com.evneria.india.util;

import android.arch.lifecycle.LiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;

final class LiveDataCallAdapterFactory$LiveDataCallAdapter$1 extends LiveData {
    final LiveDataCallAdapterFactory$LiveDataCallAdapter adapter;
    final Call call;

    LiveDataCallAdapterFactory$LiveDataCallAdapter$1(LiveDataCallAdapterFactory$LiveDataCallAdapter liveDataRetrofit2CallAdapterFactory$LiveDataCallAdapter, Call call) {
        super();
        this.adapter = liveDataRetrofit2CallAdapterFactory$LiveDataCallAdapter;
        this.call = call;
    }

    private AtomicBoolean started = new AtomicBoolean(false);

    @Override
    protected final void onActive() {
        // compareAndSet lets only the first activation enqueue the call; later activations reuse
        // the posted value, and a Retrofit Call can be executed only once.
        if (this.started.compareAndSet(false, true)) {
            this.call.enqueue(new LiveDataCallAdapterFactory$LiveDataCallAdapter$1$1(this));
        }
    }

    // Lets the response callback in this package post results
    @Override
    protected void postValue(Object value) {
        super.postValue(value);
    }
}
