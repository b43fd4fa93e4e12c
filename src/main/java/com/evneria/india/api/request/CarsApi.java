/*
 * Declares the car catalogue endpoints as a Retrofit interface, whose proxy comes from
 * Retrofit.create, for example through MultiParamClient.create. Reads are GETs that page with
 * start and limit and filter through query keys written literally, such as ft[field.op],
 * fgt[group.field.op][] and so[field]; several reads are overloads that differ only by an extra
 * filter. Writes are form-encoded POSTs, most of them to importLead/, where the bracketed prefix
 * on each field name, such as BookingRequestDto, picks which kind of lead the body carries.
 */
package com.evneria.india.api.request;

import com.evneria.india.model.dto.BaseEmptyDTO;
import com.evneria.india.model.dto.CarSearchDto;
import com.evneria.india.model.dto.GetBrandsDTO;
import com.evneria.india.model.dto.GetCitiesDTO;
import com.evneria.india.model.dto.GetCommentsDTO;
import com.evneria.india.model.dto.GetDealersDTO;
import com.evneria.india.model.dto.GetIBBBrandsDTO;
import com.evneria.india.model.dto.GetIBBCitiesDTO;
import com.evneria.india.model.dto.GetIBBModelsDTO;
import com.evneria.india.model.dto.GetIBBVariantsDTO;
import com.evneria.india.model.dto.GetModelDTO;
import com.evneria.india.model.dto.GetModelPricesDTO;
import com.evneria.india.model.dto.GetModelVariantsDTO;
import com.evneria.india.model.dto.GetNewsDTO;
import com.evneria.india.model.dto.GetOnRoadCityModelDTO;
import com.evneria.india.model.dto.GetOnRoadPriceDTO;
import com.evneria.india.model.dto.GetPriceQuotesDTO;
import com.evneria.india.model.dto.GetSellCarDTO;
import com.evneria.india.model.dto.GetVideosDTO;
import com.evneria.india.model.dto.GetVisitorAgreementDTO;
import com.evneria.india.model.dto.InsuranceModelsDto;
import com.evneria.india.model.dto.LocationSearchHint;
import com.evneria.india.model.dto.OfferModelsDto;
import com.evneria.india.model.dto.PreBookingResponseDTO;
import com.evneria.india.model.dto.RTODto;
import com.evneria.india.model.dto.SendNotificationStatusDTO;
import com.evneria.india.model.dto.SendOffersLeadDTO;
import com.evneria.india.model.dto.SpecialOffersDTO;
import com.evneria.india.model.dto.UpcomingCarSearchDto;
import com.evneria.india.model.dto.VariantOffersDTO;
import com.evneria.india.model.dto.VariantSearchDTO;
import com.evneria.india.model.dto.WidgetDto;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CarsApi {

    /**
     * Paths are relative, so they resolve under the base URL's path, and Retrofit rejects a base
     * URL that does not end in a slash. Int parameters such as start and limit are always sent,
     * while a null String query value is left out of the URL.
     */
    @GET("cities/")
    Call<GetCitiesDTO> getAllCities(
            @Query("start") int start,
            @Query("limit") int limit
    );

    /**
     * yesterdayDate is sent as given, as the strict lower bound of launch_date, and order_by_date
     * becomes the value of the launch_date sort key.
     */
    @GET("finder/")
    Call<CarSearchDto> getRecentlyLaunchedCars(
            @Query("limit") int limit,
            @Query("ft[car_state.eq]") String launched,
            @Query("ft[launch_date.gt]") String yesterdayDate,
            @Query("so[launch_date]") int order_by_date
    );

    /**
     * Same finder/ endpoint as searchCars, but the car state and a popularity sort value come from
     * fixed parameters instead of a free-form map.
     */
    @GET("finder/")
    Call<CarSearchDto> getFirstPopularCars(
            @Query("start") int start,
            @Query("limit") int limit,
            @Query("ft[car_state.eq]") String launched,
            @Query("so[popularity]") int order_by_popularity
    );

    /**
     * Each QueryMap entry becomes one more query parameter next to the fixed ones; Retrofit throws
     * IllegalArgumentException if the map, or any key or value in it, is null.
     */
    @GET("models/")
    Call<UpcomingCarSearchDto> searchUpcomingCars(
            @Query("start") int start,
            @Query("limit") int limit,
            @QueryMap() Map<String, String> filter,
            @Query("ft[complect_add.eq]") String excluded_complect_add
    );

    /**
     * A List query expands into one repeated key per element: tags [a, b] yields
     * fgt[2.model_tags.like][]=a&fgt[2.model_tags.like][]=b, and an empty list adds no tag filter.
     * The overload below leaves out the tag filter entirely.
     */
    @GET("finder/")
    Call<CarSearchDto> searchCars(
            @Query("start") int start,
            @Query("limit") int limit,
            @QueryMap() Map<String, String> filter,
            @Query("fgt[2.model_tags.like][]") List<String> tags
    );

    @GET("finder/")
    Call<CarSearchDto> searchCars(
            @Query("start") int start,
            @Query("limit") int limit,
            @QueryMap() Map<String, String> filter
    );

    /**
     * Mirrors the searchCars pair against variants/, with the same rules for the map and the tag
     * list.
     */
    @GET("variants/")
    Call<VariantSearchDTO> searchVariants(
            @Query("start") int start,
            @Query("limit") int limit,
            @QueryMap() Map<String, String> filter,
            @Query("fgt[2.model_tags.like][]") List<String> tags
    );

    @GET("variants/")
    Call<VariantSearchDTO> searchVariants(
            @Query("start") int start,
            @Query("limit") int limit,
            @QueryMap() Map<String, String> filter
    );

    /**
     * Unlike most paths here, this one has no trailing slash, so the request goes to exactly
     * location_search under the base URL.
     */
    @GET("location_search")
    Call<LocationSearchHint> getLocationHint(@Query("query") String cityQuery,
                                             @Query("model") String model);

    /**
     * Each URL in the list becomes its own repeated filter value in group 1, after which start and
     * limit page the results.
     */
    @GET("videos/")
    Call<GetVideosDTO> getRelatedVideos(
            @Query("fgt[1.url.eq][]") List<String> urls,
            @Query("start") int start,
            @Query("limit") int limit);

    @GET("brands/")
    Call<GetBrandsDTO> getBrands(
            @Query("start") int start,
            @Query("limit") int limit,
            @Query("so[popularity]") int so_popularity
    );

    @GET("models/")
    Call<UpcomingCarSearchDto> getUpcomingCars(
            @Query("start") int start,
            @Query("limit") int limit,
            @Query("ft[car_state.eq]") String upcoming
    );

    /**
     * getOtherUpcomingModels and getCarsOnSale send the same two filters to models/ and differ
     * only in the state value the caller passes and the DTO the response is parsed into.
     */
    @GET("models/")
    Call<UpcomingCarSearchDto> getOtherUpcomingModels(
            @Query("ft[brand_path.eq]") String brandPath,
            @Query("ft[car_state.eq]") String upcomingCars
    );

    @GET("models/")
    Call<OfferModelsDto> getModelsForOffers(
            @Query("fl") String full_list,
            @Query("ff[car_state.eq]") String onSalCar
    );

    @GET("models/")
    Call<GetModelDTO> getCarsOnSale(
            @Query("ft[brand_path.eq]") String brandPath,
            @Query("ft[car_state.eq]") String onSaleCars
    );

    /**
     * Both String parameters map to the same key, so two values of fgt[1.car_state.eq][] are sent,
     * current first; if either argument is null, only the other is sent.
     */
    @GET("models/")
    Call<InsuranceModelsDto> getInsuranceModels(
            @Query("fgt[1.car_state.eq][]") String current,
            @Query("fgt[1.car_state.eq][]") String future,
            @Query("fl") String full_list
    );

    @GET("comments/")
    Call<GetCommentsDTO> getCommentByKey(
            @Query("ft[key.eq]") String key,
            @Query("start") int start,
            @Query("limit") int limit
    );

    @GET("news/")
    Call<GetNewsDTO> getNewsByKey(
            @Query("ft[key.eq]") String key,
            @Query("start") int start,
            @Query("limit") int limit
    );

    @GET("news/")
    Call<GetNewsDTO> getNewsByType(
            @Query("ft[type.eq]") String type,
            @Query("start") int start,
            @Query("limit") int limit
    );

    /**
     * The title and description filters both sit in group 1, and each argument is sent under its
     * own key.
     */
    @GET("news/")
    Call<GetNewsDTO> getNewsByQuery(
            @Query("fgt[1.title.like][]") String query,
            @Query("fgt[1.description.like][]") String queryDescription,
            @Query("start") int start,
            @Query("limit") int limit
    );

    @GET("comments/")
    Call<GetCommentsDTO> getModelComments(
            @Query("ft[model_key.eq]") String key,
            @Query("start") int start,
            @Query("limit") int limit
    );

    @GET("comments/")
    Call<GetCommentsDTO> getVariantComments(
            @Query("ft[variant_key.eq]") String variantKey,
            @Query("start") int start,
            @Query("limit") int limit
    );

    /**
     * The path already carries so[date]=0, and Retrofit appends start and limit after it, so every
     * call uses the same date sort. The overload below adds a name filter to the same URL.
     */
    @GET("videos/?so[date]=0")
    Call<GetVideosDTO> getVideos(
            @Query("start") int start,
            @Query("limit") int limit
    );

    @GET("models/")
    Call<GetModelDTO> getModel(
            @Query("ft[key.eq]") String key
    );

    /**
     * Each key in the list becomes one repeated fgt[1.key.eq][] value, sent alongside a single
     * limit.
     */
    @GET("variants/")
    Call<GetModelVariantsDTO> getModelVariants(
            @Query("fgt[1.key.eq][]") List<String> keys,
            @Query("limit") int limit
    );

    @GET("variants/")
    Call<GetModelVariantsDTO> getModelVariant(
            @Query("ft[key.eq]") String key
    );

    @GET("videos/?so[date]=0")
    Call<GetVideosDTO> getVideos(
            @Query("fgt[1.name.like][]") String query,
            @Query("start") int countFrom,
            @Query("limit") int limit
    );

    @GET("gop-cities/")
    Call<GetOnRoadCityModelDTO> getOnRoadCityModels(
            @Query("ft[model_key.eq]") String model,
            @Query("start") int countFrom,
            @Query("limit") int limit
    );

    /**
     * This getDealers overload filters showrooms by key. The four-argument one at the end of the
     * interface filters by city and brand instead, and Java chooses between them by argument
     * count.
     */
    @GET("showrooms/")
    Call<GetDealersDTO> getDealers(
            @Query("ft[key.eq]") String key,
            @Query("start") int countFrom,
            @Query("limit") int limit
    );

    @GET("videos/")
    Call<GetVideosDTO> getVideoByKey(
            @Query("ft[key.eq]") String key,
            @Query("start") int countFrom,
            @Query("limit") int limit
    );

    /**
     * Competitor keys go into a grouped in-filter, with one repeated value per key.
     */
    @GET("models/")
    Call<GetModelDTO> getCompetitors(
            @Query("fgt[1.key.in][]") List<String> versionKey,
            @Query("ft[car_state.eq]") String car_state
    );

    /**
     * Takes no parameters, so the request URL is the path alone.
     */
    @GET("ibb/cities/")
    Call<GetIBBCitiesDTO> getIBBCities();

    @GET("ibb/brands/")
    Call<GetIBBBrandsDTO> getIBBBrands(@Query("fgt[1.brand.like]") String brand);

    @GET("ibb/models/")
    Call<GetIBBModelsDTO> getIBBModels(@Query("fgt[1.model.like]") String model,
                                       @Query("ft[brand.eq]") String brand);

    @GET("ibb/variants/")
    Call<GetIBBVariantsDTO> getIBBVariants(@Query("fgt[1.variant.like]") String variant,
                                           @Query("ft[brand.eq]") String brand,
                                           @Query("ft[model.eq]") String model);

    /**
     * Looks up several cities in one call, with one repeated city_path value per list element.
     */
    @GET("cities/")
    Call<GetCitiesDTO> getCitiesList(@Query("fgt[1.city_path.eq][]") List<String> cityPathArray,
                                     @Query("start") int countFrom,
                                     @Query("limit") int limit);

    @GET("cities/")
    Call<GetCitiesDTO> getCities(@Query("ft[city.eq]") String city);

    /**
     * All five values are query parameters of a GET, phone included, so they appear in the request
     * URL; writing value = is the same as the plain form used elsewhere.
     */
    @GET("gop/")
    Call<GetOnRoadPriceDTO> getOnRoadPrices(
            @Query("phone") String phone,
            @Query(value = "ft[model.eq]") String key,
            @Query(value = "ft[city.eq]") String cityPath,
            @Query("start") int countFrom,
            @Query("limit") int limit
    );

    @GET("prices/")
    Call<GetModelPricesDTO> getModelPrices(
            @Query("ft[model.eq]") String key,
            @Query("ft[city.eq]") String cityPath
    );

    /**
     * FormUrlEncoded sends the Field values as an application/x-www-form-urlencoded body, and a
     * null Field value is left out of the body rather than sent empty.
     */
    @POST("importLead/")
    @FormUrlEncoded
    Call<BaseEmptyDTO> sendFeedback(
            @Field("AndroidFeedbackDto[name]") String name,
            @Field("AndroidFeedbackDto[phone]") String phone,
            @Field("AndroidFeedbackDto[email]") String email,
            @Field("AndroidFeedbackDto[message]") String message,
            @Field("AndroidFeedbackDto[query_category]") String query_category
    );

    /**
     * All fifteen fields are Strings, so arguments passed in the wrong order still compile and are
     * sent under the wrong names; match the parameter order exactly. year, price and mileage go
     * out as text, exactly as given.
     */
    @POST("importLead/")
    @FormUrlEncoded
    Call<GetSellCarDTO> getSellCarPrice(
            @Field("SellUsedCarLeadDto[lead_id]") String leadId,
            @Field("SellUsedCarLeadDto[brand]") String brand,
            @Field("SellUsedCarLeadDto[model]") String model,
            @Field("SellUsedCarLeadDto[variant]") String variant,
            @Field("SellUsedCarLeadDto[year]") String year,
            @Field("SellUsedCarLeadDto[price]") String price,
            @Field("SellUsedCarLeadDto[city]") String city,
            @Field("SellUsedCarLeadDto[phone]") String phone,
            @Field("SellUsedCarLeadDto[name]") String name,
            @Field("SellUsedCarLeadDto[email]") String email,
            @Field("SellUsedCarLeadDto[address]") String address,
            @Field("SellUsedCarLeadDto[pincode]") String pincode,
            @Field("SellUsedCarLeadDto[appointment_date]") String appointmentDate,
            @Field("SellUsedCarLeadDto[appointment_time]") String appointmentTime,
            @Field("SellUsedCarLeadDto[mileage]") String mileage
    );

    @POST("importLead/")
    @FormUrlEncoded
    Call<BaseEmptyDTO> bookingRequest(@Field("BookingRequestDto[name]") String name,
                                      @Field("BookingRequestDto[phone]") String phone,
                                      @Field("BookingRequestDto[email]") String email,
                                      @Field("BookingRequestDto[variantKey]") String variantKey,
                                      @Field("BookingRequestDto[showroomKey]") String showRoomKey
    );

    /**
     * Posts to the same importLead/ endpoint as the other leads, and only the
     * UpcomingCarRequestDto prefix on the field names marks this body.
     */
    @POST("importLead/")
    @FormUrlEncoded
    Call<BaseEmptyDTO> alertOnLaunch(@Field("UpcomingCarRequestDto[request_id]") String request_id,
                                     @Field("UpcomingCarRequestDto[modelKey]") String modelKey,
                                     @Field("UpcomingCarRequestDto[phone]") String phone,
                                     @Field("UpcomingCarRequestDto[name]") String name,
                                     @Field("UpcomingCarRequestDto[email]") String email);

    /**
     * Each importLead/ method parses its reply into its own DTO, here SendOffersLeadDTO, even
     * though they all share one path.
     */
    @POST("importLead/")
    @FormUrlEncoded
    Call<SendOffersLeadDTO> sendOfferLead(@Field("OfferLeadDto[name]") String name,
                                          @Field("OfferLeadDto[phone]") String phone,
                                          @Field("OfferLeadDto[email]") String email,
                                          @Field("OfferLeadDto[cityPath]") String cityPath,
                                          @Field("OfferLeadDto[variantKey]") String variantKey,
                                          @Field("OfferLeadDto[purchaseDate]") String purchaseDate,
                                          @Field("OfferLeadDto[pincode]") String pincode,
                                          @Field("OfferLeadDto[old_car]") String old_car,
                                          @Field("OfferLeadDto[car_loan]") String car_loan
    );

    /**
     * Posts a new-car price request as a lead and parses the reply as GetOnRoadPriceDTO, the same
     * type the GET to gop/ returns.
     */
    @POST("importLead/")
    @FormUrlEncoded
    Call<GetOnRoadPriceDTO> getOnRoadPricesImportLead(
            @Field("NewCarRequestDto[request_id]") String request_id,
            @Field("NewCarRequestDto[variantKey]") String variantKey,
            @Field("NewCarRequestDto[name]") String name,
            @Field("NewCarRequestDto[email]") String email,
            @Field("NewCarRequestDto[phone]") String phoneNumber,
            @Field("NewCarRequestDto[cityPath]") String cityPath,
            @Field("NewCarRequestDto[purchaseDate]") String date
    );

    /**
     * The only form post that does not go to importLead/; its fields use the PushStatus prefix.
     */
    @POST("importPushStatus/")
    @FormUrlEncoded
    Call<SendNotificationStatusDTO> sendNotificationStatus(@Field("PushStatus[id]") String id,
                                                           @Field("PushStatus[message]") String message,
                                                           @Field("PushStatus[status]") String eventStatus,
                                                           @Field("PushStatus[gcmId]") String gcmId);

    /**
     * The key argument fills the modelKey field and cityKey fills cityPath; go by the field names
     * when passing values.
     */
    @POST("importLead/")
    @FormUrlEncoded
    Call<BaseEmptyDTO> requestCallback(@Field("RequestCallbackLeadDto[name]") String name,
                                       @Field("RequestCallbackLeadDto[phone]") String phone,
                                       @Field("RequestCallbackLeadDto[modelKey]") String key,
                                       @Field("RequestCallbackLeadDto[cityPath]") String cityKey
    );

    @POST("importLead/")
    @FormUrlEncoded
    Call<BaseEmptyDTO> bookTestDrive(@Field("TestDriveRequestDto[name]") String name,
                                     @Field("TestDriveRequestDto[phone]") String phone,
                                     @Field("TestDriveRequestDto[email]") String email,
                                     @Field("TestDriveRequestDto[modelKey]") String key,
                                     @Field("TestDriveRequestDto[showroomKey]") String showroomKey
    );

    /**
     * Ten String fields, payment amount and payment id among them, are sent as form text, and as
     * with the other leads, argument order alone decides which field gets which value.
     */
    @POST("importLead/")
    @FormUrlEncoded
    Call<PreBookingResponseDTO> preBookingRequest(@Field("PreBookingLeadDto[name]") String name,
                                                  @Field("PreBookingLeadDto[phone]") String phone,
                                                  @Field("PreBookingLeadDto[email]") String email,
                                                  @Field("PreBookingLeadDto[variantKey]") String variantKey,
                                                  @Field("PreBookingLeadDto[lmsShowroomKey]") String showroomKey,
                                                  @Field("PreBookingLeadDto[status]") String status,
                                                  @Field("PreBookingLeadDto[lmsColorId]") String colorId,
                                                  @Field("PreBookingLeadDto[cityPath]") String cityPath,
                                                  @Field("PreBookingLeadDto[paymentAmount]") String paymentAmount,
                                                  @Field("PreBookingLeadDto[paymentId]") String paymentId
    );

    @GET("variant_offers/")
    Call<VariantOffersDTO> getVariantOffers(
            @Query("ft[city.eq]") String cityPath,
            @Query("ft[model.eq]") String modelKey,
            @Query("limit") int limit
    );

    /**
     * The two getSpecialOffers overloads differ by arity: three Strings select the brand and model
     * filters only, while four Strings add a city filter as the first argument.
     */
    @GET("offers/")
    Call<SpecialOffersDTO> getSpecialOffers(
            @Query("ft[brand.eq]") String brand,
            @Query("ft[model.eq]") String model,
            @Query("limit") int limit
    );

    @GET("offers/")
    Call<SpecialOffersDTO> getSpecialOffers(
            @Query("ft[city.eq]") String city,
            @Query("ft[brand.eq]") String brand,
            @Query("ft[model.eq]") String model,
            @Query("limit") int limit
    );

    @GET("content/")
    Call<GetVisitorAgreementDTO> getVisitorAgreement(
            @Query("ft[key.eq]") String key
    );

    /**
     * Only limit is sent, with no start parameter, so this method cannot page past the first block
     * of results.
     */
    @GET("rto/")
    Call<RTODto> getRTOList(@Query("limit") int limit);

    @GET("widgets/")
    Call<WidgetDto> getWidgetData(@Query("ft[id.eq]") String widgetID);

    /**
     * Every filter is a separate ft key, and a null argument drops that filter from the URL.
     */
    @GET("priceQuote/")
    Call<GetPriceQuotesDTO> getPriceQuote(
            @Query("ft[brand.eq]") String brand,
            @Query("ft[model.eq]") String model,
            @Query("ft[variant.eq]") String variant,
            @Query("ft[location.eq]") String location,
            @Query("ft[year.eq]") String year
    );

    @GET("showrooms/")
    Call<GetDealersDTO> getShowRooms(
            @Query("ft[brand.eq]") String brand,
            @Query("ft[premium.eq]") String premium,
            @Query("start") int start,
            @Query("limit") int limit
    );

    /**
     * Go by the keys, not the parameter names: the first argument fills ft[city.eq] and the second
     * fills ft[brand.eq].
     */
    @GET("showrooms/")
    Call<GetDealersDTO> getDealers(
            @Query("ft[city.eq]") String brand,
            @Query("ft[brand.eq]") String showroomBrand,
            @Query("start") int start,
            @Query("limit") int limit
    );
}
