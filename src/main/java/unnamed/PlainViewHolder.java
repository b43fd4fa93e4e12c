/*
 * RecyclerView view holder that only wraps its root view, with no extra state.
 */
package unnamed;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

public final class PlainViewHolder extends ViewHolder {
    public PlainViewHolder(View rootView) {
        super(rootView);
    }
}
