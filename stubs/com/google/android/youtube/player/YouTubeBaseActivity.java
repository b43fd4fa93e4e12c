// Stand-in for the YouTube Android Player API (not served on Maven Central): base activity of screens that
// host a player; the stand-in player needs nothing from it, so it is a plain Activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
