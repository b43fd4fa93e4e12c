/*
 * Requests one page of variant search results from CarsApi and publishes the outcome as a sticky
 * VariantSearchEvent on the default EventBus. Because the event is sticky, a subscriber that
 * registers after the reply still gets the latest result. Success and failure both carry
 * resultFlag through unchanged.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.event.VariantSearchEvent;
import com.evneria.india.model.dto.VariantSearchDTO;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class SearchVariantsTask extends ApiTask<CarsApi, VariantSearchDTO> {

    Map<String, String> filters;
    private int page;
    private boolean resultFlag;
    private List<String> fieldList;

    public SearchVariantsTask(CarsApi api, int page, List<String> fieldList, Map<String, String> filters, boolean resultFlag) {
        super(api);
        this.page = page;
        this.filters = filters;
        this.resultFlag = resultFlag;
        this.fieldList = fieldList;
    }

    @Override
    public void run() {

        // A null field list selects the searchVariants overload without one; either way the page
        // size argument is fixed at 20.
        if(fieldList != null) {
            api.searchVariants(page, 20, filters, fieldList).enqueue(this);
        }
        else{
            api.searchVariants(page, 20, filters).enqueue(this);
        }
    }

    @Override
    public void onSuccess(VariantSearchDTO dto, Response<VariantSearchDTO> response) {
        EventBus.getDefault().postSticky(new VariantSearchEvent(dto.getResponse().getDocs(), dto.getResponse().getNumFound(), resultFlag));
    }

    @Override
    protected void onFailure() {
        // On failure the event has no docs and a count of 0, so listeners get an empty result
        // instead of no event at all.
        EventBus.getDefault().postSticky(new VariantSearchEvent(null, 0, resultFlag));
    }

}
