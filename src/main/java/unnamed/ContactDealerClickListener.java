/*
 * Handles the Contact Dealer button of a listing row: it logs an analytics event with the car's
 * brand and model, then asks Navigator to fetch the dealer's info.
 */
package unnamed;

import android.view.View;

import com.evneria.india.fragment.uc.UCListingFragment$ViewHolder;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;

final class ContactDealerClickListener implements View.OnClickListener {

    final UsedCarsListingAdapter adapter;
    final UCListingFragment$ViewHolder holder;
    final ClassifiedItem listItem;

    ContactDealerClickListener(UsedCarsListingAdapter adapter, UCListingFragment$ViewHolder holder, ClassifiedItem listItem) {
        this.adapter = adapter;
        this.holder = holder;
        this.listItem = listItem;
    }

    @Override public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        ClassifiedItem item = adapter.getItem(position);
        AnalyticsManager.getInstance()
                .sendEvent("Used Cars Grid View Screen", "Contact Dealer", item.getBrand() + " " + item.getModel());
        // User name, title and object id come from the item at the current position, while the
        // guid comes from the item captured when the row was bound; appending an empty string
        // turns the object id into text.
        Navigator.toFetchDealersInfo(v.getContext(), item.getUserName(), item.getBrand() + " " + item.getModel(), item.getObjectId() + "", this.listItem.getGuid(), "0");
    }
}
