/*
 * Binds a paged list of car models into the rows of the car list. Holders are taken from a pool
 * owned by the activity before any new one is inflated. Rows are bound on bind and again on
 * reattach, and the thumbnail request is cleared on detach. Each bound row gets a click listener
 * that resolves its item by the row's position at tap time.
 */
package unnamed;

import com.evneria.india.R;
import android.arch.paging.PagedListAdapter;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.DiffCallback;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.evneria.india.activity.CarListActivity;
import com.evneria.india.model.Model;
import com.evneria.india.util.AnimUtil;
import com.evneria.india.util.MediaUtil;
import com.evneria.india.util.Utils;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

public final class CarListAdapter extends PagedListAdapter {
    final CarListActivity activity;

    public CarListAdapter(final CarListActivity carListActivity, final DiffCallback diffCallback, final byte ignored) {
        this(carListActivity, diffCallback);
    }

    private CarListAdapter(final CarListActivity carListActivity, @NonNull final DiffCallback diffCallback) {
        super(diffCallback);
        activity = carListActivity;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        this.bindViewHolder((CarListActivity.ViewHolder) viewHolder, n);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return this.createViewHolder(viewGroup);
    }

    @Override
    public final boolean onFailedToRecycleView(final RecyclerView.ViewHolder viewHolder) {
        // Returning true lets RecyclerView recycle the holder even when transient state, such as a
        // running animation, had blocked it.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(final RecyclerView.ViewHolder viewHolder) {
        // A reattached row may have had its image load cleared on detach, so bind it again.
        final int position = viewHolder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            this.bindViewHolder((CarListActivity.ViewHolder) viewHolder, position);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(final RecyclerView.ViewHolder viewHolder) {
        this.unbindViewHolder((CarListActivity.ViewHolder) viewHolder);
    }

    // Reuses a pooled holder from the activity before inflating a new one
    private CarListActivity.ViewHolder createViewHolder(final ViewGroup viewGroup) {
        CarListActivity.ViewHolder viewHolder = null;
        if (!CarListActivity.getViewHolderPool(activity).isEmpty()) {
            viewHolder = (CarListActivity.ViewHolder) CarListActivity.getViewHolderPool(activity).pop();
        }
        if (viewHolder == null) {
            viewHolder = new CarListActivity.ViewHolder(CarListActivity.getInflater(activity).inflate(R.layout.item_car_list, viewGroup, false));
        }
        // Set on pooled and newly inflated holders alike, so every holder returned has drawing
        // cache enabled.
        viewHolder.itemView.setDrawingCacheEnabled(true);
        return viewHolder;
    }

    @Override
    public final long getItemId(final int n) {
        // The position is used as the id, so an item's id shifts whenever items before it are
        // inserted or removed.
        return n;
    }

    private void bindViewHolder(CarListActivity.ViewHolder hldr, int n) {
        if (Build.VERSION.SDK_INT >= 21) {
            // Names are unique per position, so position 3 becomes holder_3; they are set only on
            // API 21 or later, where transition names exist.
            hldr.itemView.setTransitionName("holder_" + n);
        }
        final Model model = (Model) this.getItem(n);
        if (model != null) {
            // Loads the small thumbnail at 175 by 106 converted through Utils.toPixels. The
            // request gets high priority when the activity reports an idle scroll and low priority
            // otherwise.
            Glide.with(activity).load(MediaUtil.getSmallThumbImageUrl(model.getComplectImg())).apply(new RequestOptions().override(Utils.toPixels(175), Utils.toPixels(106)).format(DecodeFormat.PREFER_ARGB_8888).priority(CarListActivity.isScrollIdle(activity) ? Priority.HIGH : Priority.LOW)).transition(GenericTransitionOptions.with(AnimUtil.getFadeInAnimator())).into(hldr.logoImageView);
            hldr.titleTextView.setText(model.getBrandName() + " " + model.getComplectName());
            // Rounds half up to whole stars: 3.5 becomes 4 and 3.49 becomes 3.
            hldr.ratingBar.setRating((int) Math.floor(model.getRating() + 0.5));
            // An empty count string shows a bare 0 instead of the formatted reviews text.
            hldr.reviewCounter.setText(TextUtils.isEmpty(model.getStringRatingCount()) ? "0" : hldr.itemView.getContext().getString(R.string.reviews_formatted, model.getStringRatingCount()));
            hldr.itemView.setOnClickListener(new CarListItemClickListener(this, hldr));
        } else {
            Glide.with(activity).clear(hldr.logoImageView);
            hldr.titleTextView.setText("");
            hldr.ratingBar.setRating(0.0f);
            hldr.reviewCounter.setText("");
        }
    }

    private void unbindViewHolder(final CarListActivity.ViewHolder viewHolder) {
        Glide.with(activity).clear(viewHolder.logoImageView);
    }
}
