/*
 * Loads a 20-item page of news starting at a given offset, either by type or by free-text query.
 * It forwards the docs, total count and the caller's flag to an optional NewsCallback, and calls
 * newsError on failure.
 */
package com.evneria.india.api.task;

import android.text.TextUtils;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.NewsCallback;
import com.evneria.india.model.dto.GetNewsDTO;

import retrofit2.Response;

public class GetNewsTask extends ApiTask<CarsApi, GetNewsDTO>
{
    private boolean flag;
    private NewsCallback callback;
    private String query, type;
    private int start;

    public GetNewsTask(String query, String type, int start, boolean flag, NewsCallback callback, CarsApi api) {
        super(api);
        this.start = start;
        this.flag = flag;
        this.callback = callback;
        this.query = query;
        this.type = type;
    }

    @Override
    public void run() {
        // Type wins when both are set. When both type and query are empty no request is enqueued,
        // so the callback hears nothing from this task. The query string is sent as both of the
        // first two arguments.
        if(!TextUtils.isEmpty(type))
            api.getNewsByType(type, start, 20).enqueue(this);
        else if(!TextUtils.isEmpty(query))
            api.getNewsByQuery(query, query, start, 20).enqueue(this);
    }

    @Override
    public void onSuccess(GetNewsDTO getNewsDTO, Response<GetNewsDTO> response) {
        // A null body or a null response is dropped without notifying the callback.
        if(getNewsDTO != null && getNewsDTO.getResponse() != null) {
            if (callback != null)
                callback.setNews(getNewsDTO.getResponse().getDocs(), getNewsDTO.getResponse().getNumFound(), flag);
        }
    }

    @Override
    protected void onFailure() {
        if(callback != null)
            callback.newsError();
    }
}
