/*
 * Declares the finance and insurance lead endpoints as a Retrofit interface. GETs fetch lists such
 * as car makes, cities and companies. Each POST sends one post-model object as the request body,
 * serialized by the converter of the Retrofit instance that builds this proxy. Lead steps go to
 * separate v1/lead/ paths, one for each kind of detail.
 */
package com.evneria.india.api.request;

import com.evneria.india.model.financeResponseModels.CarDetailResponseModel;
import com.evneria.india.model.financeResponseModels.CarListResponseModel;
import com.evneria.india.model.financeResponseModels.CarVariantsResponseModel;
import com.evneria.india.model.financeResponseModels.CompanyListResponseModel;
import com.evneria.india.model.financeResponseModels.InsuranceLeadResponseModel;
import com.evneria.india.model.financeResponseModels.OfferDetailResponseModel;
import com.evneria.india.model.financeResponseModels.OfferListResponseModel;
import com.evneria.india.model.financeResponseModels.OperatingCitiesResponseModel;
import com.evneria.india.model.financeResponseModels.OtherDetailResponseModel;
import com.evneria.india.model.financeResponseModels.ProfessionalDetailResponseModel;
import com.evneria.india.model.financeResponseModels.UserDetailResponseModel;
import com.evneria.india.model.postModel.BankOffersFinance;
import com.evneria.india.model.postModel.CarDetailsFinance;
import com.evneria.india.model.postModel.CarVariantsFinance;
import com.evneria.india.model.postModel.InsuranceLeadFinance;
import com.evneria.india.model.postModel.OfferDetailsFinance;
import com.evneria.india.model.postModel.OtherDetailsFinance;
import com.evneria.india.model.postModel.ProfessionalDetailsFinance;
import com.evneria.india.model.postModel.UserDetailsFinance;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FinanceApi {

    @GET("v1/make-model/list")
    Call<CarListResponseModel> getCarList();

    /**
     * Named like a read but sent as a POST: the CarVariantsFinance body carries the request, and
     * the reply is parsed into CarVariantsResponseModel.
     */
    @POST("v1/lead/applicant-cars/")
    Call<CarVariantsResponseModel> getCarVariants(@Body CarVariantsFinance finance);

    /**
     * deal_in is the only query value, and a null argument leaves it out of the URL.
     */
    @GET("v1/city/list")
    Call<OperatingCitiesResponseModel> getOperatingCityList(@Query("deal_in") String deal_in);

    @POST("v1/lead/customer-detail/")
    Call<UserDetailResponseModel> postUserDetails(@Body UserDetailsFinance finance);

    @POST("v1/lead/occupation-detail/")
    Call<ProfessionalDetailResponseModel> postProfessionalDetails(@Body ProfessionalDetailsFinance finance);

    @POST("v1/lead/other-detail/")
    Call<OtherDetailResponseModel> postOtherDetails(@Body OtherDetailsFinance finance);

    @POST("v1/lead/car-detail/")
    Call<CarDetailResponseModel> postCarDetails(@Body CarDetailsFinance finance);

    @POST("v1/lead/offer-detail/")
    Call<OfferDetailResponseModel> postOfferDetails(@Body OfferDetailsFinance finance);

    /**
     * Another POST that reads data: the BankOffersFinance body selects the offers, which come back
     * as OfferListResponseModel.
     */
    @POST("v1/lead/offer-for-applicant/")
    Call<OfferListResponseModel> getBankOffers(@Body BankOffersFinance finance);

    @GET("v1/company/list")
    Call<CompanyListResponseModel> getCompanyList();

    /**
     * This path has no v1/ prefix, so it resolves directly under the base URL instead of alongside
     * the versioned lead paths.
     */
    @POST("insurance/lead/create-leads")
    Call<InsuranceLeadResponseModel> createInsuranceLead(@Body InsuranceLeadFinance finance);

}
