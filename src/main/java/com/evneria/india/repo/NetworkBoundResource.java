/*
 * Combines a database source and a network call into one MediatorLiveData of Resource values. The
 * first database value decides whether to fetch. If not, every later database value is published
 * as success. If so, database emissions show as loading until the API answers. A failure
 * republishes the cached data with the error. A success is transformed and saved on the disk-IO
 * executor, and then a fresh database source is attached on the main thread to publish success.
 */
package com.evneria.india.repo;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evneria.india.api.MainExecutor;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.Resource;

public abstract class NetworkBoundResource<ResultTpe,RequestType> {

    final MediatorLiveData<Resource<ResultTpe>> result = new MediatorLiveData<Resource<ResultTpe>>() {
        @Override
        protected void onActive() {
            super.onActive();
        }

        @Override
        protected void onInactive() {
            super.onInactive();
        }
    };

    /**
     * Calls the abstract loadFromDb during construction, before any subclass field initializers
     * run, so implementations may use captured locals and the enclosing object but not fields of
     * their own.
     */
    public NetworkBoundResource(){
        final LiveData<ResultTpe> source=loadFromDb();
        result.addSource(source, new Observer<ResultTpe>() {
            @Override
            public void onChanged(@Nullable ResultTpe data) {
                // The first database value only picks the path. Removing the source makes this
                // decision run once, and the source is then re-added with a new observer for the
                // chosen path.
                result.removeSource(source);
                if (shouldFetchFromNetwork(data)){
                    addSources(source);
                }else {
                    result.addSource(source, new Observer<ResultTpe>() {
                        @Override
                        public void onChanged(@Nullable ResultTpe newData) {
                            result.setValue(Resource.success(newData));
                        }
                    });
                }
            }
        });
    }

    private void addSources(final LiveData<ResultTpe> source) {
        final LiveData<ApiResponse<RequestType>> apiResponseLiveData=createCall();
        // While the request is in flight, each database emission is reported only as loading().
        result.addSource(source, new Observer<ResultTpe>() {
            @Override
            public void onChanged(@Nullable ResultTpe data) {
                result.setValue(Resource.loading());
            }
        });
        result.addSource(apiResponseLiveData, new Observer<ApiResponse<RequestType>>() {
            @Override
            public void onChanged(final ApiResponse<RequestType> response) {
                // Both sources are detached before branching, so the loading observer stops and
                // this response is handled once.
                result.removeSource(source);
                result.removeSource(apiResponseLiveData);
                if (!response.isSuccess()){
                    // The error is published at once with null data. Re-adding the database source
                    // then republishes it, on each emission, as loading followed by the error
                    // carrying the cached data.
                    result.setValue(Resource.error(response.getErrorMessage(),null));
                    result.addSource(source, new Observer<ResultTpe>() {
                        @Override
                        public void onChanged(@Nullable ResultTpe data) {
                            result.setValue(Resource.loading());
                            result.setValue(Resource.error(response.getErrorMessage(),data));
                        }
                    });
                }else {
                        executor.getDiskIO().execute(new Runnable() {
                            @Override
                            public void run() {
                                // This runs on the disk-IO executor, so transform and save execute
                                // off the main thread at background priority.
                                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                                saveResultFromNetwork(transform(response.getResponse()));
                                // setValue and addSource belong on the main thread, so attaching a
                                // fresh loadFromDb source is posted back here. That source reads
                                // the rows just saved and reports them as success.
                                executor.getMainThread().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                            result.addSource(loadFromDb(), new Observer<ResultTpe>() {
                                                @Override
                                                public void onChanged(@Nullable ResultTpe data) {
                                                    result.setValue(Resource.success(data));
                                                }
                                            });
                                    }
                                });
                            }
                        });
                }
            }
        });
    }

    protected abstract boolean isSuccess(RequestType response);

    protected abstract boolean shouldFetchFromNetwork(@Nullable ResultTpe data);

    protected abstract void saveResultFromNetwork(@NonNull ResultTpe item);

    protected abstract LiveData<ResultTpe> loadFromDb();

    protected abstract LiveData<ApiResponse<RequestType>> createCall();

    protected abstract ResultTpe transform(@NonNull RequestType item);

    public LiveData<Resource<ResultTpe>> asLiveData(){
        return result;
    }

    MainExecutor executor=MainExecutor.getMainExecutor();
}
