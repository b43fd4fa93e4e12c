/*
 * Starts the YouTube player activity for one fixed video id from the buying activity. It then
 * sends an analytics event naming the how-to-buy screen, a button click and a video click.
 */
package unnamed;

import android.view.View;

import com.evneria.india.activity.youtube.YouTubeActivity;
import com.evneria.india.util.AnalyticsManager;

final class HowVideoClickListener implements View.OnClickListener {
    final BuyingPagerAdapter activity;

    HowVideoClickListener(final BuyingPagerAdapter mPagerAdapter) {
        activity = mPagerAdapter;
    }

    @Override
    public final void onClick(final View view) {
        activity.activity.startActivity(YouTubeActivity.getCallingIntent(activity.activity, "j8LEq2IBlhI"));
        AnalyticsManager.getInstance().sendEvent("How To Buy Screen", "Button clicked", "Video Click");
    }
}
