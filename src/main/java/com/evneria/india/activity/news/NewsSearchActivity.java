/*
 * Searches news using the query text kept by BaseSearchActivity and shows the results in a
 * NewsSearchFragment. sendSearchRequest forwards to requestSearch. requestSearch formats the query
 * through the news_search_query_format string and calls App.apiManager with this activity as
 * NewsCallback. Results come back in setNews and go to the fragment unchanged, while failures show
 * a snackbar. onResume logs a screen view and sends an AppsFlyer event.
 */
package com.evneria.india.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseSearchActivity;
import com.evneria.india.fragment.news.NewsSearchFragment;
import com.evneria.india.interfaces.IBaseSearch;
import com.evneria.india.interfaces.NewsCallback;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.News;
import com.google.android.gms.analytics.HitBuilders;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsSearchActivity extends BaseSearchActivity implements IBaseSearch, NewsCallback {
    private NewsSearchFragment searchFragment;

    /**
     * Stores the type under news_type_key, the same extra name NewsDetailsActivity reads.
     */
    public static Intent getCallingIntent(Activity activity, String type) {
        Intent i = new Intent(activity, NewsSearchActivity.class);
        i.putExtra("news_type_key", type);
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows progress with the searching text straight away; updateProgress can later change or
        // hide it.
        showProgress(true, getString(R.string.news_searching));
        searchFragment = new NewsSearchFragment();
        searchFragment = (NewsSearchFragment) replaceFragment(searchFragment, false, R.id.fragment_content);
    }

    @Override
    public void requestSearch(int page, boolean isMore) {
        // Wraps the inherited query in the format string and forwards page and isMore unchanged.
        App.apiManager.getNewsByQuery(getString(R.string.news_search_query_format, query),
                page, isMore, this);
    }

    @Override
    public void sendSearchRequest(int page, boolean isMore) {
        requestSearch(page, isMore);
    }

    @Override
    public void updateProgress(boolean show, String text) {
        showProgress(show, text);
    }

    @Override
    protected String getQueryHint() {
        return getString(R.string.hint_search_news);
    }


    @Override
    public void setNews(List<News> newsList, int count, boolean isNewSearch) {
        // Passes the list, total count and isNewSearch flag to the fragment without changing them.
        searchFragment.setSearchResult(newsList, count, isNewSearch);
    }

    @Override
    public void newsError() {
        showSnackbar(getString(R.string.news_search_failed));
    }

    @Override
    protected void onResume() {
        super.onResume();

        mTracker.setScreenName("News Search Screen");

        // set tracker id
        String trackerId = mTracker.get("&cid");

        CityModel city = App.dataManager.getUserLocation();

        // Sends a screen view with the client id as dimension 1, and the city as dimension 2 only
        // when one is known.
        if (city != null && !TextUtils.isEmpty(city.getCity())) {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, trackerId)
                    .setCustomDimension(2, city.getCity())
                    .build());
        } else {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, trackerId)
                    .build());
        }

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Open Screen", "News Search Screen");
        AppsFlyerLib.trackEvent(this, "Screen", eventValue);

    }
}
