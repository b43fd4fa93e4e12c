package com.evneria.india.api.request;

import android.arch.lifecycle.LiveData;

import com.evneria.india.model.financeResponseModels.OperatingCitiesResponseModel;
import com.evneria.india.util.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * FinanceApi's city list answered as LiveData. Same base URL and path as FinanceApi.
 */
public interface FinanceLiveApi {

    /**
     * deal_in is left out of the query when null.
     */
    @GET("v1/city/list")
    LiveData<ApiResponse<OperatingCitiesResponseModel>> getOperatingCityList(@Query("deal_in") String deal_in);
}
