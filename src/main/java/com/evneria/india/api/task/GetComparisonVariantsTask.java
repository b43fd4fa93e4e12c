package com.evneria.india.api.task;

import com.evneria.india.App;
import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.ModelVariantsCallback;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.model.dto.GetModelVariantsDTO;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Response;

/**
 * Loads the variants chosen for comparison, makes them the comparison list (in the order of the
 * keys asked for, so the first key takes the first slot; at most four) and tells the callback,
 * which rebuilds its slots from that list. A failure is reported through the default
 * ErrorApiEvent.
 */
public class GetComparisonVariantsTask extends ApiTask<CarsApi, GetModelVariantsDTO> {

    private List<String> variantKeys;
    private ModelVariantsCallback callback;

    public GetComparisonVariantsTask(List<String> variantKeys, ModelVariantsCallback callback, CarsApi api) {
        super(api);
        this.variantKeys = variantKeys;
        this.callback = callback;
    }

    @Override
    public void run() {
        api.getModelVariants(variantKeys, variantKeys.size()).enqueue(this);
    }

    @Override
    public void onSuccess(GetModelVariantsDTO dto, Response<GetModelVariantsDTO> response) {
        if (dto != null && dto.getResponse() != null && dto.getResponse().getDocs() != null) {
            List<VariantExtended> variants = new LinkedList<>(dto.getResponse().getDocs());
            Collections.sort(variants, new Comparator<VariantExtended>() {
                @Override
                public int compare(VariantExtended a, VariantExtended b) {
                    return variantKeys.indexOf(a.getKey()) - variantKeys.indexOf(b.getKey());
                }
            });
            // Added one by one, so the list keeps the data manager's limit of four cars.
            App.dataManager.removeAllComaparisonVarians();
            for (VariantExtended variant : variants) {
                App.dataManager.addComparisonVariant(variant);
            }
            if (callback != null) {
                callback.onModelVariantsReceived(variants.size() > 4 ? variants.subList(0, 4) : variants);
            }
        }
    }
}
