/*
 * Opens SimilarCarsActivity for a tapped recommendation on the dealer info screen, passing the
 * recommendation's guid as the "guid" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evneria.india.activity.uc.SimilarCarsActivity;
import com.evneria.india.fragment.uc.dealer.info.DealerInfoFragment;
import com.evneria.india.fragment.uc.dealer.info.DealerInfoFragment$SimilarCarViewHolder;
import com.evneria.india.model.uc.Recommendation;

final class DealerSimilarCarClickListener implements View.OnClickListener {

    final DealerSimilarCarsAdapter adapter;
    final DealerInfoFragment$SimilarCarViewHolder holder;

    DealerSimilarCarClickListener(DealerSimilarCarsAdapter adapter, DealerInfoFragment$SimilarCarViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        // The recommendation is looked up in the adapter's list by the holder's position at click
        // time, so the list must still hold that index.
        Recommendation nextItem = adapter.recommendations.get(holder.getAdapterPosition());
        Intent detailIntent = new Intent(v.getContext(), SimilarCarsActivity.class);
        detailIntent.putExtra("guid", nextItem.getGuid());
        v.getContext().startActivity(detailIntent);
    }
}
