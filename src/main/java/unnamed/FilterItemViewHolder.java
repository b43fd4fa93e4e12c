/*
 * Holder for one selected-filter row whose entire item view is the TextView label.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class FilterItemViewHolder extends RecyclerView.ViewHolder {
    TextView label;

    FilterItemViewHolder(View itemView) {
        super(itemView);
        label = (TextView) itemView;
    }
}
