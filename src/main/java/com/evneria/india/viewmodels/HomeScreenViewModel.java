/*
 * Gathers the home screen's data from five repos. Popular cars, upcoming cars, offer worth, news
 * and videos are fetched on first request and kept in fields, so later calls get the same
 * LiveData. New cars, recently used cars and both used-car lists are fetched again on every call,
 * each time as a fresh LiveData.
 */
package com.evneria.india.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.evneria.india.model.Model;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.News;
import com.evneria.india.model.Video;
import com.evneria.india.model.dto.CarSearchDto;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.repo.CarOfferRepo;
import com.evneria.india.repo.CarsRepo;
import com.evneria.india.repo.NewsRepo;
import com.evneria.india.repo.VideosRepo;
import com.evneria.india.repo.uc.UsedCarsRepo;
import com.evneria.india.util.Resource;

import java.util.List;

public class HomeScreenViewModel extends ViewModel {

    private CarsRepo carsRepo = new CarsRepo();
    private CarOfferRepo carOfferRepo = new CarOfferRepo();
    private NewsRepo newsRepo = new NewsRepo();
    private VideosRepo videosRepo = new VideosRepo();
    private UsedCarsRepo usedCarsRepo = new UsedCarsRepo();

    private LiveData<Resource<List<Model>>> popularCars;
    private LiveData<Resource<List<ModelExtended>>> upcomingCars;
    private LiveData<Resource<String>> offerWorth;
    private LiveData<Resource<List<News>>> news;
    private LiveData<Resource<List<Video>>> videos;


    public LiveData<Resource<List<Model>>> getPopularCars() {
        if (popularCars == null) {
            // Asks for 5 popular cars. Because later calls return the cached LiveData, this first
            // request is the only one made.
            popularCars = carsRepo.getPopularCars(5);
        }
        return popularCars;
    }

    public LiveData<Resource<List<ModelExtended>>> getUpcomingCars() {
        if (upcomingCars == null) {
            upcomingCars = carsRepo.getUpcomingCars();
        }
        return upcomingCars;
    }

    public LiveData<Resource<String>> getOfferWorth() {
        if (offerWorth == null) {
            offerWorth = carOfferRepo.getOfferWorth();
        }
        return offerWorth;
    }

    public LiveData<Resource<List<News>>> getNews() {
        if (news == null) {
            // Only the "news" type is requested, once per view model.
            news = newsRepo.getNewsByType("news");
        }
        return news;
    }


    public LiveData<Resource<List<Video>>> getVideos() {
        if (videos == null) {
            // Asks the repo for 10 videos on the first call only.
            videos = videosRepo.getVideos(10);
        }
        return videos;
    }

    /**
     * Not cached: each call asks the repo again for 5 new cars and returns a separate LiveData.
     */
    public LiveData<Resource<CarSearchDto>> getNewCars() {
        return carsRepo.getNewCars(5);
    }

    public LiveData<Resource<List<Model>>> getRecentlyUsedCars() {
        return carsRepo.getRecentlyUsed();
    }

    public LiveData<Resource<List<ClassifiedItem>>> getRecentlyUsedUC(){
        return carsRepo.getRecentlyUsedUC();
    }

    public LiveData<Resource<List<ClassifiedItem>>> getUsedCars() {
        return usedCarsRepo.getUsedCars();
    }
}
