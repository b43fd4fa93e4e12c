/*
 * Handles Contact Dealer on a similar-car row of the detail screen: it logs an analytics event,
 * then asks Navigator to fetch dealer info for that row's car.
 */
package unnamed;

import android.view.View;

import com.evneria.india.fragment.uc.detail.UCDetailFragment;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;

final class SimilarCarContactClickListener implements View.OnClickListener {

    final UsedCarDetailSimilarCarsAdapter adapter;
    final UCDetailFragment.SimilarCarViewHolder holder;

    SimilarCarContactClickListener(UsedCarDetailSimilarCarsAdapter adapter, UCDetailFragment.SimilarCarViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override public void onClick(View v) {

        // The event label uses the brand and model of the car shown on the detail screen, not
        // those of the similar car.
        AnalyticsManager.getInstance()
                .sendEvent("Used Cars Model Detail Screen", "Contact Dealer Similar Cars", adapter.detailFragment.classifiedItem.getBrand() + " "
                        + adapter.detailFragment.classifiedItem.getModel());

        final ClassifiedItem listItem = adapter.items.get(holder.getAdapterPosition());

        // The user name is passed empty; the brand and object id belong to the similar car, while
        // the guid belongs to the detail car.
        Navigator.toFetchDealersInfo(v.getContext(), "", listItem.getBrand(), listItem.getObjectId() + "",
                adapter.detailFragment.classifiedItem.getGuid(), "2");
    }
}
