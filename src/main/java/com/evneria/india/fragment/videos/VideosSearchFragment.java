package com.evneria.india.fragment.videos;

import android.support.v7.widget.LinearLayoutManager;

import com.evneria.india.adapter.BaseCarsAdapter;
import com.evneria.india.adapter.VideosAdapter;
import com.evneria.india.fragment.BaseSearchFragment;
import com.evneria.india.model.Video;

/**
 * Results of a videos search. Paging requests and progress go through the host activity.
 */
public class VideosSearchFragment extends BaseSearchFragment<Video> {

    @Override
    protected BaseCarsAdapter<Video> getAdapter() {
        return new VideosAdapter(activity, results);
    }

    @Override
    protected void setLayoutManager() {
        searchResultsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
    }
}
