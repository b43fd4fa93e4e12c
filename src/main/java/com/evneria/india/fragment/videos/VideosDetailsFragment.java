package com.evneria.india.fragment.videos;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.videos.VideosDetailsActivity;
import com.evneria.india.adapter.RelatedVideosAdapter;
import com.evneria.india.api.task.GetRelatedVideosTask;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.VideoDetailsInterface;
import com.evneria.india.interfaces.VideosCallback;
import com.evneria.india.model.Video;
import com.evneria.india.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one video: its name, length and date, and the videos related to it. The video comes as a
 * Parcelable from the activity's intent; when only its key is there, the activity (which must
 * implement VideoDetailsInterface) fetches it and hands it over through setVideo.
 */
public class VideosDetailsFragment extends BaseFragment implements VideosCallback {

    TextView titleTextView;
    TextView infoTextView;
    TextView relatedHeaderTextView;
    RecyclerView relatedRecyclerView;

    private Video video;
    private String videoKey;
    private VideoDetailsInterface videoDetailsInterface;
    private final List<Video> relatedVideos = new ArrayList<>();
    private RelatedVideosAdapter relatedAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both values are read from the activity's intent, as VideosDetailsActivity stores them.
        video = activity.getIntent().getParcelableExtra("video_id_key");
        videoKey = activity.getIntent().getStringExtra(VideosDetailsActivity.VIDEO_KEY);
        try {
            videoDetailsInterface = (VideoDetailsInterface) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName() + " should implement " + VideoDetailsInterface.class.getSimpleName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_details, container, false);
        titleTextView = (TextView) view.findViewById(R.id.video_title_text_view);
        infoTextView = (TextView) view.findViewById(R.id.video_info_text_view);
        relatedHeaderTextView = (TextView) view.findViewById(R.id.related_videos_header);
        relatedRecyclerView = (RecyclerView) view.findViewById(R.id.related_videos_recycler_view);

        relatedAdapter = new RelatedVideosAdapter(activity, relatedVideos);
        relatedRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        relatedRecyclerView.setAdapter(relatedAdapter);

        if (video != null) {
            populateViews();
        } else if (!TextUtils.isEmpty(videoKey)) {
            videoDetailsInterface.requestVideoDetails(videoKey);
        }
        return view;
    }

    /**
     * Call only after the views are bound. A null video leaves the views unchanged.
     */
    public void setVideo(Video video) {
        this.video = video;
        populateViews();
    }

    /**
     * Called once the activity's enter transition has finished: the related list is brought to its
     * start, so it shows from the first card.
     */
    public void onEnterAnimComplete() {
        if (relatedRecyclerView != null) {
            relatedRecyclerView.scrollToPosition(0);
        }
    }

    private void populateViews() {
        if (video == null) {
            return;
        }
        titleTextView.setText(video.getName());
        infoTextView.setText(getString(R.string.pattern_video_info, video.getLength(), video.getDate()));
        relatedHeaderTextView.setVisibility(View.GONE);
        if (!Utils.isListEmpty(video.getRelatedVideos())) {
            new GetRelatedVideosTask(video.getRelatedVideos(), 0, video.getRelatedVideos().size(), this,
                    App.apiManager.getCarsApi()).run();
        }
    }

    @Override
    public void onRequestSuccess(List<Video> videos, int totalVideos, boolean append) {
        if (getView() == null) {
            return;
        }
        relatedVideos.clear();
        if (videos != null) {
            for (Video related : videos) {
                // The video on show is not listed as related to itself.
                if (video == null || !TextUtils.equals(related.getKey(), video.getKey())) {
                    relatedVideos.add(related);
                }
            }
        }
        relatedHeaderTextView.setVisibility(relatedVideos.isEmpty() ? View.GONE : View.VISIBLE);
        relatedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestFailure() {
        if (getView() != null) {
            relatedHeaderTextView.setVisibility(View.GONE);
        }
    }
}
