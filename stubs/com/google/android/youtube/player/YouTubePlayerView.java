// Stand-in for the YouTube Android Player API (not served on Maven Central): the player's view. Nothing is
// streamed; the view shows which video the player holds, and that player is the one handed to the listener.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout {

    private final TextView label;
    private final Player player = new Player();

    public YouTubePlayerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    YouTubePlayer getPlayer() {
        return player;
    }

    String getVideoId() {
        return player.videoId;
    }

    private final class Player implements YouTubePlayer {
        private String videoId;
        private int fullscreenControlFlags;

        @Override
        public void addFullscreenControlFlag(int controlFlag) {
            fullscreenControlFlags |= controlFlag;
        }

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            label.setText("YouTube video " + videoId);
        }
    }
}
