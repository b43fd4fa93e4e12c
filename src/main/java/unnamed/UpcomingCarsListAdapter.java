/*
 * Shows upcoming car models from a paged list. Each row gets a logo loaded by Glide, a brand and
 * complect title, and either a launch month or a fallback text, and it opens the model screen when
 * tapped. View holders are taken first from a pool kept by the fragment and are inflated only when
 * the pool is empty. The logo request is cleared when a row detaches and loaded again when it
 * reattaches, and the adapter also feeds Glide's ListPreloader one image request per position.
 */
package unnamed;

import android.arch.paging.PagedListAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.recyclerview.extensions.DiffCallback;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evneria.india.R;
import com.evneria.india.fragment.upcoming.UpcomingCarsListFragment;
import com.evneria.india.fragment.upcoming.UpcomingCarsListFragment$ItemViewHolder;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.util.AnimUtil;
import com.evneria.india.util.DateHelper;
import com.evneria.india.util.MediaUtil;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.util.Collections;
import java.util.List;

public final class UpcomingCarsListAdapter extends PagedListAdapter<ModelExtended, UpcomingCarsListFragment$ItemViewHolder> implements ListPreloader.PreloadModelProvider {

    final UpcomingCarsListFragment fragment;

    public UpcomingCarsListAdapter(UpcomingCarsListFragment fragment, @NonNull DiffCallback<ModelExtended> callback) {
        super(callback);
        this.fragment = fragment;
    }

    @Override public UpcomingCarsListFragment$ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return obtainViewHolder(parent);
    }

    @Override
    public boolean onFailedToRecycleView(UpcomingCarsListFragment$ItemViewHolder holder) {
        // Returning true tells RecyclerView to recycle the holder even when it still has transient
        // state, such as a running fade animation on the logo.
        return true;
    }

    @Override
    public void onViewDetachedFromWindow(final UpcomingCarsListFragment$ItemViewHolder holder) {
        // Clearing the logo on detach stops its pending load and releases the image held for a row
        // that has left the screen.
        releaseHolder(holder);
    }

    @Override
    public void onViewAttachedToWindow(final UpcomingCarsListFragment$ItemViewHolder holder) {
        // A row reattached from cache is not rebound, so its cleared logo is loaded again here.
        int position = holder.getAdapterPosition();
        // A holder can be attached without a position, reported as NO_POSITION, and then there is
        // nothing to rebind.
        if (position != RecyclerView.NO_POSITION) {
            bindItem(holder, position);
        }
    }

    private UpcomingCarsListFragment$ItemViewHolder obtainViewHolder(ViewGroup parent) {
        UpcomingCarsListFragment$ItemViewHolder itemViewHolder = null;

        // Get our view holder from the pool if one exists
        if (!UpcomingCarsListFragment.viewHolderPoolOf(fragment).empty()) {
            // A pooled holder is used as it is, and its row content is set later by bindItem.
            itemViewHolder = (UpcomingCarsListFragment$ItemViewHolder) UpcomingCarsListFragment.viewHolderPoolOf(fragment).pop();
        }

        // If there wasn't a view holder in the pool, create one
        if (itemViewHolder == null) {
            itemViewHolder = new UpcomingCarsListFragment$ItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_upcoming_cars_list_view, parent, false));
        }

        return itemViewHolder;
    }

    @Override public void onBindViewHolder(UpcomingCarsListFragment$ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    private void bindItem(final UpcomingCarsListFragment$ItemViewHolder holder, int position) {
        final ModelExtended listItem = getItem(position);
        // A null item is a position the paged list has not loaded yet, so the row is blanked to
        // avoid showing data from an earlier item.
        if (listItem != null) {
            Glide.with(fragment).load(MediaUtil.getImageUrl(listItem.getComplectImg()))
                    .apply(new RequestOptions().centerInside())
                    .transition(GenericTransitionOptions.with(AnimUtil.getFadeInAnimator()))
                    .into(holder.logoImageView);

            holder.titleTextView.setText(listItem.getBrandName() + " " + listItem.getComplectName());

            if (!TextUtils.isEmpty(listItem.getLaunchDate())) {
                // An empty or null launch date shows title_dont_know; otherwise the date is parsed
                // by DateHelper.geDateYYYYMMDD and shown as month and year from its millis.
                long millis = DateHelper.geDateYYYYMMDD(listItem.getLaunchDate()).getTime();
                holder.dateTextView.setText(DateHelper.getMonthAndYear(millis));
            } else {
                holder.dateTextView.setText(UpcomingCarsListFragment.contextOf(fragment).getString(R.string.title_dont_know));
            }
            // A new click listener is set on each bind, and it reads the holder's position when
            // clicked.
            holder.itemView.setOnClickListener(new UpcomingItemClickListener(this, holder));
        } else {
            // item not loaded yet: clear the row
            Glide.with(fragment).clear(holder.logoImageView);

            holder.dateTextView.setText("");
            holder.titleTextView.setText("");
        }
    }

    private void releaseHolder(final UpcomingCarsListFragment$ItemViewHolder holder) {
        Glide.with(fragment).clear(holder.logoImageView);
    }

    @NonNull
    @Override
    public List<ModelExtended> getPreloadItems(int position) {
        // One item per position, so the preloader builds one request for each upcoming row.
        return Collections.singletonList(getItem(position));
    }


    @Nullable
    private RequestBuilder buildPreloadRequest(ModelExtended listItem) {
        // Uses the same image URL as bindItem, but without its centerInside option or fade
        // transition.
        return Glide.with(fragment).load(MediaUtil.getImageUrl(listItem.getComplectImg()));
    }

    @Nullable
    @Override
    public RequestBuilder getPreloadRequestBuilder(Object item) {
        return buildPreloadRequest((ModelExtended) item);
    }
}
