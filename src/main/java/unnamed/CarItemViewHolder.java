/*
 * Plain holder for a car row's container, title and subtitle views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class CarItemViewHolder {
    public View container;
    public TextView titleView;
    public TextView subtitleView;
}
