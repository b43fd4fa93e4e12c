/*
 * Starts the YouTube player activity for one fixed video id from the buying activity. It then
 * sends an analytics event naming the why-to-buy screen, a button click and a video click.
 */
package unnamed;

import android.view.View;

import com.evneria.india.activity.youtube.YouTubeActivity;
import com.evneria.india.util.AnalyticsManager;

final class WhyVideoClickListener implements View.OnClickListener {
    final BuyingPagerAdapter activity;

    WhyVideoClickListener(final BuyingPagerAdapter buyingPagerAdapter) {
        activity = buyingPagerAdapter;
    }

    @Override
    public final void onClick(final View view) {
        activity.activity.startActivity(YouTubeActivity.getCallingIntent(activity.activity, "cOuv6xxirws"));
        AnalyticsManager.getInstance().sendEvent("Why To Buy Screen", "Button clicked", "Video Click");
    }
}
