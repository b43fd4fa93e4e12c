/*
 * Supplies news of a given type through NetworkBoundResource. Cached rows for that type come from
 * the news DAO, and a network call is made when the cache is null, empty or the limiter allows it.
 * The docs from the response are saved back and then re-read from the database.
 */
package com.evneria.india.repo;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evneria.india.App;
import com.evneria.india.db.EvneRiaDB;
import com.evneria.india.model.News;
import com.evneria.india.model.dto.GetNewsDTO;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.RateLimiter;
import com.evneria.india.util.Resource;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewsRepo {

    /**
     * Built with 10 and MINUTES. Because needsNetworkFetch passes the type as the key, fetching
     * one type does not use up another type's limit.
     */
    RateLimiter<String>rateLimiter=new RateLimiter<>(10, TimeUnit.MINUTES);

    public LiveData<Resource<List<News>>> getNewsByType(final String type){
        return new NetworkBoundResource<List<News>,GetNewsDTO>(){

            @Override
            protected boolean shouldFetchFromNetwork(@Nullable List<News> data) {
             return needsNetworkFetch(data);
            }

            @Override
            protected boolean isSuccess(GetNewsDTO response) {
                return true;
            }

            @Override
            protected void saveResultFromNetwork(@NonNull List<News> item) {
             saveNews(item);
            }

            @Override
            protected LiveData<List<News>> loadFromDb() {
                return EvneRiaDB.getEvneRiaDB().getNewsDao().getNewsByType(type);
            }

            @Override
            protected LiveData<ApiResponse<GetNewsDTO>> createCall() {
                // The request passes the type with fixed arguments 0 and 10, whatever the size of
                // the cached list.
                return App.apiManager.getNewsByType(type,0,10);
            }

            @Override
            protected List<News> transform(@NonNull GetNewsDTO response) {
                return extractNews(response);
            }

            private boolean needsNetworkFetch(List<News> data){
                return data==null || data.isEmpty() || rateLimiter.shouldFetch(type);
            }

            private List<News> extractNews(GetNewsDTO response){
                // Unwraps two levels: the response inside the DTO holds the docs list that becomes
                // the saved rows.
                return response.getResponse().getDocs();
            }

            private void  saveNews(List<News> news){
                EvneRiaDB.getEvneRiaDB().getNewsDao().saveNewData(news);
            }
        }.asLiveData();
    }
}
