/*
 * Builds one OkHttp client and, on top of it, nine Retrofit services over five base URLs, then
 * exposes them through wrapper methods. Callback methods each build a task from the service it
 * needs plus the arguments, and call run on it straight away. LiveData methods return what the
 * LiveData service method returns. The interceptor shared by every service sets the Accept header,
 * and clears isConnected when a call fails without having been cancelled.
 */
package com.evneria.india.api;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import com.evneria.india.R;
import com.evneria.india.api.request.CarsApi;
import com.evneria.india.api.request.CarsApiV2;
import com.evneria.india.api.request.CarsLiveApi;
import com.evneria.india.api.request.CarsLiveApiV2;
import com.evneria.india.api.request.FinanceApi;
import com.evneria.india.api.request.FinanceLiveApi;
import com.evneria.india.api.request.LmsApi;
import com.evneria.india.api.request.UsedCarsApi;
import com.evneria.india.api.request.UsedCarsLiveApi;
import com.evneria.india.api.task.AlertOnLaunchTask;
import com.evneria.india.api.task.BookTestDriveTask;
import com.evneria.india.api.task.BookingRequestTask;
import com.evneria.india.api.task.GetAllCitiesTask;
import com.evneria.india.api.task.GetBrandsTask;
import com.evneria.india.api.task.GetCarsOnSaleTask;
import com.evneria.india.api.task.GetCitiesTask;
import com.evneria.india.api.task.GetCitiesViaShowroomsTask;
import com.evneria.india.api.task.GetComparisonVariantsTask;
import com.evneria.india.api.task.GetCompetitorsTask;
import com.evneria.india.api.task.GetDealersByIdTask;
import com.evneria.india.api.task.GetDealersTask;
import com.evneria.india.api.task.GetIBBBrandsTask;
import com.evneria.india.api.task.GetIBBModelsTask;
import com.evneria.india.api.task.GetIBBVariantsTask;
import com.evneria.india.api.task.GetModelPricesTask;
import com.evneria.india.api.task.GetModelTask;
import com.evneria.india.api.task.GetModelVariantsTask;
import com.evneria.india.api.task.GetModelsForOffersTask;
import com.evneria.india.api.task.GetNewsDetailsTask;
import com.evneria.india.api.task.GetNewsTask;
import com.evneria.india.api.task.GetOffersWorthTask;
import com.evneria.india.api.task.GetOnRoadCityModelsTask;
import com.evneria.india.api.task.GetOnRoadPriceTask;
import com.evneria.india.api.task.GetOnRoadPricesImportLeadTask;
import com.evneria.india.api.task.GetOtherUpcomingModelsTask;
import com.evneria.india.api.task.GetReviewsDetailsTask;
import com.evneria.india.api.task.GetReviewsTask;
import com.evneria.india.api.task.GetShowRoomTask;
import com.evneria.india.api.task.GetSpecialOffersTask;
import com.evneria.india.api.task.GetUpcomingAlternativesTask;
import com.evneria.india.api.task.GetVariantOffersTask;
import com.evneria.india.api.task.GetVariantTask;
import com.evneria.india.api.task.GetVideosDetailsTask;
import com.evneria.india.api.task.GetVideosTask;
import com.evneria.india.api.task.GetVisitorAgreementTask;
import com.evneria.india.api.task.GetVoucherOffersTask;
import com.evneria.india.api.task.PostSellCarInfoTask;
import com.evneria.india.api.task.PreBookingRequestTask;
import com.evneria.india.api.task.RequestCallbackTask;
import com.evneria.india.api.task.SearchCarsTask;
import com.evneria.india.api.task.SearchUpcomingCarsTask;
import com.evneria.india.api.task.SearchVariantsTask;
import com.evneria.india.api.task.SendFeedbackTask;
import com.evneria.india.api.task.SendOfferLeadTask;
import com.evneria.india.api.task.financeModuleTasks.CreateInsuranceLeadTask;
import com.evneria.india.api.task.financeModuleTasks.GetBankOffersFinanceTask;
import com.evneria.india.api.task.financeModuleTasks.GetCarListFinanceTask;
import com.evneria.india.api.task.financeModuleTasks.GetCarVariantsFinanceTask;
import com.evneria.india.api.task.financeModuleTasks.GetCompanyListFinanceTask;
import com.evneria.india.api.task.financeModuleTasks.GetInsuranceModelsTask;
import com.evneria.india.api.task.financeModuleTasks.GetRTOsTask;
import com.evneria.india.api.task.financeModuleTasks.PostCarDetailsFinanceTask;
import com.evneria.india.api.task.financeModuleTasks.PostOfferDetailsFinanceTask;
import com.evneria.india.api.task.financeModuleTasks.PostOtherDetailsFinanceTask;
import com.evneria.india.api.task.financeModuleTasks.PostProfessionalDetailsFinanceTask;
import com.evneria.india.api.task.financeModuleTasks.PostUserDetailsFinanceTask;
import com.evneria.india.api.task.lmsTasks.CheckBookingTask;
import com.evneria.india.api.task.lmsTasks.GetCarBookingListTask;
import com.evneria.india.api.task.lmsTasks.GetModelBookingDetailsTask;
import com.evneria.india.interfaces.AlertOnLaunchCallBack;
import com.evneria.india.interfaces.BookTestDriveCallBack;
import com.evneria.india.interfaces.BookingRequestCallBack;
import com.evneria.india.interfaces.CarsOnSaleCallback;
import com.evneria.india.interfaces.CityDetectionCallBack;
import com.evneria.india.interfaces.DealersCallback;
import com.evneria.india.interfaces.GetOnRoadPriceCallback;
import com.evneria.india.interfaces.IBBBrandsCallback;
import com.evneria.india.interfaces.IBBModelsCallback;
import com.evneria.india.interfaces.IBBVariantCallBack;
import com.evneria.india.interfaces.ModelDetailsCallback;
import com.evneria.india.interfaces.ModelPricesCallback;
import com.evneria.india.interfaces.ModelVariantsCallback;
import com.evneria.india.interfaces.NewsCallback;
import com.evneria.india.interfaces.OfferModelsCallback;
import com.evneria.india.interfaces.OfferWorthListener;
import com.evneria.india.interfaces.OnRoadCityModelCallback;
import com.evneria.india.interfaces.OtherUpcomingCallback;
import com.evneria.india.interfaces.PreBookingRequestCallBack;
import com.evneria.india.interfaces.RequestCallCallBack;
import com.evneria.india.interfaces.ReviewsDetailsCallback;
import com.evneria.india.interfaces.SellCarCallBack;
import com.evneria.india.interfaces.SendFeedbackCallBack;
import com.evneria.india.interfaces.SendOfferLeadCallBack;
import com.evneria.india.interfaces.SpecialOfferListener;
import com.evneria.india.interfaces.UpcomingAlternativesCallback;
import com.evneria.india.interfaces.UpcomingSearchCallback;
import com.evneria.india.interfaces.VariantOfferListener;
import com.evneria.india.interfaces.VideosCallback;
import com.evneria.india.interfaces.VisitorAgreementCallback;
import com.evneria.india.interfaces.VoucherOffersCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.BankOfferListFinanceCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.CarDetailsFinanceCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.CarListFinanceCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.CarVariantsFinanceCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.CompanyListFinanceCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.InsuranceCreateLeadCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.InsuranceModelsCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.OfferDetailsFinanceCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.OtherDetailsFinanceCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.ProfessionalDetailsFinanceCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.RTOListCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.UserDetailsFinanceCallback;
import com.evneria.india.interfaces.lmsCallbacks.CarBookingDetailsCallBack;
import com.evneria.india.interfaces.lmsCallbacks.CarBookingListCallBack;
import com.evneria.india.interfaces.lmsCallbacks.CheckBookingCallBack;
import com.evneria.india.listeners.ImportLeadSuccessCallback;
import com.evneria.india.model.OfferWorth;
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
import com.evneria.india.model.financeResponseModels.OperatingCitiesResponseModel;
import com.evneria.india.model.postModel.BankOffersFinance;
import com.evneria.india.model.postModel.CarDetailsFinance;
import com.evneria.india.model.postModel.CarVariantsFinance;
import com.evneria.india.model.postModel.InsuranceLeadFinance;
import com.evneria.india.model.postModel.OfferDetailsFinance;
import com.evneria.india.model.postModel.OtherDetailsFinance;
import com.evneria.india.model.postModel.ProfessionalDetailsFinance;
import com.evneria.india.model.typeadapter.BrandWithOfferForCityAdapter;
import com.evneria.india.model.typeadapter.CarTypesForBrandAdapter;
import com.evneria.india.model.typeadapter.CityWithOfferAdapter;
import com.evneria.india.model.typeadapter.PriceRangeForBrandAndCarAdapter;
import com.evneria.india.model.uc.Classified;
import com.evneria.india.model.uc.LeadCreateResponse;
import com.evneria.india.model.uc.OTPV2Response;
import com.evneria.india.model.uc.OtpCheckResponse;
import com.evneria.india.model.uc.RecommendationResponse;
import com.evneria.india.model.uc.UCCityResponse;
import com.evneria.india.model.uc.UserListResponse;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.LiveDataCallAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's access to its backends (App.apiManager). Methods taking a callback run one of the
 * api.task tasks, which answer through the callback or a sticky event; methods returning LiveData
 * start their request once the LiveData is observed.
 *
 * The base URLs are the string resources cars_api_url, cars_api_v2_url, finance_api_url,
 * lms_api_url and used_cars_api_url, read once when the manager is built.
 */
public class ApiManager {

    /**
     * Page sizes of the requests that want a whole list in one answer.
     */
    private static final int ALL_CITIES_LIMIT = 1000;

    /**
     * One client for every service, so cancelAll reaches every call in flight.
     */
    private final OkHttpClient client;

    /**
     * Call-style services, one per base URL. lmsApi is the only one without a LiveData
     * counterpart.
     */
    private final CarsApi carsApi;
    private final CarsApiV2 carsApiV2;
    private final FinanceApi financeApi;
    private final LmsApi lmsApi;
    private final UsedCarsApi usedCarsApi;

    /**
     * LiveData-style services over four of the same base URLs, built with
     * LiveDataCallAdapterFactory.
     */
    private final CarsLiveApi carsLiveApi;
    private final CarsLiveApiV2 carsLiveApiV2;
    private final FinanceLiveApi financeLiveApi;
    private final UsedCarsLiveApi usedCarsLiveApi;

    /**
     * Starts unset and is cleared when a request fails for lack of a connection; InternetReceiver
     * sets it on the next connectivity report and announces the connection, which loads the cities
     * and brands that MainActivity still lacks.
     */
    private volatile boolean isConnected = false;

    /**
     * Order matters here: client must be assigned before callRetrofit and liveDataRetrofit run,
     * because both hand it to every Retrofit builder.
     */
    public ApiManager(Context context) {
        client = new OkHttpClient.Builder()
                .addInterceptor(createRequestInterceptor())
                .build();

        // Each URL is read once and shared by the Call builder and the LiveData builder for that
        // backend. Retrofit rejects a base URL whose path does not end in a slash, so the
        // resources must keep that slash.
        String carsUrl = context.getString(R.string.cars_api_url);
        String carsV2Url = context.getString(R.string.cars_api_v2_url);
        String financeUrl = context.getString(R.string.finance_api_url);
        String lmsUrl = context.getString(R.string.lms_api_url);
        String usedCarsUrl = context.getString(R.string.used_cars_api_url);

        // Every callRetrofit call builds a new Retrofit with a new Gson converter. Only the OkHttp
        // client, and so the interceptor and the dispatcher, is shared.
        carsApi = callRetrofit(carsUrl).create(CarsApi.class);
        carsApiV2 = callRetrofit(carsV2Url).create(CarsApiV2.class);
        financeApi = callRetrofit(financeUrl).create(FinanceApi.class);
        lmsApi = callRetrofit(lmsUrl).create(LmsApi.class);
        usedCarsApi = callRetrofit(usedCarsUrl).create(UsedCarsApi.class);

        carsLiveApi = liveDataRetrofit(carsUrl).create(CarsLiveApi.class);
        carsLiveApiV2 = liveDataRetrofit(carsV2Url).create(CarsLiveApiV2.class);
        financeLiveApi = liveDataRetrofit(financeUrl).create(FinanceLiveApi.class);
        usedCarsLiveApi = liveDataRetrofit(usedCarsUrl).create(UsedCarsLiveApi.class);
    }

    /**
     * For services returning Call: their callbacks run on the main thread.
     */
    private Retrofit callRetrofit(String baseUrl) {
        // callbackExecutor makes enqueued Call callbacks run on the executor that MainExecutor
        // returns for the main thread. Client and converter are set up the same way as in
        // liveDataRetrofit.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(MainExecutor.getMainExecutor().getMainThread())
                .addConverterFactory(createConverter())
                .build();
    }

    /**
     * For services returning LiveData<ApiResponse<T>>, which LiveDataCallAdapterFactory takes.
     */
    private Retrofit liveDataRetrofit(String baseUrl) {
        // No callbackExecutor is set here. How results are delivered is left to
        // LiveDataCallAdapterFactory.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .addConverterFactory(createConverter())
                .build();
    }

    /**
     * Gson with the adapters of the answers that come as plain JSON arrays.
     */
    public Converter.Factory createConverter() {
        // Each registered adapter replaces Gson's reflective parsing for its own type only. Every
        // other response type is read field by field.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(BrandsWithOfferForCityDTO.class, new BrandWithOfferForCityAdapter())
                .registerTypeAdapter(CarTypeForBrandDTO.class, new CarTypesForBrandAdapter())
                .registerTypeAdapter(CityWithOfferDTO.class, new CityWithOfferAdapter())
                .registerTypeAdapter(PriceRangeForBrandAndCarType.class, new PriceRangeForBrandAndCarAdapter())
                .create();
        return GsonConverterFactory.create(gson);
    }

    /**
     * Asks for JSON, and clears the connected flag when a request fails for lack of a
     * connection (a call given up through cancelAll does not count).
     */
    public Interceptor createRequestInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // A new Request carrying Accept: application/json replaces the caller's request.
                // header overwrites any Accept value already set.
                Request request = chain.request().newBuilder()
                        .header("Accept", "application/json")
                        .build();
                try {
                    return chain.proceed(request);
                } catch (IOException e) {
                    // A call cancelled through cancelAll also throws IOException. isCanceled tells
                    // the two cases apart, so cancelling does not clear isConnected.
                    if (!chain.call().isCanceled()) {
                        setIsConnected(false);
                    }
                    // The exception is rethrown, so Retrofit still reports the failure to the
                    // caller's callback or LiveData.
                    throw e;
                }
            }
        };
    }

    /**
     * Raw service access for callers that build and send their own requests instead of going
     * through the tasks below.
     */
    public CarsApi getCarsApi() {
        return carsApi;
    }

    public UsedCarsApi getUsedCarsApi() {
        return usedCarsApi;
    }

    public boolean isConnected() {
        return isConnected;
    }

    /**
     * The interceptor calls this with false from OkHttp's threads. The field is volatile, so a
     * read on any other thread sees the latest write.
     */
    public void setIsConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }

    /**
     * Cancels every request in flight, whichever service started it.
     */
    public void cancelAll() {
        // The dispatcher cancels both queued and running calls of all nine services. The
        // interceptor then skips clearing isConnected for those calls.
        client.dispatcher().cancelAll();
    }

    // ---- CarsApi: models, variants, search

    public void getModel(String modelKey) {
        // This overload passes no callback, so nothing comes back to the caller directly.
        new GetModelTask(carsApi, modelKey).run();
    }

    public void getModel(String modelKey, ModelDetailsCallback callback) {
        // Same task as the overload above, but the result is handed to the callback.
        new GetModelTask(carsApi, modelKey, callback).run();
    }

    public void getModelVariants(List<String> variantKeys) {
        new GetModelVariantsTask(carsApi, variantKeys).run();
    }

    public void getVariant(String variantKey) {
        new GetVariantTask(carsApi, variantKey).run();
    }

    public void getComparisonVariants(List<String> variantKeys, ModelVariantsCallback callback) {
        // Argument order differs from the service-first calls above: the keys, then the callback,
        // then the service, which is the order this task's constructor takes.
        new GetComparisonVariantsTask(variantKeys, callback, carsApi).run();
    }

    public void getCompetitors(List<String> modelKeys) {
        // The literal "normal" is passed as the task's third argument on every competitor request.
        new GetCompetitorsTask(carsApi, modelKeys, "normal").run();
    }

    public void getUpcomingAlternatives(List<String> modelKeys, UpcomingAlternativesCallback callback) {
        new GetUpcomingAlternativesTask(carsApi, modelKeys, callback).run();
    }

    public void getOtherUpcomingCars(String brandPath, OtherUpcomingCallback callback) {
        new GetOtherUpcomingModelsTask(carsApi, brandPath, callback).run();
    }

    public void getCarsOnSale(String brandPath, CarsOnSaleCallback callback) {
        new GetCarsOnSaleTask(carsApi, brandPath, callback).run();
    }

    /**
     * The task takes tags before filters, the reverse of this method's parameter order. page and
     * append are passed through unchanged.
     */
    public void searchCars(int page, Map<String, String> filters, List<String> tags, boolean append) {
        new SearchCarsTask(carsApi, page, tags, filters, append).run();
    }

    /**
     * Same argument handling as searchCars, but for the variant search task.
     */
    public void searchVariants(int page, Map<String, String> filters, List<String> tags, boolean append) {
        new SearchVariantsTask(carsApi, page, tags, filters, append).run();
    }

    public void searchUpcomingCars(int page, Map<String, String> filters, String carType, boolean append,
                                   UpcomingSearchCallback callback) {
        // carType is placed between page and filters, and the callback comes last.
        new SearchUpcomingCarsTask(carsApi, page, carType, filters, append, callback).run();
    }

    public void getBrands() {
        new GetBrandsTask(carsApi).run();
    }

    // ---- CarsApi: cities, dealers, prices

    public void getAllCities() {
        // Call-based counterpart of getAllLiveCities, without that method's explicit
        // ALL_CITIES_LIMIT.
        new GetAllCitiesTask(carsApi).run();
    }

    public void getCities(String city, CityDetectionCallBack callback) {
        // Passes a single city name with the callback. getCitiesViaShowrooms takes a list of city
        // paths instead.
        new GetCitiesTask(city, callback, carsApi).run();
    }

    public void getCitiesViaShowrooms(List<String> cityPaths, CityDetectionCallBack callback) {
        new GetCitiesViaShowroomsTask(cityPaths, callback, carsApi).run();
    }

    /**
     * Returns the Call without sending it. The caller must enqueue or execute it, and can cancel
     * it, for example when the query text changes.
     */
    public Call<LocationSearchHint> getCallLocationHint(String cityQuery, String model) {
        return carsApi.getLocationHint(cityQuery, model);
    }

    /**
     * Two overloads share this name. This one builds GetDealersByIdTask from a single key; the
     * next one builds GetDealersTask from city, brand, a start offset and the append flag.
     */
    public void getDealers(String dealerKey, DealersCallback callback) {
        new GetDealersByIdTask(dealerKey, callback, carsApi).run();
    }

    public void getDealers(String city, String brand, int start, boolean append, DealersCallback callback) {
        new GetDealersTask(city, brand, start, append, callback, carsApi).run();
    }

    public void getShowRooms(String brand, boolean premium, DealersCallback callback) {
        new GetShowRoomTask(brand, premium, callback, carsApi).run();
    }

    public void getModelPrices(String modelKey, String cityPath, ModelPricesCallback callback) {
        new GetModelPricesTask(modelKey, cityPath, callback, carsApi).run();
    }

    /**
     * The task's three keys fill offers/ ft[city.eq], ft[brand.eq] and ft[model.eq] in this order;
     * an empty city leaves the city filter out.
     */
    public void getSpecialOffers(String cityPath, String brandPath, String modelKey, SpecialOfferListener listener) {
        new GetSpecialOffersTask(cityPath, brandPath, modelKey, listener, carsApi).run();
    }

    public void getOnRoadCityModels(String modelKey, OnRoadCityModelCallback callback) {
        new GetOnRoadCityModelsTask(modelKey, callback, carsApi).run();
    }

    /**
     * The phone number travels with the price request itself, between the model and the city path.
     */
    public void getOnRoadPrice(String model, String phone, String cityPath, GetOnRoadPriceCallback callback) {
        new GetOnRoadPriceTask(model, phone, cityPath, callback, carsApi).run();
    }

    public void getOnRoadPricesImportLead(String requestId, String variantKey, String name, String phone,
                                          String email, String cityPath, String purchaseDate,
                                          GetOnRoadPriceCallback callback,
                                          ImportLeadSuccessCallback leadCallback) {
        // Takes two callbacks, both passed in this order ahead of the service: callback for the
        // price answer and leadCallback for the lead import.
        new GetOnRoadPricesImportLeadTask(requestId, variantKey, name, phone, email, cityPath, purchaseDate,
                callback, leadCallback, carsApi).run();
    }

    // ---- CarsApi: news, videos, reviews, content

    public void getNewsByKey(String newsKey, NewsCallback callback) {
        new GetNewsDetailsTask(newsKey, callback, carsApi).run();
    }

    /**
     * getNewsByType and getNewsByQuery share GetNewsTask. The type variant passes null for the
     * query, and the query variant passes null for the type.
     */
    public void getNewsByType(String type, int start, boolean append, NewsCallback callback) {
        new GetNewsTask(null, type, start, append, callback, carsApi).run();
    }

    public void getNewsByQuery(String query, int start, boolean append, NewsCallback callback) {
        new GetNewsTask(query, null, start, append, callback, carsApi).run();
    }

    public void getVideos(String query, int start, boolean append, VideosCallback callback) {
        new GetVideosTask(query, start, append, callback, carsApi).run();
    }

    public void getVideoByKey(String videoKey, VideosCallback callback) {
        new GetVideosDetailsTask(videoKey, callback, carsApi).run();
    }

    public void getReviews(boolean isModel, String key, int start, boolean append) {
        new GetReviewsTask(carsApi, isModel, key, start, append).run();
    }

    public void getReviewsDetails(String commentKey, ReviewsDetailsCallback callback) {
        new GetReviewsDetailsTask(carsApi, commentKey, callback).run();
    }

    public void getVisitorAgreement(VisitorAgreementCallback callback) {
        new GetVisitorAgreementTask(callback, carsApi).run();
    }

    // ---- CarsApi: offers

    public void getVoucherOffers(VoucherOffersCallback callback) {
        new GetVoucherOffersTask(carsApi, callback).run();
    }

    public void getModelsForOffers(OfferModelsCallback callback) {
        new GetModelsForOffersTask(carsApi, callback).run();
    }

    public void getVariantOffers(String cityPath, String modelKey, int limit, VariantOfferListener listener) {
        new GetVariantOffersTask(cityPath, modelKey, limit, listener, carsApi).run();
    }

    // ---- CarsApi: used car valuation (IBB)

    public void getIBBBrands(String brand, IBBBrandsCallback callback) {
        // The three valuation lookups narrow step by step. Each passes its own first argument,
        // followed by the choices made above it: models get the brand, and variants get both brand
        // and model.
        new GetIBBBrandsTask(brand, callback, carsApi).run();
    }

    public void getIBBModels(String model, String brand, IBBModelsCallback callback) {
        new GetIBBModelsTask(model, brand, callback, carsApi).run();
    }

    public void getIBBVariants(String variant, String brand, String model, IBBVariantCallBack callback) {
        new GetIBBVariantsTask(variant, brand, model, callback, carsApi).run();
    }

    // ---- CarsApi: leads (importLead/)

    public void sendFeedback(String name, String phone, String email, String message, String category,
                             SendFeedbackCallBack callback) {
        // The lead methods below forward their strings to the tasks as given, with no checks here
        // on empty or null fields.
        new SendFeedbackTask(name, phone, email, message, category, callback, carsApi).run();
    }

    public void requestCallback(String name, String phone, String cityPath, String modelPath,
                                RequestCallCallBack callback) {
        // RequestCallbackTask swaps its third and fourth values: the model goes out as modelKey,
        // the city as cityPath.
        new RequestCallbackTask(name, phone, cityPath, modelPath, callback, carsApi).run();
    }

    /**
     * bookTestDrive and bookingRequest take the same fields, except that the first carries a model
     * key and the second a variant key.
     */
    public void bookTestDrive(String name, String phone, String email, String modelKey, String showroomKey,
                              BookTestDriveCallBack callback) {
        new BookTestDriveTask(name, phone, email, modelKey, showroomKey, callback, carsApi).run();
    }

    public void bookingRequest(String name, String phone, String email, String variantKey, String showroomKey,
                               BookingRequestCallBack callback) {
        new BookingRequestTask(name, phone, email, variantKey, showroomKey, callback, carsApi).run();
    }

    public void alertOnLaunch(String requestId, String modelKey, String phone, String name, String email,
                              AlertOnLaunchCallBack callback) {
        // requestId comes first and the phone comes before the name, unlike in the other lead
        // methods.
        new AlertOnLaunchTask(requestId, modelKey, phone, name, email, callback, carsApi).run();
    }

    public void sendOfferLead(String name, String phone, String email, String cityPath, String variantKey,
                              String purchaseDate, String pincode, String oldCar, String carLoan,
                              SendOfferLeadCallBack callback) {
        // The nine form strings plus the callback go to the task in parameter order, followed by
        // the service.
        new SendOfferLeadTask(name, phone, email, cityPath, variantKey, purchaseDate, pincode, oldCar, carLoan,
                callback, carsApi).run();
    }

    public void preBookingRequest(String name, String phone, String email, String variantKey, String showroomKey,
                                  String status, String colorId, String cityPath, String paymentAmount,
                                  String paymentId, PreBookingRequestCallBack callback) {
        // The payment amount and payment id are carried as strings and passed to the task
        // unchanged, together with the status and the colour choice.
        new PreBookingRequestTask(name, phone, email, variantKey, showroomKey, status, colorId, cityPath,
                paymentAmount, paymentId, callback, carsApi).run();
    }

    public void postSellCarInfo(String leadId, String brand, String model, String variant, String year,
                                String price, String city, String phone, String name, String email,
                                String address, String pincode, String appointmentDate, String appointmentTime,
                                SellCarCallBack callback) {
        // The fourteen form values keep their parameter order into the task, followed by the
        // callback and the service.
        new PostSellCarInfoTask(leadId, brand, model, variant, year, price, city, phone, name, email, address,
                pincode, appointmentDate, appointmentTime, callback, carsApi).run();
    }

    // ---- CarsApi: insurance

    public void getRTOList(RTOListCallback callback) {
        // These insurance lookups run against the cars service, although their task classes sit in
        // the financeModuleTasks package.
        new GetRTOsTask(carsApi, callback).run();
    }

    public void getInsuranceModels(InsuranceModelsCallback callback) {
        new GetInsuranceModelsTask(carsApi, callback).run();
    }

    // ---- CarsApiV2

    public void getOffersWorth(OfferWorthListener listener) {
        // The only callback task that uses the second cars service.
        new GetOffersWorthTask(listener, carsApiV2).run();
    }

    // ---- FinanceApi

    public void getCarListFinance(CarListFinanceCallback callback) {
        // Finance tasks take the service first, then the callback, then any request body or
        // fields.
        new GetCarListFinanceTask(financeApi, callback).run();
    }

    /**
     * Most finance methods take the callback before the request. sendProfessionalDetailsFinance
     * and sendCarDetailsFinance take the request first. The order of the task's arguments is the
     * same in all of them.
     */
    public void getCarVarientsFinance(CarVariantsFinanceCallback callback, CarVariantsFinance request) {
        new GetCarVariantsFinanceTask(financeApi, callback, request).run();
    }

    public void getCompanyListFinance(CompanyListFinanceCallback callback) {
        new GetCompanyListFinanceTask(financeApi, callback).run();
    }

    public void getBankOffersFinance(BankOfferListFinanceCallback callback, BankOffersFinance request) {
        new GetBankOffersFinanceTask(financeApi, callback, request).run();
    }

    public void sendUserDetailsFinance(UserDetailsFinanceCallback callback, String name, String mobile,
                                       String email, String city, String carName) {
        // The only finance post here that sends separate strings instead of a request object.
        new PostUserDetailsFinanceTask(financeApi, callback, name, mobile, email, city, carName).run();
    }

    public void sendProfessionalDetailsFinance(ProfessionalDetailsFinance request,
                                               ProfessionalDetailsFinanceCallback callback) {
        new PostProfessionalDetailsFinanceTask(financeApi, callback, request).run();
    }

    public void sendCarDetailsFinance(CarDetailsFinance request, CarDetailsFinanceCallback callback) {
        new PostCarDetailsFinanceTask(financeApi, callback, request).run();
    }

    public void sendOtherDetailsFinance(OtherDetailsFinanceCallback callback, OtherDetailsFinance request) {
        new PostOtherDetailsFinanceTask(financeApi, callback, request).run();
    }

    public void sendOfferDetailsFinance(OfferDetailsFinanceCallback callback, OfferDetailsFinance request) {
        new PostOfferDetailsFinanceTask(financeApi, callback, request).run();
    }

    public void createInsuranceLead(InsuranceCreateLeadCallback callback, InsuranceLeadFinance lead) {
        // Goes to the finance service, unlike the insurance lookups above, which use the cars
        // service.
        new CreateInsuranceLeadTask(financeApi, callback, lead).run();
    }

    // ---- LmsApi

    public void checkBookingAvailable(CheckBookingCallBack callback) {
        // LMS tasks take the service first, then the callback. getCarBookingdetails adds the model
        // key as the last argument.
        new CheckBookingTask(lmsApi, callback).run();
    }

    public void getCarBookingdetails(CarBookingDetailsCallBack callback, String modelKey) {
        new GetModelBookingDetailsTask(lmsApi, callback, modelKey).run();
    }

    public void getCarBookingList(CarBookingListCallBack callback) {
        new GetCarBookingListTask(lmsApi, callback).run();
    }

    // ---- LiveData: CarsApi

    public LiveData<ApiResponse<GetBrandsDTO>> getBrands(int start, int limit, int soPopularity) {
        // Nothing here caches or shares the LiveData, so two calls made with the same arguments go
        // to the service twice.
        return carsLiveApi.getBrands(start, limit, soPopularity);
    }

    public LiveData<ApiResponse<GetNewsDTO>> getNewsByType(String type, int start, int limit) {
        return carsLiveApi.getNewsByType(type, start, limit);
    }

    public LiveData<ApiResponse<GetVideosDTO>> getVideos(int start, int limit) {
        return carsLiveApi.getVideos(start, limit);
    }

    public LiveData<ApiResponse<CarSearchDto>> getPopularCars(int limit) {
        // Always asks from offset 0, with "normal" and 0 as the two further arguments the service
        // method takes.
        return carsLiveApi.getPopularCars(0, limit, "normal", 0);
    }

    public LiveData<ApiResponse<UpcomingCarSearchDto>> getUpcomingCars(int start, int limit) {
        // Passes the fixed value "annonse" along with the caller's start and limit.
        return carsLiveApi.getUpcomingCars(start, limit, "annonse");
    }

    public LiveData<ApiResponse<CarSearchDto>> getRecentlyLaunchedCars(int limit, String carState, String sinceDate,
                                                                      int orderByDate) {
        // carState, sinceDate and orderByDate pass through unchanged. sinceDate is a string, as
        // the service method expects.
        return carsLiveApi.getRecentlyLaunchedCars(limit, carState, sinceDate, orderByDate);
    }

    public LiveData<ApiResponse<GetCitiesDTO>> getAllLiveCities() {
        // Asks for start 0 and limit ALL_CITIES_LIMIT, which is 1000, in one request.
        return carsLiveApi.getAllCities(0, ALL_CITIES_LIMIT);
    }

    public LiveData<ApiResponse<CityWithOfferDTO>> getCitiesWithOffer() {
        // The DTO returned here has a Gson adapter registered in createConverter. So do the
        // brands-with-offer, car-type and price-range answers below.
        return carsLiveApi.getCitiesWithOffer();
    }

    public LiveData<ApiResponse<BrandsWithOfferForCityDTO>> getBrandsWithOfferFor(String cityKey) {
        return carsLiveApi.getBrandsWithOfferFor(cityKey);
    }

    public LiveData<ApiResponse<ModelForBrandAndCityDTO>> getModelForBrandAndCity(String brand, String cityKey) {
        return carsLiveApi.getModelForBrandAndCity(brand, cityKey);
    }

    public LiveData<ApiResponse<CarTypeForBrandDTO>> getCarTypeForBrand(String brand) {
        return carsLiveApi.getCarTypeForBrand(brand);
    }

    public LiveData<ApiResponse<PriceRangeForBrandAndCarType>> getPriceRange(String brand, String carType) {
        return carsLiveApi.getPriceRange(brand, carType);
    }

    public LiveData<ApiResponse<LocationSearchHint>> getLocationHint(String cityQuery, String model) {
        // LiveData twin of getCallLocationHint, with the same two arguments. Callers that need to
        // cancel a stale query use the Call version instead.
        return carsLiveApi.getLocationHint(cityQuery, model);
    }

    // ---- LiveData: CarsApiV2, FinanceApi

    public LiveData<ApiResponse<OfferWorth>> getOfferWorth() {
        // Unlike the callback method getOffersWorth, this reads the second cars service through
        // its LiveData method getBenefitsWorth.
        return carsLiveApiV2.getBenefitsWorth();
    }

    public LiveData<ApiResponse<OperatingCitiesResponseModel>> getOperatingCitiesFinance() {
        // Passes null as the only argument of getOperatingCityList.
        return financeLiveApi.getOperatingCityList(null);
    }

    // ---- LiveData: UsedCarsApi

    public LiveData<ApiResponse<Classified>> getUsedCars() {
        // Only listings that are live, as UCDataSource asks for.
        return usedCarsLiveApi.getUsedCars("1", "0");
    }

    public LiveData<ApiResponse<Classified>> getUsedCar(String guid) {
        // Looks up a single listing by guid. getRecommendedCars takes the same guid, but returns a
        // RecommendationResponse instead of a Classified.
        return usedCarsLiveApi.getUsedCar(guid);
    }

    public LiveData<ApiResponse<Classified>> geSimilarCars(String brandKey, String modelKey) {
        return usedCarsLiveApi.getSimilarCars(brandKey, modelKey);
    }

    public LiveData<ApiResponse<RecommendationResponse>> getRecommendedCars(String guid) {
        return usedCarsLiveApi.getRecommendedCars(guid);
    }

    public LiveData<ApiResponse<UCCityResponse>> getCityList() {
        return usedCarsLiveApi.getCityList();
    }

    public LiveData<ApiResponse<UCCityResponse>> getCityFor(String cityName) {
        return usedCarsLiveApi.getCityFor(cityName);
    }

    public LiveData<ApiResponse<UserListResponse>> getUser(String userName) {
        return usedCarsLiveApi.getUser(userName);
    }

    public LiveData<ApiResponse<OTPV2Response>> sendOtp(String phone) {
        // checkOtp sends the phone again together with the code, so the caller must keep the
        // number between the two requests.
        return usedCarsLiveApi.sendOtp(phone);
    }

    public LiveData<ApiResponse<OtpCheckResponse>> checkOtp(String phone, String otp) {
        return usedCarsLiveApi.checkOtp(phone, otp);
    }

    public LiveData<ApiResponse<LeadCreateResponse>> createLead(String carGuid, String name, String phone,
                                                                String dealerUserId, String email, String pid) {
        // All six lead values are forwarded in parameter order: car guid, name, phone, dealer user
        // id, email, then pid.
        return usedCarsLiveApi.createLead(carGuid, name, phone, dealerUserId, email, pid);
    }
}
