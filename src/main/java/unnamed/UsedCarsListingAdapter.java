/*
 * Binds used-car listing rows from a paged list. Each row gets a photo pager with its own page
 * adapter, page listener and fade transformer, along with price, name and details. It also gets
 * click listeners for the row, the pager, the left and right arrows and the contact button. Click
 * listeners look up the row's item by position when clicked, while the page listener and the
 * contact guid use the item bound here.
 */
package unnamed;

import android.arch.paging.PagedListAdapter;
import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.DiffCallback;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evneria.india.R;
import com.evneria.india.fragment.uc.UCListingFragment;
import com.evneria.india.fragment.uc.UCListingFragment$ViewHolder;
import com.evneria.india.model.uc.ClassifiedItem;

import java.util.Collections;
import java.util.List;

/**
 * Paged list of used-car listings; each row is a UCListingFragment$ViewHolder built from item_uc
 * and bound by bindItem.
 */
public final class UsedCarsListingAdapter extends PagedListAdapter<ClassifiedItem, RecyclerView.ViewHolder> {

    final UCListingFragment listingFragment;

    public UsedCarsListingAdapter(UCListingFragment listingFragment, @NonNull DiffCallback<ClassifiedItem> callback) {
        super(callback);
        this.listingFragment = listingFragment;
    }

    @Override public UCListingFragment$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    private UCListingFragment$ViewHolder createHolder(ViewGroup parent) {
        return new UCListingFragment$ViewHolder(listingFragment, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_uc, parent, false));
    }

    /**
     * The holder is cast back because the declared type is RecyclerView.ViewHolder, while
     * onCreateViewHolder only creates UCListingFragment$ViewHolder.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((UCListingFragment$ViewHolder) holder, position);
    }

    private void bindItem(final UCListingFragment$ViewHolder holder, int position) {
        final ClassifiedItem listItem = getItem(position);
        // A null item, a position the paged list has not loaded yet, leaves the row as it is.
        if (listItem != null) {
            List values = listItem.getImages();
            // Holders are reused, so old page listeners are removed first; otherwise a recycled
            // row would keep reporting photo scrolls for cars it showed before.
            holder.viewPager.clearOnPageChangeListeners();
            // With no image list, the pager is emptied and the photo count shows zero for this row.
            if (values != null) {
                // for view pager
                holder.viewPager.setAdapter(new UCImagePagerAdapter(listingFragment, values, listItem));
                holder.viewPager.addOnPageChangeListener(new UsedCarsPhotoPageListener(this, listItem));
                holder.viewPager.setPageTransformer(false, new FadePageTransformer(this));
                // for photo count
                holder.tvImgCount.setText(values.size() + "");
            } else {
                holder.viewPager.setAdapter(new UCImagePagerAdapter(listingFragment, Collections.emptyList(), listItem));
                holder.tvImgCount.setText("0");
            }

            //price
            if (listItem.getPrice() > 100000) {
                // For example, 350000 gives 350000 / 100000.0 = 3.5, shown as "3.5 Lakh", while
                // 100000 itself is not above the limit and shows "100000 Rs".
                holder.price.setText(listItem.getPrice() / (100000.0f) + " Lakh");
            } else {
                holder.price.setText(listItem.getPrice() + " Rs");
            }

            holder.tvCarName.setText(listItem.getBrand() + " " + listItem.getModel() + " " + listItem.getVariant());
            holder.tvFuel.setText(listItem.getFuelType());
            holder.tvYear.setText(listItem.getYear() + "");
            holder.tvKm.setText(listItem.getKmDriven() + " KMs");

            // contact dealer
            holder.tvContactDealer.setOnClickListener(new ContactDealerClickListener(this, holder, listItem));
            holder.itemView.setOnClickListener(new CarDetailClickListener(this, holder));
            // Both the row and its pager open the detail screen, each through its own listener.
            holder.viewPager.setOnClickListener(new CarDetailViewClickListener(this, holder));
            holder.ivLeft.setOnClickListener(new PreviousPhotoClickListener(this, holder));
            holder.ivRight.setOnClickListener(new NextPhotoClickListener(this, holder));
        }
    }
}
