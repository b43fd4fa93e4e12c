/*
 * Requests competitor models for a list of model ids and a brand key. The returned docs go either
 * to a CompetitorsCallback or, when the task was built without one, into a sticky EventBus event.
 * The constructor used decides the delivery path. run enqueues the call with the task itself as
 * the Retrofit callback.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.event.CompetitorsEvent;
import com.evneria.india.interfaces.CompetitorsCallback;
import com.evneria.india.model.dto.GetModelDTO;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Response;

public class GetCompetitorsTask extends ApiTask<CarsApi, GetModelDTO>
{
    private List<String> modelIds;
    private String brandKey;
    private CompetitorsCallback callback;

    public GetCompetitorsTask(CarsApi api, List<String> modelIds, String brandKey) {
        super(api);
        this.modelIds = modelIds;
        this.brandKey = brandKey;
    }

    public GetCompetitorsTask(CarsApi api, List<String> modelIds, String brandKey, CompetitorsCallback callback) {
        super(api);
        this.modelIds = modelIds;
        this.brandKey = brandKey;
        this.callback = callback;
    }

    @Override
    public void run() {
        api.getCompetitors(modelIds, brandKey).enqueue(this);
    }

    @Override
    public void onSuccess(GetModelDTO getCompetitorsDTO, Response<GetModelDTO> response) {
        // Without a callback the docs are posted as a sticky CompetitorsEvent. EventBus keeps the
        // latest sticky event of that type, so a subscriber that registers after the response
        // arrives still receives it.
        if(callback == null)
            EventBus.getDefault().postSticky(new CompetitorsEvent(getCompetitorsDTO.getResponse().getDocs()));
        else
            callback.setCompetitors(getCompetitorsDTO.getResponse().getDocs());
    }
}
