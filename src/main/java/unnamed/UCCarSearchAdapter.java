/*
 * Paged RecyclerView adapter for used-car search results that also acts as Glide's preload model
 * and size provider. Rows come from createViewHolder, which prefers holders pooled on the
 * activity. bindItem fills the thumbnail, title, price and click listener, or blanks the row when
 * the paged list gives a null placeholder. Item diffs come from the DiffCallback handed to the
 * constructor.
 */
package unnamed;

import android.arch.paging.PagedListAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.recyclerview.extensions.DiffCallback;
import android.view.ViewGroup;

import com.evneria.india.R;
import com.evneria.india.activity.uc.search.UCCarSearchActivity;
import com.evneria.india.activity.uc.search.UCCarSearchActivity$ViewHolder;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.util.AnimUtil;
import com.evneria.india.util.Utils;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Collections;
import java.util.List;

public final class UCCarSearchAdapter extends PagedListAdapter<ClassifiedItem, UCCarSearchActivity$ViewHolder>
        implements ListPreloader.PreloadModelProvider<ClassifiedItem>,
        ListPreloader.PreloadSizeProvider<ClassifiedItem> {
    final UCCarSearchActivity activity;

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    public UCCarSearchAdapter(UCCarSearchActivity activity, DiffCallback diffCallback, byte b) {
        this(activity, diffCallback);
    }

    private UCCarSearchAdapter(UCCarSearchActivity activity, @NonNull DiffCallback diffCallback) {
        super(diffCallback);
        this.activity = activity;
    }

    @Override
    @NonNull
    public final List<ClassifiedItem> getPreloadItems(int position) {
        // Wraps the item at the position in a one-element list. For a paged placeholder that
        // element is null.
        return Collections.singletonList(getItem(position));
    }

    @Override
    @Nullable
    public final RequestBuilder getPreloadRequestBuilder(ClassifiedItem item) {
        // Returns null for every item, so this adapter supplies no preload request.
        return null;
    }

    @Nullable
    private static int[] thumbnailSize() {
        // Width 175 and height 106, each passed through Utils.toPixels. A new array is built on
        // each call.
        return new int[]{Utils.toPixels(175), Utils.toPixels(106)};
    }

    @Override
    public final boolean onFailedToRecycleView(UCCarSearchActivity$ViewHolder holder) {
        // Returning true tells RecyclerView to recycle the holder even though it still has
        // transient state, such as a running animation.
        return true;
    }

    @Override
    public final void onViewDetachedFromWindow(UCCarSearchActivity$ViewHolder holder) {
    }

    @Override
    @Nullable
    public final int[] getPreloadSize(ClassifiedItem item, int adapterPosition, int itemPosition) {
        return thumbnailSize();
    }

    @Override
    public final UCCarSearchActivity$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(UCCarSearchActivity$ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever items before it are
        // inserted or removed.
        return position;
    }

    // Reuses a pooled view holder from the activity before inflating a new one.
    @NonNull
    private UCCarSearchActivity$ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        UCCarSearchActivity$ViewHolder viewHolder = null;
        // The pool is checked first so pop is only called when it holds a holder.
        if (!UCCarSearchActivity.getViewHolderPool(this.activity).isEmpty()) {
            viewHolder = (UCCarSearchActivity$ViewHolder) UCCarSearchActivity.getViewHolderPool(this.activity).pop();
        }
        if (viewHolder == null) {
            viewHolder = new UCCarSearchActivity$ViewHolder(UCCarSearchActivity.getInflater(this.activity).inflate(R.layout.uc_car_item, parent, false));
        }
        // Drawing cache is enabled on pooled and newly inflated holders alike.
        viewHolder.itemView.setDrawingCacheEnabled(true);
        return viewHolder;
    }

    private void bindItem(@NonNull UCCarSearchActivity$ViewHolder holder, int position) {
        ClassifiedItem item = getItem(position);
        if (item != null) {
            // Items with a main image load its thumbnail centered inside, decoded as ARGB_8888,
            // with the transformed result cached on disk and faded in.
            if (item.getMainImage() != null) {
                String imgUrl = item.getMainImage().getThumbnail();
                Glide.with(this.activity).load(imgUrl)
                        .apply(new RequestOptions()
                                .format(DecodeFormat.PREFER_ARGB_8888)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .centerInside())
                        .transition(GenericTransitionOptions.with(AnimUtil.getFadeInAnimator()))
                        .into(holder.logoImageView);
            } else {
                // Clearing cancels any load still pending for this view and removes the old
                // bitmap, so a recycled row shows no other car's picture.
                Glide.with(this.activity).clear(holder.logoImageView);
            }

            // Brand, model and variant are joined with single spaces.
            holder.titleTextView.setText(item.getBrand() + " " + item.getModel() + " " + item.getVariant());
            // A new listener is set on every bind; it reads the holder's position only when
            // clicked.
            holder.itemView.setOnClickListener(new UCCarSearchAdapter$1(this, holder));

            // Prices above one lakh are shown in lakhs.
            holder.price.setText(item.getPrice() + " Rs");
            // The threshold is strict. 100000 shows as '100000 Rs', while 250000 is divided by
            // 100000 as a float and shows as '2.5 Lakh'.
            if (item.getPrice() > 100000)
                holder.price.setText(((float) item.getPrice() / 100000.0f) + " Lakh");
            else
                holder.price.setText(item.getPrice() + " Rs");
        } else {
            // A null item is a placeholder; clearing the image, title and price stops a reused row
            // from showing its previous car.
            Glide.with(this.activity).clear(holder.logoImageView);
            holder.titleTextView.setText("");
            holder.price.setText("");
        }
    }
}
