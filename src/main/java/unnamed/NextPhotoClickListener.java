/*
 * Moves a listing row's photo pager one page forward when the right arrow is tapped.
 */
package unnamed;

import android.view.View;

import com.evneria.india.fragment.uc.UCListingFragment$ViewHolder;

final class NextPhotoClickListener implements View.OnClickListener {

    final UsedCarsListingAdapter adapter;
    final UCListingFragment$ViewHolder holder;

    NextPhotoClickListener(UsedCarsListingAdapter adapter, UCListingFragment$ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        UCImagePagerAdapter adapter = (UCImagePagerAdapter) holder.viewPager.getAdapter();
        // With 5 photos the last index is 4, so a tap on page 4 does nothing; an empty pager has a
        // count of 0 and also does nothing.
        if (holder.viewPager.getCurrentItem() < adapter.getCount() - 1) {
            holder.viewPager.setCurrentItem(holder.viewPager.getCurrentItem() + 1);
        }
    }
}
