/*
 * Base for activities that host a YouTube player. If initialization fails with an error the user
 * can fix, it shows the recovery dialog from the player library; any other error is shown in a
 * long toast with its text. When that dialog returns, it starts initialization again on the
 * subclass's provider.
 */
package com.evneria.india.activity.youtube;

import com.evneria.india.R;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer.OnInitializedListener;
import com.google.android.youtube.player.YouTubePlayer.Provider;

public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity 
	implements OnInitializedListener {

	private static final int RECOVERY_DIALOG_REQUEST = 1;

	@Override
	public void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason) {
		if (errorReason.isUserRecoverableError()) {
			errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
		} else {
			Toast.makeText(this, String.format(getString(R.string.youtube_error_format), errorReason.toString()), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result from the recovery dialog triggers a retry, because the result code is never
		// checked.
		if (requestCode == RECOVERY_DIALOG_REQUEST) {
			getYouTubePlayerProvider().initialize("YOUR_YOUTUBE_RECOVERY_API_KEY", this);
		}
	}

	protected abstract Provider getYouTubePlayerProvider();
}
