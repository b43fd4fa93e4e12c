/*
 * Search screen for news items that lists results vertically and builds its adapter with the news
 * type taken from the host activity's intent.
 */
package com.evneria.india.fragment.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.evneria.india.adapter.BaseCarsAdapter;
import com.evneria.india.adapter.NewsAdapter;
import com.evneria.india.fragment.BaseSearchFragment;
import com.evneria.india.model.News;

public class NewsSearchFragment extends BaseSearchFragment<News> {

    private String newsType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the intent under the same key that NewsPagerFragment uses for its arguments.
        // It is null when the intent has no such extra, and it must be set before getAdapter runs,
        // because the adapter receives it.
        newsType = activity.getIntent().getStringExtra("news_type_key");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected BaseCarsAdapter<News> getAdapter() {
        return new NewsAdapter(activity, results, newsType);
    }

    @Override
    protected void setLayoutManager() {
        searchResultsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
    }
}
