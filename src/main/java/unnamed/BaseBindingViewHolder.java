/*
 * Abstract RecyclerView view holder whose subclasses fill their views in bind, given a holder and
 * an int.
 */
package unnamed;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

public abstract class BaseBindingViewHolder extends ViewHolder {
    public abstract void bind(BaseBindingViewHolder baseBindingViewHolder, int i);

    public BaseBindingViewHolder(View rootView) {
        super(rootView);
    }
}
