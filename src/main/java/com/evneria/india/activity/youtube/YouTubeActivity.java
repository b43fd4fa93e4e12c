/*
 * Hosts a YouTube player screen. A caller builds the launch intent with a video id, and onCreate
 * reads that id back, creates a player fragment, starts its initialization with this activity as
 * the listener and swaps it into the root layout. When initialization succeeds, the player gets
 * the custom-layout fullscreen flag and loads the video. The same fragment is the provider that
 * the recovery base class initializes again after its error dialog returns.
 */
package com.evneria.india.activity.youtube;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evneria.india.R;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayer.Provider;
import com.google.android.youtube.player.YouTubePlayerFragment;

public class YouTubeActivity extends YouTubeFailureRecoveryActivity {

	public static final String VIDEO_MODEL_KEY = "video_id_key";
	/**
	 * Stores the video id under VIDEO_MODEL_KEY, where onCreate reads it; a null or empty id makes
	 * the player load nothing.
	 */
	public static Intent getCallingIntent(Activity activity,String videoId) {
		Intent result = new Intent(activity, YouTubeActivity.class);
		result.putExtra(VIDEO_MODEL_KEY, videoId);
		return result;
	}
	
	private YouTubePlayerFragment playerFragment;
	private String videoId;

	/**
	 * Set in onDestroy so that replaceFragment stops using the fragment manager once the activity
	 * is gone.
	 */
	private boolean destroyed = false;
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_youtube);

		videoId = getIntent().getStringExtra(VIDEO_MODEL_KEY);
		
		playerFragment = new YouTubePlayerFragment();
		playerFragment.initialize("YOUR_YOUTUBE_API_KEY", this);
		replaceFragment(playerFragment, false, R.id.root_layout);
	}

	@Override
	public void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored) {
		player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
		// A restored player already has its video set up, so it is loaded only on a fresh start; a
		// missing or empty id is skipped.
		if (!wasRestored && !TextUtils.isEmpty(videoId)) {
			player.loadVideo(videoId);
		}
	}

	@Override
	protected Provider getYouTubePlayerProvider() {
		return playerFragment;
	}
	
	protected void replaceFragment(Fragment fragment, boolean allowStateLoss, int containerViewId) {
		if (!destroyed) {
			this.invalidateOptionsMenu();
			final String backStackStateName = fragment.getClass().getName();
			final String fragmentTag = backStackStateName;

			FragmentManager fragmentManager = this.getFragmentManager();

			final FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(containerViewId, fragment, fragmentTag);
			// The commit is allowed even after state has been saved, whatever allowStateLoss is
			// passed.
			ft.commitAllowingStateLoss();
		}
	}

	@Override
	protected void onDestroy() {
		destroyed = true;
		super.onDestroy();
	}

}
