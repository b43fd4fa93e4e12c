/*
 * Fetches popular car models and publishes them as a sticky PopularCarsEvent. Success carries docs
 * and count with a null message; failure carries null docs, zero and the error message.
 * Subscribers can tell the two outcomes apart by which field is null.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.event.PopularCarsEvent;
import com.evneria.india.model.dto.CarSearchDto;

import de.greenrobot.event.EventBus;

import retrofit2.Response;

public class GetPopularCarModelsTask extends ApiTask<CarsApi, CarSearchDto> {
    public GetPopularCarModelsTask(CarsApi api) {
        super(api);
    }

    @Override
    public void run() {
        api.getFirstPopularCars(0, 20, "normal", 0).enqueue(this);
    }

    @Override
    public void onSuccess(CarSearchDto carSearchDto, Response<CarSearchDto> response) {
        EventBus.getDefault().postSticky(new PopularCarsEvent(carSearchDto.getResponse().getDocs(),
                carSearchDto.getResponse().getNumFound(), null));
    }

    @Override
    protected void onFailureMessage(String message) {
        // This overrides the message-carrying failure hook, so the error text reaches subscribers.
        EventBus.getDefault().postSticky(new PopularCarsEvent(null, 0, message));
    }
}
