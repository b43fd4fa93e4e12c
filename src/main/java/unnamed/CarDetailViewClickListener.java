/*
 * Does the same job as the row listener, but it is set on a listing row's photo pager, so taps on
 * the photos also open UCDetailActivity for that row's current item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evneria.india.App;
import com.evneria.india.activity.uc.UCDetailActivity;
import com.evneria.india.fragment.uc.UCListingFragment$ViewHolder;
import com.evneria.india.model.uc.ClassifiedItem;

final class CarDetailViewClickListener implements View.OnClickListener {

    final UsedCarsListingAdapter adapter;
    final UCListingFragment$ViewHolder holder;

    CarDetailViewClickListener(UsedCarsListingAdapter adapter, UCListingFragment$ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        ClassifiedItem item = adapter.getItem(position);
        // The intent below has no extras, so the detail screen's item is the one stored here just
        // before it starts.
        App.dataManager.setLastClickedClassified(item);
        Intent intent = new Intent(v.getContext(), UCDetailActivity.class);
        v.getContext().startActivity(intent);
    }
}
