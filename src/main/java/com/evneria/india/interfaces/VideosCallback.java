/*
 * Callback that delivers a Video list with a total count and a boolean addToList flag, or a
 * failure signal.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.Video;

import java.util.List;

public interface VideosCallback {
    void onRequestSuccess(List<Video> mVideosList, int mTotalVideos, boolean mAddToList);

    void onRequestFailure();
}
