/*
 * Builds the videos section of the home screen and keeps it showing the latest state of the view
 * model's video data. The constructor inflates the card layout, gives its inner list a horizontal
 * layout manager and pre-inflates item holders that the list adapter later consumes. Attaching the
 * view starts observing the video LiveData with the home screen as lifecycle owner, and detaching
 * removes the observer. Each update picks a loader, error or list state by status code. The first
 * list creates the adapter, and later lists go through the adapter's diff update.
 */
package com.evneria.india.adapter.home.videos;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.evneria.india.R;
import com.evneria.india.adapter.decorator.EqualSpacingItemDecoration;
import com.evneria.india.adapter.home.Item;
import com.evneria.india.adapter.home.ItemViewHolder;
import com.evneria.india.fragment.HomeScreen;
import com.evneria.india.model.Video;
import com.evneria.india.util.Resource;
import com.evneria.india.util.Utils;
import com.evneria.india.viewmodels.HomeScreenViewModel;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.util.ViewPreloadSizeProvider;

import java.util.List;
import java.util.Stack;

public class VideosCard implements Observer<Resource<List<Video>>>, Item<VideosCard$ViewHolder> {

    HomeScreen homeScreen;
    private RecyclerView.RecycledViewPool viewPool;
    private VideosCard$ViewHolder viewHolder;
    /**
     * Shared with VideoListAdapter, which pops from it in onCreateViewHolder.
     */
    private Stack<ItemViewHolder> holderPool = new Stack<>();

    public VideosCard(HomeScreen homeScreen, RecyclerView.RecycledViewPool viewPool) {
        this.homeScreen = homeScreen;
        this.viewPool = viewPool;
        // Inflated with the home screen's RecyclerView as parent for layout params but not
        // attached to it; this holder is what getViewHolderFromPool returns.
        VideosCard$ViewHolder holder = new VideosCard$ViewHolder(this, homeScreen.getActivity().getLayoutInflater().inflate(getLayout(), homeScreen.getRecyclerView(), false));
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.HORIZONTAL, false);
        holder.recyclerView.setLayoutManager(layoutManager);
        this.viewHolder = holder;
        populateHolderPool();
    }

    private void populateHolderPool() {
        // Ten item holders are inflated against the inner list, and this must run after viewHolder
        // is assigned because it reads viewHolder.recyclerView.
        for (int i = 0; i < 10; ++i) {
            holderPool.push(new ItemViewHolder(LayoutInflater.from(homeScreen.getActivity()).inflate(R.layout.view_exclusive_finance_item,
                    viewHolder.recyclerView, false)));
        }
    }

    @Override
    public void bind(VideosCard$ViewHolder holder) {
        this.viewHolder = holder;
        // Observes with homeScreen as lifecycle owner, so updates stop when that lifecycle ends as
        // well as on detach.
        ViewModelProviders.of(homeScreen).get(HomeScreenViewModel.class).getVideos().observe(homeScreen, this);
    }

    @Override
    public int getLayout() {
        return R.layout.home_list_common_recycler_card;
    }

    @Override
    public VideosCard$ViewHolder getViewHolder(View v) {
        return new VideosCard$ViewHolder(this, v);
    }

    @Override
    public VideosCard$ViewHolder getViewHolderFromPool() {
        // Returns the single holder built in the constructor or the most recent one passed to
        // bind, not a new one.
        return viewHolder;
    }

    @Override
    public void onViewDetached(VideosCard$ViewHolder viewHolder) {
        // Removes this observer so a detached card stops receiving updates; onViewAttached adds it
        // again through bind.
        ViewModelProviders.of(homeScreen).get(HomeScreenViewModel.class).getVideos().removeObserver(this);
    }

    @Override
    public void onViewAttached(VideosCard$ViewHolder viewHolder) {
        bind(viewHolder);
    }

    private void bindVideos(VideosCard$ViewHolder viewHolder, List<Video> videos) {
        viewHolder.tvHeader.setVisibility(View.VISIBLE);
        viewHolder.tvFooter.setVisibility(View.VISIBLE);
        viewHolder.tvHeader.setText(R.string.videos);
        // The first list builds the adapter, spacing decoration and a preloader that looks up to 5
        // items ahead. Later lists reuse that adapter through setNewList, so the decoration and
        // scroll listener are added only once per inner list.
        if (viewHolder.recyclerView.getAdapter() == null) {
            VideoListAdapter videoListAdapter = new VideoListAdapter(viewHolder.itemView.getContext(), videos, this, holderPool);
            videoListAdapter.setFooterCount(0);
            viewHolder.recyclerView.setAdapter(videoListAdapter);
            viewHolder.recyclerView.setNestedScrollingEnabled(false);
            viewHolder.recyclerView.setHasFixedSize(true);
            viewHolder.recyclerView.addOnScrollListener(new RecyclerViewPreloader<>(homeScreen, videoListAdapter,
                    new ViewPreloadSizeProvider(), 5));
            viewHolder.recyclerView.addItemDecoration(new EqualSpacingItemDecoration(Utils.toPixels(8), 0));
        } else {
            ((VideoListAdapter) viewHolder.recyclerView.getAdapter()).setNewList(videos);
        }
    }

    @Override
    public void onChanged(@Nullable Resource<List<Video>> videos) {
        // Status 0 shows the list, status 2 shows only the loader, and any other status shows the
        // resource's message as the error text.
        if (videos.getStatus() == 0) {
            hideLoader();
            // Header and footer are hidden here, but bindVideos then sets both back to visible, so
            // in this branch they end up shown.
            viewHolder.tvHeader.setVisibility(View.GONE);
            viewHolder.tvFooter.setVisibility(View.GONE);
            viewHolder.tvError.setVisibility(View.GONE);
            viewHolder.recyclerView.setVisibility(View.VISIBLE);
            bindVideos(viewHolder, videos.getData());
        } else if (videos.getStatus() == 2) {
            showLoader();
            viewHolder.tvHeader.setVisibility(View.GONE);
            viewHolder.tvFooter.setVisibility(View.GONE);
            viewHolder.recyclerView.setVisibility(View.GONE);
            viewHolder.tvError.setVisibility(View.GONE);
        } else {
            // Every view except the error text is hidden, so only the message stays visible.
            hideLoader();
            viewHolder.tvHeader.setVisibility(View.GONE);
            viewHolder.tvFooter.setVisibility(View.GONE);
            viewHolder.recyclerView.setVisibility(View.GONE);
            viewHolder.tvError.setVisibility(View.VISIBLE);
            viewHolder.tvError.setText(videos.getMessage());
        }
    }

    private void showLoader() {
        viewHolder.loader.setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        viewHolder.loader.setVisibility(View.GONE);
    }

    public void scrollToFront() {
        // Called by VideoListAdapter after an update with a nonzero change count, so the newest
        // items come into view.
        viewHolder.recyclerView.getLayoutManager().scrollToPosition(0);
    }
}
