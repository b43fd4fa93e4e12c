/*
 * Shows one video on a parallax details screen, started either with a full Video parcel or with
 * only a video key. onCreate sets up the window transitions before the base onCreate, sizes the
 * backdrop, shows the passed video if there is one, and adds VideosDetailsFragment. When only a
 * key is known, requestVideoDetails or a restored connection fetches the video through
 * App.apiManager, with this activity as the VideosCallback. onRequestSuccess then shows the first
 * result and passes it to the fragment. Tapping the collapsing toolbar opens the video by its
 * YouTube id, and onResume reports a screen view to the analytics tracker and AppsFlyer.
 */
package com.evneria.india.activity.videos;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.Fade;
import android.transition.TransitionSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseParallaxActivity;
import com.evneria.india.event.ConnectionRestoredEvent;
import com.evneria.india.fragment.videos.VideosDetailsFragment;
import com.evneria.india.interfaces.VideoDetailsInterface;
import com.evneria.india.interfaces.VideosCallback;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.Video;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.Utils;
import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideosDetailsActivity extends BaseParallaxActivity implements VideoDetailsInterface, VideosCallback {

    public static final String VIDEO_KEY = "VIDEO_KEY";

    /**
     * Given to the backdrop on Lollipop and later, so a shared-element transition from the calling
     * screen can match it by name.
     */
    public static final String SHARED_TRANSITION_NAME = "video:view";

    /**
     * Width-to-height ratio of the backdrop. On a 1080 px wide screen, the height becomes
     * (int)(1080 / 1.33) = 812 px.
     */
    public static final double BACKDROP_PROPORTION = 1.33;

    @BindView(R.id.play_image_view)
    ImageView playImageView;

    private VideosDetailsFragment videoDetailsFragment;

    private Video video;
    private String videoKey;

    public static Intent getCallingIntent(Activity activity, Video video) {
        Intent intent = new Intent(activity, VideosDetailsActivity.class);
        // The Video parcel goes under "video_id_key", while the key-only overload uses VIDEO_KEY.
        // Each overload puts only one of the two extras, and onCreate reads both.
        intent.putExtra("video_id_key", video);
        return intent;
    }

    public static Intent getCallingIntent(Activity activity, String videoKey) {
        Intent intent = new Intent(activity, VideosDetailsActivity.class);
        intent.putExtra(VIDEO_KEY, videoKey);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window.requestFeature must be called before any content view is set, so the transitions
        // are set up before super.onCreate.
        setupTransitions();
        super.onCreate(savedInstanceState);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBackDropImageView.setTransitionName(SHARED_TRANSITION_NAME);
        }

        video = getIntent().getParcelableExtra("video_id_key");
        videoKey = getIntent().getStringExtra(VIDEO_KEY);

        mShadowImageView.setVisibility(View.GONE);
        mCollapsingToolbar.setTitle(getString(R.string.title_videos));
        adjustBackDropHeight();
        mCollapsingToolbar.setExpandedTitleTextAppearance(R.style.TextAppearance_Design_CollapsingToolbar_Expanded);

        // With a null video, this only hides the play icon. The backdrop image and the click
        // listener are set later by onRequestSuccess.
        showVideo(video);

        videoDetailsFragment = new VideosDetailsFragment();
        videoDetailsFragment = (VideosDetailsFragment) replaceFragment(videoDetailsFragment, false, R.id.fragment_container);

        // The share URL ends with the video's key when a Video was passed, and with the key extra
        // otherwise. The description includes the video name only when a Video was passed.
        mUrl = Uri.parse("https://evneria.com//videos/" + (video == null ? videoKey : video.getKey()));
        mTitle = getString(R.string.pattern_title_video);
        mDescription = getString(R.string.pattern_description_video);
        if (video != null) {
            mDescription = mTitle + ". " + video.getName();
        }
    }

    @Override
    public void onEnterAnimationComplete() {
        // Lets the fragment start its own work once the window's enter animation has finished.
        videoDetailsFragment.onEnterAnimComplete();
    }

    private void setupTransitions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

            TransitionSet transitionSet = new TransitionSet();
            transitionSet.addTransition(new ChangeBounds())
                    .addTransition(new ChangeTransform())
                    .addTransition(new ChangeImageTransform())
                    .addTransition(new ChangeClipBounds());
            // Both the shared-element changes and the content fade run for 300 ms.
            transitionSet.setDuration(300);

            Fade fade = new Fade();
            fade.setDuration(300);

            getWindow().setEnterTransition(fade);
            getWindow().setSharedElementEnterTransition(transitionSet);
        }

    }


    @Override
    public void onRequestSuccess(List<Video> videoList, int page, boolean append) {
        // Progress and the no-result view are hidden even when the list is empty. Only a non-empty
        // list updates the screen.
        showProgress(false);
        showNoResult(false);

        if (!Utils.isListEmpty(videoList)) {
            Video video = videoList.get(0);
            showVideo(video);
            // The fragment receives the video only while it is attached, but the backdrop is
            // updated either way.
            if (videoDetailsFragment != null && videoDetailsFragment.isAdded()) {
                videoDetailsFragment.setVideo(video);
            }
        }
    }

    @Override
    public void onRequestFailure() {
        showProgress(true);
        showNoResult(true);
    }

    private void showVideo(final Video video) {
        // The play icon is visible only when there is a video to open.
        playImageView.setVisibility(video == null ? View.GONE : View.VISIBLE);

        if (video != null) {
            mBackDropImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load(video.getImage())
                    .into(mBackDropImageView);
            // The listener captures this video, so each call replaces the previous listener with
            // one for the newest video.
            mCollapsingToolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.navigateToYouTubeActivity(VideosDetailsActivity.this, video.getYoutubeVideoId());
                }
            });
        }
    }

    @Override
    public void requestVideoDetails(String videoId) {
        showProgress(true);
        showNoResult(false);
        App.apiManager.getVideoByKey(videoId, this);
    }

    private void adjustBackDropHeight() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float width = displayMetrics.widthPixels;
        ViewGroup.LayoutParams params = mBackDropWrapper.getLayoutParams();
        // Only the height in the wrapper's layout params is changed. The width stays as the layout
        // defines it.
        params.height = (int) (width / BACKDROP_PROPORTION);
    }

    @Override
    public void onEvent(ConnectionRestoredEvent event) {
        // The video field holds only the parcel from the intent, and a video fetched later is kept
        // in a local variable. So this refetch depends only on how the screen was started and on a
        // non-empty key.
        if (video == null && !TextUtils.isEmpty(videoKey)) {
            showProgress(true);
            showNoResult(false);
            App.apiManager.getVideoByKey(videoKey, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTracker.setScreenName("Video Details Screen");

        String clientId = mTracker.get("&cid");

        CityModel cityModel = App.dataManager.getUserLocation();
        // Adds the city as dimension 2 only when a stored location has a non-empty city.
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
        eventValue.put("Open Screen", "Video Details Screen");
        AppsFlyerLib.trackEvent(this, "Screen", eventValue);
    }

    @Override
    protected void restartAppIfNeeded() {

    }
}
