/*
 * Opens the upcoming model screen for a tapped row, passing the fragment's context cast to
 * Activity and the row's current item to Navigator.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.evneria.india.fragment.upcoming.UpcomingCarsListFragment;
import com.evneria.india.fragment.upcoming.UpcomingCarsListFragment$ItemViewHolder;
import com.evneria.india.navigation.Navigator;

final class UpcomingItemClickListener implements View.OnClickListener {

    final UpcomingCarsListAdapter adapter;
    final UpcomingCarsListFragment$ItemViewHolder holder;

    UpcomingItemClickListener(UpcomingCarsListAdapter adapter, UpcomingCarsListFragment$ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override public void onClick(final View view) {
        int position = holder.getAdapterPosition();
        // A negative adapter position means the row is no longer bound, so the tap is ignored.
        if (position < 0) {
            return;
        }
        Navigator.navigateToUpcomingModelScreen((Activity) UpcomingCarsListFragment.contextFor(adapter.fragment),
                adapter.getItem(position));
    }
}
