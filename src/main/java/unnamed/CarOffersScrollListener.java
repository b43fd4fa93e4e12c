/*
 * Drives endless loading for the car offers list: on each scroll it checks how near the last
 * visible row is to the end and asks the activity for the next page.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.evneria.india.activity.CarOffersActivity;

public final class CarOffersScrollListener extends RecyclerView.OnScrollListener {
    final CarOffersActivity activity;

    public CarOffersScrollListener(final CarOffersActivity carOffersActivity) {
        activity = carOffersActivity;
    }

    public CarOffersScrollListener(final CarOffersActivity carOffersActivity, final byte ignored) {
        this(carOffersActivity);
    }

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int n, final int n2) {
        final int childCount = CarOffersActivity.getLayoutManager(activity).getChildCount();
        final int firstVisibleItemPosition = CarOffersActivity.getLayoutManager(activity).findFirstVisibleItemPosition();
        final int itemCount = CarOffersActivity.getLayoutManager(activity).getItemCount();
        // Load the next page when scrolling down within two items of the end
        if (n2 > 0 && !CarOffersActivity.isOffersLoaded(activity) && childCount + firstVisibleItemPosition + 2 >= itemCount) {
            activity.mVariantOfferAdapter.addProgressBar();
            CarOffersActivity.markOffersLoaded(activity);
            CarOffersActivity.loadMoreOffers(activity);
        }
    }
}
