/*
 * Binds a paged list of car models into search result rows. It also acts as Glide's ListPreloader
 * model and size provider, so thumbnails of rows ahead of the scroll can be fetched early. Holders
 * come from a pool owned by the search activity before new ones are inflated. A row is bound on
 * bind and on reattach, and its image request is cleared on detach.
 */
package unnamed;

import com.evneria.india.R;
import android.arch.paging.PagedListAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.recyclerview.extensions.DiffCallback;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.evneria.india.activity.CarSearchActivity;
import com.evneria.india.model.Model;
import com.evneria.india.util.AnimUtil;
import com.evneria.india.util.MediaUtil;
import com.evneria.india.util.Utils;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Collections;
import java.util.List;

public final class NewCarSearchAdapter extends PagedListAdapter implements ListPreloader.PreloadModelProvider, ListPreloader.PreloadSizeProvider {
    final CarSearchActivity activity;

    public NewCarSearchAdapter(final CarSearchActivity carSearchActivity, final DiffCallback diffCallback, final byte ignored) {
        this(carSearchActivity, diffCallback);
    }

    private NewCarSearchAdapter(final CarSearchActivity carSearchActivity, @NonNull final DiffCallback diffCallback) {
        super(diffCallback);
        activity = carSearchActivity;
    }

    @Override
    @NonNull
    public final List<Model> getPreloadItems(final int n) {
        // One preload item per adapter position: the item at that position.
        return Collections.singletonList((Model) getItem(n));
    }

    @Override
    @Nullable
    public final RequestBuilder getPreloadRequestBuilder(final Object o) {
        // The preload request fetches the small thumbnail URL with no further options.
        return this.buildPreloadRequest((Model) o);
    }

    @Override
    @Nullable
    public final int[] getPreloadSize(final Object o, final int n, final int n2) {
        // Every item reports the same 175 by 106 size, converted through Utils.toPixels, whatever
        // its position.
        return getThumbnailSize();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        this.bindViewHolder((CarSearchActivity.ViewHolder) viewHolder, n);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return this.createViewHolder(viewGroup);
    }

    @Override
    public final boolean onFailedToRecycleView(final RecyclerView.ViewHolder viewHolder) {
        // Returning true lets RecyclerView recycle the holder even if transient state had blocked
        // it.
        return true;
    }

    @Override
    public final void onViewDetachedFromWindow(final RecyclerView.ViewHolder viewHolder) {
        this.unbindViewHolder((CarSearchActivity.ViewHolder) viewHolder);
    }

    @Override
    public final void onViewAttachedToWindow(final RecyclerView.ViewHolder viewHolder) {
        final int position = viewHolder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            // Rebinding on attach restores the image that onViewDetachedFromWindow cleared; a
            // holder without a position is skipped.
            this.bindViewHolder((CarSearchActivity.ViewHolder) viewHolder, position);
        }
    }

    // Reuses a pooled holder from the activity before inflating a new one
    private CarSearchActivity.ViewHolder createViewHolder(final ViewGroup viewGroup) {
        CarSearchActivity.ViewHolder viewHolder = null;
        if (!CarSearchActivity.getViewHolderPool(activity).isEmpty()) {
            viewHolder = (CarSearchActivity.ViewHolder) CarSearchActivity.getViewHolderPool(activity).pop();
        }
        if (viewHolder == null) {
            viewHolder = new CarSearchActivity.ViewHolder(CarSearchActivity.getInflater(activity).inflate(R.layout.item_car_list, viewGroup, false));
        }
        viewHolder.itemView.setDrawingCacheEnabled(true);
        return viewHolder;
    }

    @Override
    public final long getItemId(final int n) {
        // Ids are positions, so an item's id shifts when earlier items are inserted or removed.
        return n;
    }

    private void bindViewHolder(final CarSearchActivity.ViewHolder viewHolder, final int n) {
        final Model model = (Model) this.getItem(n);
        if (model != null) {
            // The row image loads the full image URL with the activity's decode format, caching
            // only the transformed resource on disk and fitting it inside the view.
            Glide.with(activity).load(MediaUtil.getImageUrl(model.getComplectImg())).apply(new RequestOptions().format(CarSearchActivity.getDecodeFormat(activity)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerInside()).transition(GenericTransitionOptions.with(AnimUtil.getFadeInAnimator())).into(viewHolder.logoImageView);
            viewHolder.titleTextView.setText(model.getBrandName() + " " + model.getComplectName());
            // Rounds half up: a rating of 4.5 shows 5 stars, and 4.4 shows 4.
            viewHolder.ratingBar.setRating((int) Math.floor(model.getRating() + 0.5));
            // An empty count string shows 0 instead of the formatted reviews text.
            viewHolder.reviewCounter.setText(TextUtils.isEmpty(model.getStringRatingCount()) ? "0" : viewHolder.itemView.getContext().getString(R.string.reviews_formatted, model.getStringRatingCount()));
            // The listener captures this model, so a later tap opens what was bound rather than
            // what the position holds now.
            viewHolder.itemView.setOnClickListener(new CarSearchItemClickListener(this, viewHolder, model));
        } else {
            Glide.with(activity).clear(viewHolder.logoImageView);
            viewHolder.titleTextView.setText("");
            viewHolder.ratingBar.setRating(0.0f);
            viewHolder.reviewCounter.setText("");
        }
    }

    @Nullable
    private RequestBuilder buildPreloadRequest(final Model model) {
        return Glide.with(activity).load(MediaUtil.getSmallThumbImageUrl(model.getComplectImg()));
    }

    @Nullable
    private static int[] getThumbnailSize() {
        return new int[]{Utils.toPixels(175), Utils.toPixels(106)};
    }

    private void unbindViewHolder(final CarSearchActivity.ViewHolder viewHolder) {
        Glide.with(activity).clear(viewHolder.logoImageView);
    }
}
