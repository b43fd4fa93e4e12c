/*
 * Moves a listing row's photo pager one page back when the left arrow is tapped.
 */
package unnamed;

import android.view.View;

import com.evneria.india.fragment.uc.UCListingFragment$ViewHolder;

final class PreviousPhotoClickListener implements View.OnClickListener {

    final UsedCarsListingAdapter adapter;
    final UCListingFragment$ViewHolder holder;

    PreviousPhotoClickListener(UsedCarsListingAdapter adapter, UCListingFragment$ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        // On the first page, index 0, the tap is ignored, so the pager never wraps around to the
        // end.
        if (holder.viewPager.getCurrentItem() > 0) {
            holder.viewPager.setCurrentItem(holder.viewPager.getCurrentItem() - 1);
        }
    }
}
