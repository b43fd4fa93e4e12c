/*
 * Loads details for one model. The docs go through a ModelDetailsCallback when one was passed,
 * otherwise out as a sticky ModelEvent on the default EventBus. On failure only the callback path
 * is notified, with null details.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.event.ModelEvent;
import com.evneria.india.interfaces.ModelDetailsCallback;
import com.evneria.india.model.dto.GetModelDTO;

import de.greenrobot.event.EventBus;

import retrofit2.Response;

public class GetModelTask extends ApiTask<CarsApi, GetModelDTO>
{
    private String modelId;
    private ModelDetailsCallback callback;

    public GetModelTask(CarsApi api, String modelId) {
        super(api);
        this.modelId = modelId;
    }

    public GetModelTask(CarsApi api, String modelId, ModelDetailsCallback callback) {
        super(api);
        this.modelId = modelId;
        this.callback = callback;
    }

    @Override
    public void run() {
        api.getModel(modelId).enqueue(this);
    }

    @Override
    public void onSuccess(GetModelDTO getModelDTO, Response<GetModelDTO> response) {
        // The branch is fixed per task by the constructor used: the two-argument form always takes
        // the EventBus path.
        if(callback == null)
            EventBus.getDefault().postSticky(new ModelEvent(getModelDTO.getResponse().getDocs()));
        else
            callback.setModelDetails(getModelDTO.getResponse().getDocs());
    }

    @Override
    protected void onFailure() {
        // Nothing is posted here without a callback, so EventBus subscribers get no failure signal
        // from this task.
        if(callback != null)
            callback.setModelDetails(null);
    }
}
