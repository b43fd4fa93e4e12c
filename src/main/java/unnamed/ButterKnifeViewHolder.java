/*
 * View holder that runs ButterKnife binding of itself against its item view when constructed.
 */
package unnamed;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import butterknife.ButterKnife;

public final class ButterKnifeViewHolder extends ViewHolder {
    public ButterKnifeViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
