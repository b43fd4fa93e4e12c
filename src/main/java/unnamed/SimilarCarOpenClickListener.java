/*
 * Opens a tapped similar car on the detail screen by replacing the frmMain container with a
 * RecommendedCarFragment for that car's guid.
 */
package unnamed;

import android.view.View;

import com.evneria.india.R;
import com.evneria.india.fragment.uc.detail.RecommendedCarFragment;
import com.evneria.india.fragment.uc.detail.UCDetailFragment;
import com.evneria.india.model.uc.ClassifiedItem;

final class SimilarCarOpenClickListener implements View.OnClickListener {

    final UsedCarDetailSimilarCarsAdapter adapter;
    final UCDetailFragment.SimilarCarViewHolder holder;

    SimilarCarOpenClickListener(UsedCarDetailSimilarCarsAdapter adapter, UCDetailFragment.SimilarCarViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        final ClassifiedItem listItem = adapter.items.get(holder.getAdapterPosition());

        // The transaction goes on the back stack under the guid, so Back returns to the current
        // detail fragment.
        adapter.detailFragment.getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(listItem.getGuid())
                .replace(R.id.frmMain, RecommendedCarFragment.newInstance(listItem.getGuid())).commit();
    }
}
