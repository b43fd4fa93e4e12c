/*
 * Row holder that keeps the WhyBuyCard it was created for alongside the row's item view.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evneria.india.adapter.home.whybuy.WhyBuyCard;

public final class WhyBuyViewHolder extends RecyclerView.ViewHolder {
    final WhyBuyCard card;

    public WhyBuyViewHolder(WhyBuyCard card, View itemView) {
        super(itemView);
        this.card = card;
    }
}
