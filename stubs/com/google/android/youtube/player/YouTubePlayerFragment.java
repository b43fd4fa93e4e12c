// Stand-in for the YouTube Android Player API (not served on Maven Central): a fragment holding a stand-in
// YouTubePlayerView. Once its view exists it reports to the listener given to initialize(): success with the
// view's player, or failure when no developer key was given. A recreated fragment reloads its video itself
// and reports wasRestored = true.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private static final String STATE_VIDEO_ID = "youtube:video_id";

    private String developerKey;
    private YouTubePlayer.OnInitializedListener listener;
    private YouTubePlayerView playerView;
    private boolean restored;

    public YouTubePlayerFragment() {
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        this.developerKey = developerKey;
        this.listener = listener;
        if (playerView != null) {
            report();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        playerView = new YouTubePlayerView(inflater.getContext());
        String videoId = savedInstanceState == null ? null : savedInstanceState.getString(STATE_VIDEO_ID);
        if (videoId != null) {
            playerView.getPlayer().loadVideo(videoId);
            restored = true;
        }
        return playerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) {
            report();
        }
    }

    private void report() {
        if (TextUtils.isEmpty(developerKey)) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
        } else {
            boolean wasRestored = restored;
            restored = false;
            listener.onInitializationSuccess(this, playerView.getPlayer(), wasRestored);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (playerView != null && playerView.getVideoId() != null) {
            outState.putString(STATE_VIDEO_ID, playerView.getVideoId());
        }
    }

    @Override
    public void onDestroyView() {
        playerView = null;
        super.onDestroyView();
    }
}
