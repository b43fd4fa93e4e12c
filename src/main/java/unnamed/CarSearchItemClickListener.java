package unnamed;

import android.app.Activity;
import android.view.View;

import com.evneria.india.activity.CarSearchActivity;
import com.evneria.india.model.Model;
import com.evneria.india.navigation.Navigator;

final class CarSearchItemClickListener implements View.OnClickListener {
    final NewCarSearchAdapter adapter;
    final CarSearchActivity.ViewHolder holder;
    final Model model;

    CarSearchItemClickListener(final NewCarSearchAdapter carSearchAdapter, final CarSearchActivity.ViewHolder viewHolder, final Model complect) {
        adapter = carSearchAdapter;
        holder = viewHolder;
        model = complect;
    }

    @Override
    public final void onClick(final View view) {
        // Navigation and the activity callback both use the model captured at bind time, so they
        // agree even if the list changed since binding.
        Navigator.navigateToModelScreen((Activity) holder.itemView.getContext(), model);
        CarSearchActivity.onModelClicked(adapter.activity, model);
    }
}
