/*
 * Row holder for OperatingCityAdapter whose whole item view is the label. The cast requires the
 * inflated layout's root to be a TextView, and the adapter's shared click listener is attached to
 * it.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

final class CityViewHolder extends RecyclerView.ViewHolder {
    final OperatingCityAdapter outer;
    TextView label;

    CityViewHolder(OperatingCityAdapter outer, View itemView, View.OnClickListener clickListener) {
        super(itemView);
        this.outer = outer;
        label = (TextView) itemView;
        label.setOnClickListener(clickListener);
    }
}
