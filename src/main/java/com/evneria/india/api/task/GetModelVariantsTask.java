/*
 * Fetches variants for a list of model ids and always publishes the result as a sticky
 * ModelVariantsEvent. There is no callback path.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.event.ModelVariantsEvent;
import com.evneria.india.model.dto.GetModelVariantsDTO;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Response;

public class GetModelVariantsTask extends ApiTask<CarsApi, GetModelVariantsDTO> {
    private List<String> modelIds;

    public GetModelVariantsTask(CarsApi api, List<String> modelIds) {
        super(api);
        this.modelIds = modelIds;
    }

    @Override
    public void run() {
        api.getModelVariants(modelIds, 0).enqueue(this);
    }

    @Override
    public void onSuccess(GetModelVariantsDTO getModelVariantsDTO, Response<GetModelVariantsDTO> response) {
        EventBus.getDefault().postSticky(new ModelVariantsEvent(getModelVariantsDTO.getResponse().getDocs()));
    }

    @Override
    protected void onFailure() {
        // Failure posts an event with null docs, which replaces the sticky ModelVariantsEvent.
        // Subscribers must treat null as the error signal.
        EventBus.getDefault().postSticky(new ModelVariantsEvent(null));
    }
}
