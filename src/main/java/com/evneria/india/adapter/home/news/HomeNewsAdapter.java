/*
 * Adapter for the home screen's news strip. It binds each News into an ItemViewHolder with its
 * title, description and a Glide-loaded image, supplies Glide preload requests, and replaces its
 * list by diffing. onCreateViewHolder first takes holders from a stack shared with the caller and
 * inflates a new one only when that stack is empty. updateCount is changed only through the static
 * helpers, and setNewList asks the owning NewsCard to scroll to the front whenever that counter is
 * non-zero.
 */
package com.evneria.india.adapter.home.news;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.adapter.BaseCarsAdapter;
import com.evneria.india.adapter.home.ItemViewHolder;
import com.evneria.india.model.News;
import com.evneria.india.util.AnimUtil;
import com.evneria.india.util.MediaUtil;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import unnamed.HomeNewsDiffCallback;

public class HomeNewsAdapter extends BaseCarsAdapter<News> implements ListPreloader.PreloadModelProvider<News> {

    Context context;
    String source;
    private final NewsCard newsCard;
    /**
     * Owned by the caller; this adapter only pops from it, so refilling the stack is left to its
     * owner.
     */
    private final Stack<ItemViewHolder> recycledHolders;
    private int updateCount;

    // Resets the update counter of the given adapter.
    public static int resetUpdateCount(HomeNewsAdapter adapter) {
        adapter.updateCount = 0;
        return 0;
    }

    // Increments the update counter and returns its previous value.
    public static int incrementUpdateCount(HomeNewsAdapter adapter) {
        // Post-increment: when the count is 0, this returns 0 and leaves 1, so the next setNewList
        // scrolls to front.
        return adapter.updateCount++;
    }

    public HomeNewsAdapter(Context context, List<News> newsList, String source, NewsCard newsCard, Stack<ItemViewHolder> homeNewsRecycledHolders) {
        super(newsList);
        this.context = context;
        this.source = source;
        this.newsCard = newsCard;
        recycledHolders = homeNewsRecycledHolders;
    }

    @Override
    protected int getItemLayoutResourceId() {
        return R.layout.new_news_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType is ignored because every row uses one layout; a popped holder keeps whatever
        // its last bind set, and onBindViewItemViewHolder overwrites that.
        if (!recycledHolders.empty()) {
            holder = recycledHolders.pop();
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutResourceId(), parent, false);
            holder = new ItemViewHolder(itemView);
        }
        return holder;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return null;
    }

    @Override
    protected void onBindViewItemViewHolder(final News news, final RecyclerView.ViewHolder viewHolder) {
        final ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // Visibilities are set explicitly on every bind because holders are reused from the shared
        // stack.
        holder.playIcon.setVisibility(View.GONE);
        holder.descriptionTextView.setVisibility(View.VISIBLE);
        holder.titleTextView.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Transition names exist only from API 21; the adapter position makes each row's name
            // distinct, for example position_3.
            holder.logoImageView.setTransitionName("position_" + viewHolder.getAdapterPosition());
        }
        // A fresh listener captures this row's News and replaces any listener left on a reused
        // holder by a previous bind.
        holder.itemView.setOnClickListener(new HomeNewsAdapter$1(this, holder, news));

        // Example: a device width of 1080 gives 594 (1080 × 0.55, truncated), and the height is
        // 594 × 9 / 16 = 334 with integer division, a 16:9 box.
        int width = (int) (App.dataManager.getDeviceWidth() * .55);
        int height = width * 9 / 16;

        // into() ties the request to the image view, so any earlier load on a reused holder's view
        // is replaced by this one.
        Glide.with(context)
                .load(MediaUtil.getImageUrl(news.getImage()))
                 .apply(new RequestOptions()
                         .override(width, height)
                         .format(DecodeFormat.PREFER_ARGB_8888))
                .transition(GenericTransitionOptions.with(AnimUtil.getFadeInAnimator()))
                .into(holder.logoImageView);
        holder.titleTextView.setText(news.getTitle());

        holder.descriptionTextView.setText(news.getDescription());
    }

    @NonNull
    @Override
    public List<News> getPreloadItems(int position) {
        // One preload model per position: the item itself.
        return Collections.singletonList(cars.get(position));
    }

    @Nullable
    @Override
    public RequestBuilder getPreloadRequestBuilder(News item) {
        // Preloads the thumb image with the same fade-in, while binding loads the full image at a
        // fixed size.
        return Glide.with(context)
                .load(MediaUtil.getImageUrl(item.getThumb()))
                .transition(GenericTransitionOptions.with(AnimUtil.getFadeInAnimator()));
    }

    public void setNewList(List<News> newCars) {
        // The diff is computed against the old list before this.cars is replaced, so RecyclerView
        // receives item-level change notifications instead of a full refresh.
        final HomeNewsDiffCallback diffCallback = new HomeNewsDiffCallback(this, this.cars, newCars);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        // Copied, so later changes to the caller's list do not alter the adapter's data without a
        // diff.
        this.cars = new ArrayList<>(newCars);
        diffResult.dispatchUpdatesTo(this);
        // Skipped while updateCount is 0, for example right after resetUpdateCount.
        if (updateCount != 0)
            newsCard.scrollToFront();
    }

}
