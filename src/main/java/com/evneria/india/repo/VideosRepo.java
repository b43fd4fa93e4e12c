/*
 * Supplies the video list through NetworkBoundResource. Stored videos come from the videos DAO,
 * and the API is asked for count videos when the cache is null, empty or the limiter allows. The
 * fetched docs are saved before the database is read again. All calls on one repo share a single
 * limiter key, "videos".
 */
package com.evneria.india.repo;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evneria.india.App;
import com.evneria.india.db.EvneRiaDB;
import com.evneria.india.model.Video;
import com.evneria.india.model.dto.GetVideosDTO;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.RateLimiter;
import com.evneria.india.util.Resource;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideosRepo {

   /**
    * Built with 10 and MINUTES. The key never changes, so requests with different count values
    * share one limit.
    */
   RateLimiter<String>rateLimiter=new RateLimiter<>(10,TimeUnit.MINUTES);

   public LiveData<Resource<List<Video>>> getVideos(final int count){
       return new NetworkBoundResource<List<Video>, GetVideosDTO>(){

           @Override
           protected void saveResultFromNetwork(@NonNull List<Video> item) {
              saveVideos(item);
           }

           private void saveVideos(List<Video> item) {
               EvneRiaDB.getEvneRiaDB().getVideosDao().saveNewData(item);
           }

           @Override
           protected boolean shouldFetchFromNetwork(@Nullable List<Video> data) {
             return needsNetworkFetch(data);
           }

           @Override
           protected boolean isSuccess(GetVideosDTO response) {
               return false;
           }

           @Override
           protected LiveData<List<Video>> loadFromDb() {
               return EvneRiaDB.getEvneRiaDB().getVideosDao().getAllVideos();
           }

           @Override
           protected LiveData<ApiResponse<GetVideosDTO>> createCall() {
               // The count given to getVideos reaches only this request, alongside 0. loadFromDb
               // reads without it.
               return App.apiManager.getVideos(0,count);
           }

           @Override
           protected List<Video> transform(@NonNull GetVideosDTO item) {
               return extractVideos(item);
           }

           private boolean needsNetworkFetch(List<Video> data){
               // Example: with 5 cached videos and the limiter declining, this returns false and
               // the cached list is published as success.
               return data == null || data.isEmpty() || rateLimiter.shouldFetch("videos");
           }

           private List<Video> extractVideos(GetVideosDTO dto){
               return dto.getResponse().getDocs();
           }
       }.asLiveData();
   }
}
