/*
 * Logs an analytics "Photo Scroll" event with the car's brand and model each time a listing row's
 * photo pager selects a new page.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.util.AnalyticsManager;

final class UsedCarsPhotoPageListener implements ViewPager.OnPageChangeListener {

    final UsedCarsListingAdapter adapter;
    final ClassifiedItem listItem;

    UsedCarsPhotoPageListener(UsedCarsListingAdapter adapter, ClassifiedItem listItem) {
        this.adapter = adapter;
        this.listItem = listItem;
    }

    /**
     * Scroll progress and state changes are not used, but the interface requires both methods.
     */
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override public void onPageSelected(int position) {
        AnalyticsManager.getInstance()
                .sendEvent("Used Cars Grid View Screen", "Photo Scroll", listItem.getBrand() + " " + listItem.getModel());
    }

    @Override public void onPageScrollStateChanged(int state) {

    }
}
