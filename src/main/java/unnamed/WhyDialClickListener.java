/*
 * Opens the phone dialer with a fixed number through Navigator from the why-to-buy page, using the
 * buying activity held by the adapter.
 */
package unnamed;

import android.view.View;

import com.evneria.india.navigation.Navigator;

final class WhyDialClickListener implements View.OnClickListener {
    final BuyingPagerAdapter activity;

    WhyDialClickListener(final BuyingPagerAdapter buyingPagerAdapter) {
        activity = buyingPagerAdapter;
    }

    @Override
    public final void onClick(final View view) {
        Navigator.navigateToDialer(activity.activity, "0100-5550100");
    }
}
