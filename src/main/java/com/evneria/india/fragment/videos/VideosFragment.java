/*
 * Shows all videos as a paged list built on BaseRecyclerFragment. requestData asks the API for a
 * page and passes this fragment as the VideosCallback. The reply comes back through
 * onRequestSuccess or onRequestFailure into setResults. The first page is requested once the view
 * exists, and the options menu is reduced to the search entry.
 */
package com.evneria.india.fragment.videos;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.adapter.BaseCarsAdapter;
import com.evneria.india.adapter.VideosAdapter;
import com.evneria.india.fragment.BaseRecyclerFragment;
import com.evneria.india.interfaces.VideosCallback;
import com.evneria.india.model.Video;
import com.evneria.india.navigation.Navigator;

import java.util.List;

/**
 * Paged list of all videos, newest first (drawer item 4). The search item opens the videos search
 * screen.
 */
public class VideosFragment extends BaseRecyclerFragment<Video> implements VideosCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar title is set in onCreate, before any view exists.
        iToolbarHolder.setTitle(getString(R.string.title_videos));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected BaseCarsAdapter<Video> getAdapter() {
        // The adapter is built over results, the list inherited from the base class.
        return new VideosAdapter(activity, results);
    }

    @Override
    protected void requestData(int offset, boolean append) {
        // No query: the whole list, 20 videos from offset.
        App.apiManager.getVideos(null, offset, append, this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page starts at offset 0 and does not append.
        requestData(0, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items that other menu owners added, so only the search item remains.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search) {
            Navigator.navigateToVideosSearch(activity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        mTracker.setScreenName("Videos Screen");
    }

    @Override
    public void onRequestSuccess(List<Video> videos, int totalVideos, boolean append) {
        setResults(videos, totalVideos, append);
    }

    @Override
    public void onRequestFailure() {
        // getString and the activity cast need an attached fragment, so a reply that arrives after
        // detaching is dropped.
        if (getView() != null && isAdded()) {
            ((BaseActivity) activity).showSnackbar(getString(R.string.videos_list_error));
            // Passes no videos and a total of zero, without appending.
            setResults(null, 0, false);
        }
    }
}
