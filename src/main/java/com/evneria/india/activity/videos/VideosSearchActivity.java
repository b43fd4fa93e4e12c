/*
 * Hosts the video search screen and adds a VideosSearchFragment to the fragment container.
 * Searches run through App.apiManager.getVideos with the current query wrapped in
 * pattern_contains, plus the page number and append flag. Results come back through the
 * VideosCallback methods and are handed to the fragment, which in turn asks for searches and
 * progress through the IBaseSearch methods. onResume reports a screen view to the analytics
 * tracker and AppsFlyer.
 */
package com.evneria.india.activity.videos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseSearchActivity;
import com.evneria.india.fragment.videos.VideosSearchFragment;
import com.evneria.india.interfaces.IBaseSearch;
import com.evneria.india.interfaces.VideosCallback;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.Video;
import com.google.android.gms.analytics.HitBuilders;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideosSearchActivity extends BaseSearchActivity implements IBaseSearch, VideosCallback {

    private VideosSearchFragment videosSearchFragment;

    public static Intent getCallingIntent(Activity activity) {
        return new Intent(activity, VideosSearchActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests a progress indicator with the loading-videos text right after the base setup,
        // before any results have arrived.
        showProgress(true, getString(R.string.loading_videos));
        videosSearchFragment = new VideosSearchFragment();
        videosSearchFragment = (VideosSearchFragment) replaceFragment(videosSearchFragment, false, R.id.fragment_container);
    }

    @Override
    public void requestSearch(int page, boolean append) {
        // The stored query is formatted with pattern_contains and sent as it is. This method
        // neither reads the search view nor shows progress itself.
        App.apiManager.getVideos(getString(R.string.pattern_contains, query), page, append, this);
    }

    @Override
    public void sendSearchRequest(int page, boolean append) {
        requestSearch(page, append);
    }

    @Override
    public void updateProgress(boolean show, String text) {
        showProgress(show, text);
    }

    @Override
    protected String getQueryHint() {
        return getString(R.string.hint_search_videos);
    }

    @Override
    public void onRequestSuccess(List<Video> videoList, int page, boolean append) {
        // Passes the page and append flag through to the fragment unchanged.
        videosSearchFragment.setSearchResult(videoList, page, append);
    }

    @Override
    public void onRequestFailure() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mTracker.setScreenName("Videos Search Screen");

        String clientId = mTracker.get("&cid");

        CityModel cityModel = App.dataManager.getUserLocation();
        // Adds the city as custom dimension 2 only when a stored location has a non-empty city.
        // Dimension 1 always carries the tracker's "&cid" value.
        if (cityModel != null && !TextUtils.isEmpty(cityModel.getCity())) {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, clientId)
                    .setCustomDimension(2, cityModel.getCity())
                    .build());
        } else {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, clientId)
                    .build());
        }

        //AppsFlyer
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("Open Screen", "Videos Search Screen");
        AppsFlyerLib.trackEvent(this, "Screen", eventValue);
    }
}
