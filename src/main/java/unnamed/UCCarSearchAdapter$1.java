/*
 * Click handler for a used-car search row. It records the tapped classified in App.dataManager,
 * then opens UCDetailActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evneria.india.App;
import com.evneria.india.activity.uc.UCDetailActivity;
import com.evneria.india.activity.uc.search.UCCarSearchActivity$ViewHolder;
import com.evneria.india.model.uc.ClassifiedItem;

final class UCCarSearchAdapter$1 implements View.OnClickListener {
    final UCCarSearchAdapter adapter;
    final UCCarSearchActivity$ViewHolder holder;

    UCCarSearchAdapter$1(UCCarSearchAdapter adapter, UCCarSearchActivity$ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View itemView) {
        int position = this.holder.getAdapterPosition();
        // A negative adapter position means the row is not bound right now, so the click is
        // ignored.
        if (position < 0) {
            return;
        }
        ClassifiedItem item = this.adapter.getItem(position);
        // The item is stored before the activity starts, and the intent itself carries no extras.
        App.dataManager.setLastClickedClassified(item);
        Intent detailsIntent = new Intent(itemView.getContext(), UCDetailActivity.class);
        itemView.getContext().startActivity(detailsIntent);
    }
}
