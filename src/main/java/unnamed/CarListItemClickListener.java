/*
 * Opens the model screen for the item a car list row shows at the moment it is tapped.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.evneria.india.activity.CarListActivity;
import com.evneria.india.model.Model;
import com.evneria.india.navigation.Navigator;

final class CarListItemClickListener implements View.OnClickListener {
    final CarListAdapter adapter;
    final CarListActivity.ViewHolder holder;

    CarListItemClickListener(final CarListAdapter carListAdapter, final CarListActivity.ViewHolder viewHolder) {
        adapter = carListAdapter;
        holder = viewHolder;
    }

    @Override
    public final void onClick(final View view) {
        int position = holder.getAdapterPosition();
        // A negative position, such as NO_POSITION while the row is being removed, means there is
        // no item to open, so the tap is ignored.
        if (position < 0) {
            return;
        }
        Navigator.navigateToModelScreen((Activity) holder.itemView.getContext(), (Model) adapter.getItem(position));
    }
}
