/*
 * Requests a price quote for a city, model and variant plus two option values. All five are fixed
 * at construction and sent in one call from run.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.model.dto.GetPriceQuotesDTO;

import retrofit2.Response;

public class GetPriceQuoteTask extends ApiTask<CarsApi, GetPriceQuotesDTO> {
    private String cityId;
    private String modelId;
    private String variantId;
    private String optionOne;
    private String optionTwo;
    /**
     * Each argument is stored as given, with no null or empty check before the request.
     */
    public GetPriceQuoteTask(CarsApi api,String cityId,String modelId,String variantId,String optionOne,String optionTwo) {
        super(api, null);
        this.cityId=cityId;
        this.modelId=modelId;
        this.variantId=variantId;
        this.optionOne=optionOne;
        this.optionTwo=optionTwo;
    }

    @Override
    public void run() {
        api.getPriceQuote(cityId,modelId,variantId,optionOne,optionTwo).enqueue(this);
    }

    @Override
    public void onSuccess(GetPriceQuotesDTO getPriceQuotesDTO, Response<GetPriceQuotesDTO> response) {
    }
}
