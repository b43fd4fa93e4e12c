/*
 * Fetches brands, saves them through the data manager and posts a sticky BrandsEvent carrying the
 * same list. Failures fall to ApiTask's default sticky ErrorApiEvent.
 */
package com.evneria.india.api.task;

import com.evneria.india.App;
import com.evneria.india.api.request.CarsApi;
import com.evneria.india.event.BrandsEvent;
import com.evneria.india.model.Brand;
import com.evneria.india.model.dto.GetBrandsDTO;

import java.util.List;

import de.greenrobot.event.EventBus;
import retrofit2.Response;

/**
 * Loads the brands by popularity, stores them through the data manager and then announces them
 * with a sticky BrandsEvent.
 */
public class GetBrandsTask extends ApiTask<CarsApi, GetBrandsDTO> {

    public GetBrandsTask(CarsApi api) {
        super(api);
    }

    @Override
    public void run() {
        api.getBrands(0, 200, 0).enqueue(this);
    }

    @Override
    public void onSuccess(GetBrandsDTO dto, Response<GetBrandsDTO> response) {
        // An empty or partial body ends quietly: nothing is saved and no event is posted.
        if (dto == null || dto.getResponse() == null || dto.getResponse().getDocs() == null) {
            return;
        }
        List<Brand> brands = dto.getResponse().getDocs();
        // Saving comes first, so a subscriber that reads the data manager on the event already
        // finds these brands.
        App.dataManager.saveBrands(brands, true);
        EventBus.getDefault().postSticky(new BrandsEvent(brands));
    }
}
