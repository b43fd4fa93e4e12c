/*
 * Fetches news for one news key, asking for offset 0 and up to 20 results. It passes the docs,
 * total count and a false flag to an optional NewsCallback, or calls newsError on failure.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.NewsCallback;
import com.evneria.india.model.dto.GetNewsDTO;

import retrofit2.Response;

public class GetNewsDetailsTask extends ApiTask<CarsApi, GetNewsDTO>
{
    private NewsCallback callback;
    private String newsKey;

    public GetNewsDetailsTask(String newsKey, NewsCallback callback, CarsApi api) {
        super(api);
        this.callback = callback;
        this.newsKey = newsKey;
    }

    @Override
    public void run() {
        api.getNewsByKey(newsKey, 0, 20).enqueue(this);
    }

    @Override
    public void onSuccess(GetNewsDTO getNewsDTO, Response<GetNewsDTO> response) {
        // The last argument is always false here, whereas GetNewsTask forwards the caller's flag
        // in that position.
        if(callback != null)
            callback.setNews(getNewsDTO.getResponse().getDocs(), getNewsDTO.getResponse().getNumFound(), false);
    }

    @Override
    protected void onFailure() {
        if(callback != null)
            callback.newsError();
    }
}
