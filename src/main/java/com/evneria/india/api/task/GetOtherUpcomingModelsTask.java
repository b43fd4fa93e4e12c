/*
 * Fetches upcoming models related to one model id and passes the docs to an optional
 * OtherUpcomingCallback. Failure calls otherUpcomingError.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.OtherUpcomingCallback;
import com.evneria.india.model.dto.UpcomingCarSearchDto;

import retrofit2.Response;

public class GetOtherUpcomingModelsTask extends ApiTask<CarsApi,UpcomingCarSearchDto> {
    private String modelId;
    private OtherUpcomingCallback callback;

    public GetOtherUpcomingModelsTask(CarsApi api, String modelId,OtherUpcomingCallback callback) {
        super(api);
        this.modelId=modelId;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The second argument is a fixed request value sent with every call.
        api.getOtherUpcomingModels(modelId,"annonse").enqueue(this);
    }

    @Override
    public void onSuccess(UpcomingCarSearchDto upcomingCarSearchDto, Response<UpcomingCarSearchDto> response) {
        // When the body or its response is null the nested checks skip the callback entirely, so
        // the caller gets neither success nor error.
        if(upcomingCarSearchDto != null && upcomingCarSearchDto.getResponse() != null)
            if(callback!=null)
            callback.otherUpcomingModelsSuccess(upcomingCarSearchDto.getResponse().getDocs());
    }

    @Override
    protected void onFailure() {
        if(callback!=null)
            callback.otherUpcomingError();
    }
}
