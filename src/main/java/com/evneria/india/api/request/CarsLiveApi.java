/*
 * Declares the LiveData versions of the new-car catalogue requests: brands, news, videos, finder
 * searches, cities, offers, car types, price ranges and location hints. Each method maps its
 * arguments to query keys. Filters use the ft[field.op] form, sort orders the so[field] form, and
 * start and limit set the offset and page size. Every answer arrives wrapped in ApiResponse inside
 * LiveData, so success and failure both reach the observer.
 */
package com.evneria.india.api.request;

import android.arch.lifecycle.LiveData;

import com.evneria.india.model.PriceRangeForBrandAndCarType;
import com.evneria.india.model.dto.BrandsWithOfferForCityDTO;
import com.evneria.india.model.dto.CarSearchDto;
import com.evneria.india.model.dto.CarTypeForBrandDTO;
import com.evneria.india.model.dto.CityWithOfferDTO;
import com.evneria.india.model.dto.GetBrandsDTO;
import com.evneria.india.model.dto.GetCitiesDTO;
import com.evneria.india.model.dto.GetNewsDTO;
import com.evneria.india.model.dto.GetVideosDTO;
import com.evneria.india.model.dto.LocationSearchHint;
import com.evneria.india.model.dto.ModelForBrandAndCityDTO;
import com.evneria.india.model.dto.UpcomingCarSearchDto;
import com.evneria.india.util.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The calls of CarsApi that are answered as LiveData (through LiveDataCallAdapterFactory). Same
 * base URL as CarsApi; the paths that CarsApi also has are sent the same way.
 */
public interface CarsLiveApi {

    /**
     * The sort value is sent exactly as given; GetBrandsTask passes 0 to the CarsApi equivalent of
     * this request.
     */
    @GET("brands/")
    LiveData<ApiResponse<GetBrandsDTO>> getBrands(
            @Query("start") int start,
            @Query("limit") int limit,
            @Query("so[popularity]") int so_popularity
    );

    /**
     * ft[type.eq] keeps only the news items whose type equals the given string.
     */
    @GET("news/")
    LiveData<ApiResponse<GetNewsDTO>> getNewsByType(
            @Query("ft[type.eq]") String type,
            @Query("start") int start,
            @Query("limit") int limit
    );

    /**
     * The date sort is fixed in the path, so callers choose only the page; Retrofit appends start
     * and limit after it.
     */
    @GET("videos/?so[date]=0")
    LiveData<ApiResponse<GetVideosDTO>> getVideos(
            @Query("start") int start,
            @Query("limit") int limit
    );

    /**
     * Same request as CarsApi.getFirstPopularCars.
     */
    @GET("finder/")
    LiveData<ApiResponse<CarSearchDto>> getPopularCars(
            @Query("start") int start,
            @Query("limit") int limit,
            @Query("ft[car_state.eq]") String launched,
            @Query("so[popularity]") int order_by_popularity
    );

    /**
     * Upcoming cars are read from models/ rather than finder/, so the answer is an
     * UpcomingCarSearchDto; the string is matched against car_state.
     */
    @GET("models/")
    LiveData<ApiResponse<UpcomingCarSearchDto>> getUpcomingCars(
            @Query("start") int start,
            @Query("limit") int limit,
            @Query("ft[car_state.eq]") String upcoming
    );

    /**
     * There is no start, so only the first page of limit results is returned. The gt operator
     * keeps only launch dates strictly after sinceDate, and so[launch_date] orders the results by
     * that date.
     */
    @GET("finder/")
    LiveData<ApiResponse<CarSearchDto>> getRecentlyLaunchedCars(
            @Query("limit") int limit,
            @Query("ft[car_state.eq]") String launched,
            @Query("ft[launch_date.gt]") String sinceDate,
            @Query("so[launch_date]") int order_by_date
    );

    /**
     * This returns one page per call; GetAllCitiesTask walks every page of the CarsApi version
     * itself.
     */
    @GET("cities/")
    LiveData<ApiResponse<GetCitiesDTO>> getAllCities(
            @Query("start") int start,
            @Query("limit") int limit
    );

    /**
     * Answered as a plain JSON array, read by CityWithOfferAdapter.
     */
    @GET("offers/cities/")
    LiveData<ApiResponse<CityWithOfferDTO>> getCitiesWithOffer();

    /**
     * Answered as a plain JSON array, read by BrandWithOfferForCityAdapter.
     */
    @GET("offers/brands/")
    LiveData<ApiResponse<BrandsWithOfferForCityDTO>> getBrandsWithOfferFor(
            @Query("ft[city.eq]") String cityKey
    );

    /**
     * Both filters are equality matches, so only models with an offer for that brand in that city
     * are returned.
     */
    @GET("offers/models/")
    LiveData<ApiResponse<ModelForBrandAndCityDTO>> getModelForBrandAndCity(
            @Query("ft[brand.eq]") String brand,
            @Query("ft[city.eq]") String cityKey
    );

    /**
     * Answered as a plain JSON array, read by CarTypesForBrandAdapter.
     */
    @GET("car-types/")
    LiveData<ApiResponse<CarTypeForBrandDTO>> getCarTypeForBrand(
            @Query("ft[brand_path.eq]") String brand
    );

    /**
     * Answered as a plain JSON array, read by PriceRangeForBrandAndCarAdapter.
     */
    @GET("price-ranges/")
    LiveData<ApiResponse<PriceRangeForBrandAndCarType>> getPriceRange(
            @Query("ft[brand_path.eq]") String brand,
            @Query("ft[car_type.eq]") String carType
    );

    /**
     * Unlike the other requests, this path has no trailing slash and uses the plain query and
     * model keys rather than ft[...] filters.
     */
    @GET("location_search")
    LiveData<ApiResponse<LocationSearchHint>> getLocationHint(
            @Query("query") String cityQuery,
            @Query("model") String model
    );
}
